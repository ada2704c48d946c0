package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import java.lang.reflect.Method;

/**
 * Base for scan managers that work with a scan manager object reached only through reflection. The
 * caller's ScanParams is never passed across. Each value is copied into a ScanParams instance
 * loaded by name. The enum Class fields below are read but never assigned in this class, so
 * setConfig uses whatever values were assigned before it runs.
 */
public abstract class ScanManager {
    /**
     * Instance of scanmanager
     */
    protected Object mScanManager = null;

    /**
     * Utility class for reflection
     */
    protected ReflectionUtil mRefUtil;

    /**
     * The following members are Enum classes
     */
    Class<?> enumScanParams_TriggerMode;
    Class<?> enumScanParams_AimerTarget;
    Class<?> enumScanParams_DecodeArea;
    Class<?> enumScanParams_ReadDistance;
    Class<?> enumScanParams_CenterPointReading;
    /**
     * Used only by FB for decoder.cameraType.
     */
    Class<?> enumScanParams_CameraType;
    Class<?> enumScanParams_ColorInversion;
    Class<?> enumScanParams_MirrorInversion;
    Class<?> enumScanParams_IlluminationLed;
    Class<?> enumScanParams_ScanningLevel;
    Class<?> enumScanParams_FilterSetting;
    Class<?> enumScanParams_Method;
    /**
     * Used only by DD for camera.cameraType. It is kept apart from enumScanParams_CameraType
     * because the two fields belong to different groups.
     */
    Class<?> enumScanParams_Camera_CameraType;
    Class<?> enumScanParams_Camera_CaptureMode;
    Class<?> enumScanParams_Camera_Focus;

    /**
     * Copies the given parameters into a reflected ScanParams and sets it on the scan manager.
     * @param params The target parameters to set
     * @return a status of request
     * @see SdkStatus
     */
    public SdkStatus setConfig(ScanParams params) {
        // Without a scan manager object the call returns NOT_PERMIT before any reflection is
        // attempted.
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
        // A null class from the by-name lookup gives FAIL, and nothing is sent.
        if (clazz == null) return SdkStatus.FAIL;
        Object setParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
        // Defaults are applied before any copying. Every field a branch does not copy is therefore
        // sent with its default value rather than left unset, for example the camera group outside
        // DD or the collection group on 6B.
        mRefUtil.invokeMethod(setParams, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams", null, null);
        // Only NullPointerException is caught. A null params, a null group such as params.trigger,
        // or a null mirrorInversion on FB, 3A and 6B all end here as INVALID_PARAM. Other
        // exceptions from the reflection helpers propagate to the caller.
        try {
            // The model checks run in order and only the first match copies fields. If no model
            // matches, nothing from params is copied and the default-filled object is still sent.
            if (ModelUtil.isDD()) {
                // DD is the only model with a camera group. It sets aimerLed where other models
                // set aimerTimeout, and copies neither decodeArea nor readDistance.
                Object setParams_trigger = mRefUtil.invokeGetField(setParams, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_aimer = mRefUtil.invokeGetField(setParams, "aimer", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_target = mRefUtil.invokeGetField(setParams, "target", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_decoder = mRefUtil.invokeGetField(setParams, "decoder","com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_collection = mRefUtil.invokeGetField(setParams, "collection","com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_camera = mRefUtil.invokeGetField(setParams, "camera","com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                // Any INVALID_PARAM return inside a branch abandons setParams before setConfig is
                // invoked. Fields copied earlier in the same branch are therefore never sent, so a
                // rejected request sends nothing at all.
                if (!setFieldForTriggerMode(params.trigger.triggerMode, setParams_trigger, enumScanParams_TriggerMode)) {
                    return SdkStatus.INVALID_PARAM;
                }
                mRefUtil.invokeSetField(params.trigger.scannerTimeout, setParams_trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                mRefUtil.invokeSetField(params.trigger.scannerRendencyTimeout, setParams_trigger, "scannerRendencyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

                mRefUtil.invokeSetField(params.aimer.aimerLed, setParams_aimer, "aimerLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");

                mRefUtil.invokeSetField(params.target.scanningFormat, setParams_target, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
                enum_SetField(params.target.aimerTarget, setParams_target, "aimerTarget",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_AimerTarget);

                enum_SetField(params.camera.cameraType, setParams_camera, "cameraType",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera", enumScanParams_Camera_CameraType);
                enum_SetField(params.camera.captureMode, setParams_camera, "captureMode",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera", enumScanParams_Camera_CaptureMode);
                enum_SetField(params.camera.focus, setParams_camera, "focus",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera", enumScanParams_Camera_Focus);
                mRefUtil.invokeSetField(params.camera.cameraAccessOtherThanScanner, setParams_camera, "cameraAccessOtherThanScanner", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera");

                enum_SetField(params.decoder.colorInversion, setParams_decoder, "colorInversion",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ColorInversion);
                enum_SetField(params.decoder.mirrorInversion, setParams_decoder, "mirrorInversion",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_MirrorInversion);
                // As with the trigger mode, a false result from this helper rejects the whole
                // request. The results of the plain enum_SetField calls are not checked, so none
                // of those values can cause a rejection here.
                if (!setFieldForIlluminationLed(params.decoder.illuminationLed, setParams_decoder, enumScanParams_IlluminationLed)) {
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(params.decoder.scanningLevel, setParams_decoder, "scanningLevel",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ScanningLevel);
                enum_SetField(params.decoder.filterSetting, setParams_decoder, "filterSetting",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_FilterSetting);
                mRefUtil.invokeSetField(params.decoder.checkCount, setParams_decoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

                enum_SetField(params.collection.method, setParams_collection, "method",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection", enumScanParams_Method);
                mRefUtil.invokeSetField(params.collection.codeCountAccumulate, setParams_collection, "codeCountAccumulate", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.codeCountAccumulateAtOnce, setParams_collection, "codeCountAccumulateAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.codeCountReadAtOnce, setParams_collection, "codeCountReadAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.searchTimeout, setParams_collection, "searchTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.rejectSameCode, setParams_collection, "rejectSameCode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.outputEveryTime, setParams_collection, "outputEveryTime", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.codeCountLimitation, setParams_collection, "codeCountLimitation", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.redundancyTimeout, setParams_collection, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");

            }
            else if (ModelUtil.is4D()) {
                // Compared with DD, 4D adds the hands-free redundancy timeout, aimerTimeout,
                // decodeArea and readDistance, and has no camera group.
                Object setParams_trigger = mRefUtil.invokeGetField(setParams, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_trigger_handsFreeMode = mRefUtil.invokeGetField(setParams_trigger, "handsFreeMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                Object setParams_aimer = mRefUtil.invokeGetField(setParams, "aimer", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_target = mRefUtil.invokeGetField(setParams, "target", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_decoder = mRefUtil.invokeGetField(setParams, "decoder","com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_collection = mRefUtil.invokeGetField(setParams, "collection","com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                // Same rule as in the DD branch: a rejected trigger mode ends the request before
                // anything is sent.
                if (!setFieldForTriggerMode(params.trigger.triggerMode, setParams_trigger, enumScanParams_TriggerMode)) {
                    return SdkStatus.INVALID_PARAM;
                }
                mRefUtil.invokeSetField(params.trigger.scannerTimeout, setParams_trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                mRefUtil.invokeSetField(params.trigger.scannerRendencyTimeout, setParams_trigger, "scannerRendencyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

                // The $ form is the binary name of the nested HandsFreeMode class inside Trigger,
                // which is the form a by-name class lookup uses.
                mRefUtil.invokeSetField(params.trigger.handsFreeMode.redundancyTimeout, setParams_trigger_handsFreeMode, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger$HandsFreeMode");

                mRefUtil.invokeSetField(params.aimer.aimerTimeout, setParams_aimer, "aimerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");

                mRefUtil.invokeSetField(params.target.scanningFormat, setParams_target, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
                enum_SetField(params.target.aimerTarget, setParams_target, "aimerTarget",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_AimerTarget);
                // decodeArea is validated only on 4D, FB and 6B. A false result rejects the whole
                // request.
                if (!setFieldForDecodeArea(params.target.decodeArea, setParams_target, enumScanParams_DecodeArea)) {
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(params.target.readDistance, setParams_target, "readDistance",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_ReadDistance);

                enum_SetField(params.decoder.colorInversion, setParams_decoder, "colorInversion",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ColorInversion);
                enum_SetField(params.decoder.mirrorInversion, setParams_decoder, "mirrorInversion",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_MirrorInversion);
                if (!setFieldForIlluminationLed(params.decoder.illuminationLed, setParams_decoder, enumScanParams_IlluminationLed)) {
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(params.decoder.scanningLevel, setParams_decoder, "scanningLevel",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ScanningLevel);
                enum_SetField(params.decoder.filterSetting, setParams_decoder, "filterSetting",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_FilterSetting);
                mRefUtil.invokeSetField(params.decoder.checkCount, setParams_decoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

                enum_SetField(params.collection.method, setParams_collection, "method",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection", enumScanParams_Method);
                mRefUtil.invokeSetField(params.collection.codeCountAccumulate, setParams_collection, "codeCountAccumulate", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.codeCountAccumulateAtOnce, setParams_collection, "codeCountAccumulateAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.codeCountReadAtOnce, setParams_collection, "codeCountReadAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.searchTimeout, setParams_collection, "searchTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.rejectSameCode, setParams_collection, "rejectSameCode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.outputEveryTime, setParams_collection, "outputEveryTime", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.codeCountLimitation, setParams_collection, "codeCountLimitation", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.redundancyTimeout, setParams_collection, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");

            }
            else if (ModelUtil.isFB()){
                Object setParams_trigger = mRefUtil.invokeGetField(setParams, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_target = mRefUtil.invokeGetField(setParams, "target", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_decoder = mRefUtil.invokeGetField(setParams, "decoder","com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_collection = mRefUtil.invokeGetField(setParams, "collection","com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                if (!setFieldForTriggerMode(params.trigger.triggerMode, setParams_trigger, enumScanParams_TriggerMode)) {
                    return SdkStatus.INVALID_PARAM;
                }
                mRefUtil.invokeSetField(params.trigger.scannerTimeout, setParams_trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                mRefUtil.invokeSetField(params.trigger.scannerRendencyTimeout, setParams_trigger, "scannerRendencyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

                mRefUtil.invokeSetField(params.target.scanningFormat, setParams_target, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
                enum_SetField(params.target.aimerTarget, setParams_target, "aimerTarget",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_AimerTarget);
                if (!setFieldForDecodeArea(params.target.decodeArea, setParams_target, enumScanParams_DecodeArea)) {
                    return SdkStatus.INVALID_PARAM;
                }
                // FB takes the camera type from the decoder group with enumScanParams_CameraType.
                // DD reads it from the camera group with enumScanParams_Camera_CameraType.
                enum_SetField(params.decoder.cameraType, setParams_decoder, "cameraType",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_CameraType);
                enum_SetField(params.decoder.colorInversion, setParams_decoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ColorInversion);

                // FB, 3A and 6B accept only DISABLE or INVERSION for mirrorInversion, while DD and
                // 4D pass any value straight to enum_SetField. The value may be the enum constant
                // or a String equal to its name. The String match is case-sensitive, so "disable"
                // is rejected. A null value fails instanceof, then throws in the else branch and
                // is caught as INVALID_PARAM.
                boolean checkMirrorInversion = false;
                if(params.decoder.mirrorInversion instanceof String){
                    if(params.decoder.mirrorInversion.equals(Decoder.MirrorInversion.DISABLE.name()) ||
                            params.decoder.mirrorInversion.equals(Decoder.MirrorInversion.INVERSION.name())){
                        checkMirrorInversion = true;
                    }
                }else {
                    if(params.decoder.mirrorInversion.equals(Decoder.MirrorInversion.DISABLE) ||
                            params.decoder.mirrorInversion.equals(Decoder.MirrorInversion.INVERSION)){
                        checkMirrorInversion = true;
                    }
                }

                if(   !checkMirrorInversion) //not these case (disabled, inversion)
                {
                    return SdkStatus.INVALID_PARAM;
                }

                enum_SetField(params.decoder.mirrorInversion, setParams_decoder, "mirrorInversion",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_MirrorInversion);
                if (!setFieldForIlluminationLed(params.decoder.illuminationLed, setParams_decoder, enumScanParams_IlluminationLed)) {
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(params.decoder.scanningLevel, setParams_decoder, "scanningLevel",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ScanningLevel);
                enum_SetField(params.decoder.filterSetting, setParams_decoder, "filterSetting",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_FilterSetting);
                mRefUtil.invokeSetField(params.decoder.checkCount, setParams_decoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

                if(params.collection.method == Collection.Method.SINGLE){ //discard
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(params.collection.method, setParams_collection, "method", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection", enumScanParams_Method);
                mRefUtil.invokeSetField(params.collection.codeCountAccumulate, setParams_collection, "codeCountAccumulate", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.codeCountAccumulateAtOnce, setParams_collection, "codeCountAccumulateAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.codeCountReadAtOnce, setParams_collection, "codeCountReadAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.searchTimeout, setParams_collection, "searchTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.rejectSameCode, setParams_collection, "rejectSameCode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(params.collection.outputEveryTime, setParams_collection, "outputEveryTime", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");

            }
            else if (ModelUtil.is3A()) {
                // 3A has no target or collection group. Here scanningFormat lives under aimer, and
                // the only redundancy timeout is the one under trigger.continuousMode.
                // scannerRendencyTimeout is not copied for this model.
                Object setParams_trigger = mRefUtil.invokeGetField(setParams, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_aimer = mRefUtil.invokeGetField(setParams, "aimer", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_decoder = mRefUtil.invokeGetField(setParams, "decoder","com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                // ContinuousMode and SuccessCodesCounter are named as classes of the scanParams
                // package, not as nested Trigger classes like HandsFreeMode. Each of these two
                // lookups uses the object fetched on the line before it.
                Object setParams_continuousmode = mRefUtil.invokeGetField(setParams_trigger, "continuousMode","com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                Object setParams_successcodescounter = mRefUtil.invokeGetField(setParams_continuousmode, "successCodesCounter","com.fendelin.autoid.sdk.scan.scanparams.scanParams.ContinuousMode");
                if (!setFieldForTriggerMode(params.trigger.triggerMode, setParams_trigger, enumScanParams_TriggerMode)) {
                    return SdkStatus.INVALID_PARAM;
                }
                mRefUtil.invokeSetField(params.trigger.continuousMode.redundancyTimeout, setParams_continuousmode, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.ContinuousMode");
                mRefUtil.invokeSetField(params.trigger.continuousMode.successCodesCounter.enable, setParams_successcodescounter, "enable", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.SuccessCodesCounter");
                mRefUtil.invokeSetField(params.trigger.continuousMode.successCodesCounter.count, setParams_successcodescounter, "count", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.SuccessCodesCounter");
                mRefUtil.invokeSetField(params.trigger.scannerTimeout, setParams_trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

                enum_SetField(params.aimer.centerPointReading, setParams_aimer, "centerPointReading",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer", enumScanParams_CenterPointReading);
                mRefUtil.invokeSetField(params.aimer.scanningFormat, setParams_aimer, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");
                mRefUtil.invokeSetField(params.aimer.aimerTimeout, setParams_aimer, "aimerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");

                enum_SetField(params.decoder.colorInversion, setParams_decoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ColorInversion);

                boolean checkMirrorInversion = false;
                if(params.decoder.mirrorInversion instanceof String){
                    if(params.decoder.mirrorInversion.equals(Decoder.MirrorInversion.DISABLE.name()) ||
                            params.decoder.mirrorInversion.equals(Decoder.MirrorInversion.INVERSION.name())){
                        checkMirrorInversion = true;
                    }
                }else {
                    if(params.decoder.mirrorInversion.equals(Decoder.MirrorInversion.DISABLE) ||
                            params.decoder.mirrorInversion.equals(Decoder.MirrorInversion.INVERSION)){
                        checkMirrorInversion = true;
                    }
                }


                if(!checkMirrorInversion) //not these case (disabled, inversion)
                {
                    return SdkStatus.INVALID_PARAM;
                }

                enum_SetField(params.decoder.mirrorInversion, setParams_decoder, "mirrorInversion",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_MirrorInversion);
                if (!setFieldForIlluminationLed(params.decoder.illuminationLed, setParams_decoder, enumScanParams_IlluminationLed)) {
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(params.decoder.scanningLevel, setParams_decoder, "scanningLevel",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ScanningLevel);
                enum_SetField(params.decoder.filterSetting, setParams_decoder, "filterSetting",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_FilterSetting);
                mRefUtil.invokeSetField(params.decoder.checkCount, setParams_decoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

            }
            else if (ModelUtil.is6B()) {
                // 6B copies no aimer or collection fields and takes only scannerTimeout from
                // trigger.
                Object setParams_trigger = mRefUtil.invokeGetField(setParams, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_target = mRefUtil.invokeGetField(setParams, "target", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object setParams_decoder = mRefUtil.invokeGetField(setParams, "decoder","com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                if (!setFieldForTriggerMode(params.trigger.triggerMode, setParams_trigger, enumScanParams_TriggerMode)) {
                    return SdkStatus.INVALID_PARAM;
                }
                mRefUtil.invokeSetField(params.trigger.scannerTimeout, setParams_trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

                mRefUtil.invokeSetField(params.target.scanningFormat, setParams_target, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
                enum_SetField(params.target.aimerTarget, setParams_target, "aimerTarget",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_AimerTarget);
                if (!setFieldForDecodeArea(params.target.decodeArea, setParams_target, enumScanParams_DecodeArea)) {
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(params.decoder.colorInversion, setParams_decoder, "colorInversion",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ColorInversion);

                boolean checkMirrorInversion = false;
                if(params.decoder.mirrorInversion instanceof String){
                    if(params.decoder.mirrorInversion.equals(Decoder.MirrorInversion.DISABLE.name()) ||
                            params.decoder.mirrorInversion.equals(Decoder.MirrorInversion.INVERSION.name())){
                        checkMirrorInversion = true;
                    }
                }else {
                    if(params.decoder.mirrorInversion.equals(Decoder.MirrorInversion.DISABLE) ||
                            params.decoder.mirrorInversion.equals(Decoder.MirrorInversion.INVERSION)){
                        checkMirrorInversion = true;
                    }
                }

                if(!checkMirrorInversion)
                {
                    return SdkStatus.INVALID_PARAM;
                }

                enum_SetField(params.decoder.mirrorInversion, setParams_decoder, "mirrorInversion",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_MirrorInversion);
                if (!setFieldForIlluminationLed(params.decoder.illuminationLed, setParams_decoder, enumScanParams_IlluminationLed)) {
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(params.decoder.scanningLevel, setParams_decoder, "scanningLevel",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ScanningLevel);
                enum_SetField(params.decoder.filterSetting, setParams_decoder, "filterSetting",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_FilterSetting);
                mRefUtil.invokeSetField(params.decoder.checkCount, setParams_decoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

            }
        }catch (NullPointerException e){
            return SdkStatus.INVALID_PARAM;
        }
        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{setParams});
        // The reflected call returns an enum of the reflected SdkStatus type, so it is mapped back
        // through its name. Every name it can return must also exist in the local SdkStatus,
        // because valueOf throws IllegalArgumentException for an unknown name.
        return SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

}
