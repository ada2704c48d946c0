/*
 * Holds one switch for passport OCR output, whether optional data is dropped. setDefault keeps the
 * optional data.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

/**
 * Passport Output Setting Parameter Class
 */
public class OcrPassportOutput {

    /**
     * Leave the optional data out of the output
     */
    public boolean ignoreOptionalData;

    /**
     * Every field is assigned here.
     */
    public void setDefault() {
        ignoreOptionalData = false;
    }
}
