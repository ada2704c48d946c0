/*
 * Postal symbology settings: length limits and switches for Intelligent Mail and Japan Post codes.
 * setDefault turns both switches off and sets the limits to 0, the same values a newly created
 * instance has.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Postal Code Parameter Class
 */
public class Postal {

    /**
     * Minimum length
     */
    public int minLength;

    /**
     * Maximum length
     */
    public int maxLength;

    /**
     * Read Intelligent Mail barcodes
     */
    public boolean intelligentMailBarcodes;

    /**
     * Read Japan Post codes
     */
    public boolean japanPostCodes;

    /**
     * Before this runs booleans are false and numbers 0; here each field gets a value.
     */
    public void setDefault() {
        minLength = 0;
        maxLength = 0;
        intelligentMailBarcodes = false;
        japanPostCodes = false;
    }
}
