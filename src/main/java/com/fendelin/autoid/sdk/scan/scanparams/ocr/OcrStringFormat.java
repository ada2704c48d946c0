package com.fendelin.autoid.sdk.scan.scanparams.ocr;

/**
 * String Format Setting Parameter Class
 */
public class OcrStringFormat {

    /**
     * String format
     */
    public String format;

    /**
     * Before this runs format is null; here it gets a value.
     */
    public void setDefault() {
        // An empty string, not null, so readers after setDefault get a non-null format.
        format = "";
    }
}
