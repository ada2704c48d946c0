package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode;

/**
 * Facade over an underlying scan manager object that is reached only through reflection. Each code
 * type has a setConfig and getConfig pair. The pair copies fields one by one between the caller's
 * parameter object and a reflected instance of the class with the same fully qualified name, then
 * calls the same-named method on mScanManager.
 */
public abstract class ScanManager {

    /** プロパティのアクセスクラス */
    protected ReflectionUtil mRefUtil;

    /**
     * Reflected underlying manager. While it is null, every method returns NOT_PERMIT before any
     * class lookup.
     */
    protected Object mScanManager = null;

    /**
     * Reflected enum classes passed to enum_SetField when an enum field is written into a
     * reflected parameter instance. Each setConfig fixes which class goes with which field.
     */
    Class<?> enumCodeParams_ClassMarginCheck;
    Class<?> enumDatamatrix_GS1Type;
    Class<?> enumQrCode_GS1Type;

    public SdkStatus getConfig(final Gs1Databar sdkParam) {

        if (mScanManager == null){
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        // The reflected parameter class could not be resolved by name. FAIL is returned without
        // contacting the device.
        if (classCodeParam == null) {
            return SdkStatus.FAIL;
        }

        /**
         * パラメータ取得
         */
        Object getParam = mRefUtil.getReflectionInstance(strCLASS);
        // The parameter type array selects the getConfig overload for this code type on the
        // underlying manager. That call fills getParam, whose fields are read back below.
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{getParam});
        // The underlying call returns an enum of the reflected SdkStatus class, so it is read
        // through name() and mapped onto the local SdkStatus with valueOf. A name the local enum
        // lacks makes valueOf throw IllegalArgumentException.
        String status = (String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        if (SdkStatus.valueOf(status) != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status);
        }


        /**
         * 構造体の中身を取り出す
         */
        sdkParam.minLength = (Integer) mRefUtil.invokeGetField(getParam, "minLength", strCLASS);
        sdkParam.maxLength = (Integer) mRefUtil.invokeGetField(getParam, "maxLength", strCLASS);
        sdkParam.gs1DatabarExpanded = (Boolean) mRefUtil.invokeGetField(getParam, "gs1DatabarExpanded", strCLASS);
        sdkParam.gs1DatabarExpandStacked = (Boolean) mRefUtil.invokeGetField(getParam, "gs1DatabarExpandStacked", strCLASS);
        sdkParam.gs1DatabarExpandStackedMinNumberOfRows = (Integer) mRefUtil.invokeGetField(getParam, "gs1DatabarExpandStackedMinNumberOfRows", strCLASS);
        sdkParam.gs1DatabarExpandStackedMaxNumberOfRows = (Integer) mRefUtil.invokeGetField(getParam, "gs1DatabarExpandStackedMaxNumberOfRows", strCLASS);
        sdkParam.gs1DatabarLimited = (Boolean) mRefUtil.invokeGetField(getParam, "gs1DatabarLimited", strCLASS);
        sdkParam.gs1Databar = (Boolean) mRefUtil.invokeGetField(getParam, "gs1Databar", strCLASS);
        sdkParam.gs1DatabarStacked = (Boolean) mRefUtil.invokeGetField(getParam, "gs1DatabarStacked", strCLASS);
        sdkParam.decodeMatchCount = (Integer) mRefUtil.invokeGetField(getParam, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf(status);
    }

    public SdkStatus setConfig(final Datamatrix sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if (classCodeParam == null)
        {
            return SdkStatus.FAIL;
        }

        Object setParam = mRefUtil.getReflectionInstance(strCLASS);
        // setDefault runs before any field is copied. Fields skipped below, such as dmre on models
        // that are neither 4D nor DD, reach the device at the reflected class's default values.
        mRefUtil.invokeMethod(setParam, "setDefault",strCLASS, null, null);
        try {
            mRefUtil.invokeSetField(sdkParam.minLength, setParam, "minLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.maxLength, setParam, "maxLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.rectangular, setParam, "rectangular", strCLASS);
            enum_SetField(sdkParam.gs1type, setParam, "gs1type", strCLASS, enumDatamatrix_GS1Type);
            mRefUtil.invokeSetField(sdkParam.eci, setParam, "eci", strCLASS);
            // dmre is sent only on 4D or DD models, and the getter reads it back under the same
            // condition.
            if (ModelUtil.is4D() || ModelUtil.isDD()) {
                mRefUtil.invokeSetField(sdkParam.dmre, setParam, "dmre", strCLASS);
            }
        }
        catch(NullPointerException e){
            return SdkStatus.INVALID_PARAM;
        }

        // The overload is chosen by classCodeParam, so setParam must be an instance of that
        // reflected class, not of the local Datamatrix.
        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{setParam});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(final Datamatrix sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if(classCodeParam == null){
            return SdkStatus.FAIL;
        }

        Object getParam = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{getParam});
        String status = (String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        // On any status other than SUCCESS the method returns before reading getParam, so every
        // field of sdkParam stays as the caller passed it.
        if (SdkStatus.valueOf(status) != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status);
        }

        sdkParam.minLength = (Integer) mRefUtil.invokeGetField(getParam, "minLength", strCLASS);
        sdkParam.maxLength = (Integer) mRefUtil.invokeGetField(getParam, "maxLength", strCLASS);
        sdkParam.rectangular = (Boolean) mRefUtil.invokeGetField(getParam, "rectangular", strCLASS);
        // The enum read from the reflected object goes through setMyEnum with the local
        // Datamatrix.GS1Type class, so the result can be cast to it.
        sdkParam.gs1type = (Datamatrix.GS1Type) setMyEnum( mRefUtil.invokeGetField(getParam, "gs1type", strCLASS) , Datamatrix.GS1Type.class);
        sdkParam.eci = (Boolean) mRefUtil.invokeGetField(getParam, "eci", strCLASS);
        if (ModelUtil.is4D() || ModelUtil.isDD()) {
            sdkParam.dmre = (Boolean) mRefUtil.invokeGetField(getParam, "dmre", strCLASS);
        }
        else {
            // DMRE非対応機種では既定値を返す
            Datamatrix dmrep = new Datamatrix();
            dmrep.setDefault();
            sdkParam.dmre = dmrep.dmre;
        }

        return SdkStatus.valueOf(status);
    }

    public SdkStatus setConfig(final QrCode sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if (classCodeParam == null)
        {
            return SdkStatus.FAIL;
        }

        Object setParam = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setParam, "setDefault", strCLASS, null, null);
        try {
            mRefUtil.invokeSetField(sdkParam.minLength, setParam, "minLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.maxLength, setParam, "maxLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.microQr, setParam, "microQr", strCLASS);
            enum_SetField(sdkParam.gs1type, setParam, "gs1type", strCLASS, enumQrCode_GS1Type);
            mRefUtil.invokeSetField(sdkParam.eci, setParam, "eci", strCLASS);
            // relaxMisreadCheck is sent only on 4D models. Other models receive the value left by
            // setDefault.
            if (ModelUtil.is4D()) {
                mRefUtil.invokeSetField(sdkParam.relaxMisreadCheck, setParam, "relaxMisreadCheck", strCLASS);
            }
        }
        catch(NullPointerException e){
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{setParam});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(final QrCode sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if(classCodeParam == null){
            return SdkStatus.FAIL;
        }

        Object getParam = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{getParam});
        String status = (String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        if (SdkStatus.valueOf(status) != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status);
        }

        sdkParam.minLength = (Integer) mRefUtil.invokeGetField(getParam, "minLength", strCLASS);
        sdkParam.maxLength = (Integer) mRefUtil.invokeGetField(getParam, "maxLength", strCLASS);
        sdkParam.microQr = (Boolean) mRefUtil.invokeGetField(getParam, "microQr", strCLASS);
        sdkParam.gs1type = (QrCode.GS1Type) setMyEnum( mRefUtil.invokeGetField(getParam, "gs1type", strCLASS), QrCode.GS1Type.class);
        sdkParam.eci = (Boolean) mRefUtil.invokeGetField(getParam, "eci", strCLASS);
        // Only 4D models read relaxMisreadCheck back. On other models sdkParam keeps whatever
        // value the caller had, unlike dmre in the Datamatrix getter, which is reset to its
        // default.
        if (ModelUtil.is4D()) {
            sdkParam.relaxMisreadCheck = (Boolean) mRefUtil.invokeGetField(getParam, "relaxMisreadCheck", strCLASS);
        }
        return SdkStatus.valueOf(status);
    }

    /**
     * Reflected enum classes for the Pdf417 type and decodeLevel fields, passed to enum_SetField
     * in setConfig(Pdf417).
     */
    Class<?> enumPdf417_DecodeType;
    Class<?> enumPdf417_ClassDecodeLevel;
    public SdkStatus setConfig(final Pdf417 sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if(classCodeParam == null)
        {
            return SdkStatus.FAIL;
        }

        Object setParam = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setParam, "setDefault", strCLASS, null, null);
        try {
            mRefUtil.invokeSetField(sdkParam.minLength, setParam, "minLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.maxLength, setParam, "maxLength", strCLASS);
            enum_SetField(sdkParam.type, setParam, "type", strCLASS, enumPdf417_DecodeType);
            // 4D models send decodeLevel and checkCodewordNum, and DD models send decodeLevel
            // only. Any other model sends neither, leaving both at their setDefault values.
            if(ModelUtil.is4D()){
                enum_SetField(sdkParam.decodeLevel, setParam, "decodeLevel", strCLASS, enumPdf417_ClassDecodeLevel);
                mRefUtil.invokeSetField(sdkParam.checkCodewordNum, setParam, "checkCodewordNum", strCLASS);
            }
            else if(ModelUtil.isDD()){
                enum_SetField(sdkParam.decodeLevel, setParam, "decodeLevel", strCLASS, enumPdf417_ClassDecodeLevel);
            }
        }
        catch(NullPointerException e){
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{setParam});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(final Pdf417 sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if(classCodeParam == null){
            return SdkStatus.FAIL;
        }

        Object getParam = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{getParam});
        String status = (String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        if (SdkStatus.valueOf(status) != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status);
        }

        sdkParam.minLength = (Integer) mRefUtil.invokeGetField(getParam, "minLength", strCLASS);
        sdkParam.maxLength = (Integer) mRefUtil.invokeGetField(getParam, "maxLength", strCLASS);
        sdkParam.type = (Pdf417.DecodeType) setMyEnum( mRefUtil.invokeGetField(getParam, "type", strCLASS), Pdf417.DecodeType.class);
        // Same model split as the set path. On DD models checkCodewordNum in sdkParam keeps the
        // caller's value. On models that are neither 4D nor DD, both decodeLevel and
        // checkCodewordNum keep the caller's values.
        if(ModelUtil.is4D()){
            sdkParam.decodeLevel = (Pdf417.ClassDecodeLevel) setMyEnum( mRefUtil.invokeGetField(getParam, "decodeLevel", strCLASS), Pdf417.ClassDecodeLevel.class);
            sdkParam.checkCodewordNum = (Boolean) mRefUtil.invokeGetField(getParam, "checkCodewordNum", strCLASS);
        }
        else if(ModelUtil.isDD()){
            sdkParam.decodeLevel = (Pdf417.ClassDecodeLevel) setMyEnum( mRefUtil.invokeGetField(getParam, "decodeLevel", strCLASS), Pdf417.ClassDecodeLevel.class);
        }

        return SdkStatus.valueOf(status);
    }

    public SdkStatus setConfig(final Maxi sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        // The null check runs first, so with no underlying manager the result is NOT_PERMIT even
        // on a model without Maxi support. Setting on an unsupported model leaves the device
        // untouched.
        if (!(ModelUtil.is4D() || ModelUtil.isDD()))
            return SdkStatus.NOT_SUPPORT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if (classCodeParam == null) {
            return SdkStatus.FAIL;
        }

        Object setParam = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setParam, "setDefault", strCLASS, null, null);
        try {
            mRefUtil.invokeSetField(sdkParam.minLength, setParam, "minLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.maxLength, setParam, "maxLength", strCLASS);
        }
        catch(NullPointerException e){
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{setParam});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(final Maxi sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        // On unsupported models sdkParam is reset to its defaults and NOT_SUPPORT is returned
        // without querying the device. The caller's object then holds defaults rather than its
        // previous values.
        if (!(ModelUtil.is4D() || ModelUtil.isDD())) {
            sdkParam.setDefault();
            return SdkStatus.NOT_SUPPORT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if (classCodeParam == null) {
            return SdkStatus.FAIL;
        }

        Object getParam = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{getParam});
        String status = (String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        if (SdkStatus.valueOf(status) != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status);
        }

        sdkParam.minLength = (Integer) mRefUtil.invokeGetField(getParam, "minLength", strCLASS);
        sdkParam.maxLength = (Integer) mRefUtil.invokeGetField(getParam, "maxLength", strCLASS);

        return SdkStatus.valueOf(status);
    }

    public SdkStatus setConfig(final Industrial2Of5 sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if (classCodeParam == null) {
            return SdkStatus.FAIL;
        }

        Object setParam = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setParam, "setDefault", strCLASS, null, null);
        try {
            mRefUtil.invokeSetField(sdkParam.minLength, setParam, "minLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.maxLength, setParam, "maxLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.verifyCheckDigit, setParam, "verifyCheckDigit", strCLASS);
            mRefUtil.invokeSetField(sdkParam.reportCheckDigit, setParam, "reportCheckDigit", strCLASS);
            // marginCheck uses the shared enumCodeParams_ClassMarginCheck class rather than one
            // tied to Industrial2Of5.
            enum_SetField(sdkParam.marginCheck, setParam, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(sdkParam.decodeMatchCount, setParam, "decodeMatchCount", strCLASS);
        }
        catch(NullPointerException e){
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{setParam});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(final Industrial2Of5 sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if (classCodeParam == null) {
            return SdkStatus.FAIL;
        }

        Object getParam = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{getParam});
        String status = (String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        if (SdkStatus.valueOf(status) != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status);
        }

        sdkParam.minLength = (Integer) mRefUtil.invokeGetField(getParam, "minLength", strCLASS);
        sdkParam.maxLength = (Integer) mRefUtil.invokeGetField(getParam, "maxLength", strCLASS);
        sdkParam.verifyCheckDigit = (Boolean) mRefUtil.invokeGetField(getParam, "verifyCheckDigit", strCLASS);
        sdkParam.reportCheckDigit = (Boolean) mRefUtil.invokeGetField(getParam, "reportCheckDigit", strCLASS);
        sdkParam.marginCheck = (ClassMarginCheck) setMyEnum( mRefUtil.invokeGetField(getParam, "marginCheck", strCLASS), ClassMarginCheck.class);
        sdkParam.decodeMatchCount = (Integer) mRefUtil.invokeGetField(getParam, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf(status);
    }
}
