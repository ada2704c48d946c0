package com.fendelin.autoid.sdk.scan;

import android.content.Context;
import android.content.res.AssetManager;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * <i><b>ScanManager</b></i>(abstract class)
 * <p>Provides APIs to access the Read Feature of the device.</p>
 * <p>The implementation is loaded from an SDK file bundled in the assets and accessed through
 * reflection.</p>
 *
 * @see #addDataListener(DataListener)
 * @see #addStatusListener(StatusListener)
 */
public abstract class ScanManager {

    /**
     * <i><b>DataListener</b></i>(interface)
     * <p>A listener to receive the results of the Read Feature.</p>
     *
     * @see #addDataListener(DataListener)
     */
    public interface DataListener {
        /**
         * <i><b>onDataReceived</b></i>(abstract function)
         * <p>This function is called when a decoding result is received.</p>
         *
         * @param result	Decoding result.
         * @see DecodeResult
         * @see #addDataListener(DataListener)
         */
        void onDataReceived(DecodeResult result);
    }

    /**
     * <i><b>StatusListener</b></i>(interface)
     * <p>A listener to notify of the Read Feature status.</p>
     *
     * @see #addStatusListener(StatusListener)
     */
    public interface StatusListener {
        /**
         * <i><b>onStatusChanged</b></i>(abstract function)
         * <p>This function is called when the Read Feature status changes.</p>
         *
         * @param multipleDecodeResult	Received result.
         * @see MultipleDecodeResult
         * @see #addStatusListener(StatusListener)
         */
        void onStatusChanged(MultipleDecodeResult multipleDecodeResult);
    }

    /**
     * Shared by every subclass and every instance in the process, and not keyed by clsName. Only
     * the first constructor to run copies its asset; later constructors load whatever jar already
     * sits at their own dexJarPath. The flag resets only when the process restarts.
     */
    private static boolean sIsFileExtracted = false;

    /**
     * Instance created by the loaded SDK. It stays null when construction throws IOException, and
     * releaseScanManager sets it back to null. Every public method checks it and answers
     * NOT_PERMIT while it is null.
     */
    protected Object mScanManager = null;
    protected ReflectionUtil mRefUtil;
    /**
     * Maps each caller listener to the proxy registered with the loaded SDK. The same proxy object
     * must be passed back on removal, so the entry is kept until a removal reports SUCCESS.
     * Lookups use the listener's equals and hashCode.
     */
    protected Map<DataListener, Object> mapDataListener = new HashMap<>();
    protected Map<StatusListener, Object> mapStatusListener = new HashMap<>();

    Class<?> enumScanParams_TriggerMode;
    Class<?> enumScanParams_AimerTarget;
    Class<?> enumScanParams_DecodeArea;
    Class<?> enumScanParams_ReadDistance;
    Class<?> enumScanParams_CenterPointReading;
    Class<?> enumScanParams_CameraType;
    Class<?> enumScanParams_ColorInversion;
    Class<?> enumScanParams_MirrorInversion;
    Class<?> enumScanParams_IlluminationLed;
    Class<?> enumScanParams_ScanningLevel;
    Class<?> enumScanParams_FilterSetting;
    Class<?> enumScanParams_Method;
    Class<?> enumDataFormat_TrimMode;
    Class<?> enumDataFormat_Encoding;
    Class<?> enumDataOutput_Terminator;
    Class<?> enumDataOutput_KeyStroke_DeliveryType;
    Class<?> enumDataOutput_Intent_DeliveryType;
    Class<?> enumDataOutput_CodeSeparator;
    Class<?> enumUserFeedback_SoundType;
    Class<?> enumUserFeedback_Led;
    Class<?> enumUserFeedback_success_Save;
    Class<?> enumUserFeedback_success_SaveSize;
    Class<?> enumUserFeedback_success_Distance;
    Class<?> enumUserFeedback_ocrAlert_ResultMode;
    Class<?> enumCodeParams_ClassMarginCheck;
    Class<?> enumCode128_DecodeType;
    Class<?> enumCode128_ClassDecodeLevel;
    Class<?> enumCode39_ClassDecodeLevel;
    Class<?> enumDatamatrix_GS1Type;
    Class<?> enumQrCode_GS1Type;
    Class<?> enumPdf417_DecodeType;
    Class<?> enumPdf417_ClassDecodeLevel;
    Class<?> enumCodabarNw7_CheckDigitType;
    Class<?> enumCodabarNw7_ReportStartStopCode;
    Class<?> enumCompositeGs1_128_DecodeType;
    Class<?> enumOcr_SubstringType;
    Class<?> enumOcr_SubstringMode;
    Class<?> enumOcr_YearMonthDateInputOrder;
    Class<?> enumOcr_OneDigitMonthDate;
    Class<?> enumOcr_YearFormat;
    Class<?> enumOcr_YearJPN_Calendar;
    Class<?> enumOcr_MonthInEnglish;
    Class<?> enumOcr_DateFormat;
    Class<?> enumOcr_YearMonthDateOutputOrder;
    Class<?> enumOcr_DateOutputSeparator;
    Class<?> enumOcr_ColorInversion;
    Class<?> enumOcr_StringRotation;
    Class<?> enumOcr_BackgroundIrregularLevel;
    Class<?> enumOcr_SubstringArrangement;
    Class<?> enumOcrDetection_Mode;
    Class<?> enumOcrDetection_CharactersShapeType;
    Class<?> enumOcrDetection_OcrDetectionArea;
    Class<?> enumOcrDetection_DetectionEngine;
    Class<?> enumScanParams_Camera_CameraType;
    Class<?> enumScanParams_Camera_CaptureMode;
    Class<?> enumScanParams_Camera_Focus;
    Class<?> enumFloattrig_Liveview_Transparent;

    /**
     * Copies the asset "<clsName>.obj" to "<clsName>.jar" in the app files directory, loads it
     * with a DexClassLoader and asks it for its own ScanManager. For example, clsName "X" gives
     * the jar path "<filesDir>/X.jar". Only IOException is caught, and when it is, mScanManager
     * stays null.
     */
    public ScanManager(Context context, String clsName) {
        AssetManager assetManager = context.getResources().getAssets();
        try {
            // Extract dex file
            String dexJarPath = context.getFilesDir().getAbsolutePath() + "/" + clsName + ".jar";
            String optimizedSoPath = context.getFilesDir().getAbsolutePath();

            if (!sIsFileExtracted) {
                File dexJar = new File(dexJarPath);
                // An earlier run leaves the jar read-only, so write permission is restored before
                // openFileOutput overwrites it; otherwise that open fails.
                dexJar.setWritable(true);

                InputStream inputStream = assetManager.open(clsName + ".obj");
                // MODE_PRIVATE without MODE_APPEND truncates any existing file, so a longer jar
                // from an earlier run leaves no trailing bytes.
                FileOutputStream outputStream = context.openFileOutput(clsName + ".jar", Context.MODE_PRIVATE);

                byte[] buffer = new byte[1024];
                int count;
                // read returns -1 at end of stream. Only count bytes are written per pass, because
                // the last chunk is usually shorter than 1024.
                while ((count = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, count);
                }
                outputStream.flush();
                outputStream.getFD().sync(); // Force the data to be written to the storage.
                outputStream.close();
                inputStream.close();

                // Recent Android releases refuse to load a dex file that is still writable, so the
                // jar is made read-only before the DexClassLoader below opens it.
                dexJar.setReadOnly();

                // Set only after a complete copy. If any step above throws, the flag stays false
                // and the next constructor tries again.
                sIsFileExtracted = true;
            }

            // Get instance
            ClassLoader classLoader = new DexClassLoader(
                    dexJarPath, optimizedSoPath,
                    null, null);
            // The DexClassLoader above has a null parent, so names are resolved from the jar and
            // the boot classpath only. Names looked up through mRefUtil, such as
            // com.fendelin.autoid.sdk.scan.ScanManager and com.fendelin.autoid.sdk.SdkStatus, match
            // this wrapper's own classes; the null parent keeps those lookups from landing on the
            // app's copies.
            mRefUtil = new ReflectionUtil(classLoader);
            Object objContext = context;
            // A null target makes this a static call to createScanManager on the loaded class,
            // with the Context as its only argument.
            Object objScanManager = mRefUtil.invokeMethod(
                    null,
                    "createScanManager",
                    "com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{Context.class},
                    new Object[]{objContext});
            // The enum classes below are resolved from the loaded jar. They are distinct Class
            // objects from any same-named enums in the app, and the subclasses in this package
            // read them through these fields.
            mScanManager = objScanManager;

            // Get enum class.
            enumScanParams_TriggerMode = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger", "TriggerMode");
            enumScanParams_AimerTarget = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", "AimerTarget");
            enumScanParams_DecodeArea = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", "DecodeArea");
            enumScanParams_ReadDistance = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", "ReadDistance");
            enumScanParams_CenterPointReading = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer", "CenterPointReading");
            enumScanParams_CameraType = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", "CameraType");
            enumScanParams_ColorInversion = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", "ColorInversion");
            enumScanParams_MirrorInversion = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", "MirrorInversion");
            enumScanParams_IlluminationLed = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", "IlluminationLed");
            enumScanParams_ScanningLevel = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", "ScanningLevel");
            enumScanParams_FilterSetting = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", "FilterSetting");
            enumScanParams_Method = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection", "Method");
            enumDataFormat_TrimMode = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim", "TrimMode");
            enumDataFormat_Encoding = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.DataFormat", "Encoding");
            enumDataOutput_Terminator = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", "Terminator");
            enumDataOutput_KeyStroke_DeliveryType = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", "DeliveryType");
            enumDataOutput_Intent_DeliveryType = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput", "DeliveryType");
            enumDataOutput_CodeSeparator = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection", "CodeSeparator");
            enumUserFeedback_SoundType = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams", "SoundType");
            enumUserFeedback_Led = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams", "Led");
            enumUserFeedback_success_Save = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput", "Save");
            enumUserFeedback_success_SaveSize = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput", "SaveSize");
            enumUserFeedback_success_Distance = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput", "Distance");
            enumUserFeedback_ocrAlert_ResultMode = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", "ResultMode");
            enumCodeParams_ClassMarginCheck = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck", null);
            enumCode128_DecodeType = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128", "DecodeType");
            enumCode128_ClassDecodeLevel = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128", "ClassDecodeLevel");
            enumCode39_ClassDecodeLevel = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39", "ClassDecodeLevel");
            enumDatamatrix_GS1Type = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix", "GS1Type");
            enumQrCode_GS1Type = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode", "GS1Type");
            enumPdf417_DecodeType = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417", "DecodeType");
            enumPdf417_ClassDecodeLevel = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417", "ClassDecodeLevel");
            enumCodabarNw7_CheckDigitType = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7", "CheckDigitType");
            enumCodabarNw7_ReportStartStopCode = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7", "ReportStartStopCode");
            enumCompositeGs1_128_DecodeType = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128", "DecodeType");
            enumOcr_SubstringType = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "SubstringType");
            enumOcr_SubstringMode = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "SubstringMode");
            enumOcr_YearMonthDateInputOrder = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "YearMonthDateInputOrder");
            enumOcr_OneDigitMonthDate = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "OneDigitMonthDate");
            enumOcr_YearFormat = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "YearFormat");
            enumOcr_YearJPN_Calendar = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "YearJPN_Calendar");
            enumOcr_MonthInEnglish = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "MonthInEnglish");
            enumOcr_DateFormat = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "DateFormat");
            enumOcr_YearMonthDateOutputOrder = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "YearMonthDateOutputOrder");
            enumOcr_DateOutputSeparator = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "DateOutputSeparator");
            enumOcr_ColorInversion = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "ColorInversion");
            enumOcr_StringRotation = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "StringRotation");
            enumOcr_BackgroundIrregularLevel = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "BackgroundIrregularLevel");
            enumOcr_SubstringArrangement = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", "SubstringArrangement");
            enumOcrDetection_Mode = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", "Mode");
            enumOcrDetection_CharactersShapeType = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", "CharactersShapeType");
            enumOcrDetection_OcrDetectionArea = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", "OcrDetectionArea");
            enumOcrDetection_DetectionEngine = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", "DetectionEngine");
            enumScanParams_Camera_CameraType = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera", "CameraType");
            enumScanParams_Camera_CaptureMode = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera", "CaptureMode");
            enumScanParams_Camera_Focus = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera", "Focus");
            enumFloattrig_Liveview_Transparent = mRefUtil.getEnumClass("com.fendelin.autoid.sdk.scan.floattrigparams.Liveview", "Transparent");
        } catch (IOException e) {
            // Failure is only logged, and the object is still returned with mScanManager null, so
            // callers get NOT_PERMIT rather than an exception. mRefUtil may also still be null
            // here.
            e.printStackTrace();
        }
    }

    /**
     * <i><b>createScanManager</b></i>(static function)
     * <p>Creates the instance of <i>ScanManager</i>.</p>
     * @param context		Context
     * @return <i>ScanManager</i>	instance of <i>ScanManager</i>, or null if <i>context</i> is null.
     */
    public static ScanManager createScanManager(Context context) {
        ScanManager result = null;

        // A null context returns null before any file is copied or class loaded.
        if (context == null) {
            return result;
        }

        // Models are tested in this order. Any model that matches none of these checks gets
        // ScanManagerDD.
        if (ModelUtil.isFB()) {
            result = new ScanManagerFB(context);
        } else if (ModelUtil.is3A()) {
            result = new ScanManager3A(context);
        } else if (ModelUtil.is6B()) {
            result = new ScanManager6B(context);
        } else if (ModelUtil.is4D()) {
            result = new ScanManager4D(context);
        } else {
            result = new ScanManagerDD(context);
        }
        return result;
    }

    /**
     * <i><b>releaseScanManager</b></i>(function)
     * <p>Releases the resources used by <i>ScanManager</i>.</p>
     *
     * @see #createScanManager(Context)
     */
    public void releaseScanManager() {
        // A second call, or a call after a failed construction, does nothing. This check also
        // keeps a null mRefUtil from being used when the constructor failed before setting it.
        if (mScanManager == null) {
            return;
        }

        mRefUtil.invokeMethod(
                mScanManager,
                "releaseScanManager",
                "com.fendelin.autoid.sdk.scan.ScanManager",
                null, null);
        // From here on, every add and remove method returns NOT_PERMIT. The listener maps keep
        // their entries.
        mScanManager = null;
    }

    /**
     * <i><b>addDataListener</b></i>(function)
     * <p>Adds an observer of the Read Feature.</p>
     *
     * @param dataListener	observer of <i>DataListener</i>.
     * @return <i>SdkStatus.SUCCESS</i>				Set the <i>DataListener</i> successfully.<br/>
     * <i>SdkStatus.ALREADY_EXIST</i>		Could not set the <i>DataListener</i> because it has already been set.<br/>
     * <i>SdkStatus.NOT_PERMIT</i>			Could not set the <i>DataListener</i> because the <i>ScanManager</i> is not available.<br/>
     * <i>SdkStatus.FAIL</i>				Failed due to an internal SDK error.
     *
     * @see DataListener
     * @see #removeDataListener(DataListener)
     */
    public SdkStatus addDataListener(DataListener dataListener) {
        SdkStatus result;

        if (mScanManager == null) {
            result = SdkStatus.NOT_PERMIT;
            return result;
        }

        // A null listener yields FAIL, not INVALID_PARAM.
        if (dataListener == null) {
            result = SdkStatus.FAIL;
            return result;
        }

        try {
            // The SDK's DataListener interface comes from the jar's class loader and is a
            // different Class from ScanManager.DataListener here. The caller's listener cannot be
            // handed over directly, so it is wrapped in a proxy.
            Object objDataListener = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$DataListener");
            Object tmpResult;

            // Duplicates are detected locally; the SDK is never called for a listener already in
            // the map.
            if (mapDataListener.get(dataListener) != null) {
                result = SdkStatus.ALREADY_EXIST;
            } else {
                // The proxy is defined in the jar's class loader so that its interface is the one
                // the SDK expects. A new proxy is made on each add, so only the stored proxy can
                // unregister it later.
                Object proxy = Proxy.newProxyInstance(mRefUtil.getClassLoader(), new Class[]{(Class) objDataListener}, getResultListenerProxyHandler(dataListener));

                tmpResult = mRefUtil.invokeMethod(mScanManager,
                        "addDataListener",
                        "com.fendelin.autoid.sdk.scan.ScanManager",
                        new Class[]{(Class) objDataListener},
                        new Object[]{proxy});
                // The returned status is an enum of the loaded jar, so it is converted into this
                // SdkStatus through its name(). A name this SdkStatus lacks makes valueOf throw
                // IllegalArgumentException, which the catch turns into FAIL.
                result = SdkStatus.valueOf((String) mRefUtil.invokeMethod(tmpResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
                // Stored only on SUCCESS, so a rejected add leaves no entry and can be retried.
                if (result == SdkStatus.SUCCESS) {
                    mapDataListener.put(dataListener, proxy);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            result = SdkStatus.FAIL;
        }

        return result;
    }

    /**
     * <i><b>removeDataListener</b></i>(function)
     * <p>Removes the observer set by <i>addDataListener(DataListener)</i>.</p>
     *
     * @param dataListener		observer of <i>DataListener</i> to be removed.
     * @return <i>SdkStatus.SUCCESS</i> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Removed the <i>DataListener</i> successfully.<br/>
     * <i>SdkStatus.INVALID_PARAM</i>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;DataListener does not exist.<br/>
     * <i>SdkStatus.NOT_PERMIT</i> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Could not remove the <i>DataListener</i> because the <i>ScanManager</i> is not available.<br/>
     * <i>SdkStatus.FAIL</i> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Failed due to an internal SDK error.
     *
     * @see DataListener
     * @see #addDataListener(DataListener)
     */
    public SdkStatus removeDataListener(DataListener dataListener) {
        SdkStatus result;

        if (mScanManager == null) {
            result = SdkStatus.NOT_PERMIT;
            return result;
        }

        if (dataListener == null) {
            result = SdkStatus.FAIL;
            return result;
        }

        try {
            Object objDataListener = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$DataListener");
            Object tmpResult;

            Object proxy = mapDataListener.get(dataListener);

            // A listener that was never added, or was already removed, gets INVALID_PARAM without
            // any call into the SDK.
            if (proxy == null) {
                result = SdkStatus.INVALID_PARAM;
                return result;
            }

            tmpResult = mRefUtil.invokeMethod(mScanManager,
                    "removeDataListener",
                    "com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{(Class) objDataListener},
                    new Object[]{proxy});
            result = SdkStatus.valueOf((String) mRefUtil.invokeMethod(tmpResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
            // The entry is dropped only on SUCCESS. After any other status the listener stays
            // mapped here and the removal can be repeated.
            if (result == SdkStatus.SUCCESS) {
                mapDataListener.remove(dataListener);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            result = SdkStatus.FAIL;
        }

        return result;
    }

    /**
     * <i><b>addStatusListener</b></i>(function)
     * <p>Adds an observer of the Read Feature status.</p>
     *
     * @param statusListener	observer of <i>StatusListener</i>.
     * @return <i>SdkStatus.SUCCESS</i>		Set the <i>StatusListener</i> successfully.<br/>
     * <i>SdkStatus.ALREADY_EXIST</i>	Could not set the <i>StatusListener</i> because it has already been set.<br/>
     * <i>SdkStatus.NOT_SUPPORT</i>	Could not set the <i>StatusListener</i> because this model is not DD.<br/>
     * <i>SdkStatus.NOT_PERMIT</i>	Could not set the <i>StatusListener</i> because the <i>ScanManager</i> is not available.<br/>
     * <i>SdkStatus.FAIL</i>		Failed due to an internal SDK error.
     *
     * @see StatusListener
     * @see #removeStatusListener(StatusListener)
     */
    public SdkStatus addStatusListener(StatusListener statusListener) {
        SdkStatus result;

        // The model check runs before the other checks, so on any model other than DD the result
        // is NOT_SUPPORT, even for a null listener or a released manager.
        if (ModelUtil.isDD() == false) {
            result = SdkStatus.NOT_SUPPORT;
            return result;
        }

        if (mScanManager == null) {
            result = SdkStatus.NOT_PERMIT;
            return result;
        }

        if (statusListener == null) {
            result = SdkStatus.FAIL;
            return result;
        }

        try {
            Object objStatusListener = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$StatusListener");
            // The handler is requested before the duplicate check, so it is obtained even for a
            // listener that is already registered.
            MultipleDecodeResultListenerProxyHandlerBase handler = getMultipleResultListenerProxyHandler(statusListener);

            if (mapStatusListener.get(statusListener) != null) {
                result = SdkStatus.ALREADY_EXIST;
                return result;
            }
            // A null handler from getMultipleResultListenerProxyHandler ends the call with FAIL
            // before anything reaches the SDK.
            if (handler == null) {
                result = SdkStatus.FAIL;
                return result;
            }

            Object proxy = Proxy.newProxyInstance(mRefUtil.getClassLoader(), new Class[]{(Class) objStatusListener}, handler);

            Object tmpResult = mRefUtil.invokeMethod(mScanManager,
                    "addStatusListener",
                    "com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{(Class) objStatusListener},
                    new Object[]{proxy});
            result = SdkStatus.valueOf((String) mRefUtil.invokeMethod(tmpResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
            // As with data listeners, only SUCCESS records the proxy, so a rejected add can be
            // retried.
            if (result == SdkStatus.SUCCESS) {
                mapStatusListener.put(statusListener, proxy);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            result = SdkStatus.FAIL;
        }

        return result;
    }

    /**
     * <i><b>removeStatusListener</b></i>(function)
     * <p>Removes the observer set by <i>addStatusListener(StatusListener)</i>.</p>
     *
     * @param statusListener	observer of <i>StatusListener</i> to be removed.
     * @return <i>SdkStatus.SUCCESS</i>		Removed the <i>StatusListener</i> successfully.<br/>
     * <i>SdkStatus.INVALID_PARAM</i>	StatusListener does not exist.<br/>
     * <i>SdkStatus.NOT_SUPPORT</i>	Could not remove the <i>StatusListener</i> because this model is not DD.<br/>
     * <i>SdkStatus.NOT_PERMIT</i>	Could not remove the <i>StatusListener</i> because the <i>ScanManager</i> is not available.<br/>
     * <i>SdkStatus.FAIL</i>		Failed due to an internal SDK error.
     *
     * @see StatusListener
     * @see #addStatusListener(StatusListener)
     */
    public SdkStatus removeStatusListener(StatusListener statusListener) {
        SdkStatus result;

        if (ModelUtil.isDD() == false) {
            result = SdkStatus.NOT_SUPPORT;
            return result;
        }

        if (mScanManager == null) {
            result = SdkStatus.NOT_PERMIT;
            return result;
        }

        if (statusListener == null) {
            result = SdkStatus.FAIL;
            return result;
        }

        try {
            Object objStatusListener = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$StatusListener");
            Object tmpResult;

            Object proxy = mapStatusListener.get(statusListener);

            // An unknown or already removed listener gets INVALID_PARAM without a call into the
            // SDK.
            if (proxy == null) {
                result = SdkStatus.INVALID_PARAM;
                return result;
            }

            tmpResult = mRefUtil.invokeMethod(mScanManager,
                    "removeStatusListener",
                    "com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{(Class) objStatusListener},
                    new Object[]{proxy});
            result = SdkStatus.valueOf((String) mRefUtil.invokeMethod(tmpResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
            // The entry is dropped only on SUCCESS, so a failed removal can be repeated with the
            // same listener.
            if (result == SdkStatus.SUCCESS) {
                mapStatusListener.remove(statusListener);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            result = SdkStatus.FAIL;
        }

        return result;
    }
}
