/*
 * Holds the continuous trigger mode settings: a redundancy timeout and a SuccessCodesCounter
 * group. The group is created once with its final field, and setDefault resets it rather than
 * replacing it.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * Continuous Mode Parameter Class, the continuousMode group of Trigger
 */
public class ContinuousMode {

    /**
     * Redundancy timeout
     */
    public int redundancyTimeout;

    /**
     * Success codes counter
     */
    public final SuccessCodesCounter successCodesCounter = new SuccessCodesCounter();

    /**
     * Called from Trigger.setDefault; resets the values in place.
     */
    public void setDefault() {
        redundancyTimeout = 0;
        successCodesCounter.setDefault();
    }
}
