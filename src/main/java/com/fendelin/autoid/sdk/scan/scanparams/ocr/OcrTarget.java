/*
 * Holds the base OCR reading setup: how many sub-character strings one read has, a type for each
 * of four fixed slots, and the per-substring reading mode. setDefault gives one substring, every
 * slot GENERAL_STRING and mode NORMAL.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * Base Setting Parameter Class
 */
public class OcrTarget {

    /**
     * Number of sub-character strings
     */
    public int substringCounts;

    /**
     * Type of sub-character string 1
     */
    public Ocr.SubstringType substring1Type;

    /**
     * Type of sub-character string 2
     */
    public Ocr.SubstringType substring2Type;

    /**
     * Type of sub-character string 3
     */
    public Ocr.SubstringType substring3Type;

    /**
     * Type of sub-character string 4
     */
    public Ocr.SubstringType substring4Type;

    /**
     * Method for reading character strings for each sub-character string
     */
    public Ocr.SubstringMode substringMode;

    /**
     * Before this runs the enum fields are null and substringCounts 0; here each one gets a value.
     */
    public void setDefault() {
        // The count starts at 1 while all four type slots exist and get a type. Nothing here
        // checks the count against the slots, so a value below 1 or above 4 is stored as given.
        substringCounts = 1;
        substring1Type = Ocr.SubstringType.GENERAL_STRING;
        substring2Type = Ocr.SubstringType.GENERAL_STRING;
        substring3Type = Ocr.SubstringType.GENERAL_STRING;
        substring4Type = Ocr.SubstringType.GENERAL_STRING;
        substringMode = Ocr.SubstringMode.NORMAL;
    }
}
