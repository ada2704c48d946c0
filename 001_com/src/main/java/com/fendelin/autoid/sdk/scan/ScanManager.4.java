package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

/**
 * Reads scan settings from the platform object in mScanManager and copies them into a caller's
 * ScanParams. Every access goes through mRefUtil with fully qualified class and field names as
 * strings. A renamed class or field on the platform side therefore fails only at run time, never
 * at compile time.
 */
public abstract class ScanManager {
    /**
     * Target of every reflected call in getConfig. While it is null, getConfig returns NOT_PERMIT
     * without touching its argument.
     */
    protected Object mScanManager = null;

    /**
     * getConfig dereferences this without a null check once mScanManager is non-null, so it must
     * be set whenever mScanManager is.
     */
    protected ReflectionUtil mRefUtil;

    /**
     * Fills scanParams in place and returns the platform's status. On any non-SUCCESS return,
     * scanParams is left exactly as passed in. On the success path, scanParams and its trigger,
     * target, aimer, decoder, collection and camera groups must be non-null. Only the fields a
     * model branch assigns are overwritten; every other field keeps the caller's value rather than
     * a default.
     */
    public SdkStatus getConfig( ScanParams scanParams ) {
        SdkStatus result = SdkStatus.SUCCESS;

        // Checked before anything else, so a missing platform object is reported as NOT_PERMIT
        // rather than FAIL.
        if( mScanManager == null )
        {
            result = SdkStatus.NOT_PERMIT;
            return result;
        }

        // Built on every call, even when the platform call then fails. Its values fill the fields
        // the current model does not report.
        ScanParams default_param = new ScanParams();
        default_param.setDefault();

        Object statusTmp = null;
        SdkStatus status = SdkStatus.SUCCESS;
        // Only the Class object is needed here, as the parameter type that selects the platform's
        // getConfig(ScanParams). A null means the class could not be loaded, and that is reported
        // as FAIL.
        Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
        if( clazz == null )
        {
            result = SdkStatus.FAIL;
            return result;
        }

        Object[] os = new Object[1];
        // Fresh platform-side ScanParams for the platform getConfig to fill. Every later read
        // comes from this object, never from the caller's scanParams.
        Object getParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
        os[0] = getParams;
        // The declaring class string is the same qualified name as this class, resolved through
        // mRefUtil rather than as a Java reference.
        statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, (Object[])os);
        String SdkStatusClass = "com.fendelin.autoid.sdk.SdkStatus";
        // The returned status is a platform enum object, so it is carried across by name.
        // Enum.valueOf throws IllegalArgumentException if that name is not a constant of this
        // SdkStatus.
        status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp, "name", SdkStatusClass, null, null));
        // Any non-SUCCESS status is returned unchanged, and this happens before the first write to
        // scanParams.
        if( status != SdkStatus.SUCCESS ) {
            result = SdkStatus.valueOf(status.name());
            return result;
        }

        // Copy the values each model supports; the others take the defaults
        if (ModelUtil.isDD()) {
            // DD is the only branch that reads camera values and aimer.aimerLed. It does not
            // assign trigger.continuousMode or trigger.handsFreeMode, so those keep the caller's
            // values.
            String varName, varClass;

            Object getParams_trigger;
            Object getParams_decoder;
            Object getParams_target;
            Object getParams_aimer;
            Object getParams_camera;

            // trigger
            varName = "trigger";
            varClass = "com.fendelin.autoid.sdk.scan.scanparams.ScanParams";
            getParams_trigger = mRefUtil.invokeGetField(getParams, varName, varClass);

            // decoder
            varName = "decoder";
            varClass = "com.fendelin.autoid.sdk.scan.scanparams.ScanParams";
            getParams_decoder = mRefUtil.invokeGetField(getParams, varName, varClass);

            // target
            varName = "target";
            varClass = "com.fendelin.autoid.sdk.scan.scanparams.ScanParams";
            getParams_target = mRefUtil.invokeGetField(getParams, varName, varClass);

            // aimer
            varName = "aimer";
            varClass = "com.fendelin.autoid.sdk.scan.scanparams.ScanParams";
            getParams_aimer = mRefUtil.invokeGetField(getParams, varName, varClass);

            // camera
            varName = "camera";
            varClass = "com.fendelin.autoid.sdk.scan.scanparams.ScanParams";
            getParams_camera = mRefUtil.invokeGetField(getParams, varName, varClass);

            // Each (Integer), (Boolean) or (String) cast needs the platform field to hold exactly
            // that boxed type. Otherwise a ClassCastException ends the method with scanParams only
            // partly written. Enum fields go through setMyEnum, and its result is cast to the
            // local enum class passed alongside.
            scanParams.trigger.triggerMode = (Trigger.TriggerMode) setMyEnum(mRefUtil.invokeGetField(getParams_trigger, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger"), Trigger.TriggerMode.class);
            scanParams.trigger.scannerTimeout = (Integer)mRefUtil.invokeGetField(getParams_trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
            scanParams.trigger.scannerRendencyTimeout = (Integer)mRefUtil.invokeGetField(getParams_trigger, "scannerRendencyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

            scanParams.target.scanningFormat = (String)mRefUtil.invokeGetField(getParams_target, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
            scanParams.target.aimerTarget = (Target.AimerTarget) setMyEnum(mRefUtil.invokeGetField(getParams_target, "aimerTarget", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.AimerTarget.class);
            // On DD the platform object is not asked for decodeArea or readDistance; both take
            // defaults.
            scanParams.target.decodeArea = default_param.target.decodeArea;
            scanParams.target.readDistance = default_param.target.readDistance;

            scanParams.camera.cameraType = (Camera.CameraType) setMyEnum(mRefUtil.invokeGetField(getParams_camera, "cameraType", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera"), Camera.CameraType.class);
            scanParams.camera.captureMode = (Camera.CaptureMode) setMyEnum(mRefUtil.invokeGetField(getParams_camera, "captureMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera"), Camera.CaptureMode.class);
            scanParams.camera.focus = (Camera.Focus) setMyEnum(mRefUtil.invokeGetField(getParams_camera, "focus", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera"), Camera.Focus.class);
            scanParams.camera.cameraAccessOtherThanScanner = (Boolean)mRefUtil.invokeGetField(getParams_camera, "cameraAccessOtherThanScanner", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera");

            scanParams.aimer.aimerLed = (Boolean)mRefUtil.invokeGetField(getParams_aimer, "aimerLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");
            scanParams.aimer.centerPointReading = default_param.aimer.centerPointReading;
            scanParams.aimer.scanningFormat = default_param.aimer.scanningFormat;
            scanParams.aimer.aimerTimeout = default_param.aimer.aimerTimeout;

            scanParams.decoder.colorInversion = (Decoder.ColorInversion) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ColorInversion.class );
            scanParams.decoder.mirrorInversion = (Decoder.MirrorInversion) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.MirrorInversion.class );
            scanParams.decoder.illuminationLed = (Decoder.IlluminationLed) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "illuminationLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.IlluminationLed.class );
            scanParams.decoder.scanningLevel = (Decoder.ScanningLevel) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "scanningLevel", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ScanningLevel.class );
            scanParams.decoder.filterSetting = (Decoder.FilterSetting) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "filterSetting", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.FilterSetting.class );
            scanParams.decoder.checkCount = (Integer)mRefUtil.invokeGetField(getParams_decoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");
            // DD and 4D take decoder.cameraType from the defaults. FB reads it, while 3A and 6B
            // set SCAN_CAMERA.
            scanParams.decoder.cameraType = default_param.decoder.cameraType;

            // collection
            varName = "collection";
            varClass = "com.fendelin.autoid.sdk.scan.scanparams.ScanParams";
            Object getParams_collection = mRefUtil.invokeGetField(getParams, varName, varClass);

            scanParams.collection.method = (Collection.Method) setMyEnum(mRefUtil.invokeGetField(getParams_collection, "method", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection"), Collection.Method.class);
            scanParams.collection.codeCountAccumulate = (Integer)mRefUtil.invokeGetField(getParams_collection, "codeCountAccumulate", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            scanParams.collection.codeCountAccumulateAtOnce = (Integer)mRefUtil.invokeGetField(getParams_collection, "codeCountAccumulateAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            scanParams.collection.codeCountReadAtOnce = (Integer)mRefUtil.invokeGetField(getParams_collection, "codeCountReadAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            scanParams.collection.searchTimeout = (Integer)mRefUtil.invokeGetField(getParams_collection, "searchTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            scanParams.collection.rejectSameCode = (Boolean)mRefUtil.invokeGetField(getParams_collection, "rejectSameCode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            scanParams.collection.outputEveryTime = (Boolean)mRefUtil.invokeGetField(getParams_collection, "outputEveryTime", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            scanParams.collection.codeCountLimitation = (Boolean)mRefUtil.invokeGetField(getParams_collection, "codeCountLimitation", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            scanParams.collection.redundancyTimeout = (Integer)mRefUtil.invokeGetField(getParams_collection, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
        } else {
            // Reached for every model except DD. If none of 4D, FB, 3A or 6B matches, nothing is
            // copied from the platform. Only the camera defaults below are applied, and SUCCESS is
            // still returned.
            String varName;
            String varName_handsFreeMode;
            String varClass = "com.fendelin.autoid.sdk.scan.scanparams.ScanParams";

            // 4D reads handsFreeMode but not continuousMode, which keeps the caller's value. Its
            // aimer group yields only aimerTimeout.
            if (ModelUtil.is4D()) {
                // trigger
                varName = "trigger";
                Object getParams_trigger = mRefUtil.invokeGetField(getParams, varName, varClass);

                // decoder
                varName = "decoder";
                Object getParams_decoder = mRefUtil.invokeGetField(getParams, varName, varClass);

                // target
                varName = "target";
                Object getParams_target = mRefUtil.invokeGetField(getParams, varName, varClass);

                // aimer
                varName = "aimer";
                Object getParams_aimer = mRefUtil.invokeGetField(getParams, varName, varClass);

                // handsFreeMode
                varName_handsFreeMode = "handsFreeMode";
                Object getParams_trigger_handsFreeMode = mRefUtil.invokeGetField(getParams_trigger, varName_handsFreeMode, "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

                scanParams.trigger.triggerMode = (Trigger.TriggerMode) setMyEnum(mRefUtil.invokeGetField(getParams_trigger, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger"), Trigger.TriggerMode.class);
                scanParams.trigger.scannerTimeout = (Integer)mRefUtil.invokeGetField(getParams_trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                scanParams.trigger.scannerRendencyTimeout = (Integer)mRefUtil.invokeGetField(getParams_trigger, "scannerRendencyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                // HandsFreeMode is nested in Trigger, so the declaring class is given by its
                // binary name with '$', not with a dot.
                scanParams.trigger.handsFreeMode.redundancyTimeout = (Integer)mRefUtil.invokeGetField(getParams_trigger_handsFreeMode, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger$HandsFreeMode");

                scanParams.target.scanningFormat = (String)mRefUtil.invokeGetField(getParams_target, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
                scanParams.target.aimerTarget = (Target.AimerTarget) setMyEnum(mRefUtil.invokeGetField(getParams_target, "aimerTarget", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.AimerTarget.class);
                // 4D is the only branch that reads both decodeArea and readDistance from the
                // platform.
                scanParams.target.decodeArea = (Target.DecodeArea) setMyEnum(mRefUtil.invokeGetField(getParams_target, "decodeArea", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.DecodeArea.class);
                scanParams.target.readDistance = (Target.ReadDistance) setMyEnum(mRefUtil.invokeGetField(getParams_target, "readDistance", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.ReadDistance.class);

                scanParams.aimer.aimerTimeout = (Integer)mRefUtil.invokeGetField(getParams_aimer, "aimerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");
                scanParams.aimer.centerPointReading = default_param.aimer.centerPointReading;
                scanParams.aimer.scanningFormat = default_param.aimer.scanningFormat;
                scanParams.aimer.aimerLed = default_param.aimer.aimerLed;

                scanParams.decoder.colorInversion = (Decoder.ColorInversion) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ColorInversion.class );
                scanParams.decoder.mirrorInversion = (Decoder.MirrorInversion) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.MirrorInversion.class );
                scanParams.decoder.illuminationLed = (Decoder.IlluminationLed) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "illuminationLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.IlluminationLed.class );
                scanParams.decoder.scanningLevel = (Decoder.ScanningLevel) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "scanningLevel", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ScanningLevel.class );
                scanParams.decoder.filterSetting = (Decoder.FilterSetting) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "filterSetting", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.FilterSetting.class );
                scanParams.decoder.checkCount = (Integer)mRefUtil.invokeGetField(getParams_decoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

                scanParams.decoder.cameraType = default_param.decoder.cameraType;

                // collection
                varName = "collection";
                Object getParams_collection = mRefUtil.invokeGetField(getParams, varName, varClass);

                scanParams.collection.method = (Collection.Method) setMyEnum(mRefUtil.invokeGetField(getParams_collection, "method", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection"), Collection.Method.class);
                scanParams.collection.codeCountAccumulate = (Integer)mRefUtil.invokeGetField(getParams_collection, "codeCountAccumulate", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                scanParams.collection.codeCountAccumulateAtOnce = (Integer)mRefUtil.invokeGetField(getParams_collection, "codeCountAccumulateAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                scanParams.collection.codeCountReadAtOnce = (Integer)mRefUtil.invokeGetField(getParams_collection, "codeCountReadAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                scanParams.collection.searchTimeout = (Integer)mRefUtil.invokeGetField(getParams_collection, "searchTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                scanParams.collection.rejectSameCode = (Boolean)mRefUtil.invokeGetField(getParams_collection, "rejectSameCode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                scanParams.collection.outputEveryTime = (Boolean)mRefUtil.invokeGetField(getParams_collection, "outputEveryTime", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                scanParams.collection.codeCountLimitation = (Boolean)mRefUtil.invokeGetField(getParams_collection, "codeCountLimitation", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                scanParams.collection.redundancyTimeout = (Integer)mRefUtil.invokeGetField(getParams_collection, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            } else if (ModelUtil.isFB()) {
                // trigger
                varName = "trigger";
                // FB reads no aimer group: all four aimer fields and the continuousMode values
                // take defaults. target.readDistance, trigger.handsFreeMode,
                // collection.codeCountLimitation and collection.redundancyTimeout are not
                // assigned, so they keep the caller's values.
                Object getParams_trigger = mRefUtil.invokeGetField(getParams, varName, varClass);

                // decoder
                varName = "decoder";
                Object getParams_decoder = mRefUtil.invokeGetField(getParams, varName, varClass);

                // target
                varName = "target";
                Object getParams_target = mRefUtil.invokeGetField(getParams, varName, varClass);

                scanParams.trigger.triggerMode = (Trigger.TriggerMode) setMyEnum(mRefUtil.invokeGetField(getParams_trigger, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger"), Trigger.TriggerMode.class);
                scanParams.trigger.continuousMode.redundancyTimeout = default_param.trigger.continuousMode.redundancyTimeout;
                scanParams.trigger.continuousMode.successCodesCounter.enable = default_param.trigger.continuousMode.successCodesCounter.enable;
                scanParams.trigger.continuousMode.successCodesCounter.count = default_param.trigger.continuousMode.successCodesCounter.count;
                scanParams.trigger.scannerTimeout = (Integer)mRefUtil.invokeGetField(getParams_trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                scanParams.trigger.scannerRendencyTimeout = (Integer)mRefUtil.invokeGetField(getParams_trigger, "scannerRendencyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

                scanParams.target.scanningFormat = (String)mRefUtil.invokeGetField(getParams_target, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
                scanParams.target.aimerTarget = (Target.AimerTarget) setMyEnum(mRefUtil.invokeGetField(getParams_target, "aimerTarget", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.AimerTarget.class);
                scanParams.target.decodeArea = (Target.DecodeArea) setMyEnum(mRefUtil.invokeGetField(getParams_target, "decodeArea", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.DecodeArea.class);

                scanParams.aimer.centerPointReading = default_param.aimer.centerPointReading;
                scanParams.aimer.scanningFormat = default_param.aimer.scanningFormat;
                scanParams.aimer.aimerTimeout = default_param.aimer.aimerTimeout;
                scanParams.aimer.aimerLed = default_param.aimer.aimerLed;

                // FB is the only branch that reads decoder.cameraType from the platform.
                scanParams.decoder.cameraType = (Decoder.CameraType) setMyEnum(mRefUtil.invokeGetField(getParams_decoder, "cameraType", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.CameraType.class);
                scanParams.decoder.colorInversion = (Decoder.ColorInversion) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ColorInversion.class );
                scanParams.decoder.mirrorInversion = (Decoder.MirrorInversion) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.MirrorInversion.class );
                // FB, 3A and 6B convert illuminationLed through getFieldForIlluminationLed, where
                // DD and 4D use setMyEnum.
                scanParams.decoder.illuminationLed = getFieldForIlluminationLed(mRefUtil.invokeGetField(getParams_decoder, "illuminationLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"));
                scanParams.decoder.scanningLevel = (Decoder.ScanningLevel) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "scanningLevel", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ScanningLevel.class );
                scanParams.decoder.filterSetting = (Decoder.FilterSetting) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "filterSetting", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.FilterSetting.class );
                scanParams.decoder.checkCount = (Integer)mRefUtil.invokeGetField(getParams_decoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

                // collection
                varName = "collection";
                Object getParams_collection = mRefUtil.invokeGetField(getParams, varName, varClass);

                scanParams.collection.method = (Collection.Method) setMyEnum(mRefUtil.invokeGetField(getParams_collection, "method", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection"), Collection.Method.class);
                scanParams.collection.codeCountAccumulate = (Integer)mRefUtil.invokeGetField(getParams_collection, "codeCountAccumulate", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                scanParams.collection.codeCountAccumulateAtOnce = (Integer)mRefUtil.invokeGetField(getParams_collection, "codeCountAccumulateAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                scanParams.collection.codeCountReadAtOnce = (Integer)mRefUtil.invokeGetField(getParams_collection, "codeCountReadAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                scanParams.collection.searchTimeout = (Integer)mRefUtil.invokeGetField(getParams_collection, "searchTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                scanParams.collection.rejectSameCode = (Boolean)mRefUtil.invokeGetField(getParams_collection, "rejectSameCode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                scanParams.collection.outputEveryTime = (Boolean)mRefUtil.invokeGetField(getParams_collection, "outputEveryTime", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            } else if (ModelUtil.is3A()) {
                // trigger
                varName = "trigger";
                // 3A reads no target group. scanningFormat, aimerTarget and decodeArea take
                // defaults, and readDistance keeps the caller's value. It is the only branch that
                // reads continuousMode and the aimer's centerPointReading and scanningFormat.
                Object getParams_trigger = mRefUtil.invokeGetField(getParams, varName, varClass);

                // decoder
                varName = "decoder";
                Object getParams_decoder = mRefUtil.invokeGetField(getParams, varName, varClass);

                // aimer
                varName = "aimer";
                Object getParams_aimer = mRefUtil.invokeGetField(getParams, varName, varClass);

                // continuousmode
                varName = "continuousMode";
                // continuousMode hangs off trigger, and successCodesCounter hangs off
                // continuousMode, so each lookup needs the object from the one before. Here
                // ContinuousMode and SuccessCodesCounter are named as top-level classes of the
                // scanParams package, unlike Trigger$HandsFreeMode. Each string must name the
                // class that declares the field.
                Object getParams_continuousmode = mRefUtil.invokeGetField(getParams_trigger, varName, "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

                varName = "successCodesCounter";
                Object getParams_successcodescounter = mRefUtil.invokeGetField(getParams_continuousmode, varName, "com.fendelin.autoid.sdk.scan.scanparams.scanParams.ContinuousMode");

                scanParams.trigger.triggerMode = (Trigger.TriggerMode) setMyEnum(mRefUtil.invokeGetField(getParams_trigger, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger"), Trigger.TriggerMode.class);

                scanParams.trigger.continuousMode.redundancyTimeout = (Integer)mRefUtil.invokeGetField(getParams_continuousmode, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.ContinuousMode");
                scanParams.trigger.continuousMode.successCodesCounter.enable = (Boolean)mRefUtil.invokeGetField(getParams_successcodescounter, "enable", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.SuccessCodesCounter");
                scanParams.trigger.continuousMode.successCodesCounter.count = (Integer)mRefUtil.invokeGetField(getParams_successcodescounter, "count", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.SuccessCodesCounter");

                scanParams.trigger.scannerTimeout = (Integer)mRefUtil.invokeGetField(getParams_trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                // 3A and 6B do not read scannerRendencyTimeout; the default goes in.
                scanParams.trigger.scannerRendencyTimeout = default_param.trigger.scannerRendencyTimeout;

                // Unlike the other branches, 3A does not read target.scanningFormat; the default
                // is used.
                scanParams.target.scanningFormat = default_param.target.scanningFormat;
                scanParams.target.aimerTarget = default_param.target.aimerTarget;
                scanParams.target.decodeArea = default_param.target.decodeArea;

                scanParams.aimer.centerPointReading = (Aimer.CenterPointReading) setMyEnum(mRefUtil.invokeGetField(getParams_aimer, "centerPointReading", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer"), Aimer.CenterPointReading.class);
                scanParams.aimer.scanningFormat = (String)mRefUtil.invokeGetField(getParams_aimer, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");
                scanParams.aimer.aimerTimeout = (Integer)mRefUtil.invokeGetField(getParams_aimer, "aimerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");
                scanParams.aimer.aimerLed = default_param.aimer.aimerLed;

                // Set outright, not read: 3A and 6B always report SCAN_CAMERA.
                scanParams.decoder.cameraType = Decoder.CameraType.SCAN_CAMERA;
                scanParams.decoder.colorInversion = (Decoder.ColorInversion) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ColorInversion.class );
                scanParams.decoder.mirrorInversion = (Decoder.MirrorInversion) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.MirrorInversion.class );

                scanParams.decoder.illuminationLed = getFieldForIlluminationLed(mRefUtil.invokeGetField(getParams_decoder, "illuminationLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"));
                scanParams.decoder.scanningLevel = (Decoder.ScanningLevel) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "scanningLevel", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ScanningLevel.class );
                scanParams.decoder.filterSetting = (Decoder.FilterSetting) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "filterSetting", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.FilterSetting.class );
                scanParams.decoder.checkCount = (Integer)mRefUtil.invokeGetField(getParams_decoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

                // 3A and 6B take their collection values from defaults. codeCountLimitation and
                // redundancyTimeout are not assigned, so they keep the caller's values.
                scanParams.collection.method = default_param.collection.method;
                scanParams.collection.codeCountAccumulate = default_param.collection.codeCountAccumulate;
                scanParams.collection.codeCountAccumulateAtOnce = default_param.collection.codeCountAccumulateAtOnce;
                scanParams.collection.codeCountReadAtOnce = default_param.collection.codeCountReadAtOnce;
                scanParams.collection.searchTimeout = default_param.collection.searchTimeout;
                scanParams.collection.rejectSameCode = default_param.collection.rejectSameCode;
                scanParams.collection.outputEveryTime = default_param.collection.outputEveryTime;
            } else if (ModelUtil.is6B()) {

                // trigger
                varName = "trigger";
                // 6B matches FB except in three places. scannerRendencyTimeout comes from
                // defaults, decoder.cameraType is fixed to SCAN_CAMERA, and the collection group
                // is not read.
                Object getParams_trigger = mRefUtil.invokeGetField(getParams, varName, varClass);

                // decoder
                varName = "decoder";
                Object getParams_decoder = mRefUtil.invokeGetField(getParams, varName, varClass);

                // target
                varName = "target";
                Object getParams_target = mRefUtil.invokeGetField(getParams, varName, varClass);

                scanParams.trigger.triggerMode = (Trigger.TriggerMode) setMyEnum(mRefUtil.invokeGetField(getParams_trigger, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger"), Trigger.TriggerMode.class);
                scanParams.trigger.continuousMode.redundancyTimeout = default_param.trigger.continuousMode.redundancyTimeout;
                scanParams.trigger.continuousMode.successCodesCounter.enable = default_param.trigger.continuousMode.successCodesCounter.enable;
                scanParams.trigger.continuousMode.successCodesCounter.count = default_param.trigger.continuousMode.successCodesCounter.count;
                scanParams.trigger.scannerTimeout = (Integer)mRefUtil.invokeGetField(getParams_trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                scanParams.trigger.scannerRendencyTimeout = default_param.trigger.scannerRendencyTimeout;

                scanParams.target.scanningFormat = (String)mRefUtil.invokeGetField(getParams_target, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
                scanParams.target.aimerTarget = (Target.AimerTarget) setMyEnum(mRefUtil.invokeGetField(getParams_target, "aimerTarget", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.AimerTarget.class);
                scanParams.target.decodeArea = (Target.DecodeArea) setMyEnum(mRefUtil.invokeGetField(getParams_target, "decodeArea", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.DecodeArea.class);

                scanParams.aimer.centerPointReading = default_param.aimer.centerPointReading;
                scanParams.aimer.scanningFormat = default_param.aimer.scanningFormat;
                scanParams.aimer.aimerTimeout = default_param.aimer.aimerTimeout;
                scanParams.aimer.aimerLed = default_param.aimer.aimerLed;

                scanParams.decoder.cameraType = Decoder.CameraType.SCAN_CAMERA;
                scanParams.decoder.colorInversion = (Decoder.ColorInversion) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ColorInversion.class );
                scanParams.decoder.mirrorInversion = (Decoder.MirrorInversion) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.MirrorInversion.class );

                scanParams.decoder.illuminationLed = getFieldForIlluminationLed(mRefUtil.invokeGetField(getParams_decoder, "illuminationLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"));
                scanParams.decoder.scanningLevel = (Decoder.ScanningLevel) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "scanningLevel", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ScanningLevel.class );
                scanParams.decoder.filterSetting = (Decoder.FilterSetting) setMyEnum( mRefUtil.invokeGetField(getParams_decoder, "filterSetting", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.FilterSetting.class );
                scanParams.decoder.checkCount = (Integer)mRefUtil.invokeGetField(getParams_decoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

                scanParams.collection.method = default_param.collection.method;
                scanParams.collection.codeCountAccumulate = default_param.collection.codeCountAccumulate;
                scanParams.collection.codeCountAccumulateAtOnce = default_param.collection.codeCountAccumulateAtOnce;
                scanParams.collection.codeCountReadAtOnce = default_param.collection.codeCountReadAtOnce;
                scanParams.collection.searchTimeout = default_param.collection.searchTimeout;
                scanParams.collection.rejectSameCode = default_param.collection.rejectSameCode;
                scanParams.collection.outputEveryTime = default_param.collection.outputEveryTime;
            }
        }

        // Only DD read camera values above. Every other model, including one that matched no
        // branch, gets the camera defaults.
        if( ModelUtil.isDD() ) {}
        else {
                scanParams.camera.cameraType = default_param.camera.cameraType;
                scanParams.camera.captureMode = default_param.camera.captureMode;
                scanParams.camera.focus = default_param.camera.focus;
                scanParams.camera.cameraAccessOtherThanScanner = default_param.camera.cameraAccessOtherThanScanner;
        }

        // Reached only after the SUCCESS check, so the result here is always SUCCESS.
        result = SdkStatus.valueOf(status.name());

        return result;
    }}
