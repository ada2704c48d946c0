/*
 * Holds the OCR alert feedback settings: the shared FeedbackParams fields, a pattern and a result
 * mode. After one setDefault call every field, inherited or its own, has a value.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * OCR Alert Feedback Parameter Class
 */
public class OcrAlert extends FeedbackParams {

    /**
     * Feedback pattern
     */
    public final FeedbackPattern pattern = new FeedbackPattern();

    /**
     * Result mode
     */
    public ResultMode resultMode;

    public enum ResultMode {
        DISABLE
    }

    /**
     * Resets the shared fields, then pattern in place and resultMode.
     */
    @Override
    public void setDefault() {
        super.setDefault();
        pattern.setDefault();
        resultMode = ResultMode.DISABLE;
    }
}
