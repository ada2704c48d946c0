/*
 * Holds the error feedback settings: the shared sound, vibrator, LED and period fields of
 * FeedbackParams plus its own pattern. setDefault resets the shared fields before the pattern.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Error Feedback Parameter Class. The simple name hides java.lang.Error, so other packages import
 * this class by its full name.
 */
public class Error extends FeedbackParams {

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
