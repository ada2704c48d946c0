/*
 * Holds the live view's top and left offsets as public ints. setDefault sets both to 0.
 */
package com.fendelin.autoid.sdk.scan.floattrigparams;

/**
 * Live View Position Parameter Class
 */
public class LiveviewPosition {

    /**
     * Top
     */
    public int top;

    /**
     * Left
     */
    public int left;

    /**
     * Resets both values.
     */
    public void setDefault() {
        top = 0;
        left = 0;
    }
}
