/*
 * Holds how OCR arranges several sub-character strings in one read: their placement and an
 * optional separator given as an int character code. setDefault gives AUTO placement with no
 * separator.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * Multi Target Parameter Class
 */
public class OcrMultiTarget {

    /**
     * Substring placement
     */
    public Ocr.SubstringArrangement substringArrangement;

    /**
     * Insert a separator between sub-character strings
     */
    public boolean separatorEnable;

    /**
     * Separator character code
     */
    public int separator;

    /**
     * Before this runs substringArrangement is null, separatorEnable false and separator 0; here
     * each one gets a value.
     */
    public void setDefault() {
        substringArrangement = Ocr.SubstringArrangement.AUTO;
        separatorEnable = false;
        // The code 0 goes with separatorEnable false; nothing here checks that a code is set when
        // the flag is turned on.
        separator = 0;
    }
}
