/*
 * Holds the live view's height and width as public ints. setDefault sets both to 0.
 */
package com.fendelin.autoid.sdk.scan.floattrigparams;

/**
 * Live View Size Parameter Class
 */
public class LiveviewSize {

    /**
     * Height
     */
    public int height;

    /**
     * Width
     */
    public int width;

    /**
     * Resets both values.
     */
    public void setDefault() {
        height = 0;
        width = 0;
    }
}
