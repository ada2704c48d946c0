/*
 * One public boolean per symbology, read and written directly. A new instance has every switch
 * false. That differs from setDefault, which turns on everything except OCR, so calling setDefault
 * is what enables the common symbologies.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * Code Type Parameter Class: which code types are read
 */
public class CodeType {

    /**
     * OCR
     */
    public boolean ocr;

    /**
     * ITF
     */
    public boolean itf;

    /**
     * Industrial 2 of 5
     */
    public boolean industrial2Of5;

    /**
     * GS1 DataBar
     */
    public boolean gs1DataBar;

    /**
     * Data Matrix
     */
    public boolean datamatrix;

    /**
     * COOP 2 of 5
     */
    public boolean coop2Of5;

    /**
     * Composite A/B (GS1 DataBar)
     */
    public boolean compositeAb_Gs1Databar;

    /**
     * Composite A/B (EAN/UPC)
     */
    public boolean compositeAb_EanUpc;

    /**
     * Composite (GS1-128)
     */
    public boolean composite_Gs1_128;

    /**
     * Code 128
     */
    public boolean code128;

    /**
     * Code 93
     */
    public boolean code93;

    /**
     * Code 39
     */
    public boolean code39;

    /**
     * Codabar (NW-7)
     */
    public boolean codabarNw7;

    /**
     * PDF417
     */
    public boolean pdf417;

    /**
     * Postal
     */
    public boolean postal;

    /**
     * QR Code
     */
    public boolean qrCode;

    /**
     * UPC/EAN/JAN
     */
    public boolean upcEanJan;

    /**
     * MaxiCode
     */
    public boolean maxi;

    /**
     * Aztec
     */
    public boolean aztec;

    /**
     * Enables every code type but OCR.
     */
    public void setDefault() {
        // OCR is the one type left off. The other eighteen switches are set to true below; a new
        // type field needs its own line here, or it keeps Java's false.
        ocr = false;
        itf = true;
        industrial2Of5 = true;
        gs1DataBar = true;
        datamatrix = true;
        coop2Of5 = true;
        compositeAb_Gs1Databar = true;
        compositeAb_EanUpc = true;
        composite_Gs1_128 = true;
        code128 = true;
        code93 = true;
        code39 = true;
        codabarNw7 = true;
        pdf417 = true;
        postal = true;
        qrCode = true;
        upcEanJan = true;
        maxi = true;
        aztec = true;
    }
}
