/*
 * Groups the floating trigger's three live-view setting objects and resets them together. Each
 * group is final, so references that callers hold stay valid after setDefault.
 */
package com.fendelin.autoid.sdk.scan.floattrigparams;

/**
 * Floating Trigger Parameter Class. The three groups are created with their fields, so they are
 * non-null right after construction; setDefault resets them in place.
 */
public class FloattrigParams {

    /**
     * Live view settings
     */
    public final Liveview liveview = new Liveview();

    /**
     * Live view position
     */
    public final LiveviewPosition liveviewPosition = new LiveviewPosition();

    /**
     * Live view size
     */
    public final LiveviewSize liveviewSize = new LiveviewSize();

    /**
     * Each group resets itself through its own setDefault.
     */
    public void setDefault() {
        liveview.setDefault();
        liveviewPosition.setDefault();
        liveviewSize.setDefault();
    }
}
