package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Data Send Feedback Parameter Class. It has only the shared fields of FeedbackParams and no
 * pattern object.
 */
public class DataSend extends FeedbackParams {
}
