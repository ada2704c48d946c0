/*
 * Code 128 settings held in public fields: length limits, separator code, decode type, margin
 * check, match count and decode level. DecodeType and ClassDecodeLevel are nested here; they are
 * separate types from the same-named enums in Pdf417 and Code39.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Code128 Parameter Class
 */
public class Code128 {

    /**
     * Minimum length
     */
    public int minLength;

    /**
     * Maximum length
     */
    public int maxLength;

    /**
     * Separator code
     */
    public int separatorCode;

    /**
     * Decode type
     */
    public DecodeType type;

    /**
     * Margin check
     */
    public ClassMarginCheck marginCheck;

    /**
     * Match Number
     */
    public int decodeMatchCount;

    /**
     * Decode level
     */
    public ClassDecodeLevel decodeLevel;

    public enum DecodeType {
        CODE128
    }

    public enum ClassDecodeLevel {
        NORMAL
    }

    /**
     * Before this runs the enum fields are null and the numbers 0; here each field gets a value.
     */
    public void setDefault() {
        minLength = 0;
        maxLength = 0;
        separatorCode = 0;
        type = DecodeType.CODE128;
        marginCheck = ClassMarginCheck.DISABLE;
        // Set to 1, the one default that differs from a new instance's 0.
        decodeMatchCount = 1;
        decodeLevel = ClassDecodeLevel.NORMAL;
    }
}
