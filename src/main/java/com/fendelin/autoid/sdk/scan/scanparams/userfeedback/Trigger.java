/*
 * Holds the trigger feedback settings, the shared FeedbackParams fields plus a pattern. It shares
 * its simple name with scanParams.Trigger.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Trigger Feedback Parameter Class
 */
public class Trigger extends FeedbackParams {

    /**
     * Feedback pattern
     */
    public final FeedbackPattern pattern = new FeedbackPattern();

    /**
     * Resets the shared fields, then pattern in place.
     */
    @Override
    public void setDefault() {
        super.setDefault();
        pattern.setDefault();
    }
}
