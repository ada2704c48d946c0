/*
 * Length limits for MaxiCode symbols as public ints. setDefault leaves both at 0, the same values
 * a new instance has.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * MaxiCode Parameter Class
 */
public class Maxi {

    /**
     * Minimum length
     */
    public int minLength;

    /**
     * Maximum length
     */
    public int maxLength;

    /**
     * Before this runs both lengths are 0; here each field gets a value.
     */
    public void setDefault() {
        minLength = 0;
        maxLength = 0;
    }
}
