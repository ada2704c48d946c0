package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection;

/**
 * Base for scan managers that reach a device-side scan manager object through reflection.
 * mScanManager holds that object and mRefUtil does the reflective lookups, calls and field reads.
 * Both are assigned outside this class.
 */
public abstract class ScanManager {
    /**
     * While this is null, getConfig returns NOT_PERMIT before mRefUtil is used.
     */
    protected Object mScanManager = null;
    /**
     * getConfig dereferences this without a null check whenever mScanManager is non-null, so it
     * must be assigned no later than mScanManager.
     */
    protected ReflectionUtil mRefUtil = null;

    /**
     * Reads the current OCR parameters through reflection and copies them into the given object.
     * Values that the current device model does not provide are taken from the defaults.
     *
     * @param ocr receives the current parameters
     * @return NOT_PERMIT if no scan manager is available, FAIL if the Ocr class cannot be loaded,
     *         otherwise the status reported by the underlying getConfig call
     */
    public SdkStatus getConfig(Ocr ocr) {
        // Checked before anything else, so a manager without a device object loads no classes,
        // calls nothing on the device and leaves ocr untouched.
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        // default_param is only a source of values for fields the current model does not report.
        // It is built locally, never returned and never handed to the device.
        Ocr default_param = new Ocr();
        default_param.setDefault();

        // This name is used both to load the class and as the declaring class for every top-level
        // field read below, so it must match the Ocr type on the device side.
        String RefOcr = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr";
        Class<?> clazz = mRefUtil.getClassObject(RefOcr);
        // FAIL is returned before the device is called, so a class that cannot be loaded leaves
        // both the device and ocr untouched.
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        // A fresh reflectively created instance goes to the device, not ocr itself. The parameter
        // type given to invokeMethod is the loaded class, not Ocr.class, so the method lookup
        // matches the device-side signature.
        Object getOcr = mRefUtil.getReflectionInstance(RefOcr);
        Object[] os = new Object[1];
        os[0] = getOcr;
        // The fields of getOcr are read back after this call, so the call is relied on to fill the
        // instance passed in os[0]. The status comes back as an untyped object.
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig",
                                                 "com.fendelin.autoid.sdk.scan.ScanManager", new Class[] { clazz },
                                                 os);

        // The returned status is converted by constant name: name() is invoked on it reflectively
        // and the string is looked up in the local SdkStatus. Every constant the device can return
        // must exist here under the same name, or valueOf throws IllegalArgumentException. A null
        // name makes valueOf throw NullPointerException.
        SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name",
                                                                            "com.fendelin.autoid.sdk.SdkStatus", null,
                                                                            null));

        // On any status other than SUCCESS the method returns before the first write to ocr, so
        // the caller's object keeps its previous contents.
        if (status != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status.name());
        }

        // The nested parameter objects are fetched first, then used as targets for the leaf reads
        // below. Each read names the class that declares the field, written as a binary name with
        // $ for nested classes.
        Object getOcr_Target = null;
        Object getOcr_StringFormat = null;
        Object getOcr_StringOutput = null;
        Object getOcr_DateInput = null;
        Object getOcr_DateInput_Separator = null;
        Object getOcr_DateInput_Year = null;
        Object getOcr_DateInput_Year_JPNCalendar1 = null;
        Object getOcr_DateInput_Year_JPNCalendar2 = null;
        Object getOcr_DateInput_Month = null;
        Object getOcr_DateInput_Date = null;
        Object getOcr_DateInput_Date_Jochuge = null;
        Object getOcr_DateOutput = null;
        Object getOcr_Detection = null;
        Object getOcr_Detection_ConfidenceLevel = null;
        Object getOcr_MultiTarget = null;
        Object getOcr_PassportInput = null;
        Object getOcr_PassportOutput = null;

        getOcr_Target = mRefUtil.invokeGetField(getOcr, "ocrTarget", RefOcr);
        getOcr_StringFormat = mRefUtil.invokeGetField(getOcr, "ocrStringFormat", RefOcr);
        getOcr_StringOutput = mRefUtil.invokeGetField(getOcr, "ocrStringOutput", RefOcr);
        getOcr_DateInput = mRefUtil.invokeGetField(getOcr, "ocrDateInput", RefOcr);
        // separator, year, month and date are read from the ocrDateInput object fetched on the
        // line above, so that fetch must come first. The Year and Date objects must likewise be
        // fetched before their own nested reads.
        getOcr_DateInput_Separator = mRefUtil.invokeGetField(getOcr_DateInput, "separator",
                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        getOcr_DateInput_Year = mRefUtil.invokeGetField(getOcr_DateInput, "year",
                                                        "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        getOcr_DateInput_Year_JPNCalendar1 = mRefUtil.invokeGetField(getOcr_DateInput_Year, "jpnCalendar1",
                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year");
        getOcr_DateInput_Year_JPNCalendar2 = mRefUtil.invokeGetField(getOcr_DateInput_Year, "jpnCalendar2",
                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year");
        getOcr_DateInput_Month = mRefUtil.invokeGetField(getOcr_DateInput, "month",
                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        getOcr_DateInput_Date = mRefUtil.invokeGetField(getOcr_DateInput, "date",
                                                        "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        getOcr_DateInput_Date_Jochuge = mRefUtil.invokeGetField(getOcr_DateInput_Date, "jochuge",
                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date");
        getOcr_DateOutput = mRefUtil.invokeGetField(getOcr, "ocrDateOutput", RefOcr);
        getOcr_Detection = mRefUtil.invokeGetField(getOcr, "ocrDetection", RefOcr);
        // confidenceLevel hangs off the ocrDetection object, so it is read from getOcr_Detection
        // with OcrDetection as the declaring class.
        getOcr_Detection_ConfidenceLevel = mRefUtil.invokeGetField(getOcr_Detection, "confidenceLevel",
                                                                   "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
        getOcr_MultiTarget = mRefUtil.invokeGetField(getOcr, "ocrMultiTarget", RefOcr);
        // The passport objects are fetched only on 6B and DD and otherwise stay null. The passport
        // reads further down are guarded by the same test, so the two conditions must change
        // together.
        if (ModelUtil.is6B() || ModelUtil.isDD()) {
            getOcr_PassportInput = mRefUtil.invokeGetField(getOcr, "ocrPassportInput", RefOcr);
            getOcr_PassportOutput = mRefUtil.invokeGetField(getOcr, "ocrPassportOutput", RefOcr);
        }

        // From here on ocr is written one field at a time. ocr is first dereferenced here, after
        // the device call has already run, so a null ocr still reaches the device before failing.
        // Its nested objects (ocrTarget, ocrDateInput and the rest) are used without null checks,
        // so the caller's Ocr must already hold them. An exception part way through leaves the
        // earlier fields already replaced. Each cast requires the device field to hold that type
        // or null, otherwise a ClassCastException is thrown.
        ocr.ocrTarget.substringCounts = (Integer) mRefUtil.invokeGetField(getOcr_Target, "substringCounts",
                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget");
        // Each enum value is passed to setMyEnum together with the target local enum class, and
        // the result is cast to that class. The four substring slots are read the same way.
        ocr.ocrTarget.substring1Type = (Ocr.SubstringType) setMyEnum(mRefUtil.invokeGetField(getOcr_Target,
                                                                                             "substring1Type",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"),
                                                                     Ocr.SubstringType.class);
        ocr.ocrTarget.substring2Type = (Ocr.SubstringType) setMyEnum(mRefUtil.invokeGetField(getOcr_Target,
                                                                                             "substring2Type",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"),
                                                                     Ocr.SubstringType.class);
        ocr.ocrTarget.substring3Type = (Ocr.SubstringType) setMyEnum(mRefUtil.invokeGetField(getOcr_Target,
                                                                                             "substring3Type",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"),
                                                                     Ocr.SubstringType.class);
        ocr.ocrTarget.substring4Type = (Ocr.SubstringType) setMyEnum(mRefUtil.invokeGetField(getOcr_Target,
                                                                                             "substring4Type",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"),
                                                                     Ocr.SubstringType.class);
        // substringMode is read only on 6B and DD. Every other model gets the default from
        // default_param rather than keeping the caller's value.
        if (ModelUtil.is6B() || ModelUtil.isDD()) {
            ocr.ocrTarget.substringMode = (Ocr.SubstringMode) setMyEnum(mRefUtil.invokeGetField(getOcr_Target,
                                                                                                "substringMode",
                                                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"),
                                                                        Ocr.SubstringMode.class);
        } else {
            ocr.ocrTarget.substringMode = default_param.ocrTarget.substringMode;
        }

        ocr.ocrStringFormat.format = (String) mRefUtil.invokeGetField(getOcr_StringFormat, "format",
                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringFormat");

        ocr.ocrStringOutput.removeMarks = (Boolean) mRefUtil.invokeGetField(getOcr_StringOutput, "removeMarks",
                                                                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
        ocr.ocrStringOutput.removeSpaces = (Boolean) mRefUtil.invokeGetField(getOcr_StringOutput, "removeSpaces",
                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
        ocr.ocrStringOutput.trimmingWordLists = (String) mRefUtil.invokeGetField(getOcr_StringOutput,
                                                                                 "trimmingWordLists",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
        ocr.ocrDateInput.dateFrom = (String) mRefUtil.invokeGetField(getOcr_DateInput, "dateFrom",
                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        ocr.ocrDateInput.dateTo = (String) mRefUtil.invokeGetField(getOcr_DateInput, "dateTo",
                                                                   "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        ocr.ocrDateInput.yearMonthDateOrder = (Ocr.YearMonthDateInputOrder) setMyEnum(mRefUtil.invokeGetField(getOcr_DateInput,
                                                                                                              "yearMonthDateOrder",
                                                                                                              "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput"),
                                                                                      Ocr.YearMonthDateInputOrder.class);
        ocr.ocrDateInput.one_digit_month_date = (Ocr.OneDigitMonthDate) setMyEnum(mRefUtil.invokeGetField(getOcr_DateInput,
                                                                                                          "one_digit_month_date",
                                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput"),
                                                                                  Ocr.OneDigitMonthDate.class);
        // The separator flags come from the Separator object fetched from ocrDateInput, not from
        // getOcr directly.
        ocr.ocrDateInput.separator.slash = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator, "slash",
                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
        ocr.ocrDateInput.separator.period = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator, "period",
                                                                              "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
        ocr.ocrDateInput.separator.hyphen = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator, "hyphen",
                                                                              "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");

        // The space flag is read on FB, 4D, DD and 6B and defaulted on 3A. A model matching none
        // of these tests has no branch here, so ocr.ocrDateInput.separator.space keeps whatever
        // the caller's object held.
        if (ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()) {
            ocr.ocrDateInput.separator.space = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator, "space",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
        } else {
            // 3A is the only model here that takes space from default_param instead of the device.
            if (ModelUtil.is3A()) {
                ocr.ocrDateInput.separator.space = default_param.ocrDateInput.separator.space;
            } else if (ModelUtil.is6B()) {
                ocr.ocrDateInput.separator.space = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator,
                                                                                     "space",
                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            }
        }
        ocr.ocrDateInput.separator.no_separator = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator,
                                                                                    "no_separator",
                                                                                    "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
        ocr.ocrDateInput.separator.nen_getsu = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator,
                                                                                 "nen_getsu",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
        // Year settings come from the Year object fetched from ocrDateInput. jpnCalendar1 and
        // jpnCalendar2 are separate objects of the same nested class, each copied field by field
        // into its matching slot.
        ocr.ocrDateInput.year.format = (Ocr.YearFormat) setMyEnum(mRefUtil.invokeGetField(getOcr_DateInput_Year,
                                                                                          "format",
                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year"),
                                                                  Ocr.YearFormat.class);
        ocr.ocrDateInput.year.treatYYasJPNCalendar = (Ocr.YearJPN_Calendar) setMyEnum(mRefUtil.invokeGetField(getOcr_DateInput_Year,
                                                                                                               "treatYYasJPNCalendar",
                                                                                                               "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year"),
                                                                                      Ocr.YearJPN_Calendar.class);
        ocr.ocrDateInput.year.jpnCalendar1.rangeFrom = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Year_JPNCalendar1,
                                                                                         "rangeFrom",
                                                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
        ocr.ocrDateInput.year.jpnCalendar1.rangeTo = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Year_JPNCalendar1,
                                                                                       "rangeTo",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
        ocr.ocrDateInput.year.jpnCalendar1.startYear = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Year_JPNCalendar1,
                                                                                         "startYear",
                                                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
        ocr.ocrDateInput.year.jpnCalendar2.rangeFrom = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Year_JPNCalendar2,
                                                                                         "rangeFrom",
                                                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
        ocr.ocrDateInput.year.jpnCalendar2.rangeTo = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Year_JPNCalendar2,
                                                                                       "rangeTo",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
        ocr.ocrDateInput.year.jpnCalendar2.startYear = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Year_JPNCalendar2,
                                                                                         "startYear",
                                                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
        ocr.ocrDateInput.month.monthInEnglish = (Ocr.MonthInEnglish) setMyEnum(mRefUtil.invokeGetField(getOcr_DateInput_Month,
                                                                                                       "monthInEnglish",
                                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Month"),
                                                                               Ocr.MonthInEnglish.class);
        ocr.ocrDateInput.date.format = (Ocr.DateFormat) setMyEnum(mRefUtil.invokeGetField(getOcr_DateInput_Date,
                                                                                          "format",
                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date"),
                                                                  Ocr.DateFormat.class);
        // jochuge is nested inside Date, so its fields are read from the object fetched from Date
        // rather than from ocrDateInput.
        ocr.ocrDateInput.date.jochuge.enable = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Date_Jochuge,
                                                                                 "enable",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
        ocr.ocrDateInput.date.jochuge.jo_date = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Date_Jochuge,
                                                                                  "jo_date",
                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
        ocr.ocrDateInput.date.jochuge.chu_date = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Date_Jochuge,
                                                                                   "chu_date",
                                                                                   "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
        ocr.ocrDateInput.date.jochuge.ge_date = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Date_Jochuge,
                                                                                  "ge_date",
                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
        ocr.ocrDateOutput.yearMonthDateOutputOrder = (Ocr.YearMonthDateOutputOrder) setMyEnum(mRefUtil.invokeGetField(getOcr_DateOutput,
                                                                                                                      "yearMonthDateOutputOrder",
                                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput"),
                                                                                              Ocr.YearMonthDateOutputOrder.class);
        ocr.ocrDateOutput.separator = (Ocr.DateOutputSeparator) setMyEnum(mRefUtil.invokeGetField(getOcr_DateOutput,
                                                                                                  "separator",
                                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput"),
                                                                          Ocr.DateOutputSeparator.class);
        // The detection block differs per model, and the chain stops at the first test that
        // matches, in the order DD, 4D, FB, 3A, 6B. Fields a branch does not read are either taken
        // from default_param inside the branch or reset after the chain. If no test matches, none
        // of these fields is written here, and only the resets after the chain apply.
        if (ModelUtil.isDD()) {
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "successAlertBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "alertFailureBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.stringRotation = (Ocr.StringRotation) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "stringRotation",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.StringRotation.class);
            ocr.ocrDetection.backgroundIrregularLevel = (Ocr.BackgroundIrregularLevel) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                                          "backgroundIrregularLevel",
                                                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                                                 Ocr.BackgroundIrregularLevel.class);
            ocr.ocrDetection.heightVariation = (Boolean) mRefUtil.invokeGetField(getOcr_Detection, "heightVariation",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                             "charactersCrossingOverLines",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                       "noMarginAtTopOrBottom",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                "verticallyContactingCharacters",
                                                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                  "horizontallyContactingCharacters",
                                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.colorInversion = (Ocr.ColorInversion) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "colorInversion",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.ColorInversion.class);
            // DD reads neither validCamera nor mode; both come from default_param. The reset of
            // mode after the chain skips DD, so this is the only assignment that sets mode on DD.
            ocr.ocrDetection.validCamera = default_param.ocrDetection.validCamera;
            ocr.ocrDetection.mode = default_param.ocrDetection.mode;
        } else if (ModelUtil.is4D()) {
            ocr.ocrDetection.validCamera = (String) mRefUtil.invokeGetField(getOcr_Detection, "validCamera",
                                                                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "successAlertBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "alertFailureBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.stringRotation = (Ocr.StringRotation) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "stringRotation",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.StringRotation.class);
            ocr.ocrDetection.backgroundIrregularLevel = (Ocr.BackgroundIrregularLevel) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                                          "backgroundIrregularLevel",
                                                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                                                 Ocr.BackgroundIrregularLevel.class);
            ocr.ocrDetection.heightVariation = (Boolean) mRefUtil.invokeGetField(getOcr_Detection, "heightVariation",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                             "charactersCrossingOverLines",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                       "noMarginAtTopOrBottom",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                "verticallyContactingCharacters",
                                                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                  "horizontallyContactingCharacters",
                                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.colorInversion = (Ocr.ColorInversion) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "colorInversion",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.ColorInversion.class);
            // mode, decodeArea and detectionEngineVersion use enum types nested in OcrDetection
            // rather than in Ocr.
            ocr.ocrDetection.mode = (OcrDetection.Mode) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection, "mode",
                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                  OcrDetection.Mode.class);
            ocr.ocrDetection.checkCount = (Integer) mRefUtil.invokeGetField(getOcr_Detection, "checkCount",
                                                                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.sevenSegmentMode = (Boolean) mRefUtil.invokeGetField(getOcr_Detection, "sevenSegmentMode",
                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.handWrittenMode = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                 "handWrittenMode",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.decodeArea = (OcrDetection.OcrDetectionArea) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                            "decodeArea",
                                                                                                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                                    OcrDetection.OcrDetectionArea.class);
            ocr.ocrDetection.detectionEngineVersion = (OcrDetection.DetectionEngine) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                                      "detectionEngineVersion",
                                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                                               OcrDetection.DetectionEngine.class);
        } else if (ModelUtil.isFB()) {
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "successAlertBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "alertFailureBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.stringRotation = (Ocr.StringRotation) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "stringRotation",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.StringRotation.class);
            ocr.ocrDetection.backgroundIrregularLevel = (Ocr.BackgroundIrregularLevel) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                                          "backgroundIrregularLevel",
                                                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                                                 Ocr.BackgroundIrregularLevel.class);
            ocr.ocrDetection.heightVariation = (Boolean) mRefUtil.invokeGetField(getOcr_Detection, "heightVariation",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                             "charactersCrossingOverLines",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                       "noMarginAtTopOrBottom",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                "verticallyContactingCharacters",
                                                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                  "horizontallyContactingCharacters",
                                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.validCamera = default_param.ocrDetection.validCamera;
            ocr.ocrDetection.colorInversion = default_param.ocrDetection.colorInversion;
        } else if (ModelUtil.is3A()) {
            ocr.ocrDetection.validCamera = (String) mRefUtil.invokeGetField(getOcr_Detection, "validCamera",
                                                                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            // The declaring class here is OcrDetection$OcrConfidenceLevel, while the DD, 4D and FB
            // branches name OcrDetection$ConfidenceLevel. The 6B branch uses the same name as this
            // one.
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "successAlertBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "alertFailureBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
            ocr.ocrDetection.stringRotation = (Ocr.StringRotation) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "stringRotation",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.StringRotation.class);
            // This model reports the background level as a number, mapped here onto the enum
            int val = (Integer) mRefUtil.invokeGetField(getOcr_Detection, "backgroundIrregularLevel",
                                                        "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            // The mapping is 0 to NONE, 1 to LIGHT and 2 to DARK. Any other number, for example 3
            // or -1, also gives NONE. The field is unboxed into an int just above, so a null value
            // throws NullPointerException before this mapping is reached.
            if (val == 0) {
                ocr.ocrDetection.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.NONE;
            } else if (val == 1) {
                ocr.ocrDetection.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.LIGHT;
            } else if (val == 2) {
                ocr.ocrDetection.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.DARK;
            } else {
                ocr.ocrDetection.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.NONE;
            }
            ocr.ocrDetection.heightVariation = (Boolean) mRefUtil.invokeGetField(getOcr_Detection, "heightVariation",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                             "charactersCrossingOverLines",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                       "noMarginAtTopOrBottom",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                "verticallyContactingCharacters",
                                                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                  "horizontallyContactingCharacters",
                                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            // 3A reads validCamera but not colorInversion, which is taken from default_param.
            ocr.ocrDetection.colorInversion = default_param.ocrDetection.colorInversion;
        } else if (ModelUtil.is6B()) {
            // As in the 3A branch, the confidence level is read with
            // OcrDetection$OcrConfidenceLevel as the declaring class.
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "successAlertBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "alertFailureBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
            // 6B reads colorInversion but not validCamera, which is set from default_param at the
            // end of the branch.
            ocr.ocrDetection.colorInversion = (Ocr.ColorInversion) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "colorInversion",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.ColorInversion.class);
            ocr.ocrDetection.stringRotation = (Ocr.StringRotation) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "stringRotation",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.StringRotation.class);
            ocr.ocrDetection.backgroundIrregularLevel = (Ocr.BackgroundIrregularLevel) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                                          "backgroundIrregularLevel",
                                                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                                                 Ocr.BackgroundIrregularLevel.class);
            ocr.ocrDetection.heightVariation = (Boolean) mRefUtil.invokeGetField(getOcr_Detection, "heightVariation",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                             "charactersCrossingOverLines",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                       "noMarginAtTopOrBottom",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                "verticallyContactingCharacters",
                                                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                  "horizontallyContactingCharacters",
                                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.validCamera = default_param.ocrDetection.validCamera;
        }
        // Multi-target settings are read on every model, with no model test.
        ocr.ocrMultiTarget.substringArrangement = (Ocr.SubstringArrangement) setMyEnum(mRefUtil.invokeGetField(getOcr_MultiTarget,
                                                                                                               "substringArrangement",
                                                                                                               "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget"),
                                                                                       Ocr.SubstringArrangement.class);
        ocr.ocrMultiTarget.separatorEnable = (Boolean) mRefUtil.invokeGetField(getOcr_MultiTarget, "separatorEnable",
                                                                               "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget");
        // This separator is read as an Integer, unlike the Boolean separator flags of the date
        // input and the enum separator of the date output.
        ocr.ocrMultiTarget.separator = (Integer) mRefUtil.invokeGetField(getOcr_MultiTarget, "separator",
                                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget");

        // Same test as the fetch of getOcr_PassportInput above. Outside 6B and DD that object is
        // null, so these reads must not run there.
        if (ModelUtil.is6B() || ModelUtil.isDD()) {
            ocr.ocrPassportInput.verifyCheckDigit = (Boolean) mRefUtil.invokeGetField(getOcr_PassportInput,
                                                                                      "verifyCheckDigit",
                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportInput");
            ocr.ocrPassportInput.icaoFormatCheck = (Boolean) mRefUtil.invokeGetField(getOcr_PassportInput,
                                                                                     "icaoFormatCheck",
                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportInput");
        } else {
            // Other models get both passport input flags from default_param rather than keeping
            // the caller's values.
            ocr.ocrPassportInput.verifyCheckDigit = default_param.ocrPassportInput.verifyCheckDigit;
            ocr.ocrPassportInput.icaoFormatCheck = default_param.ocrPassportInput.icaoFormatCheck;
        }

        // Same test as the fetch of getOcr_PassportOutput, which is null on every other model.
        if (ModelUtil.is6B() || ModelUtil.isDD()) {
            ocr.ocrPassportOutput.ignoreOptionalData = (Boolean) mRefUtil.invokeGetField(getOcr_PassportOutput,
                                                                                         "ignoreOptionalData",
                                                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportOutput");
        } else {
            ocr.ocrPassportOutput.ignoreOptionalData = default_param.ocrPassportOutput.ignoreOptionalData;
        }

        // These resets run after the model chain, so they also cover a model that matched no
        // branch. mode is kept only on 4D and DD; on DD it was already set from default_param
        // inside its branch.
        if (!ModelUtil.is4D() && !ModelUtil.isDD()) {
            ocr.ocrDetection.mode = default_param.ocrDetection.mode;
        }
        // These five fields are read only in the 4D branch. Every other model, including DD, gets
        // them from default_param here.
        if (!ModelUtil.is4D()) {
            ocr.ocrDetection.checkCount = default_param.ocrDetection.checkCount;
            ocr.ocrDetection.sevenSegmentMode = default_param.ocrDetection.sevenSegmentMode;
            ocr.ocrDetection.handWrittenMode = default_param.ocrDetection.handWrittenMode;
            ocr.ocrDetection.decodeArea = default_param.ocrDetection.decodeArea;
            ocr.ocrDetection.detectionEngineVersion = default_param.ocrDetection.detectionEngineVersion;
        }
        // charactersShapeType is never read from the device; on every model it comes from
        // default_param.
        ocr.ocrDetection.charactersShapeType = default_param.ocrDetection.charactersShapeType;
        // This line is reached only after the SUCCESS check above, so it returns SUCCESS.
        return SdkStatus.valueOf(status.name());
    }

}
