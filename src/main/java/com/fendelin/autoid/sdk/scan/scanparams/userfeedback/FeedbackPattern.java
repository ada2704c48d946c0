/*
 * Holds the on period, off period and repeat count of one feedback group. Success, Error, OcrAlert
 * and Trigger each own one in a final field and reset it through this setDefault.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Feedback Pattern Parameter Class
 */
public class FeedbackPattern {

    /**
     * On period
     */
    public int onPeriod;

    /**
     * Off period
     */
    public int offPeriod;

    /**
     * Repeat count
     */
    public int repeatCount;

    /**
     * Called from the owning group's setDefault; resets the values in place.
     */
    public void setDefault() {
        onPeriod = 0;
        offPeriod = 0;
        repeatCount = 0;
    }
}
