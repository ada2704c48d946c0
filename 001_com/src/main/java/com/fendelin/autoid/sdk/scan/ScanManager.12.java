package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * 読み取り条件を設定するためのクラスです。
 */
public abstract class ScanManager {
    // ScanManagerのインスタンス
    protected Object mScanManager = null;
    /**
     * Every class and field is reached by its name string through mRefUtil. Renaming a field or
     * class on the scanner side needs the matching string changed here, and the compiler will not
     * catch a mismatch.
     */
    protected ReflectionUtil mRefUtil;

    /**
     * These enum types are never assigned in this class. They are passed to enum_SetField as the
     * target type for each enum field, so a subclass must assign them before setConfig runs.
     */
    Class <?> enumOcr_SubstringType;
    Class <?> enumOcr_SubstringMode;
    Class <?> enumOcr_YearMonthDateInputOrder;
    Class <?> enumOcr_OneDigitMonthDate;
    Class <?> enumOcr_YearFormat;
    Class <?> enumOcr_YearJPN_Calendar;
    Class <?> enumOcr_MonthInEnglish;
    Class <?> enumOcr_DateFormat;
    Class <?> enumOcr_YearMonthDateOutputOrder;
    Class <?> enumOcr_DateOutputSeparator;
    Class <?> enumOcr_ColorInversion;
    Class <?> enumOcr_StringRotation;
    Class <?> enumOcr_BackgroundIrregularLevel;
    Class <?> enumOcr_SubstringArrangement;
    Class <?> enumOcrDetection_Mode;
    Class <?> enumOcrDetection_OcrDetectionArea;
    Class <?> enumOcrDetection_DetectionEngine;

    /**
     * OCR用の設定をスキャナに対して適用します。
     *
     * @param ocr       設定の値を多く含むインスタンス
     * @return          設定の結果です。
     */
    public SdkStatus setConfig(Ocr ocr){
        // NOT_PERMIT is returned only for the missing scanner case. Every other path returns FAIL,
        // INVALID_PARAM or the converted scanner result.
        SdkStatus status = SdkStatus.NOT_PERMIT;

        // With no scanner instance the call does nothing and reports NOT_PERMIT before any
        // reflection is attempted.
        if (mScanManager == null) {
            return status;
        }

        Class <?> objOcr;
        String strOcr = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr";
        objOcr = mRefUtil.getClassObject(strOcr);
        // FAIL means the Ocr class name could not be resolved through mRefUtil. objOcr is also
        // needed later as the parameter type for the setConfig lookup.
        if (objOcr == null) {
            return SdkStatus.FAIL;
        }

        Object setOcr;
        // setOcr is a fresh instance built from the class name, not the caller's ocr. All values
        // below are copied onto it field by field.
        setOcr = mRefUtil.getReflectionInstance(strOcr);

        // デフォルト値を設定する
        mRefUtil.invokeMethod(setOcr,"setDefault",strOcr,null,null);

        // 各オブジェクトの取得(変換)
        /// Ocrクラス
        Object setOcr_Target = mRefUtil.invokeGetField(setOcr, "ocrTarget", strOcr);
        Object setOcr_StringFormat = mRefUtil.invokeGetField(setOcr, "ocrStringFormat", strOcr);
        Object setOcr_StringOutput = mRefUtil.invokeGetField(setOcr, "ocrStringOutput", strOcr);
        Object setOcr_DateInput = mRefUtil.invokeGetField(setOcr, "ocrDateInput", strOcr);
        // Nested classes are named in the binary form with $, e.g. OcrDateInput$Separator, which
        // is the form a lookup by class name string expects.
        Object setOcr_DateInput_Separator = 
            mRefUtil.invokeGetField(setOcr_DateInput, "separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        Object setOcr_DateInput_Year =
            mRefUtil.invokeGetField(setOcr_DateInput, "year", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        Object setOcr_DateInput_Year_JPNCalendar1 =
            mRefUtil.invokeGetField(setOcr_DateInput_Year, "jpnCalendar1", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year");
        Object setOcr_DateInput_Year_JPNCalendar2 =
            mRefUtil.invokeGetField(setOcr_DateInput_Year, "jpnCalendar2", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year");
        Object setOcr_DateInput_Month = mRefUtil.invokeGetField(setOcr_DateInput, "month", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        Object setOcr_DateInput_Date = mRefUtil.invokeGetField(setOcr_DateInput, "date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        Object setOcr_DateInput_Date_Jochuge =
            mRefUtil.invokeGetField(setOcr_DateInput_Date, "jochuge", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date");
        Object setOcr_DateOutput = mRefUtil.invokeGetField(setOcr, "ocrDateOutput", strOcr);
        Object setOcr_Detection = mRefUtil.invokeGetField(setOcr, "ocrDetection", strOcr);
        // The confidence level object is fetched once for every model but written only inside the
        // model branches below, each with its own class name.
        Object setOcr_Detection_ConfidenceLevel =
            mRefUtil.invokeGetField(setOcr_Detection, "confidenceLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
        Object setOcr_MultiTarget = mRefUtil.invokeGetField(setOcr, "ocrMultiTarget", strOcr);
        // The passport objects stay null unless the model is 6B or DD. They are written only under
        // the same check further down, so the three conditions must stay identical or a null
        // object is handed to invokeSetField.
        Object setOcr_PassportInput = null;
        Object setOcr_PassportOutput = null;

        if(ModelUtil.is6B() || ModelUtil.isDD()) {
            setOcr_PassportInput = mRefUtil.invokeGetField(setOcr, "ocrPassportInput", strOcr);
            setOcr_PassportOutput = mRefUtil.invokeGetField(setOcr, "ocrPassportOutput", strOcr);
        }

        // 各オブジェクトの値を設定する。
        try{
            /************    Ocr    ************/
            /// OcrTarget
            mRefUtil.invokeSetField(ocr.ocrTarget.substringCounts, setOcr_Target, "substringCounts", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget");
            enum_SetField(ocr.ocrTarget.substring1Type, setOcr_Target, "substring1Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", enumOcr_SubstringType);
            enum_SetField(ocr.ocrTarget.substring2Type, setOcr_Target, "substring2Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", enumOcr_SubstringType);
            enum_SetField(ocr.ocrTarget.substring3Type, setOcr_Target, "substring3Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", enumOcr_SubstringType);
            enum_SetField(ocr.ocrTarget.substring4Type, setOcr_Target, "substring4Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", enumOcr_SubstringType);
            // substringMode is copied only on 6B and DD. Elsewhere it keeps its default.
            if(ModelUtil.is6B() || ModelUtil.isDD()) {
                enum_SetField(ocr.ocrTarget.substringMode, setOcr_Target, "substringMode", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", enumOcr_SubstringMode);
            }

            /// OcrStringFormat
            mRefUtil.invokeSetField(ocr.ocrStringFormat.format, setOcr_StringFormat, "format", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringFormat");

            /// OcrStringOutput
            mRefUtil.invokeSetField(ocr.ocrStringOutput.removeMarks, setOcr_StringOutput, "removeMarks", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
            mRefUtil.invokeSetField(ocr.ocrStringOutput.removeSpaces, setOcr_StringOutput, "removeSpaces", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
            mRefUtil.invokeSetField(ocr.ocrStringOutput.trimmingWordLists, setOcr_StringOutput, "trimmingWordLists", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");

            /// OcrDateInput
            mRefUtil.invokeSetField(ocr.ocrDateInput.dateFrom, setOcr_DateInput, "dateFrom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
            mRefUtil.invokeSetField(ocr.ocrDateInput.dateTo, setOcr_DateInput, "dateTo", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
            enum_SetField(ocr.ocrDateInput.yearMonthDateOrder, setOcr_DateInput, "yearMonthDateOrder", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput", enumOcr_YearMonthDateInputOrder);
            enum_SetField(ocr.ocrDateInput.one_digit_month_date, setOcr_DateInput, "one_digit_month_date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput", enumOcr_OneDigitMonthDate);

            // OcrDateInput.Separator
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.slash, setOcr_DateInput_Separator, "slash", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.period, setOcr_DateInput_Separator, "period", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.hyphen, setOcr_DateInput_Separator, "hyphen", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            // The space separator is copied on FB, 4D, DD and 6B. On 3A, and on any model none of
            // these checks match, it keeps its default.
            if (ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()) {
                mRefUtil.invokeSetField(ocr.ocrDateInput.separator.space, setOcr_DateInput_Separator, "space", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            } else if (ModelUtil.is3A()) {
                //do nothing
            } else if (ModelUtil.is6B()) {
                mRefUtil.invokeSetField(ocr.ocrDateInput.separator.space, setOcr_DateInput_Separator, "space", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            }
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.no_separator, setOcr_DateInput_Separator, "no_separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.nen_getsu, setOcr_DateInput_Separator, "nen_getsu", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");

            // OcrDateInput.Year
            enum_SetField(ocr.ocrDateInput.year.format, setOcr_DateInput_Year, "format", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year", enumOcr_YearFormat);
            enum_SetField(ocr.ocrDateInput.year.treatYYasJPNCalendar, setOcr_DateInput_Year, "treatYYasJPNCalendar", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year", enumOcr_YearJPN_Calendar);
            // OcrDateInput.Year.JPNCalendar1
            String clsYearJPNCalendar = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar";
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar1.rangeFrom, setOcr_DateInput_Year_JPNCalendar1, "rangeFrom", clsYearJPNCalendar);
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar1.rangeTo, setOcr_DateInput_Year_JPNCalendar1, "rangeTo", clsYearJPNCalendar);
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar1.startYear, setOcr_DateInput_Year_JPNCalendar1, "startYear", clsYearJPNCalendar);
            // OcrDateInput.Year.JPNCalendar2
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar2.rangeFrom, setOcr_DateInput_Year_JPNCalendar2, "rangeFrom", clsYearJPNCalendar);
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar2.rangeTo, setOcr_DateInput_Year_JPNCalendar2, "rangeTo", clsYearJPNCalendar);
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar2.startYear, setOcr_DateInput_Year_JPNCalendar2, "startYear", clsYearJPNCalendar);

            // OcrDateInput.Month
            enum_SetField(ocr.ocrDateInput.month.monthInEnglish, setOcr_DateInput_Month, "monthInEnglish", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Month", enumOcr_MonthInEnglish);

            // OcrDateInput.Date
            enum_SetField(ocr.ocrDateInput.date.format, setOcr_DateInput_Date, "format", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date", enumOcr_DateFormat);
            // OcrDateInput.Date.Jochuge
            String clsDateJochuge = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge";
            mRefUtil.invokeSetField(ocr.ocrDateInput.date.jochuge.enable, setOcr_DateInput_Date_Jochuge, "enable", clsDateJochuge);
            mRefUtil.invokeSetField(ocr.ocrDateInput.date.jochuge.jo_date, setOcr_DateInput_Date_Jochuge, "jo_date", clsDateJochuge);
            mRefUtil.invokeSetField(ocr.ocrDateInput.date.jochuge.chu_date, setOcr_DateInput_Date_Jochuge, "chu_date", clsDateJochuge);
            mRefUtil.invokeSetField(ocr.ocrDateInput.date.jochuge.ge_date, setOcr_DateInput_Date_Jochuge, "ge_date", clsDateJochuge);

            /// OcrDateOutput
            enum_SetField(ocr.ocrDateOutput.yearMonthDateOutputOrder, setOcr_DateOutput, "yearMonthDateOutputOrder", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput", enumOcr_YearMonthDateOutputOrder);
            enum_SetField(ocr.ocrDateOutput.separator, setOcr_DateOutput, "separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput", enumOcr_DateOutputSeparator);

            /// OcrDetection
            String clsOcrDetection = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection";
            // Only the first matching model branch runs. A model that matches none of them copies
            // no detection settings, so setOcr keeps the defaults for all of them.
            if (ModelUtil.isDD()) {
                // The nested confidence class is named ConfidenceLevel for DD, 4D and FB but
                // OcrConfidenceLevel for 3A and 6B. The name passed must be the one declaring
                // successAlertBoundary and alertFailureBoundary on that model.
                String clsConfidenceLevel = clsOcrDetection + "$ConfidenceLevel";
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary,
                                        setOcr_Detection_ConfidenceLevel, "successAlertBoundary", clsConfidenceLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary,
                                        setOcr_Detection_ConfidenceLevel, "alertFailureBoundary", clsConfidenceLevel);
                enum_SetField(ocr.ocrDetection.stringRotation, setOcr_Detection, "stringRotation", clsOcrDetection, enumOcr_StringRotation);
                enum_SetField(ocr.ocrDetection.backgroundIrregularLevel, setOcr_Detection, "backgroundIrregularLevel", clsOcrDetection, enumOcr_BackgroundIrregularLevel);

                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation , setOcr_Detection, "heightVariation", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines , setOcr_Detection, "charactersCrossingOverLines", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom , setOcr_Detection, "noMarginAtTopOrBottom", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters , setOcr_Detection, "verticallyContactingCharacters", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters , setOcr_Detection, "horizontallyContactingCharacters", clsOcrDetection);
                enum_SetField(ocr.ocrDetection.colorInversion, setOcr_Detection, "colorInversion", clsOcrDetection, enumOcr_ColorInversion);

            } else if (ModelUtil.is4D()) {
                String clsOcrConfidenceLevel = clsOcrDetection + "$ConfidenceLevel";
                // validCamera is copied only on 4D and 3A.
                mRefUtil.invokeSetField(ocr.ocrDetection.validCamera, setOcr_Detection, "validCamera", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary, setOcr_Detection_ConfidenceLevel, "successAlertBoundary", clsOcrConfidenceLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary, setOcr_Detection_ConfidenceLevel, "alertFailureBoundary", clsOcrConfidenceLevel);
                enum_SetField(ocr.ocrDetection.stringRotation, setOcr_Detection, "stringRotation", clsOcrDetection, enumOcr_StringRotation);
                enum_SetField(ocr.ocrDetection.backgroundIrregularLevel, setOcr_Detection, "backgroundIrregularLevel", clsOcrDetection, enumOcr_BackgroundIrregularLevel);

                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation , setOcr_Detection, "heightVariation", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines , setOcr_Detection, "charactersCrossingOverLines", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom , setOcr_Detection, "noMarginAtTopOrBottom", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters , setOcr_Detection, "verticallyContactingCharacters", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters , setOcr_Detection, "horizontallyContactingCharacters", clsOcrDetection);
                enum_SetField(ocr.ocrDetection.colorInversion, setOcr_Detection, "colorInversion", clsOcrDetection, enumOcr_ColorInversion);
                // mode, checkCount, sevenSegmentMode, handWrittenMode, decodeArea and
                // detectionEngineVersion are copied only on 4D.
                enum_SetField(ocr.ocrDetection.mode, setOcr_Detection, "mode", clsOcrDetection, enumOcrDetection_Mode);
                mRefUtil.invokeSetField(ocr.ocrDetection.checkCount , setOcr_Detection, "checkCount", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.sevenSegmentMode , setOcr_Detection, "sevenSegmentMode", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.handWrittenMode , setOcr_Detection, "handWrittenMode", clsOcrDetection);
                enum_SetField(ocr.ocrDetection.decodeArea, setOcr_Detection, "decodeArea", clsOcrDetection, enumOcrDetection_OcrDetectionArea);
                enum_SetField(ocr.ocrDetection.detectionEngineVersion, setOcr_Detection, "detectionEngineVersion", clsOcrDetection, enumOcrDetection_DetectionEngine);

            } else if (ModelUtil.isFB()) {
                String clsConfidenceLevel = clsOcrDetection + "$ConfidenceLevel";
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary,
                                        setOcr_Detection_ConfidenceLevel, "successAlertBoundary", clsConfidenceLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary,
                                        setOcr_Detection_ConfidenceLevel, "alertFailureBoundary", clsConfidenceLevel);
                enum_SetField(ocr.ocrDetection.stringRotation, setOcr_Detection, "stringRotation", clsOcrDetection, enumOcr_StringRotation);
                enum_SetField(ocr.ocrDetection.backgroundIrregularLevel, setOcr_Detection, "backgroundIrregularLevel", clsOcrDetection, enumOcr_BackgroundIrregularLevel);

                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation , setOcr_Detection, "heightVariation", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines , setOcr_Detection, "charactersCrossingOverLines", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom , setOcr_Detection, "noMarginAtTopOrBottom", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters , setOcr_Detection, "verticallyContactingCharacters", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters , setOcr_Detection, "horizontallyContactingCharacters", clsOcrDetection);

            } else if (ModelUtil.is3A()) {
                String clsOcrConfidenceLevel = clsOcrDetection + "$OcrConfidenceLevel";
                mRefUtil.invokeSetField(ocr.ocrDetection.validCamera, setOcr_Detection, "validCamera", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary,
                                        setOcr_Detection_ConfidenceLevel, "successAlertBoundary", clsOcrConfidenceLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary,
                                        setOcr_Detection_ConfidenceLevel, "alertFailureBoundary", clsOcrConfidenceLevel);
                enum_SetField(ocr.ocrDetection.stringRotation, setOcr_Detection, "stringRotation", clsOcrDetection, enumOcr_StringRotation);
                // この機種では背景の不規則レベルを数値で設定する
                int mode_backgroundIrregularLevel = 0;
                if (ocr.ocrDetection.backgroundIrregularLevel == Ocr.BackgroundIrregularLevel.NONE) {
                    mode_backgroundIrregularLevel = 0;
                } else if (ocr.ocrDetection.backgroundIrregularLevel == Ocr.BackgroundIrregularLevel.LIGHT) {
                    mode_backgroundIrregularLevel = 1;
                } else if (ocr.ocrDetection.backgroundIrregularLevel == Ocr.BackgroundIrregularLevel.DARK) {
                    mode_backgroundIrregularLevel = 2;
                }
                // Passed as an int here, where the other models pass the enum through
                // enum_SetField.
                mRefUtil.invokeSetField(mode_backgroundIrregularLevel , setOcr_Detection, "backgroundIrregularLevel", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation , setOcr_Detection, "heightVariation", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines , setOcr_Detection, "charactersCrossingOverLines", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom , setOcr_Detection, "noMarginAtTopOrBottom", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters , setOcr_Detection, "verticallyContactingCharacters", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters , setOcr_Detection, "horizontallyContactingCharacters", clsOcrDetection);

            } else if (ModelUtil.is6B()) {
                String clsOcrConfidenceLevel = clsOcrDetection + "$OcrConfidenceLevel";
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary,
                                        setOcr_Detection_ConfidenceLevel, "successAlertBoundary", clsOcrConfidenceLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary,
                                        setOcr_Detection_ConfidenceLevel, "alertFailureBoundary", clsOcrConfidenceLevel);
                enum_SetField(ocr.ocrDetection.colorInversion, setOcr_Detection, "colorInversion", clsOcrDetection, enumOcr_ColorInversion);
                enum_SetField(ocr.ocrDetection.stringRotation, setOcr_Detection, "stringRotation", clsOcrDetection, enumOcr_StringRotation);
                enum_SetField(ocr.ocrDetection.backgroundIrregularLevel, setOcr_Detection, "backgroundIrregularLevel", clsOcrDetection, enumOcr_BackgroundIrregularLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation , setOcr_Detection, "heightVariation", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines , setOcr_Detection, "charactersCrossingOverLines", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom , setOcr_Detection, "noMarginAtTopOrBottom", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters , setOcr_Detection, "verticallyContactingCharacters", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters , setOcr_Detection, "horizontallyContactingCharacters", clsOcrDetection);
            }

            /// OcrMultiTarget
            enum_SetField(ocr.ocrMultiTarget.substringArrangement, setOcr_MultiTarget, "substringArrangement", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget", enumOcr_SubstringArrangement);
            mRefUtil.invokeSetField(ocr.ocrMultiTarget.separatorEnable, setOcr_MultiTarget, "separatorEnable", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget");
            mRefUtil.invokeSetField(ocr.ocrMultiTarget.separator, setOcr_MultiTarget, "separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget");

            /// OcrPassportInput
            if(ModelUtil.is6B() || ModelUtil.isDD()) {
                String clsOcrPassportInput = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportInput";
                mRefUtil.invokeSetField(ocr.ocrPassportInput.verifyCheckDigit, setOcr_PassportInput, "verifyCheckDigit", clsOcrPassportInput);
                mRefUtil.invokeSetField(ocr.ocrPassportInput.icaoFormatCheck, setOcr_PassportInput, "icaoFormatCheck", clsOcrPassportInput);
            }

            /// OcrPassportOutput
            if(ModelUtil.is6B() || ModelUtil.isDD()) {
                String clsOcrPassportOutput = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportOutput";
                mRefUtil.invokeSetField(ocr.ocrPassportOutput.ignoreOptionalData, setOcr_PassportOutput, "ignoreOptionalData", clsOcrPassportOutput);
            }

        }
        catch (NullPointerException e) {
            // Any NullPointerException inside the try lands here, including one raised partway
            // through the copy. The scanner's setConfig is then never called, so the partly filled
            // setOcr is dropped.
            return SdkStatus.INVALID_PARAM;
        }

        // 設定を適用する
        Object res = mRefUtil.invokeMethod(mScanManager,"setConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class<?>[] {objOcr},
                new Object[] {setOcr});

        // 結果をSdkStatusに変換する
        return SdkStatus.valueOf(
                (String) mRefUtil.invokeMethod(
                        res,"name",
                        "com.fendelin.autoid.sdk.SdkStatus",null,null));
    }

}
