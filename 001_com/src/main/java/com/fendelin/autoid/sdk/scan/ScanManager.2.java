package com.fendelin.autoid.sdk.scan;

import android.util.SparseArray;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus;

/**
 * Forwards each call by reflection to the platform-side ScanManager held in mScanManager. While
 * that is null, every method returns a refusal value without calling anything: false, 0,
 * NOT_PERMIT, or nothing.
 */
public abstract class ScanManager {
    protected Object mScanManager = null;
    protected ReflectionUtil mRefUtil;

    /**
     * アプリのロックを行います。<br>
     * @return 成功/失敗
     */
    public synchronized boolean lockScanner() {
        if (mScanManager == null) {
            return false;
        }
        // The (boolean) cast unboxes the reflective result, so a null result throws
        // NullPointerException instead of returning false.
        return (boolean)mRefUtil.invokeMethod(mScanManager,
                "lockScanner","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
    }

    /**
     * アプリのロックを解除します。<br>
     * @return 成功/失敗
     */
    public synchronized boolean unlockScanner() {
        if (mScanManager == null) {
            return false;
        }
        return (boolean)mRefUtil.invokeMethod(mScanManager,
                "unlockScanner","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
    }

    /**
     * 読み取りを開始します。
     *
     * @return 正否
     */
    public  synchronized SdkStatus startRead() {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                "startRead","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
        // The platform returns its own SdkStatus object, which is mapped onto this SDK's SdkStatus
        // by constant name through its name() method. Both enums must therefore keep the same
        // constant names, or valueOf throws IllegalArgumentException. The same mapping is repeated
        // in every method that returns a status.
        SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
        return status;
    }

    /**
     * 読み取りを停止します。
     *
     */
    public synchronized void stopRead() {
        if (mScanManager == null) {
            return;
        }
        mRefUtil.invokeMethod(mScanManager,
                "stopRead","com.fendelin.autoid.sdk.scan.ScanManager",null,null);

    }


    /**
     * 読み取り中かどうかを返却します。
     *
     * @return true:読み取り中/false:読み取り中ではない
     */
    public synchronized boolean isReading()
    {
        if (mScanManager == null) {
            return false;
        }
        return (boolean)mRefUtil.invokeMethod(mScanManager,
                "isReading","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
    }


    /**
     * 現在読み取り設定しているconfigグループIDを返却します。
     *
     * @return 設定値
     */
    public synchronized int getConfigGroupId()
    {
        if (mScanManager == null) {
            return 0;
        }

        // Only FB and 4D models forward this call. Every other model returns 0, the same value as
        // when no platform manager exists, so 0 alone does not tell the cases apart.
        if(ModelUtil.isFB() || ModelUtil.is4D()){
            return (int)mRefUtil.invokeMethod(mScanManager,
                    "getConfigGroupId","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
        }
        else if(ModelUtil.is3A()){
            //未サポート
            return 0;
        }
        else if(ModelUtil.is6B()){
            //未サポート
            return 0;
        }
        else{
            //未サポート
            return 0;
        }
    }


    /**
     * 読み取り設定するconfigグループIDを切り替えます。
     *
     * @param groupId 設定値
     * @return 正否
     */
    public  synchronized SdkStatus changeConfigGroupId(int groupId)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        // Models other than FB and 4D return FAIL here, not NOT_SUPPORT as the multiple-read
        // methods do, so callers cannot use the status to detect missing support.
        if(ModelUtil.isFB() || ModelUtil.is4D()){
            Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                    "changeConfigGroupId","com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{int.class},new Object[]{groupId});
            SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                    "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
            return status;
        }
        else if(ModelUtil.is3A()){
            //対応なし
            return SdkStatus.FAIL;
        }
        else if(ModelUtil.is6B()){
            //対応なし
            return SdkStatus.FAIL;
        }
        else{
            //未サポート
            return SdkStatus.FAIL;
        }
    }


    /**
     * 蓄積しているコードを破棄します。
     *
     * @return 正否
     */
    public  synchronized SdkStatus clearCollectedCodes()
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        if(ModelUtil.isFB() || ModelUtil.is4D()){
            Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                    "clearCollectedCodes","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
            SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                    "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
            return status;
        }
        else if(ModelUtil.is3A()){
            //対応なし
            return SdkStatus.FAIL;
        }
        else if(ModelUtil.is6B()){
            //対応なし
            return SdkStatus.FAIL;
        }
        else{
            //未サポート
            return SdkStatus.FAIL;
        }
    }

    /**
     * データを送信します。
     *
     * @param text 送信データ
     * @param keyCode キーコード
     * @param metaState メタ状態
     * @return 正否
     */
    public synchronized SdkStatus sendData(String text, int keyCode, int metaState)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        // Any device reported as a Fendelin device forwards this call. No model-specific check
        // applies.
        if (ModelUtil.isFendelinDevice()) {
            Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                    "sendData","com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{String.class, int.class,int.class},
                    new Object[]{text,keyCode,metaState});
            SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                    "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
            return status;
        }
        return SdkStatus.FAIL;
    }

    /**
     * エディタアクション付きでデータを送信します。
     *
     * @param text 送信データ
     * @return 正否
     */
    public synchronized SdkStatus sendDataWithEditorAction(String text)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        if (ModelUtil.isFendelinDevice()) {
            Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                    "sendDataWithEditorAction","com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{String.class},
                    new Object[]{text});
            SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                    "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
            return status;
        }
        return SdkStatus.FAIL;
    }

    /**
     * 複数のコードを読み取る複数読み取りモードを開始します。<br>
     *
     * @return 正否
     */
    public synchronized SdkStatus startMultipleRead() {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        // Multiple reading is forwarded only on DD models. Every other model gets NOT_SUPPORT
        // without any call to the platform.
        if(!ModelUtil.isDD()){
            return SdkStatus.NOT_SUPPORT;
        }
        Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                "startMultipleRead","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
        SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
        return status;
    }

    /**
     * 複数読み取りモードを終了します。<br>
     */
    public synchronized void stopMultipleRead() {
        if (mScanManager == null) {
            return;
        }
        // On models other than DD this returns silently, matching startMultipleRead, which never
        // started multiple reading there.
        if(!ModelUtil.isDD()){
            return;
        }
        mRefUtil.invokeMethod(mScanManager,
                "stopMultipleRead","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
    }

    /**
     * 複数読み取りの結果コードの組合せ種類を登録します。<br>
     *
     * @param outputStatus 結果コードの組合せ種類
     * @return 登録正否
     */
    public synchronized SdkStatus setMultipleOutputCodes(MultipleOutputStatus outputStatus) {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        if(!ModelUtil.isDD()){
            return SdkStatus.NOT_SUPPORT;
        }

        // The platform class is looked up before building its instance, because the method
        // signature used for the call at the end needs that class.
        Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus");
        if(clazz == null){
            return SdkStatus.FAIL;
        }

        try
        {
            // This builds the platform-side MultipleOutputStatus with an empty string and the
            // caller's output codes. Because this line is inside the try, a null outputStatus ends
            // in FAIL rather than an escaping exception.
            Object multipleOutputStatus = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus",
                    new Class[]{String.class, SparseArray.class},
                    new Object[]{"", outputStatus.getOutputCodes()});
            if(multipleOutputStatus == null){
                return SdkStatus.FAIL;
            }

            // The list is written straight into the platform object's mMultipleOutputStatusList
            // field, so it also carries entries that the constructor arguments do not pass.
            mRefUtil.invokeSetField(outputStatus.mMultipleOutputStatusList, multipleOutputStatus,
                    "mMultipleOutputStatusList","com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus");

            Object status = mRefUtil.invokeMethod(mScanManager,
                    "setMultipleOutputCodes","com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{clazz},new Object[]{multipleOutputStatus});
            return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status,
                    "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        }
        catch (Exception e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }

    /**
     * 複数読み取りの結果コードの組合せ種類登録を登録解除します。<br>
     *
     * @return 登録解除正否
     */
    public synchronized SdkStatus clearMultipleOutputCodes() {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        if(!ModelUtil.isDD()){
            return SdkStatus.NOT_SUPPORT;
        }
        Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                "clearMultipleOutputCodes","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
        SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
        return status;
    }

    /**
     * Matches by toString and returns null when no constant matches. A class that is not an enum
     * makes getEnumConstants return null, so the loop throws NullPointerException.
     */
    Object findMyEnum(Class myCls, String name)
    {
        for (Object obj2 : myCls.getEnumConstants()) {
            if (obj2.toString().equals(name)) {
                return obj2;
            }
        }
        return null;
    }
    Object setMyEnum(Object kikiEnum,Class myCls)
    {
        return findMyEnum(myCls,kikiEnum.toString());
    }

    /**
     * Only the runtime class of kikiEnum is used, not its value. The constant is chosen by
     * toString, so platform constants must print the same names as this SDK's constants.
     */
    Object findKikiEnum(Object kikiEnum,String name)
    {
        Class<?> kikiCls = kikiEnum.getClass();
        if(kikiCls == null){
            return null;
        }
        for (Object obj2 : kikiCls.getEnumConstants()) {
            if (obj2.toString().equals(name)) {
                return obj2;
            }
        }
        return null;
    }
    Object setKikiEnum(Object myEnum, Object kikiEnum)
    {
        return findKikiEnum(kikiEnum,myEnum.toString());
    }
    /**
     * Uses the same class name both for the field's owner and for reading the current enum value.
     */
    void enum_SetField(Object value, Object instance, String fieldName, String className)
    {
        enum_SetField(value, instance, fieldName,className,className);
    }
    /**
     * The current field value is read only to learn the platform enum's type. If that field holds
     * null, getClass in findKikiEnum throws NullPointerException. If no constant matches value's
     * name, null is written into the field.
     */
    void enum_SetField(Object value, Object instance, String fieldName, String className,String enum_className)
    {
        Object enum_val = setKikiEnum(value,
                mRefUtil.invokeGetField(instance, fieldName,enum_className));
        mRefUtil.invokeSetField(enum_val,
                instance,
                fieldName,
                className);
    }

    /**
     * Overload for when the enum type is known up front, so the field need not be read first, and
     * it may hold null.
     */
    void enum_SetField(Object value, Object instance, String fieldName, String className,Class<?> enumClass)
    {
        Object enum_val = mRefUtil.getEnumObj(enumClass, value.toString());
        mRefUtil.invokeSetField(enum_val,
                instance,
                fieldName,
                className);
    }

    //コードタイプの設定登録を行います。
    //param コードタイプ
    //return 登録正否
    public SdkStatus setConfig(CodeType codeType)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        // Starting from a platform object reset by setDefault means any field not copied below
        // keeps the platform default. This is how maxi and aztec behave on models other than 4D
        // and DD.
        Object setType = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.CodeType");
        mRefUtil.invokeMethod(setType,
                "setDefault","com.fendelin.autoid.sdk.scan.scanparams.CodeType",null,null);

        try {
            mRefUtil.invokeSetField(codeType.ocr, setType, "ocr","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.itf, setType, "itf","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.industrial2Of5, setType, "industrial2Of5","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.gs1DataBar, setType, "gs1DataBar","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.datamatrix, setType, "datamatrix","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.coop2Of5, setType, "coop2Of5","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.compositeAb_Gs1Databar, setType, "compositeAb_Gs1Databar","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.compositeAb_EanUpc, setType, "compositeAb_EanUpc","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.composite_Gs1_128, setType, "composite_Gs1_128","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.code128, setType, "code128","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.code93, setType, "code93","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.code39, setType, "code39","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.codabarNw7, setType, "codabarNw7","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.pdf417, setType, "pdf417","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.postal, setType, "postal","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.qrCode, setType, "qrCode","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.upcEanJan, setType, "upcEanJan","com.fendelin.autoid.sdk.scan.scanparams.CodeType");

            // maxi and aztec are copied only on 4D and DD models. On other models the caller's
            // values for these fields are ignored.
            if (ModelUtil.is4D() || ModelUtil.isDD()) {
                mRefUtil.invokeSetField(codeType.maxi, setType, "maxi","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                mRefUtil.invokeSetField(codeType.aztec, setType, "aztec","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            }
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }
        // If the platform CodeType class cannot be found, the copied settings are discarded and
        // FAIL is returned.
        Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.CodeType");
        if(clazz != null){
            Object status  = mRefUtil.invokeMethod(mScanManager,
                    "setConfig","com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{clazz},new Object[]{setType});
            return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status,
                    "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
        }
        else return SdkStatus.FAIL;
    }
    //登録済みのコードタイプの設定読み込みを行います。
    //param コードタイプ
    //return 読み込み正否
    public SdkStatus getConfig(CodeType codeType)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.CodeType");
        if(clazz != null){
            Object[] os = new Object[1];
            // The platform fills this fresh instance in place through the os array. Its fields are
            // copied back below with unboxing casts, so a null field would throw
            // NullPointerException.
            Object getType = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            os[0] = getType;

            Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                    "getConfig","com.fendelin.autoid.sdk.scan.ScanManager",new Class[]{clazz},os);
            SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                    "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
            // The caller's codeType is written only on SUCCESS. On any other status it is left as
            // passed in, and a null codeType throws NullPointerException only on this path.
            if( status == SdkStatus.SUCCESS){

                codeType.ocr = (boolean)mRefUtil.invokeGetField(getType,"ocr","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.itf = (boolean)mRefUtil.invokeGetField(getType,"itf","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.industrial2Of5 = (boolean)mRefUtil.invokeGetField(getType,"industrial2Of5","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.gs1DataBar = (boolean)mRefUtil.invokeGetField(getType,"gs1DataBar","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.datamatrix = (boolean)mRefUtil.invokeGetField(getType,"datamatrix","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.coop2Of5 = (boolean)mRefUtil.invokeGetField(getType,"coop2Of5","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.compositeAb_Gs1Databar = (boolean)mRefUtil.invokeGetField(getType,"compositeAb_Gs1Databar","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.compositeAb_EanUpc = (boolean)mRefUtil.invokeGetField(getType,"compositeAb_EanUpc","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.composite_Gs1_128 = (boolean)mRefUtil.invokeGetField(getType,"composite_Gs1_128","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.code128 = (boolean)mRefUtil.invokeGetField(getType,"code128","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.code93 = (boolean)mRefUtil.invokeGetField(getType,"code93","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.code39 = (boolean)mRefUtil.invokeGetField(getType,"code39","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.codabarNw7 = (boolean)mRefUtil.invokeGetField(getType,"codabarNw7","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.pdf417 = (boolean)mRefUtil.invokeGetField(getType,"pdf417","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.postal = (boolean)mRefUtil.invokeGetField(getType,"postal","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.qrCode = (boolean)mRefUtil.invokeGetField(getType,"qrCode","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.upcEanJan = (boolean)mRefUtil.invokeGetField(getType,"upcEanJan","com.fendelin.autoid.sdk.scan.scanparams.CodeType");

                if (ModelUtil.is4D() || ModelUtil.isDD()) {
                    codeType.maxi = (boolean)mRefUtil.invokeGetField(getType,"maxi","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                    codeType.aztec = (boolean)mRefUtil.invokeGetField(getType,"aztec","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                } else {
                    // On models without maxi and aztec, these two fields take this SDK's own
                    // CodeType defaults instead of keeping the caller's values.
                    CodeType default_params = new CodeType();
                    default_params.setDefault();
                    codeType.maxi = default_params.maxi;
                    codeType.aztec = default_params.aztec;
                }
            }
            return SdkStatus.valueOf(status.name());
        }
        return SdkStatus.FAIL;

    }

}
