/*
 * Holds the UPC/EAN/JAN reading settings: which symbology variants and supplementals are read,
 * which conversions are applied to the output, a margin check and a match count. Callers set the
 * public fields directly. setDefault assigns every field at once, so a freshly reset object reads
 * no variant and converts nothing until a caller turns a flag on.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * UPC/EAN/JAN Parameter Class
 */
public class UpcEanJan {

    /**
     * Read EAN-13/JAN-13
     */
    public boolean eanJan13Support;

    /**
     * Read EAN-8/JAN-8
     */
    public boolean eanJan8Support;

    /**
     * Read UPC-E0
     */
    public boolean upcE0Support;

    /**
     * Read UPC-E1
     */
    public boolean enableUpcE1;

    /**
     * Add the number system digit to UPC-E
     */
    public boolean addNumberSystemToUpcE;

    /**
     * Read 2-digit supplementals
     */
    public boolean supplemental2;

    /**
     * Read 5-digit supplementals
     */
    public boolean supplemental5;

    /**
     * Ignore codes without a supplemental
     */
    public boolean ignoreUpcWithoutSupplemental;

    /**
     * Output as a 14-digit GTIN
     */
    public boolean gtin14DigitsOutput;

    /**
     * Convert UPC-A to EAN-13
     */
    public boolean convertUpcAToEan13;

    /**
     * Convert UPC-E to UPC-A
     */
    public boolean convertUpcEToUpcA;

    /**
     * Convert EAN-8 to EAN-13
     */
    public boolean convertEan8ToEan13;

    /**
     * Margin check
     */
    public ClassMarginCheck marginCheck;

    /**
     * Match Number
     */
    public int decodeMatchCount;

    /**
     * Before this runs marginCheck is null and every other field false or 0; here each one gets a
     * value.
     */
    public void setDefault() {
        // Every symbology, supplemental and conversion flag starts off, so no UPC/EAN/JAN variant
        // is enabled until a caller sets one.
        eanJan13Support = false;
        eanJan8Support = false;
        upcE0Support = false;
        enableUpcE1 = false;
        addNumberSystemToUpcE = false;
        supplemental2 = false;
        supplemental5 = false;
        ignoreUpcWithoutSupplemental = false;
        gtin14DigitsOutput = false;
        convertUpcAToEan13 = false;
        convertUpcEToUpcA = false;
        convertEan8ToEan13 = false;
        // ClassMarginCheck is declared outside this file; only its DISABLE constant is used here.
        marginCheck = ClassMarginCheck.DISABLE;
        // decodeMatchCount is the only field whose default is not a zero value: it starts at 1.
        decodeMatchCount = 1;
    }
}
