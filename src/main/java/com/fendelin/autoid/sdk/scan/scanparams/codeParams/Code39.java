/*
 * Code 39 settings: length limits, check-digit verification and output, start and stop output,
 * full-ASCII conversion, margin check, match count and decode level. The margin check uses the
 * shared ClassMarginCheck enum. The decode level uses this class's own ClassDecodeLevel, which is
 * a different type from Code128.ClassDecodeLevel despite the same name and constant, so values
 * cannot be assigned between them.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Code39 Parameter Class
 */
public class Code39 {

    /**
     * Minimum length
     */
    public int minLength;

    /**
     * Maximum length
     */
    public int maxLength;

    /**
     * Verify the check digit
     */
    public boolean verifyCheckDigit;

    /**
     * Output the check digit
     */
    public boolean reportCheckDigit;

    /**
     * Output the start and stop codes
     */
    public boolean reportStartStopCode;

    /**
     * Full ASCII conversion
     */
    public boolean fullAsciiConversion;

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

    public enum ClassDecodeLevel {
        NORMAL
    }

    /**
     * Before this runs the enum fields are null, booleans false and numbers 0; here each field
     * gets a value.
     */
    public void setDefault() {
        minLength = 0;
        maxLength = 0;
        verifyCheckDigit = false;
        reportCheckDigit = false;
        reportStartStopCode = false;
        fullAsciiConversion = false;
        marginCheck = ClassMarginCheck.DISABLE;
        decodeMatchCount = 1;
        decodeLevel = ClassDecodeLevel.NORMAL;
    }
}
