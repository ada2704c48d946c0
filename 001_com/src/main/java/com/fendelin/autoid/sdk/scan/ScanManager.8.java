package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert;

/**
 * Reads user feedback settings from mScanManager through mRefUtil and copies them into the
 * caller's UserFeedback object. Which groups and fields are read depends on the ModelUtil model
 * check. Any field the model does not report is filled from a freshly defaulted UserFeedback
 * instead. The caller's object and its nested objects (success, error, ocrAlert, dataSend,
 * trigger, their pattern objects and success.image) must be non-null, because they are written
 * directly.
 */
public abstract class ScanManager {
    protected Object mScanManager = null;
    protected ReflectionUtil mRefUtil;

    /**
     * Gets settings related to user feedback.<br>
     * @param userFeedback :UserFeedback
     * @return Result of acquiring setting values for user feedback.
     */
    public SdkStatus getConfig(UserFeedback userFeedback) {

        // Without an underlying manager nothing is read and the caller's object is left unchanged.
        if (mScanManager == null){
            return SdkStatus.NOT_PERMIT;
        }

        // The reflected UserFeedback class is needed as the parameter type to find getConfig. If
        // the lookup fails, the method returns FAIL before any call or write.
        Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
        if (clazz == null){
            return SdkStatus.FAIL;
        }

        // These defaults fill every field the current model does not supply. The object is built
        // fresh on each call, so the caller's values never leak into the defaults.
        UserFeedback default_param = new UserFeedback();
        default_param.setDefault();

        // The underlying getConfig fills this reflected instance, not the caller's object. Values
        // are then copied field by field from it below. The method is found by the ScanManager
        // class name with the reflected UserFeedback class as its only parameter type.
        Object userFeedback2 = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
        //Get setting values for user feedback.
        Object statusTmp = mRefUtil.invokeMethod(
                mScanManager,
                "getConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class[]{clazz},
                new Object[]{userFeedback2} //value data
        );

        // The returned status is an object reached through reflection, so it is read by its name
        // and mapped onto the local SdkStatus by valueOf. A name the local enum lacks makes
        // valueOf throw IllegalArgumentException.
        SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp,"name","com.fendelin.autoid.sdk.SdkStatus", null, null));
        // Any non-success status is passed back before a single field of the caller's object has
        // been written.
        if(status != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status.name());
        }

        // The DD and 4D branches are identical and the only ones that read the trigger group. Each
        // group object is fetched from the reflected instance before its own fields or its pattern
        // are read.
        if (ModelUtil.isDD()) {
            Object userFeedback_success      = mRefUtil.invokeGetField(userFeedback2,"success","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_error        = mRefUtil.invokeGetField(userFeedback2,"error","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_ocrAlert     = mRefUtil.invokeGetField(userFeedback2,"ocrAlert","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_dataSend     = mRefUtil.invokeGetField(userFeedback2,"dataSend","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_trigger      = mRefUtil.invokeGetField(userFeedback2,"trigger","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

            // Each field read names the class that declares the field, so the pattern object is
            // fetched with its owning group's class name.
            Object userFeedback_success_pattern = mRefUtil.invokeGetField(userFeedback_success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
            Object userFeedback_error_pattern = mRefUtil.invokeGetField(userFeedback_error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
            Object userFeedback_ocrAlert_pattern = mRefUtil.invokeGetField(userFeedback_ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
            Object userFeedback_trigger_pattern = mRefUtil.invokeGetField(userFeedback_trigger, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

            // On this model only image.save is read from the image object. The other image fields
            // come from the defaults below.
            Object userFeedback_image = mRefUtil.invokeGetField(userFeedback_success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

            String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success";
            // Enum fields are not cast directly. They pass through setMyEnum with the local enum
            // class as the target, and the result is then cast to that enum type.
            userFeedback.success.sound     = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_success, "sound", strCLASS), FeedbackParams.SoundType.class);
            userFeedback.success.soundTone = (Integer) mRefUtil.invokeGetField(userFeedback_success, "soundTone", strCLASS);
            userFeedback.success.vibrator  = (Boolean) mRefUtil.invokeGetField(userFeedback_success, "vibrator", strCLASS);
            userFeedback.success.led       = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_success, "led", strCLASS), FeedbackParams.Led.class);

            String strCLASS1 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern";
            // Pattern fields are read with the FeedbackPattern class name, whichever group the
            // pattern belongs to.
            userFeedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_success_pattern, "onPeriod", strCLASS1);
            userFeedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_success_pattern, "offPeriod", strCLASS1);
            userFeedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_success_pattern, "repeatCount", strCLASS1);

            userFeedback.success.image.save        = (ImageOutput.Save)setMyEnum(mRefUtil.invokeGetField(userFeedback_image, "save", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput"), ImageOutput.Save.class);
            // Quality, distance, illumination and saveSize are not taken from the device on this
            // model. They always hold the defaults.
            userFeedback.success.image.quality     = default_param.success.image.quality;
            userFeedback.success.image.distance    = default_param.success.image.distance;
            userFeedback.success.image.illumination= default_param.success.image.illumination;
            userFeedback.success.image.saveSize   = default_param.success.image.saveSize;

            String strCLASS3 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error";
            userFeedback.error.sound                 = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_error, "sound", strCLASS3), FeedbackParams.SoundType.class);
            userFeedback.error.soundTone        = (Integer) mRefUtil.invokeGetField(userFeedback_error, "soundTone", strCLASS3);
            userFeedback.error.vibrator       = (Boolean) mRefUtil.invokeGetField(userFeedback_error, "vibrator", strCLASS3);
            userFeedback.error.led                   = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_error, "led", strCLASS3), FeedbackParams.Led.class);

            userFeedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_error_pattern, "onPeriod", strCLASS1);
            userFeedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_error_pattern, "offPeriod", strCLASS1);
            userFeedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_error_pattern, "repeatCount", strCLASS1);

            String strCLASS4 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert";
            userFeedback.ocrAlert.sound            = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "sound", strCLASS4), FeedbackParams.SoundType.class);
            userFeedback.ocrAlert.soundTone   = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert, "soundTone", strCLASS4);
            userFeedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(userFeedback_ocrAlert, "vibrator", strCLASS4);
            userFeedback.ocrAlert.led            = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "led", strCLASS4), FeedbackParams.Led.class);

            userFeedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert_pattern, "onPeriod", strCLASS1);
            userFeedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert_pattern, "offPeriod", strCLASS1);
            userFeedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert_pattern, "repeatCount", strCLASS1);
            // resultMode is read only for the ocrAlert group, and as an enum it goes through
            // setMyEnum like the others.
            userFeedback.ocrAlert.resultMode   = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "resultMode", strCLASS4), OcrAlert.ResultMode.class);

            String strCLASS5 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend";
            userFeedback.dataSend.sound        = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_dataSend, "sound", strCLASS5), FeedbackParams.SoundType.class);
            userFeedback.dataSend.soundTone     = (Integer) mRefUtil.invokeGetField(userFeedback_dataSend, "soundTone", strCLASS5);
            userFeedback.dataSend.vibrator   = (Boolean) mRefUtil.invokeGetField(userFeedback_dataSend, "vibrator", strCLASS5);
            userFeedback.dataSend.led        = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_dataSend, "led", strCLASS5), FeedbackParams.Led.class);

            String strCLASS6 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger";
            userFeedback.trigger.sound         = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_trigger, "sound", strCLASS6), FeedbackParams.SoundType.class);
            userFeedback.trigger.soundTone      = (Integer) mRefUtil.invokeGetField(userFeedback_trigger, "soundTone", strCLASS6);
            userFeedback.trigger.vibrator    = (Boolean) mRefUtil.invokeGetField(userFeedback_trigger, "vibrator", strCLASS6);
            userFeedback.trigger.led         = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_trigger, "led", strCLASS6), FeedbackParams.Led.class);

            userFeedback.trigger.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_trigger_pattern, "onPeriod", strCLASS1);
            userFeedback.trigger.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_trigger_pattern, "offPeriod", strCLASS1);
            userFeedback.trigger.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_trigger_pattern, "repeatCount", strCLASS1);
        } else if (ModelUtil.is4D()) {

            // Same reads and defaults as the DD branch, including the trigger group and its
            // pattern.
            Object userFeedback_success      = mRefUtil.invokeGetField(userFeedback2,"success","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_error        = mRefUtil.invokeGetField(userFeedback2,"error","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_ocrAlert     = mRefUtil.invokeGetField(userFeedback2,"ocrAlert","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_dataSend     = mRefUtil.invokeGetField(userFeedback2,"dataSend","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_trigger      = mRefUtil.invokeGetField(userFeedback2,"trigger","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

            Object userFeedback_success_pattern = mRefUtil.invokeGetField(userFeedback_success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
            Object userFeedback_error_pattern = mRefUtil.invokeGetField(userFeedback_error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
            Object userFeedback_ocrAlert_pattern = mRefUtil.invokeGetField(userFeedback_ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
            Object userFeedback_trigger_pattern = mRefUtil.invokeGetField(userFeedback_trigger, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

            Object userFeedback_image = mRefUtil.invokeGetField(userFeedback_success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

            String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success";
            userFeedback.success.sound     = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_success, "sound", strCLASS), FeedbackParams.SoundType.class);
            userFeedback.success.soundTone = (Integer) mRefUtil.invokeGetField(userFeedback_success, "soundTone", strCLASS);
            userFeedback.success.vibrator  = (Boolean) mRefUtil.invokeGetField(userFeedback_success, "vibrator", strCLASS);
            userFeedback.success.led       = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_success, "led", strCLASS), FeedbackParams.Led.class);

            String strCLASS1 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern";
            userFeedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_success_pattern, "onPeriod", strCLASS1);
            userFeedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_success_pattern, "offPeriod", strCLASS1);
            userFeedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_success_pattern, "repeatCount", strCLASS1);

            userFeedback.success.image.save        = (ImageOutput.Save)setMyEnum(mRefUtil.invokeGetField(userFeedback_image, "save", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput"), ImageOutput.Save.class);
            userFeedback.success.image.quality     = default_param.success.image.quality;
            userFeedback.success.image.distance    = default_param.success.image.distance;
            userFeedback.success.image.illumination= default_param.success.image.illumination;
            userFeedback.success.image.saveSize   = default_param.success.image.saveSize;

            String strCLASS3 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error";
            userFeedback.error.sound                 = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_error, "sound", strCLASS3), FeedbackParams.SoundType.class);
            userFeedback.error.soundTone        = (Integer) mRefUtil.invokeGetField(userFeedback_error, "soundTone", strCLASS3);
            userFeedback.error.vibrator       = (Boolean) mRefUtil.invokeGetField(userFeedback_error, "vibrator", strCLASS3);
            userFeedback.error.led                   = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_error, "led", strCLASS3), FeedbackParams.Led.class);

            userFeedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_error_pattern, "onPeriod", strCLASS1);
            userFeedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_error_pattern, "offPeriod", strCLASS1);
            userFeedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_error_pattern, "repeatCount", strCLASS1);

            String strCLASS4 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert";
            userFeedback.ocrAlert.sound            = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "sound", strCLASS4), FeedbackParams.SoundType.class);
            userFeedback.ocrAlert.soundTone   = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert, "soundTone", strCLASS4);
            userFeedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(userFeedback_ocrAlert, "vibrator", strCLASS4);
            userFeedback.ocrAlert.led            = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "led", strCLASS4), FeedbackParams.Led.class);

            userFeedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert_pattern, "onPeriod", strCLASS1);
            userFeedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert_pattern, "offPeriod", strCLASS1);
            userFeedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert_pattern, "repeatCount", strCLASS1);
            userFeedback.ocrAlert.resultMode   = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "resultMode", strCLASS4), OcrAlert.ResultMode.class);

            String strCLASS5 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend";
            userFeedback.dataSend.sound        = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_dataSend, "sound", strCLASS5), FeedbackParams.SoundType.class);
            userFeedback.dataSend.soundTone     = (Integer) mRefUtil.invokeGetField(userFeedback_dataSend, "soundTone", strCLASS5);
            userFeedback.dataSend.vibrator   = (Boolean) mRefUtil.invokeGetField(userFeedback_dataSend, "vibrator", strCLASS5);
            userFeedback.dataSend.led        = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_dataSend, "led", strCLASS5), FeedbackParams.Led.class);

            String strCLASS6 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger";
            userFeedback.trigger.sound         = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_trigger, "sound", strCLASS6), FeedbackParams.SoundType.class);
            userFeedback.trigger.soundTone      = (Integer) mRefUtil.invokeGetField(userFeedback_trigger, "soundTone", strCLASS6);
            userFeedback.trigger.vibrator    = (Boolean) mRefUtil.invokeGetField(userFeedback_trigger, "vibrator", strCLASS6);
            userFeedback.trigger.led         = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_trigger, "led", strCLASS6), FeedbackParams.Led.class);

            userFeedback.trigger.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_trigger_pattern, "onPeriod", strCLASS1);
            userFeedback.trigger.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_trigger_pattern, "offPeriod", strCLASS1);
            userFeedback.trigger.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_trigger_pattern, "repeatCount", strCLASS1);

        } else if (ModelUtil.isFB()) {

            // This model reads success, error, ocrAlert and dataSend but not trigger. Trigger is
            // filled with defaults by the step after the model branches.
            Object userFeedback_success      = mRefUtil.invokeGetField(userFeedback2,"success","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_error        = mRefUtil.invokeGetField(userFeedback2,"error","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_ocrAlert     = mRefUtil.invokeGetField(userFeedback2,"ocrAlert","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_dataSend     = mRefUtil.invokeGetField(userFeedback2,"dataSend","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

            Object userFeedback_success_pattern = mRefUtil.invokeGetField(userFeedback_success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
            Object userFeedback_error_pattern = mRefUtil.invokeGetField(userFeedback_error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
            Object userFeedback_ocrAlert_pattern = mRefUtil.invokeGetField(userFeedback_ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");

            Object userFeedback_image = mRefUtil.invokeGetField(userFeedback_success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

            String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success";
            userFeedback.success.sound     = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_success, "sound", strCLASS), FeedbackParams.SoundType.class);
            userFeedback.success.soundTone = (Integer) mRefUtil.invokeGetField(userFeedback_success, "soundTone", strCLASS);
            userFeedback.success.vibrator  = (Boolean) mRefUtil.invokeGetField(userFeedback_success, "vibrator", strCLASS);
            userFeedback.success.led       = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_success, "led", strCLASS), FeedbackParams.Led.class);

            String strCLASS1 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern";
            userFeedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_success_pattern, "onPeriod", strCLASS1);
            userFeedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_success_pattern, "offPeriod", strCLASS1);
            userFeedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_success_pattern, "repeatCount", strCLASS1);

            userFeedback.success.image.save        = (ImageOutput.Save)setMyEnum(mRefUtil.invokeGetField(userFeedback_image, "save", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput"), ImageOutput.Save.class);
            // Unlike DD and 4D, this model reports quality, illumination and distance. Only
            // saveSize is left at its default.
            userFeedback.success.image.quality     = (Integer) mRefUtil.invokeGetField(userFeedback_image, "quality", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput");
            userFeedback.success.image.illumination= (Boolean) mRefUtil.invokeGetField(userFeedback_image, "illumination", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput");
            userFeedback.success.image.distance    = (ImageOutput.Distance) setMyEnum(mRefUtil.invokeGetField(userFeedback_image, "distance", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput"), ImageOutput.Distance.class);
            userFeedback.success.image.saveSize   = default_param.success.image.saveSize;

            String strCLASS3 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error";
            userFeedback.error.sound                 = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_error, "sound", strCLASS3), FeedbackParams.SoundType.class);
            userFeedback.error.soundTone        = (Integer) mRefUtil.invokeGetField(userFeedback_error, "soundTone", strCLASS3);
            userFeedback.error.vibrator       = (Boolean) mRefUtil.invokeGetField(userFeedback_error, "vibrator", strCLASS3);
            userFeedback.error.led                   = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_error, "led", strCLASS3), FeedbackParams.Led.class);

            userFeedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_error_pattern, "onPeriod", strCLASS1);
            userFeedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_error_pattern, "offPeriod", strCLASS1);
            userFeedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_error_pattern, "repeatCount", strCLASS1);

            String strCLASS4 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert";
            userFeedback.ocrAlert.sound            = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "sound", strCLASS4), FeedbackParams.SoundType.class);
            userFeedback.ocrAlert.soundTone   = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert, "soundTone", strCLASS4);
            userFeedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(userFeedback_ocrAlert, "vibrator", strCLASS4);
            userFeedback.ocrAlert.led            = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "led", strCLASS4), FeedbackParams.Led.class);

            userFeedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert_pattern, "onPeriod", strCLASS1);
            userFeedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert_pattern, "offPeriod", strCLASS1);
            userFeedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert_pattern, "repeatCount", strCLASS1);
            userFeedback.ocrAlert.resultMode   = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "resultMode", strCLASS4), OcrAlert.ResultMode.class);

            String strCLASS5 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend";
            userFeedback.dataSend.sound        = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_dataSend, "sound", strCLASS5), FeedbackParams.SoundType.class);
            userFeedback.dataSend.soundTone     = (Integer) mRefUtil.invokeGetField(userFeedback_dataSend, "soundTone", strCLASS5);
            userFeedback.dataSend.vibrator   = (Boolean) mRefUtil.invokeGetField(userFeedback_dataSend, "vibrator", strCLASS5);
            userFeedback.dataSend.led        = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_dataSend, "led", strCLASS5), FeedbackParams.Led.class);

        } else if (ModelUtil.is3A()) {

            // On this model the success and error objects carry the pattern values as flat fields
            // instead of a nested pattern object. No pattern object is fetched, and dataSend and
            // trigger are not read at all.
            Object userFeedback_success      = mRefUtil.invokeGetField(userFeedback2,"success","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_error        = mRefUtil.invokeGetField(userFeedback2,"error","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_ocrAlert     = mRefUtil.invokeGetField(userFeedback2,"ocrAlert","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

            // Success fields are looked up with the FeedbackParams class name, not Success,
            // because that is where this branch expects them to be declared.
            String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams";
            userFeedback.success.sound     = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_success, "sound", strCLASS), FeedbackParams.SoundType.class);
            userFeedback.success.soundTone = (Integer) mRefUtil.invokeGetField(userFeedback_success, "soundTone", strCLASS);
            userFeedback.success.vibrator  = (Boolean) mRefUtil.invokeGetField(userFeedback_success, "vibrator", strCLASS);
            userFeedback.success.led       = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_success, "led", strCLASS), FeedbackParams.Led.class);
            // onPeriod, offPeriod and repeatCount are read straight from the success object and
            // stored into the caller's nested pattern object.
            userFeedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_success, "onPeriod", strCLASS);
            userFeedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_success, "offPeriod", strCLASS);
            userFeedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_success, "repeatCount", strCLASS);

            // This is the same object as default_param under another name. Nothing is copied.
            UserFeedback finalDefault_param = default_param;
            // No image field is read on this model, so all five image values are the defaults.
            userFeedback.success.image.save        = finalDefault_param.success.image.save;
            userFeedback.success.image.quality     = finalDefault_param.success.image.quality;
            userFeedback.success.image.illumination= finalDefault_param.success.image.illumination;
            userFeedback.success.image.distance    = finalDefault_param.success.image.distance;
            userFeedback.success.image.saveSize   = finalDefault_param.success.image.saveSize;

            String strCLASS3 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams";
            userFeedback.error.sound                 = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_error, "sound", strCLASS3), FeedbackParams.SoundType.class);
            userFeedback.error.soundTone        = (Integer) mRefUtil.invokeGetField(userFeedback_error, "soundTone", strCLASS3);
            userFeedback.error.vibrator       = (Boolean) mRefUtil.invokeGetField(userFeedback_error, "vibrator", strCLASS3);
            userFeedback.error.led                   = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_error, "led", strCLASS3), FeedbackParams.Led.class);
            // The error pattern values are read flat from the error object, as for success, with
            // the same FeedbackParams lookup class.
            userFeedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_error, "onPeriod", strCLASS3);
            userFeedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_error, "offPeriod", strCLASS3);
            userFeedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_error, "repeatCount", strCLASS3);

            String strCLASS4 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert";
            userFeedback.ocrAlert.sound            = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "sound", strCLASS4), FeedbackParams.SoundType.class);
            userFeedback.ocrAlert.soundTone   = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert, "soundTone", strCLASS4);
            userFeedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(userFeedback_ocrAlert, "vibrator", strCLASS4);
            userFeedback.ocrAlert.led            = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "led", strCLASS4), FeedbackParams.Led.class);
            // The ocrAlert pattern values are also read flat, but looked up with the OcrAlert
            // class name instead of FeedbackParams.
            userFeedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert, "onPeriod", strCLASS4);
            userFeedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert, "offPeriod", strCLASS4);
            userFeedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert, "repeatCount", strCLASS4);
            userFeedback.ocrAlert.resultMode       = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "resultMode", strCLASS4), OcrAlert.ResultMode.class);

            // dataSend is never read on this model. Its four fields are always the defaults, and
            // the dataSend pattern is left untouched.
            userFeedback.dataSend.sound      = finalDefault_param.dataSend.sound;
            userFeedback.dataSend.soundTone  = finalDefault_param.dataSend.soundTone;
            userFeedback.dataSend.vibrator   = finalDefault_param.dataSend.vibrator;
            userFeedback.dataSend.led        = finalDefault_param.dataSend.led;
        } else if (ModelUtil.is6B()) {

            // This model reads success, error and ocrAlert with nested pattern objects as on DD.
            // dataSend and trigger are not read.
            Object userFeedback_success      = mRefUtil.invokeGetField(userFeedback2,"success","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_error        = mRefUtil.invokeGetField(userFeedback2,"error","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_ocrAlert     = mRefUtil.invokeGetField(userFeedback2,"ocrAlert","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

            Object userFeedback_success_pattern = mRefUtil.invokeGetField(userFeedback_success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
            Object userFeedback_error_pattern = mRefUtil.invokeGetField(userFeedback_error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
            Object userFeedback_ocrAlert_pattern = mRefUtil.invokeGetField(userFeedback_ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");

            Object userFeedback_image = mRefUtil.invokeGetField(userFeedback_success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

            String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success";
            userFeedback.success.sound     = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_success, "sound", strCLASS), FeedbackParams.SoundType.class);
            userFeedback.success.soundTone = (Integer) mRefUtil.invokeGetField(userFeedback_success, "soundTone", strCLASS);
            userFeedback.success.vibrator  = (Boolean) mRefUtil.invokeGetField(userFeedback_success, "vibrator", strCLASS);
            userFeedback.success.led       = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_success, "led", strCLASS), FeedbackParams.Led.class);

            String strCLASS1 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern";
            userFeedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_success_pattern, "onPeriod", strCLASS1);
            userFeedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_success_pattern, "offPeriod", strCLASS1);
            userFeedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_success_pattern, "repeatCount", strCLASS1);

            // This value is a field name and is passed in the field-name position of
            // invokeGetField.
            String strCLASS2 = "save";
            userFeedback.success.image.save        = (ImageOutput.Save)setMyEnum(mRefUtil.invokeGetField(userFeedback_image, strCLASS2, "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput"), ImageOutput.Save.class);
            // This is the only branch that reads saveSize, together with save and distance.
            userFeedback.success.image.saveSize = (ImageOutput.SaveSize)setMyEnum(mRefUtil.invokeGetField(userFeedback_image, "saveSize", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput"), ImageOutput.SaveSize.class);
            userFeedback.success.image.distance    = (ImageOutput.Distance)setMyEnum(mRefUtil.invokeGetField(userFeedback_image, "distance", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput"), ImageOutput.Distance.class);
            UserFeedback finalDefault_param = default_param;
            // Quality and illumination are not read on this model and always hold the defaults.
            userFeedback.success.image.quality     = finalDefault_param.success.image.quality;
            userFeedback.success.image.illumination= finalDefault_param.success.image.illumination;

            String strCLASS3 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error";
            userFeedback.error.sound                 = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_error, "sound", strCLASS3), FeedbackParams.SoundType.class);
            userFeedback.error.soundTone        = (Integer) mRefUtil.invokeGetField(userFeedback_error, "soundTone", strCLASS3);
            userFeedback.error.vibrator       = (Boolean) mRefUtil.invokeGetField(userFeedback_error, "vibrator", strCLASS3);
            userFeedback.error.led                   = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_error, "led", strCLASS3), FeedbackParams.Led.class);

            userFeedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_error_pattern, "onPeriod", strCLASS1);
            userFeedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_error_pattern, "offPeriod", strCLASS1);
            userFeedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_error_pattern, "repeatCount", strCLASS1);

            String strCLASS4 = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert";
            userFeedback.ocrAlert.sound            = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "sound", strCLASS4), FeedbackParams.SoundType.class);
            userFeedback.ocrAlert.soundTone   = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert, "soundTone", strCLASS4);
            userFeedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(userFeedback_ocrAlert, "vibrator", strCLASS4);
            userFeedback.ocrAlert.led            = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "led", strCLASS4), FeedbackParams.Led.class);

            userFeedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert_pattern, "onPeriod", strCLASS1);
            userFeedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert_pattern, "offPeriod", strCLASS1);
            userFeedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(userFeedback_ocrAlert_pattern, "repeatCount", strCLASS1);
            userFeedback.ocrAlert.resultMode   = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(userFeedback_ocrAlert, "resultMode", strCLASS4), OcrAlert.ResultMode.class);

            // As on 3A, dataSend keeps the default sound, tone, vibrator and LED. Its pattern is
            // not written.
            userFeedback.dataSend.sound      = finalDefault_param.dataSend.sound;
            userFeedback.dataSend.soundTone  = finalDefault_param.dataSend.soundTone;
            userFeedback.dataSend.vibrator   = finalDefault_param.dataSend.vibrator;
            userFeedback.dataSend.led        = finalDefault_param.dataSend.led;
        }

        // Models without trigger feedback report the default trigger settings.
        if (!ModelUtil.is4D() && !ModelUtil.isDD()) {
            // This step also runs when no model branch matched. Then only trigger is written,
            // every other group keeps whatever the caller passed in, and SUCCESS is still
            // returned.
            userFeedback.trigger.sound = default_param.trigger.sound;
            userFeedback.trigger.soundTone = default_param.trigger.soundTone;
            userFeedback.trigger.vibrator = default_param.trigger.vibrator;
            userFeedback.trigger.led = default_param.trigger.led;
            // The whole trigger pattern is reset as well, so every trigger field matches the
            // defaults.
            userFeedback.trigger.pattern.onPeriod = default_param.trigger.pattern.onPeriod;
            userFeedback.trigger.pattern.offPeriod = default_param.trigger.pattern.offPeriod;
            userFeedback.trigger.pattern.repeatCount = default_param.trigger.pattern.repeatCount;
        }

        // Only reached when status is SUCCESS, so this returns SdkStatus.SUCCESS.
        return SdkStatus.valueOf(status.name());
    }
}
