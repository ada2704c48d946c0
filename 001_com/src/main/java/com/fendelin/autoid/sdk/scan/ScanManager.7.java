package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;

/**
 * This class provides the capability to control the scanning functionality.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ScanManager {

    /**
     * Service-side scan manager object. setConfig invokes methods on it by reflection and returns
     * NOT_PERMIT while it is null.
     */
    protected Object mScanManager = null;
    /**
     * Resolves every class, field and method used in setConfig by fully qualified name.
     */
    protected ReflectionUtil mRefUtil;

    // Enum classes of the service side, used when copying enum values by reflection
    Class<?> enumUserFeedback_SoundType;
    /**
     * Passed to enum_SetField for every led field copied in setConfig. setConfig reads these enum
     * class fields but never assigns them.
     */
    Class<?> enumUserFeedback_Led;
    Class<?> enumUserFeedback_success_Save;
    /**
     * In setConfig only the 6B branch uses this, for image.saveSize.
     */
    Class<?> enumUserFeedback_success_SaveSize;
    /**
     * In setConfig this is used for image.distance on the FB and 6B branches.
     */
    Class<?> enumUserFeedback_success_Distance;
    /**
     * Used for ocrAlert.resultMode on every branch, since every branch copies ocrAlert.
     */
    Class<?> enumUserFeedback_ocrAlert_ResultMode;

    /**
     * Sets the user feedback parameters.
     *
     * @param userFeedback object storing the user feedback parameters to be set
     * @return {@link SdkStatus#SUCCESS}, {@link SdkStatus#FAIL}, {@link SdkStatus#INVALID_PARAM}, {@link SdkStatus#NOT_PERMIT}
     */
    public SdkStatus setConfig(UserFeedback userFeedback) {

        // Without a service object there is nothing to call, so the request is refused before any
        // reflection work is done.
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        // Variables and settings as common
        Class<?> setUserFeedbackClass;
        Object setUserFeedback;
        // Handles to objects nested inside the service-side instance. Each branch assigns only
        // those its model has, and reads only those it assigned.
        Object setUserFeedback_success;
        Object setUserFeedback_error;
        Object setUserFeedback_ocrAlert;
        Object setUserFeedback_dataSend;
        Object setUserFeedback_trigger;
        Object setUserFeedback_success_pattern;
        Object setUserFeedback_error_pattern;
        Object setUserFeedback_ocrAlert_pattern;
        Object setUserFeedback_trigger_pattern;
        Object setUserFeedback_image;

        // This class, looked up by name through mRefUtil, is the parameter type used to find the
        // service's setConfig method, not the UserFeedback imported in this file. If the lookup
        // yields null, the method returns FAIL before any instance is created.
        setUserFeedbackClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
        if(setUserFeedbackClass == null) {
            return SdkStatus.FAIL;
        }

        // setDefault runs before any copying, so every field that a model branch does not copy
        // carries the value setDefault gives it.
        setUserFeedback = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
        mRefUtil.invokeMethod(setUserFeedback , "setDefault","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback", null, null);

        // Any NullPointerException raised while copying, for example a null userFeedback or a null
        // nested object such as userFeedback.success.pattern, ends in INVALID_PARAM. In that case
        // setConfig is not invoked on the service, so a partly copied object is never sent.
        try {
            // Only the first model check that matches runs. If no model matches, nothing from
            // userFeedback is read, not even a null one. The object is then sent carrying only the
            // values setDefault gave it.
            if (ModelUtil.isDD()) {
                // The nested objects are fetched first because every later write names its target
                // object and that object's declaring class.
                setUserFeedback_success = mRefUtil.invokeGetField(setUserFeedback, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_error = mRefUtil.invokeGetField(setUserFeedback, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_ocrAlert = mRefUtil.invokeGetField(setUserFeedback, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_dataSend = mRefUtil.invokeGetField(setUserFeedback, "dataSend", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_trigger = mRefUtil.invokeGetField(setUserFeedback, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_success_pattern = mRefUtil.invokeGetField(setUserFeedback_success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                setUserFeedback_error_pattern = mRefUtil.invokeGetField(setUserFeedback_error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                setUserFeedback_ocrAlert_pattern = mRefUtil.invokeGetField(setUserFeedback_ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                setUserFeedback_trigger_pattern = mRefUtil.invokeGetField(setUserFeedback_trigger, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                // image is read from the success object, but its fields are later written with
                // ImageOutput as the declaring class.
                setUserFeedback_image = mRefUtil.invokeGetField(setUserFeedback_success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

                // Enum settings go through enum_SetField together with the matching service-side
                // enum class. Numeric and flag settings go through invokeSetField unchanged.
                enum_SetField(userFeedback.success.sound, setUserFeedback_success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone, setUserFeedback_success, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,  setUserFeedback_success, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                enum_SetField(userFeedback.success.led, setUserFeedback_success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_Led);
                // DD copies only save from the image settings. saveSize, quality, illumination and
                // distance keep their setDefault values.
                enum_SetField(userFeedback.success.image.save, setUserFeedback_image, "save", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput", enumUserFeedback_success_Save);
                // Pattern values are written on the pattern object with FeedbackPattern as the
                // declaring class, not Success.
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod, setUserFeedback_success_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod, setUserFeedback_success_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount, setUserFeedback_success_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");

                enum_SetField(userFeedback.error.sound, setUserFeedback_error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone, setUserFeedback_error, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                mRefUtil.invokeSetField(userFeedback.error.vibrator, setUserFeedback_error, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                enum_SetField(userFeedback.error.led, setUserFeedback_error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod, setUserFeedback_error_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod, setUserFeedback_error_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount, setUserFeedback_error_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");

                // For ocrAlert, resultMode is copied in addition to the fields shared with the
                // other feedback groups.
                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone, setUserFeedback_ocrAlert, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator , setUserFeedback_ocrAlert, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, setUserFeedback_ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, setUserFeedback_ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod, setUserFeedback_ocrAlert_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod, setUserFeedback_ocrAlert_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount, setUserFeedback_ocrAlert_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.ocrAlert.resultMode, setUserFeedback_ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);

                // dataSend has no pattern object. Only sound, soundTone, vibrator and led are
                // copied.
                enum_SetField(userFeedback.dataSend.sound, setUserFeedback_dataSend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.dataSend.soundTone, setUserFeedback_dataSend, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                mRefUtil.invokeSetField(userFeedback.dataSend.vibrator, setUserFeedback_dataSend, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                enum_SetField(userFeedback.dataSend.led, setUserFeedback_dataSend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_Led);

                enum_SetField(userFeedback.trigger.sound, setUserFeedback_trigger, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.trigger.soundTone, setUserFeedback_trigger, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                mRefUtil.invokeSetField(userFeedback.trigger.vibrator , setUserFeedback_trigger, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                enum_SetField(userFeedback.trigger.led, setUserFeedback_trigger, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.onPeriod, setUserFeedback_trigger_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.offPeriod, setUserFeedback_trigger_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.repeatCount, setUserFeedback_trigger_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");

            } else if (ModelUtil.is4D()) {
                // 4D copies the same set of fields as DD, including only save from the image
                // settings.
                setUserFeedback_success = mRefUtil.invokeGetField(setUserFeedback, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_error = mRefUtil.invokeGetField(setUserFeedback, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_ocrAlert = mRefUtil.invokeGetField(setUserFeedback, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_dataSend = mRefUtil.invokeGetField(setUserFeedback, "dataSend", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_trigger = mRefUtil.invokeGetField(setUserFeedback, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_success_pattern = mRefUtil.invokeGetField(setUserFeedback_success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                setUserFeedback_error_pattern = mRefUtil.invokeGetField(setUserFeedback_error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                setUserFeedback_ocrAlert_pattern = mRefUtil.invokeGetField(setUserFeedback_ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                setUserFeedback_trigger_pattern = mRefUtil.invokeGetField(setUserFeedback_trigger, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                setUserFeedback_image = mRefUtil.invokeGetField(setUserFeedback_success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

                enum_SetField(userFeedback.success.sound, setUserFeedback_success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone, setUserFeedback_success, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,  setUserFeedback_success, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                enum_SetField(userFeedback.success.led, setUserFeedback_success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod, setUserFeedback_success_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod, setUserFeedback_success_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount, setUserFeedback_success_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                // Here save is copied after the pattern values rather than before them. Each write
                // targets a separate field, so the order does not change the result.
                enum_SetField(userFeedback.success.image.save, setUserFeedback_image, "save", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput", enumUserFeedback_success_Save);

                enum_SetField(userFeedback.error.sound, setUserFeedback_error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone, setUserFeedback_error, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                mRefUtil.invokeSetField(userFeedback.error.vibrator, setUserFeedback_error, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                enum_SetField(userFeedback.error.led, setUserFeedback_error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod, setUserFeedback_error_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod, setUserFeedback_error_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount, setUserFeedback_error_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");

                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone, setUserFeedback_ocrAlert, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator , setUserFeedback_ocrAlert, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, setUserFeedback_ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, setUserFeedback_ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod, setUserFeedback_ocrAlert_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod, setUserFeedback_ocrAlert_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount, setUserFeedback_ocrAlert_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.ocrAlert.resultMode, setUserFeedback_ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);

                enum_SetField(userFeedback.dataSend.sound, setUserFeedback_dataSend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.dataSend.soundTone, setUserFeedback_dataSend,"soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                mRefUtil.invokeSetField(userFeedback.dataSend.vibrator, setUserFeedback_dataSend, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                enum_SetField(userFeedback.dataSend.led, setUserFeedback_dataSend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_Led);

                enum_SetField(userFeedback.trigger.sound, setUserFeedback_trigger, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.trigger.soundTone, setUserFeedback_trigger, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                mRefUtil.invokeSetField(userFeedback.trigger.vibrator , setUserFeedback_trigger, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                enum_SetField(userFeedback.trigger.led, setUserFeedback_trigger, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.onPeriod, setUserFeedback_trigger_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.offPeriod, setUserFeedback_trigger_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.repeatCount, setUserFeedback_trigger_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");

            } else if (ModelUtil.isFB()) {
                // FB has no trigger group. The caller's trigger settings are ignored, and the
                // service receives the setDefault values for them.
                setUserFeedback_success = mRefUtil.invokeGetField(setUserFeedback, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_error = mRefUtil.invokeGetField(setUserFeedback, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_ocrAlert = mRefUtil.invokeGetField(setUserFeedback, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_dataSend = mRefUtil.invokeGetField(setUserFeedback, "dataSend", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_success_pattern = mRefUtil.invokeGetField(setUserFeedback_success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                setUserFeedback_error_pattern = mRefUtil.invokeGetField(setUserFeedback_error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                setUserFeedback_ocrAlert_pattern = mRefUtil.invokeGetField(setUserFeedback_ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                setUserFeedback_image = mRefUtil.invokeGetField(setUserFeedback_success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeGetField(setUserFeedback, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                enum_SetField(userFeedback.success.sound, setUserFeedback_success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone, setUserFeedback_success, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,  setUserFeedback_success, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                enum_SetField(userFeedback.success.led, setUserFeedback_success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod, setUserFeedback_success_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod, setUserFeedback_success_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount, setUserFeedback_success_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.success.image.save, setUserFeedback_image, "save", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput", enumUserFeedback_success_Save);
                // quality and illumination are copied only on FB. They are plain values, so they
                // need no enum class.
                mRefUtil.invokeSetField(userFeedback.success.image.quality, setUserFeedback_image, "quality", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput");
                mRefUtil.invokeSetField(userFeedback.success.image.illumination, setUserFeedback_image, "illumination", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput");
                // FB also copies the image distance, mapped through the service-side distance
                // enum.
                enum_SetField(userFeedback.success.image.distance, setUserFeedback_image, "distance", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput", enumUserFeedback_success_Distance);

                enum_SetField(userFeedback.error.sound, setUserFeedback_error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone, setUserFeedback_error, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                mRefUtil.invokeSetField(userFeedback.error.vibrator, setUserFeedback_error, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                enum_SetField(userFeedback.error.led, setUserFeedback_error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod, setUserFeedback_error_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod, setUserFeedback_error_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount, setUserFeedback_error_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");

                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone, setUserFeedback_ocrAlert, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator , setUserFeedback_ocrAlert, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, setUserFeedback_ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, setUserFeedback_ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod, setUserFeedback_ocrAlert_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod, setUserFeedback_ocrAlert_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount, setUserFeedback_ocrAlert_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.ocrAlert.resultMode, setUserFeedback_ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);

                enum_SetField(userFeedback.dataSend.sound, setUserFeedback_dataSend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.dataSend.soundTone, setUserFeedback_dataSend,"soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                mRefUtil.invokeSetField(userFeedback.dataSend.vibrator, setUserFeedback_dataSend, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                enum_SetField(userFeedback.dataSend.led, setUserFeedback_dataSend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_Led);

            } else if (ModelUtil.is3A()) {
                // The 3A model fetches only success, error and ocrAlert, and no pattern or image
                // objects. The pattern values are written straight onto those three objects
                // instead. The caller's dataSend, trigger and image settings are never copied on
                // this branch, so the service receives the setDefault values for them.
                setUserFeedback_success = mRefUtil.invokeGetField(setUserFeedback, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_error = mRefUtil.invokeGetField(setUserFeedback, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_ocrAlert = mRefUtil.invokeGetField(setUserFeedback, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                mRefUtil.invokeGetField(setUserFeedback, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                // On 3A the success and error objects are addressed as FeedbackParams rather than
                // Success or Error. The declaring class passed here must match the service-side
                // field owner for the lookup by name to succeed.
                enum_SetField(userFeedback.success.sound, setUserFeedback_success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone, setUserFeedback_success, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.success.vibrator, setUserFeedback_success, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                enum_SetField(userFeedback.success.led, setUserFeedback_success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams", enumUserFeedback_Led);
                // onPeriod, offPeriod and repeatCount come from the caller's nested pattern object
                // but land directly on the success object. The same flattening applies to error
                // and ocrAlert below.
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod, setUserFeedback_success, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod, setUserFeedback_success, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount, setUserFeedback_success, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");

                enum_SetField(userFeedback.error.sound, setUserFeedback_error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone, setUserFeedback_error, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.error.vibrator, setUserFeedback_error, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                enum_SetField(userFeedback.error.led, setUserFeedback_error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod, setUserFeedback_error, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod, setUserFeedback_error, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount, setUserFeedback_error, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");

                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone, setUserFeedback_ocrAlert, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator , setUserFeedback_ocrAlert, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, setUserFeedback_ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, setUserFeedback_ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                // The ocrAlert pattern values are set on the OcrAlert object itself, with OcrAlert
                // as the declaring class, not on a FeedbackPattern.
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod, setUserFeedback_ocrAlert, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod, setUserFeedback_ocrAlert, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount, setUserFeedback_ocrAlert, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.resultMode, setUserFeedback_ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);
            } else if (ModelUtil.is6B()) {
                // 6B copies success, error and ocrAlert with their pattern objects. dataSend and
                // trigger are never copied and keep their setDefault values.
                setUserFeedback_success = mRefUtil.invokeGetField(setUserFeedback, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_error = mRefUtil.invokeGetField(setUserFeedback, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_ocrAlert = mRefUtil.invokeGetField(setUserFeedback, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                setUserFeedback_success_pattern = mRefUtil.invokeGetField(setUserFeedback_success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                setUserFeedback_error_pattern = mRefUtil.invokeGetField(setUserFeedback_error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                setUserFeedback_ocrAlert_pattern = mRefUtil.invokeGetField(setUserFeedback_ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                setUserFeedback_image = mRefUtil.invokeGetField(setUserFeedback_success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeGetField(setUserFeedback, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                enum_SetField(userFeedback.success.sound, setUserFeedback_success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone, setUserFeedback_success, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,  setUserFeedback_success, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                enum_SetField(userFeedback.success.led, setUserFeedback_success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod, setUserFeedback_success_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod, setUserFeedback_success_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount, setUserFeedback_success_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.success.image.save, setUserFeedback_image, "save", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput", enumUserFeedback_success_Save);
                // Of the branches shown, only 6B copies saveSize. It copies image quality and
                // illumination from neither branch.
                enum_SetField(userFeedback.success.image.saveSize, setUserFeedback_image, "saveSize", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput", enumUserFeedback_success_SaveSize);
                enum_SetField(userFeedback.success.image.distance, setUserFeedback_image, "distance", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput", enumUserFeedback_success_Distance);

                enum_SetField(userFeedback.error.sound, setUserFeedback_error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone, setUserFeedback_error, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                mRefUtil.invokeSetField(userFeedback.error.vibrator, setUserFeedback_error, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                enum_SetField(userFeedback.error.led, setUserFeedback_error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod, setUserFeedback_error_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod, setUserFeedback_error_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount, setUserFeedback_error_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");

                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone, setUserFeedback_ocrAlert, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator , setUserFeedback_ocrAlert, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, setUserFeedback_ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, setUserFeedback_ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod, setUserFeedback_ocrAlert_pattern, "onPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod, setUserFeedback_ocrAlert_pattern, "offPeriod", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount, setUserFeedback_ocrAlert_pattern, "repeatCount", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.ocrAlert.resultMode, setUserFeedback_ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);
            }
        } catch (NullPointerException e) {
            // Returned for a null userFeedback or any null nested group, even if some fields were
            // already copied into the service-side object.
            return SdkStatus.INVALID_PARAM;
        }

        /**
         * invoke setConfig API
         */
        Object object = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{setUserFeedbackClass}, new Object[]{setUserFeedback});
        // The service returns its own SdkStatus value, so it is converted by constant name. Both
        // enums must keep the same constant names, otherwise valueOf throws
        // IllegalArgumentException. A null name makes valueOf throw NullPointerException. Either
        // exception escapes, because this runs outside the try block.
        String sdkStatusName = (String)mRefUtil.invokeMethod(object, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        return SdkStatus.valueOf(sdkStatusName);
    }
}
