/*
 * PDF417 settings held in public fields: length limits, decode type, decode level and
 * codeword-count checking. Both nested enums have one constant each, so PDF417 and NORMAL are
 * their only non-null values. A new instance holds null in both until setDefault runs.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * PDF417 Parameter Class
 */
public class Pdf417 {

    /**
     * Minimum length
     */
    public int minLength;

    /**
     * Maximum length
     */
    public int maxLength;

    /**
     * Decode type
     */
    public DecodeType type;

    /**
     * Decode level
     */
    public ClassDecodeLevel decodeLevel;

    /**
     * Check the number of codewords
     */
    public boolean checkCodewordNum;

    public enum DecodeType {
        PDF417
    }

    public enum ClassDecodeLevel {
        NORMAL
    }

    /**
     * Before this runs the enum fields are null, checkCodewordNum false and numbers 0; here each
     * field gets a value.
     */
    public void setDefault() {
        minLength = 0;
        maxLength = 0;
        type = DecodeType.PDF417;
        decodeLevel = ClassDecodeLevel.NORMAL;
        checkCodewordNum = false;
    }
}
