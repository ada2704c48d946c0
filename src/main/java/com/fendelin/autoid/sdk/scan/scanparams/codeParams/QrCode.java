/*
 * Holds the QR code reading settings as public fields that callers read and write directly.
 * setDefault assigns every field in one call: both lengths 0, Micro QR, ECI and the relaxed
 * misread check off, and GS1 disabled.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * QR Code Parameter Class
 */
public class QrCode {

    /**
     * Minimum length
     */
    public int minLength;

    /**
     * Maximum length
     */
    public int maxLength;

    /**
     * Read Micro QR
     */
    public boolean microQr;

    /**
     * GS1 type
     */
    public GS1Type gs1type;

    /**
     * ECI
     */
    public boolean eci;

    /**
     * Relax the misread check
     */
    public boolean relaxMisreadCheck;

    /**
     * DISABLE is the only constant, so setDefault has no other value to choose.
     */
    public enum GS1Type {
        DISABLE
    }

    /**
     * Before this runs gs1type is null, booleans false and numbers 0; here each field gets a value.
     */
    public void setDefault() {
        minLength = 0;
        maxLength = 0;
        microQr = false;
        gs1type = GS1Type.DISABLE;
        eci = false;
        relaxMisreadCheck = false;
    }
}
