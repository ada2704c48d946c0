/*
 * Groups the feedback settings for five events (successful read, error, OCR alert, data send and
 * trigger), each a final object that setDefault resets in place. The imported Error shadows
 * java.lang.Error within this file. Trigger is the userfeedback class, distinct from the
 * scanParams Trigger used by ScanParams.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger;

/**
 * User Feedback Parameter Class. The five groups are created with their fields, so they are
 * non-null right after construction; setDefault resets them in place.
 */
public class UserFeedback {

    /**
     * Feedback on a successful read
     */
    public final Success success = new Success();

    /**
     * Feedback on an error
     */
    public final Error error = new Error();

    /**
     * Feedback on an OCR alert
     */
    public final OcrAlert ocrAlert = new OcrAlert();

    /**
     * Feedback on data sending
     */
    public final DataSend dataSend = new DataSend();

    /**
     * Feedback on the trigger
     */
    public final Trigger trigger = new Trigger();

    /**
     * Each group resets itself through its own setDefault.
     */
    public void setDefault() {
        success.setDefault();
        error.setDefault();
        ocrAlert.setDefault();
        dataSend.setDefault();
        trigger.setDefault();
    }
}
