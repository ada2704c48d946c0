/*
 * Live-view options held in public fields that callers set directly. Transparent has a single
 * constant, so DISABLE is the only non-null value the transparent field can hold.
 */
package com.fendelin.autoid.sdk.scan.floattrigparams;

/**
 * Live View Parameter Class
 */
public class Liveview {

    /**
     * Live view mode
     */
    public boolean mode;

    /**
     * Transparency
     */
    public Transparent transparent;

    /**
     * Full image area
     */
    public boolean fullImageArea;

    /**
     * Focus bar
     */
    public boolean focusbar;

    public enum Transparent {
        DISABLE
    }

    /**
     * Before this runs transparent is null; here each field gets a value.
     */
    public void setDefault() {
        mode = false;
        transparent = Transparent.DISABLE;
        fullImageArea = false;
        focusbar = false;
    }
}
