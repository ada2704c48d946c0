/*
 * Holds how OCR string output is cleaned: whether marks and spaces are removed, and a word list to
 * trim held as a single String. setDefault turns both removals off and empties the list.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

/**
 * Output Setting Parameter Class
 */
public class OcrStringOutput {

    /**
     * Remove marks from the output
     */
    public boolean removeMarks;

    /**
     * Remove spaces from the output
     */
    public boolean removeSpaces;

    /**
     * Words to trim from the output
     */
    public String trimmingWordLists;

    /**
     * Before this runs trimmingWordLists is null and both flags false; here each one gets a value.
     */
    public void setDefault() {
        removeMarks = false;
        removeSpaces = false;
        trimmingWordLists = "";
    }
}
