/*
 * Holds a bank number and a tuned flag as public fields. setDefault clears them to 0 and false.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * Tuning Parameter Class
 */
public class TuningParams {

    /**
     * Valid bank
     */
    public int bankValid;

    /**
     * Tuned
     */
    public boolean isTuned;

    /**
     * Resets both values.
     */
    public void setDefault() {
        bankValid = 0;
        isTuned = false;
    }
}
