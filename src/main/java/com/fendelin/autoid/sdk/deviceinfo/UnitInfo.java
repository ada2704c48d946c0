/*
 * Holds the unit type reported for a device, which defaults to DX_UNKNOWN until
 * DeviceInfo.getUnitInfo sets it after a successful query.
 */
package com.fendelin.autoid.sdk.deviceinfo;

public class UnitInfo {
    private UnitType mUnitType;

    /**
     * Each constant carries a numeric code: 0–7 for the units, and 998 and 999 for the unknown and
     * error states. getByValue maps a code back to its constant.
     */
    public enum UnitType {
        /** BS6 */
        DX_BS6(0),
        /** BS3 */
        DX_BS3(1),
        /** BQ6 */
        DX_BQ6(2),
        /** BQ3 */
        DX_BQ3(3),
        /** RH1 */
        DX_RH1(4),
        /** RM1 */
        DX_RM1(5),
        /** GN1 */
        DX_GN1(6),
        /** KE1 */
        DX_KE1(7),

        /** ERROR */
        DX_ERROR(999),
        /** 未接続or判定できない */
        DX_UNKNOWN(998);

        private int mType;

        UnitType(int type) {
            mType = type;
        }

        /**
         * 種別値を取得
         * @return 種別値
         */
        public int getType() {
            return mType;
        }

        /**
         * Searches values() linearly. A code with no constant, for example 8, yields DX_ERROR,
         * while 998 yields DX_UNKNOWN.
         */
        static public UnitType getByValue(int value) {
            for (UnitType type : UnitType.values()) {
                if (type.getType() == value) {
                    return type;
                }
            }
            return DX_ERROR;
        }
    }

    public UnitInfo() {
        mUnitType = UnitType.DX_UNKNOWN;
    }

    /**
     * ユニット種別取得メソッド
     * @return UnitType
     */
    public UnitType getUnitType() {
        return mUnitType;
    }

    /**
     * ユニット種別設定メソッド
     * @param paramUnitType UnitType
     */
    public void setUnitType(UnitType paramUnitType) {
        mUnitType = paramUnitType;
    }
}
