/*
 * Length limits, margin check and match count for COOP 2 of 5. Compared with a new instance,
 * setDefault changes only marginCheck (null to DISABLE) and decodeMatchCount (0 to 1).
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * COOP 2 of 5 Parameter Class
 */
public class Coop2Of5 {

    /**
     * Minimum length
     */
    public int minLength;

    /**
     * Maximum length
     */
    public int maxLength;

    /**
     * Margin check
     */
    public ClassMarginCheck marginCheck;

    /**
     * Match Number
     */
    public int decodeMatchCount;

    /**
     * Before this runs marginCheck is null and numbers 0; here each field gets a value.
     */
    public void setDefault() {
        minLength = 0;
        maxLength = 0;
        marginCheck = ClassMarginCheck.DISABLE;
        decodeMatchCount = 1;
    }
}
