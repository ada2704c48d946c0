/*
 * Codabar settings held in public fields: length limits, check-digit handling, start and stop
 * output, CLSI conversion, margin check and match count. A new instance holds null in its three
 * enum fields, and reading them before setDefault yields null.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Codabar (NW-7) Parameter Class
 */
public class CodabarNw7 {

    /**
     * Minimum length
     */
    public int minLength;

    /**
     * Maximum length
     */
    public int maxLength;

    /**
     * Check digit type
     */
    public CheckDigitType checkDigitType;

    /**
     * Output the check digit
     */
    public boolean reportCheckDigit;

    /**
     * Output the start and stop codes
     */
    public ReportStartStopCode reportStartStopCode;

    /**
     * CLSI conversion
     */
    public boolean clsiConversion;

    /**
     * Margin check
     */
    public ClassMarginCheck marginCheck;

    /**
     * Match Number
     */
    public int decodeMatchCount;

    /**
     * Each nested enum here has a single constant, so the default is the only non-null choice.
     */
    public enum CheckDigitType {
        DISABLE
    }

    public enum ReportStartStopCode {
        DISABLE
    }

    /**
     * Before this runs the enum fields are null, booleans false and numbers 0; here each field
     * gets a value.
     */
    public void setDefault() {
        minLength = 0;
        maxLength = 0;
        checkDigitType = CheckDigitType.DISABLE;
        reportCheckDigit = false;
        reportStartStopCode = ReportStartStopCode.DISABLE;
        clsiConversion = false;
        marginCheck = ClassMarginCheck.DISABLE;
        // The only field whose default differs from Java's zero value.
        decodeMatchCount = 1;
    }
}
