/*
 * Industrial 2 of 5 settings: length limits, check-digit verification and output, margin check and
 * match count. setDefault leaves the check digit neither verified nor output, moves marginCheck
 * from null to DISABLE, and raises decodeMatchCount from 0 to 1.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Industrial 2 of 5 Parameter Class
 */
public class Industrial2Of5 {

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
     * Margin check
     */
    public ClassMarginCheck marginCheck;

    /**
     * Match Number
     */
    public int decodeMatchCount;

    /**
     * Before this runs marginCheck is null, booleans false and numbers 0; here each field gets a
     * value.
     */
    public void setDefault() {
        minLength = 0;
        maxLength = 0;
        verifyCheckDigit = false;
        reportCheckDigit = false;
        marginCheck = ClassMarginCheck.DISABLE;
        decodeMatchCount = 1;
    }
}
