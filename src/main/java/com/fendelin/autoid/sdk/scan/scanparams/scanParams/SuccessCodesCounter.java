package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * Success Codes Counter Parameter Class, the successCodesCounter group of ContinuousMode
 */
public class SuccessCodesCounter {

    /**
     * Counter enabled
     */
    public boolean enable;

    /**
     * Number of codes
     */
    public int count;

    /**
     * Called from ContinuousMode.setDefault; resets both values in place.
     */
    public void setDefault() {
        enable = false;
        count = 0;
    }
}
