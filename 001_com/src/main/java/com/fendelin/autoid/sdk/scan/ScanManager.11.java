package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal;

/**
 * Passes per-symbology settings to mScanManager by reflection. Each method returns NOT_PERMIT
 * while mScanManager is null, and FAIL if the parameter class cannot be resolved by name.
 * Otherwise it returns the reflected manager's status.
 */
public abstract class ScanManager {
    /**
     * Builds a fresh parameter object from defaults, copies the caller's fields into it and hands
     * it to the reflected setConfig. The caller's object is only read.
     */
    public SdkStatus setConfig(CodabarNw7 codabarNw7) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = setCodeParams;   //setConfig(Param)
        // setDefault runs before any field is copied, so every field this method does not copy is
        // sent with its default value.
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);

        // A null argument makes the first field read throw NullPointerException, reported as
        // INVALID_PARAM. The reflected setConfig is then never called, and fields already copied
        // into setCodeParams are dropped with it.
        try {
            mRefUtil.invokeSetField(codabarNw7.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(codabarNw7.maxLength, setCodeParams, "maxLength", strCLASS);
            enum_SetField(codabarNw7.checkDigitType, setCodeParams, "checkDigitType", strCLASS, enumCodabarNw7_CheckDigitType);
            mRefUtil.invokeSetField(codabarNw7.reportCheckDigit, setCodeParams, "reportCheckDigit", strCLASS);
            enum_SetField(codabarNw7.reportStartStopCode, setCodeParams, "reportStartStopCode", strCLASS, enumCodabarNw7_ReportStartStopCode);
            mRefUtil.invokeSetField(codabarNw7.clsiConversion, setCodeParams, "clsiConversion", strCLASS);
            enum_SetField(codabarNw7.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(codabarNw7.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Class array holds clazz so the setConfig overload is chosen by parameter type, since
        // the method is looked up only by name.
        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        // The status returned is the reflected SdkStatus, so it is carried over by constant name.
        // SdkStatus.valueOf throws IllegalArgumentException if that name has no constant here.
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
    }

    /**
     * Reads settings into the caller's object. The reflected getConfig fills a fresh instance,
     * which is then read back field by field.
     */
    public SdkStatus getConfig(CodabarNw7 codabarNw7) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = getCodeParams;
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        SdkStatus status = SdkStatus.valueOf( (String)mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null) ) ;
        // The argument's fields are written only after SUCCESS; any other status is returned with
        // codabarNw7 unchanged.
        if(status != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status.name());
        }

        // Each value read is cast to the caller's field type. A value of another type throws
        // ClassCastException, which is not caught here, and fields already assigned stay changed.
        codabarNw7.minLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        codabarNw7.maxLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        // setMyEnum gets the local enum class as its second argument, and its result is cast to
        // that class.
        codabarNw7.checkDigitType = (CodabarNw7.CheckDigitType)setMyEnum(
                mRefUtil.invokeGetField(getCodeParams, "checkDigitType", strCLASS)
                , CodabarNw7.CheckDigitType.class);
        codabarNw7.reportCheckDigit = (Boolean)mRefUtil.invokeGetField(getCodeParams, "reportCheckDigit", strCLASS);
        codabarNw7.reportStartStopCode = (CodabarNw7.ReportStartStopCode)setMyEnum(
                mRefUtil.invokeGetField(getCodeParams, "reportStartStopCode", strCLASS)
                , CodabarNw7.ReportStartStopCode.class);
        codabarNw7.clsiConversion = (Boolean)mRefUtil.invokeGetField(getCodeParams, "clsiConversion", strCLASS);
        codabarNw7.marginCheck = (ClassMarginCheck)setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS), ClassMarginCheck.class);
        codabarNw7.decodeMatchCount = (Integer)mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf(status.name());
    }


    /**
     * Same sequence as setConfig(CodabarNw7), copying only the lengths, margin check and decode
     * match count.
     */
    public SdkStatus setConfig(Coop2Of5 coop2Of5) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = setCodeParams;   //setConfig(Param)
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);

        try {
            mRefUtil.invokeSetField(coop2Of5.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(coop2Of5.maxLength, setCodeParams, "maxLength", strCLASS);
            enum_SetField(coop2Of5.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(coop2Of5.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
    }

    /**
     * Same sequence as getConfig(CodabarNw7). The argument is written only on SUCCESS.
     */
    public SdkStatus getConfig(Coop2Of5 coop2Of5) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = getCodeParams;
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        SdkStatus status = SdkStatus.valueOf( (String)mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null) ) ;
        if(status != SdkStatus.SUCCESS) return SdkStatus.valueOf(status.name());

        coop2Of5.minLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        coop2Of5.maxLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        coop2Of5.marginCheck = (ClassMarginCheck)setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS), ClassMarginCheck.class);
        coop2Of5.decodeMatchCount = (Integer)mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf(status.name());
    }


    /**
     * Same sequence as setConfig(CodabarNw7), copying only the lengths, margin check and decode
     * match count.
     */
    public SdkStatus setConfig(Code93 code93) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = setCodeParams;   //setConfig(Param)
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);

        try {
            mRefUtil.invokeSetField(code93.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(code93.maxLength, setCodeParams, "maxLength", strCLASS);
            enum_SetField(code93.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(code93.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
    }

    public SdkStatus getConfig(Code93 code93) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = getCodeParams;
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        SdkStatus status = SdkStatus.valueOf( (String)mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null) ) ;
        if(status != SdkStatus.SUCCESS) return SdkStatus.valueOf(status.name());

        code93.minLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        code93.maxLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        code93.marginCheck = (ClassMarginCheck)setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS), ClassMarginCheck.class);
        code93.decodeMatchCount = (Integer)mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf(status.name());
    }


    public SdkStatus setConfig(CompositeGs1_128 compositeGs1_128) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = setCodeParams;   //setConfig(Param)
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);

        try {
            // Only the decode type is copied. Anything else in the parameter class keeps its
            // setDefault value.
            enum_SetField(compositeGs1_128.type, setCodeParams, "type", strCLASS, enumCompositeGs1_128_DecodeType);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
    }

    public SdkStatus getConfig(CompositeGs1_128 compositeGs1_128) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = getCodeParams;
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        SdkStatus status = SdkStatus.valueOf( (String)mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null) ) ;
        if(status != SdkStatus.SUCCESS) return SdkStatus.valueOf(status.name());

        compositeGs1_128.type = (CompositeGs1_128.DecodeType)setMyEnum(mRefUtil.invokeGetField(getCodeParams, "type", strCLASS), CompositeGs1_128.DecodeType.class);

        return SdkStatus.valueOf(status.name());
    }


    /**
     * Same sequence as setConfig(CodabarNw7), copying the lengths and the two boolean postal
     * flags.
     */
    public SdkStatus setConfig(Postal postal) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = setCodeParams;   //setConfig(Param)
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);

        try {
            mRefUtil.invokeSetField(postal.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(postal.maxLength, setCodeParams, "maxLength", strCLASS);
            mRefUtil.invokeSetField(postal.intelligentMailBarcodes, setCodeParams, "intelligentMailBarcodes", strCLASS);
            mRefUtil.invokeSetField(postal.japanPostCodes, setCodeParams, "japanPostCodes", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
    }

    public SdkStatus getConfig(Postal postal) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = getCodeParams;
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        SdkStatus status = SdkStatus.valueOf( (String)mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null) ) ;
        if(status != SdkStatus.SUCCESS) return SdkStatus.valueOf(status.name());

        postal.minLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        postal.maxLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        postal.intelligentMailBarcodes = (Boolean)mRefUtil.invokeGetField(getCodeParams, "intelligentMailBarcodes", strCLASS);
        postal.japanPostCodes = (Boolean)mRefUtil.invokeGetField(getCodeParams, "japanPostCodes", strCLASS);

        return SdkStatus.valueOf(status.name());
    }


    public SdkStatus setConfig(Aztec aztec) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        // Aztec settings are sent only on 4D or DD models. Other models get NOT_SUPPORT before any
        // reflection happens.
        if (ModelUtil.is4D() != true && ModelUtil.isDD() != true) return SdkStatus.NOT_SUPPORT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = setCodeParams;   //setConfig(Param)
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);

        try {
            mRefUtil.invokeSetField(aztec.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(aztec.maxLength, setCodeParams, "maxLength", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
    }

    public SdkStatus getConfig(Aztec aztec) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        // On models other than 4D and DD the caller's object is reset to its defaults before
        // NOT_SUPPORT is returned. Every other failure path leaves the argument untouched.
        // NOT_PERMIT is checked first, so with no manager the object is not reset.
        if (ModelUtil.is4D() != true && ModelUtil.isDD() != true) {
            aztec.setDefault();
            return SdkStatus.NOT_SUPPORT;
        }
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = getCodeParams;
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        SdkStatus status = SdkStatus.valueOf( (String)mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null) ) ;
        if(status != SdkStatus.SUCCESS) return SdkStatus.valueOf(status.name());

        aztec.minLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        aztec.maxLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);

        return SdkStatus.valueOf(status.name());
    }


    /**
     * Stays null until assigned. While null, every method returns NOT_PERMIT without touching its
     * argument.
     */
    protected Object mScanManager = null;
    protected ReflectionUtil mRefUtil;
    /**
     * Class handles passed to enum_SetField when the matching enum field is copied. The margin
     * check handle is shared by CodabarNw7, Coop2Of5 and Code93.
     */
    Class<?> enumCodeParams_ClassMarginCheck;
    Class<?> enumCodabarNw7_CheckDigitType;
    Class<?> enumCodabarNw7_ReportStartStopCode;
    Class<?> enumCompositeGs1_128_DecodeType;
}
