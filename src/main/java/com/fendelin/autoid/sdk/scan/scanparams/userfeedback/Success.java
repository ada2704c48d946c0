/*
 * Holds the success feedback settings: the shared FeedbackParams fields plus a pattern and an
 * image output group. Both groups are final and created with the object, so setDefault reaches
 * every nested value in one call.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Success Feedback Parameter Class
 */
public class Success extends FeedbackParams {

    /**
     * Feedback pattern
     */
    public final FeedbackPattern pattern = new FeedbackPattern();

    /**
     * Image output
     */
    public final ImageOutput image = new ImageOutput();

    /**
     * Resets the shared fields, then pattern and image in place.
     */
    @Override
    public void setDefault() {
        super.setDefault();
        pattern.setDefault();
        image.setDefault();
    }
}
