package com.fendelin.autoid.sdk.deviceinfo;

/**
 * Holds one licence query. The enable flag stays false until getLicenceInfo succeeds.
 */
public class LicenceInfo {
    private FunctionType mType;
    private boolean mIsEnable;

    /**
     * ライセンス機能種別
     */
    public enum FunctionType {
        /** OCR1機能 */
        OCR,
        /** OCR2機能 */
        OCR2
    }

    /**
     * コンストラクタ
     * @param paramFunctionType ライセンス機能種別
     */
    public LicenceInfo(FunctionType paramFunctionType) {
        this.mType = paramFunctionType;
    }

    /**
     * ライセンス機能種別取得メソッド
     * @return ライセンス機能種別
     */
    public FunctionType getType() {
        return this.mType;
    }

    /**
     * ライセンス有効無効設定メソッド
     * @param paramEnable ライセンス状態
     */
    void setEnable(boolean paramEnable) {
        // This is package-private so that only DeviceInfo writes the flag.
        this.mIsEnable = paramEnable;
    }

    /**
     * ライセンス機能種別設定メソッド
     * @param paramFunctionType ライセンス機能種別
     */
    public void setType(FunctionType paramFunctionType) {
        // The enable flag is not reset, so it still reflects the previous type until it is queried
        // again.
        this.mType = paramFunctionType;
    }

    /**
     * 機能有効無効判断メソッド
     * @return ライセンスが有効になっている場合は「true」<br>そうでない場合は「false」
     */
    public boolean isEnable() {
        return mIsEnable;
    }
}
