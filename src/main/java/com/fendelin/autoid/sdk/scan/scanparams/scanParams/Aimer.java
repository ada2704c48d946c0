/*
 * Holds the aimer settings: whether the aimer LED is used, center point reading, a scanning format
 * string and an aimer timeout. setDefault turns the LED off, disables center point reading,
 * empties the format and sets the timeout to 0.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * Aimer Parameter Class
 */
public class Aimer {

    /**
     * Aimer LED
     */
    public boolean aimerLed;

    /**
     * Center point reading
     */
    public CenterPointReading centerPointReading;

    /**
     * Scanning format
     */
    public String scanningFormat;

    /**
     * Aimer timeout
     */
    public int aimerTimeout;

    /**
     * DISABLE is the only constant, so setDefault has no other value to choose.
     */
    public enum CenterPointReading {
        DISABLE
    }

    /**
     * Before this runs centerPointReading and scanningFormat are null; here each field gets a
     * value.
     */
    public void setDefault() {
        aimerLed = false;
        centerPointReading = CenterPointReading.DISABLE;
        // An empty string, not null, as in Target.
        scanningFormat = "";
        aimerTimeout = 0;
    }
}
