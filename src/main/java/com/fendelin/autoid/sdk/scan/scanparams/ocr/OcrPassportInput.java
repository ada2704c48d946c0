/*
 * Holds two on/off checks applied to passport OCR input, check-digit verification and ICAO format
 * checking. setDefault turns both off.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

/**
 * Passport Input Setting Parameter Class
 */
public class OcrPassportInput {

    /**
     * Verify the check digits
     */
    public boolean verifyCheckDigit;

    /**
     * Check the ICAO format
     */
    public boolean icaoFormatCheck;

    /**
     * Every field is assigned here.
     */
    public void setDefault() {
        verifyCheckDigit = false;
        icaoFormatCheck = false;
    }
}
