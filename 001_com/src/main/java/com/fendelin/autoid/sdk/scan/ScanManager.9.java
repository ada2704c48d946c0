package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan;

/**
 * Wraps the platform's scanner manager through reflection. Each call rebuilds the matching config
 * class by name, copies the fields one by one, calls the platform's setConfig or getConfig, and
 * maps the returned status back onto this SdkStatus by constant name.
 */
public abstract class ScanManager {

    /**
     * Platform-side manager instance. While it is null, every method here returns NOT_PERMIT and
     * does nothing else.
     */
    protected Object mScanManager = null;
    /**
     * Used without a null check once mScanManager is non-null, so it has to be set whenever
     * mScanManager is.
     */
    protected ReflectionUtil mRefUtil = null;
    /**
     * Class objects of the platform-side enums, passed to enum_SetField as the target type for the
     * matching local enum fields. Local and platform enums are separate types, so they cannot be
     * assigned directly.
     */
    Class<?> enumCodeParams_ClassMarginCheck;
    Class<?> enumCode128_DecodeType;
    Class<?> enumCode39_ClassDecodeLevel;
    Class<?> enumCode128_ClassDecodeLevel;


    /**
     * 符号別個別設定(UPC/EAN/JAN)を登録
     * @param upcEanJan 設定データ
     * @return SdkStatus.SUCCESS | 設定に成功した場合
     *          SdkStatus.NOT_PERMIT |(Sdk)ScanManagerが初期化されてない
     *          SdkStatus.FAIL | 設定クラスを取得できない
     *          SdkStatus.INVALID_PARAM | 引数または設定値がnull
     */
    public SdkStatus setConfig(UpcEanJan upcEanJan){
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        // Same fully qualified name as the imported UpcEanJan, but it is resolved through mRefUtil
        // rather than used as UpcEanJan.class. The field names below are plain strings too, so
        // renaming a local field does not change what is written on the platform side.
        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan";

        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        // Defaults are applied before the copies. Any field not copied below then goes to the
        // platform with its default value.
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);
        // null代入 → NullPointerException
        try {
            // A null argument, or a null in any field, ends the copy and returns INVALID_PARAM
            // before the platform call. The half-filled instance is then dropped, so nothing
            // partial is ever sent.
            mRefUtil.invokeSetField(upcEanJan.eanJan13Support, setCodeParams, "eanJan13Support", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.eanJan8Support, setCodeParams, "eanJan8Support", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.upcE0Support, setCodeParams, "upcE0Support", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.enableUpcE1, setCodeParams, "enableUpcE1", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.addNumberSystemToUpcE, setCodeParams, "addNumberSystemToUpcE", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.supplemental2, setCodeParams, "supplemental2", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.supplemental5, setCodeParams, "supplemental5", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.ignoreUpcWithoutSupplemental, setCodeParams, "ignoreUpcWithoutSupplemental", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.gtin14DigitsOutput, setCodeParams, "gtin14DigitsOutput", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.convertUpcAToEan13, setCodeParams, "convertUpcAToEan13", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.convertUpcEToUpcA, setCodeParams, "convertUpcEToUpcA", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.convertEan8ToEan13, setCodeParams, "convertEan8ToEan13", strCLASS);
            // Enum fields go through enum_SetField with the platform enum class instead of
            // invokeSetField.
            enum_SetField(upcEanJan.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(upcEanJan.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        // The platform method is looked up by name together with the parameter type clazz, so
        // clazz and setCodeParams must come from the same strCLASS lookup.
        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{setCodeParams});
        // The platform status is turned into this SdkStatus by its constant name. If the platform
        // returns a name this enum lacks, valueOf throws IllegalArgumentException.
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    /**
     * 符号別個別設定(UPC/EAN/JAN)に登録されている設定値を取得
     * @param upcEanJan 設定データ
     * @return SdkStatus.SUCCESS | データ取得成功、その他 | データ取得失敗
     */
    public SdkStatus getConfig(UpcEanJan upcEanJan){

        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan";

        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        // No setDefault here. The platform's getConfig fills this fresh instance.
        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{getCodeParams});
        SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        // On any status other than SUCCESS, the method returns before touching the argument, so
        // its fields keep their earlier values.
        if (status != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status.name());
        }
        // The argument must not be null: this method catches no NullPointerException, so a null
        // throws instead of returning INVALID_PARAM. The casts assume the platform fields hold
        // Boolean and Integer values; any other type throws ClassCastException.
        upcEanJan.eanJan13Support = (Boolean)mRefUtil.invokeGetField(getCodeParams, "eanJan13Support", strCLASS);
        upcEanJan.eanJan8Support = (Boolean)mRefUtil.invokeGetField(getCodeParams, "eanJan8Support", strCLASS);
        upcEanJan.upcE0Support = (Boolean)mRefUtil.invokeGetField(getCodeParams, "upcE0Support", strCLASS);
        upcEanJan.enableUpcE1 = (Boolean)mRefUtil.invokeGetField(getCodeParams, "enableUpcE1", strCLASS);
        upcEanJan.addNumberSystemToUpcE = (Boolean)mRefUtil.invokeGetField(getCodeParams, "addNumberSystemToUpcE", strCLASS);
        upcEanJan.supplemental2 = (Boolean)mRefUtil.invokeGetField(getCodeParams, "supplemental2", strCLASS);
        upcEanJan.supplemental5 = (Boolean)mRefUtil.invokeGetField(getCodeParams, "supplemental5", strCLASS);
        upcEanJan.ignoreUpcWithoutSupplemental = (Boolean)mRefUtil.invokeGetField(getCodeParams, "ignoreUpcWithoutSupplemental", strCLASS);
        upcEanJan.gtin14DigitsOutput = (Boolean)mRefUtil.invokeGetField(getCodeParams, "gtin14DigitsOutput", strCLASS);
        upcEanJan.convertUpcAToEan13 = (Boolean)mRefUtil.invokeGetField(getCodeParams, "convertUpcAToEan13", strCLASS);
        upcEanJan.convertUpcEToUpcA = (Boolean)mRefUtil.invokeGetField(getCodeParams, "convertUpcEToUpcA", strCLASS);
        upcEanJan.convertEan8ToEan13 = (Boolean)mRefUtil.invokeGetField(getCodeParams, "convertEan8ToEan13", strCLASS);
        // setMyEnum turns the platform enum value into the local ClassMarginCheck.
        upcEanJan.marginCheck = (ClassMarginCheck) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS),ClassMarginCheck.class);
        upcEanJan.decodeMatchCount = (Integer)mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf((String)status.name());
    }

    /**
     * 符号別個別設定(Code128)を登録
     * @param code128 設定データ
     * @return SdkStatus.SUCCESS | 設定に成功した場合
     *          SdkStatus.NOT_PERMIT |(Sdk)ScanManagerが初期化されてない
     *          SdkStatus.FAIL | 設定クラスを取得できない
     *          SdkStatus.INVALID_PARAM | 引数または設定値がnull
     */
    public SdkStatus setConfig(Code128 code128){
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128";

        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);
        // null代入 → NullPointerException
        try {
            mRefUtil.invokeSetField(code128.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(code128.maxLength, setCodeParams, "maxLength", strCLASS);
            mRefUtil.invokeSetField(code128.separatorCode, setCodeParams, "separatorCode", strCLASS);
            // The decode type uses its own platform enum class, not the one used for marginCheck.
            enum_SetField(code128.type, setCodeParams, "type", strCLASS, enumCode128_DecodeType);
            enum_SetField(code128.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(code128.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
            // decodeLevel is copied only on 4D or DD models. On other models the platform gets the
            // setDefault value, and a null code128.decodeLevel is not caught.
            if(ModelUtil.is4D() || ModelUtil.isDD()) {
                enum_SetField(code128.decodeLevel,setCodeParams,"decodeLevel",strCLASS,enumCode128_ClassDecodeLevel);
            }
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{setCodeParams});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    /**
     * 符号別個別設定(Code128)に登録されている設定値を取得
     * @param code128 設定データ
     * @return SdkStatus.SUCCESS | データ取得成功、その他 | データ取得失敗
     */
    public SdkStatus getConfig(Code128 code128){
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{getCodeParams});
        SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        if (status != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status.name());
        }

        code128.minLength = (Integer) mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        code128.maxLength = (Integer) mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        code128.separatorCode = (Integer) mRefUtil.invokeGetField(getCodeParams, "separatorCode", strCLASS);
        code128.type = (Code128.DecodeType) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "type", strCLASS),Code128.DecodeType.class);
        code128.marginCheck = (ClassMarginCheck) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS),ClassMarginCheck.class);
        code128.decodeMatchCount = (Integer) mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);
        // On models other than 4D or DD, code128.decodeLevel is left as the caller set it.
        if(ModelUtil.is4D() || ModelUtil.isDD()) {
            code128.decodeLevel = (Code128.ClassDecodeLevel) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "decodeLevel", strCLASS), Code128.ClassDecodeLevel.class);
        }
        return SdkStatus.valueOf((String)status.name());
    }

    /**
     * 符号別個別設定(Code39)を登録
     * @param code39 設定データ
     * @return SdkStatus.SUCCESS | 設定に成功した場合
     *          SdkStatus.NOT_PERMIT |(Sdk)ScanManagerが初期化されてない
     *          SdkStatus.FAIL | 設定クラスを取得できない
     *          SdkStatus.INVALID_PARAM | 引数または設定値がnull
     */
    public SdkStatus setConfig(Code39 code39){

        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);
        // null代入 → NullPointerException
        try {
            mRefUtil.invokeSetField(code39.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(code39.maxLength, setCodeParams, "maxLength", strCLASS);
            mRefUtil.invokeSetField(code39.verifyCheckDigit, setCodeParams, "verifyCheckDigit", strCLASS);
            mRefUtil.invokeSetField(code39.reportCheckDigit, setCodeParams, "reportCheckDigit", strCLASS);
            mRefUtil.invokeSetField(code39.reportStartStopCode, setCodeParams, "reportStartStopCode", strCLASS);
            mRefUtil.invokeSetField(code39.fullAsciiConversion, setCodeParams, "fullAsciiConversion", strCLASS);
            enum_SetField(code39.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(code39.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
            // Same model rule as Code128: elsewhere the default decode level is sent, and
            // code39.decodeLevel is neither read nor null-checked.
            if(ModelUtil.is4D() || ModelUtil.isDD()) {
                enum_SetField(code39.decodeLevel,setCodeParams,"decodeLevel",strCLASS,enumCode39_ClassDecodeLevel);
            }
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{setCodeParams});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    /**
     * 符号別個別設定(Code39)に登録されている設定値を取得
     * @param code39 設定データ
     * @return SdkStatus.SUCCESS | データ取得成功、その他 | データ取得失敗
     */
    public SdkStatus getConfig(Code39 code39){

        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{getCodeParams});
        SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        if (status != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status.name());
        }

        code39.minLength = (Integer) mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        code39.maxLength = (Integer) mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        code39.verifyCheckDigit = (Boolean) mRefUtil.invokeGetField(getCodeParams, "verifyCheckDigit", strCLASS);
        code39.reportCheckDigit = (Boolean) mRefUtil.invokeGetField(getCodeParams, "reportCheckDigit", strCLASS);
        code39.reportStartStopCode = (Boolean) mRefUtil.invokeGetField(getCodeParams, "reportStartStopCode", strCLASS);
        code39.fullAsciiConversion = (Boolean) mRefUtil.invokeGetField(getCodeParams, "fullAsciiConversion", strCLASS);
        code39.marginCheck = (ClassMarginCheck) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS),ClassMarginCheck.class);
        code39.decodeMatchCount = (Integer) mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);
        // On models other than 4D or DD, code39.decodeLevel keeps its previous value.
        if(ModelUtil.is4D() || ModelUtil.isDD()) {
            code39.decodeLevel = (Code39.ClassDecodeLevel) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "decodeLevel", strCLASS), Code39.ClassDecodeLevel.class);
        }
        return SdkStatus.valueOf((String)status.name());
    }

    /**
     * 符号別個別設定(ITF)を登録
     * @param itf 設定データ
     * @return SdkStatus.SUCCESS | 設定に成功した場合
     *          SdkStatus.NOT_PERMIT |(Sdk)ScanManagerが初期化されてない
     *          SdkStatus.FAIL | 設定クラスを取得できない
     *          SdkStatus.INVALID_PARAM | 引数または設定値がnull
     */
    public SdkStatus setConfig(Itf itf){
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);
        // null代入 → NullPointerException
        try {
            mRefUtil.invokeSetField(itf.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(itf.maxLength, setCodeParams, "maxLength", strCLASS);
            mRefUtil.invokeSetField(itf.verifyCheckDigit, setCodeParams, "verifyCheckDigit", strCLASS);
            mRefUtil.invokeSetField(itf.reportCheckDigit, setCodeParams, "reportCheckDigit", strCLASS);
            enum_SetField(itf.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(itf.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{setCodeParams});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    /**
     * 符号別個別設定(ITF)に登録されている設定値を取得
     * @param itf 設定データ
     * @return SdkStatus.SUCCESS | データ取得成功、その他 | データ取得失敗
     */
    public SdkStatus getConfig(Itf itf){

        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{getCodeParams});
        SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        if (status != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf((String) status.name());
        }

        itf.minLength = (Integer) mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        itf.maxLength = (Integer) mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        itf.verifyCheckDigit = (Boolean) mRefUtil.invokeGetField(getCodeParams, "verifyCheckDigit", strCLASS);
        itf.reportCheckDigit = (Boolean) mRefUtil.invokeGetField(getCodeParams, "reportCheckDigit", strCLASS);
        itf.marginCheck = (ClassMarginCheck) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS),ClassMarginCheck.class);
        itf.decodeMatchCount = (Integer) mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf(status.name());
    }

    /**
     * 符号別個別設定(GS1Databar)を登録
     * @param gs1Databar 設定データ
     * @return SdkStatus.SUCCESS | 設定に成功した場合
     *          SdkStatus.NOT_PERMIT |(Sdk)ScanManagerが初期化されてない
     *          SdkStatus.FAIL | 設定クラスを取得できない
     *          SdkStatus.INVALID_PARAM | 引数または設定値がnull
     */
    public SdkStatus setConfig(Gs1Databar gs1Databar){

        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);
        // null代入 → NullPointerException
        try {
            // Gs1Databar has no enum fields, so every value is copied with invokeSetField.
            mRefUtil.invokeSetField(gs1Databar.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.maxLength, setCodeParams, "maxLength", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1DatabarExpanded, setCodeParams, "gs1DatabarExpanded", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1DatabarExpandStacked, setCodeParams, "gs1DatabarExpandStacked", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1DatabarExpandStackedMinNumberOfRows, setCodeParams, "gs1DatabarExpandStackedMinNumberOfRows", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1DatabarExpandStackedMaxNumberOfRows, setCodeParams, "gs1DatabarExpandStackedMaxNumberOfRows", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1DatabarLimited, setCodeParams, "gs1DatabarLimited", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1Databar, setCodeParams, "gs1Databar", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1DatabarStacked, setCodeParams, "gs1DatabarStacked", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);

        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{setCodeParams});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }
}
