/*
 * Holds how decoded data is trimmed: a mode plus a start position and a length. setDefault puts
 * them back to DISABLE, 0 and 0, and nothing here checks the two numbers against each other.
 */
package com.fendelin.autoid.sdk.scan.scanparams.dataformat;

/**
 * Trim Parameter Class
 */
public class Trim {

    /**
     * Trim mode
     */
    public TrimMode trimMode;

    /**
     * Start position
     */
    public int startPosition;

    /**
     * Length
     */
    public int length;

    public enum TrimMode {
        DISABLE
    }

    /**
     * Called from DataFormat.setDefault; resets the values in place.
     */
    public void setDefault() {
        trimMode = TrimMode.DISABLE;
        startPosition = 0;
        length = 0;
    }
}
