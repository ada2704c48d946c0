package com.fendelin.autoid.sdk.scan;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.SparseArray;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams;
import com.fendelin.autoid.sdk.scan.floattrigparams.Liveview;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.TuningParams;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan;
import com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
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
@SuppressWarnings("WeakerAccess")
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
    /**
     * Used without a null check once mScanManager is non-null, so it has to be set whenever
     * mScanManager is.
     */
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
     * Reflected enum types passed to enum_SetField, one for each enum-valued field copied in
     * setConfig: trim mode and encoding for DataFormat, and terminator, both delivery types and
     * code separator for DataOutput.
     */
    Class<?> enumDataFormat_TrimMode;
    Class<?> enumDataFormat_Encoding;
    Class<?> enumDataOutput_Terminator;
    Class<?> enumDataOutput_KeyStroke_DeliveryType;
    Class<?> enumDataOutput_Intent_DeliveryType;
    Class<?> enumDataOutput_CodeSeparator;
    Class<?> enumUserFeedback_SoundType;
    /**
     * Passed to enum_SetField for every led field copied in setConfig(UserFeedback).
     */
    Class<?> enumUserFeedback_Led;
    Class<?> enumUserFeedback_success_Save;
    /**
     * In setConfig(UserFeedback) only the 6B branch uses this, for image.saveSize.
     */
    Class<?> enumUserFeedback_success_SaveSize;
    /**
     * In setConfig(UserFeedback) this is used for image.distance on the FB and 6B branches.
     */
    Class<?> enumUserFeedback_success_Distance;
    /**
     * Used for ocrAlert.resultMode on every branch of setConfig(UserFeedback), since every branch
     * copies ocrAlert.
     */
    Class<?> enumUserFeedback_ocrAlert_ResultMode;
    Class<?> enumCodeParams_ClassMarginCheck;
    Class<?> enumCode128_DecodeType;
    Class<?> enumCode128_ClassDecodeLevel;
    Class<?> enumCode39_ClassDecodeLevel;
    Class<?> enumDatamatrix_GS1Type;
    Class<?> enumQrCode_GS1Type;
    /**
     * Reflected enum classes for the Pdf417 type and decodeLevel fields, passed to enum_SetField
     * in setConfig(Pdf417).
     */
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
    /**
     * Used only by DD for camera.cameraType. It is kept apart from enumScanParams_CameraType
     * because the two fields belong to different groups.
     */
    Class<?> enumScanParams_Camera_CameraType;
    Class<?> enumScanParams_Camera_CaptureMode;
    Class<?> enumScanParams_Camera_Focus;
    /**
     * Target enum type handed to enum_SetField when the local Liveview.Transparent value is
     * written into the device-side Liveview.
     */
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
            String optimizedDirectory = context.getFilesDir().getAbsolutePath();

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
                    dexJarPath, optimizedDirectory,
                    null, null);
            // The DexClassLoader above has a null parent, so names are resolved from the jar and
            // the boot classpath only. Names looked up through mRefUtil, such as
            // com.fendelin.autoid.sdk.scan.ScanManager and com.fendelin.autoid.sdk.SdkStatus, match
            // this wrapper's own classes; the null parent keeps those lookups from landing on the
            // app's copies.
            mRefUtil = new ReflectionUtil(classLoader);
            // A null target makes this a static call to createScanManager on the loaded class,
            // with the Context as its only argument.
            mScanManager = mRefUtil.invokeMethod(
                    null,
                    "createScanManager",
                    "com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{Context.class},
                    new Object[]{context});
            // The enum classes below are resolved from the loaded jar. They are distinct Class
            // objects from any same-named enums in the app, and the subclasses in this package
            // read them through these fields.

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
            Class<?> objDataListener = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$DataListener");
            Object tmpResult;

            // Duplicates are detected locally; the SDK is never called for a listener already in
            // the map.
            if (mapDataListener.get(dataListener) != null) {
                result = SdkStatus.ALREADY_EXIST;
            } else {
                // The proxy is defined in the jar's class loader so that its interface is the one
                // the SDK expects. A new proxy is made on each add, so only the stored proxy can
                // unregister it later.
                Object proxy = Proxy.newProxyInstance(mRefUtil.getClassLoader(), new Class[]{objDataListener}, getResultListenerProxyHandler(dataListener));

                tmpResult = mRefUtil.invokeMethod(mScanManager,
                        "addDataListener",
                        "com.fendelin.autoid.sdk.scan.ScanManager",
                        new Class[]{objDataListener},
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
            Class<?> objDataListener = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$DataListener");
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
                    new Class[]{objDataListener},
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
            Class<?> objStatusListener = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$StatusListener");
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

            Object proxy = Proxy.newProxyInstance(mRefUtil.getClassLoader(), new Class[]{objStatusListener}, handler);

            Object tmpResult = mRefUtil.invokeMethod(mScanManager,
                    "addStatusListener",
                    "com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{objStatusListener},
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
            Class<?> objStatusListener = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$StatusListener");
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
                    new Class[]{objStatusListener},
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

    /**
     * アプリのロックを行います。<br>
     * @return 成功/失敗
     */
    public synchronized boolean lockScanner() {
        if (mScanManager == null) {
            return false;
        }
        // The (boolean) cast unboxes the reflective result, so a null result throws
        // NullPointerException instead of returning false.
        return (boolean)mRefUtil.invokeMethod(mScanManager,
                "lockScanner","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
    }

    /**
     * アプリのロックを解除します。<br>
     * @return 成功/失敗
     */
    public synchronized boolean unlockScanner() {
        if (mScanManager == null) {
            return false;
        }
        return (boolean)mRefUtil.invokeMethod(mScanManager,
                "unlockScanner","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
    }

    /**
     * 読み取りを開始します。
     *
     * @return 正否
     */
    public  synchronized SdkStatus startRead() {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                "startRead","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
        // The platform returns its own SdkStatus object, which is mapped onto this SDK's SdkStatus
        // by constant name through its name() method. Both enums must therefore keep the same
        // constant names, or valueOf throws IllegalArgumentException. The same mapping is repeated
        // in every method that returns a status.
        SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
        return status;
    }

    /**
     * 読み取りを停止します。
     *
     */
    public synchronized void stopRead() {
        if (mScanManager == null) {
            return;
        }
        mRefUtil.invokeMethod(mScanManager,
                "stopRead","com.fendelin.autoid.sdk.scan.ScanManager",null,null);

    }


    /**
     * 読み取り中かどうかを返却します。
     *
     * @return true:読み取り中/false:読み取り中ではない
     */
    public synchronized boolean isReading()
    {
        if (mScanManager == null) {
            return false;
        }
        return (boolean)mRefUtil.invokeMethod(mScanManager,
                "isReading","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
    }


    /**
     * 現在読み取り設定しているconfigグループIDを返却します。
     *
     * @return 設定値
     */
    public synchronized int getConfigGroupId()
    {
        if (mScanManager == null) {
            return 0;
        }

        // Only FB and 4D models forward this call. Every other model returns 0, the same value as
        // when no platform manager exists, so 0 alone does not tell the cases apart.
        if(ModelUtil.isFB() || ModelUtil.is4D()){
            return (int)mRefUtil.invokeMethod(mScanManager,
                    "getConfigGroupId","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
        }
        else if(ModelUtil.is3A()){
            //未サポート
            return 0;
        }
        else if(ModelUtil.is6B()){
            //未サポート
            return 0;
        }
        else{
            //未サポート
            return 0;
        }
    }


    /**
     * 読み取り設定するconfigグループIDを切り替えます。
     *
     * @param groupId 設定値
     * @return 正否
     */
    public  synchronized SdkStatus changeConfigGroupId(int groupId)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        // Models other than FB and 4D return FAIL here, not NOT_SUPPORT as the multiple-read
        // methods do, so callers cannot use the status to detect missing support.
        if(ModelUtil.isFB() || ModelUtil.is4D()){
            Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                    "changeConfigGroupId","com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{int.class},new Object[]{groupId});
            SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                    "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
            return status;
        }
        else if(ModelUtil.is3A()){
            //対応なし
            return SdkStatus.FAIL;
        }
        else if(ModelUtil.is6B()){
            //対応なし
            return SdkStatus.FAIL;
        }
        else{
            //未サポート
            return SdkStatus.FAIL;
        }
    }


    /**
     * 蓄積しているコードを破棄します。
     *
     * @return 正否
     */
    public  synchronized SdkStatus clearCollectedCodes()
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        if(ModelUtil.isFB() || ModelUtil.is4D()){
            Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                    "clearCollectedCodes","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
            SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                    "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
            return status;
        }
        else if(ModelUtil.is3A()){
            //対応なし
            return SdkStatus.FAIL;
        }
        else if(ModelUtil.is6B()){
            //対応なし
            return SdkStatus.FAIL;
        }
        else{
            //未サポート
            return SdkStatus.FAIL;
        }
    }

    /**
     * データを送信します。
     *
     * @param text 送信データ
     * @param keyCode キーコード
     * @param metaState メタ状態
     * @return 正否
     */
    public synchronized SdkStatus sendData(String text, int keyCode, int metaState)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        // Any device reported as a Fendelin device forwards this call. No model-specific check
        // applies.
        if (ModelUtil.isFendelinDevice()) {
            Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                    "sendData","com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{String.class, int.class,int.class},
                    new Object[]{text,keyCode,metaState});
            SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                    "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
            return status;
        }
        return SdkStatus.FAIL;
    }

    /**
     * エディタアクション付きでデータを送信します。
     *
     * @param text 送信データ
     * @return 正否
     */
    public synchronized SdkStatus sendDataWithEditorAction(String text)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        if (ModelUtil.isFendelinDevice()) {
            Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                    "sendDataWithEditorAction","com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{String.class},
                    new Object[]{text});
            SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                    "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
            return status;
        }
        return SdkStatus.FAIL;
    }

    /**
     * 複数のコードを読み取る複数読み取りモードを開始します。<br>
     *
     * @return 正否
     */
    public synchronized SdkStatus startMultipleRead() {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        // Multiple reading is forwarded only on DD models. Every other model gets NOT_SUPPORT
        // without any call to the platform.
        if(!ModelUtil.isDD()){
            return SdkStatus.NOT_SUPPORT;
        }
        Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                "startMultipleRead","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
        SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
        return status;
    }

    /**
     * 複数読み取りモードを終了します。<br>
     */
    public synchronized void stopMultipleRead() {
        if (mScanManager == null) {
            return;
        }
        // On models other than DD this returns silently, matching startMultipleRead, which never
        // started multiple reading there.
        if(!ModelUtil.isDD()){
            return;
        }
        mRefUtil.invokeMethod(mScanManager,
                "stopMultipleRead","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
    }

    /**
     * 複数読み取りの結果コードの組合せ種類を登録します。<br>
     *
     * @param outputStatus 結果コードの組合せ種類
     * @return 登録正否
     */
    public synchronized SdkStatus setMultipleOutputCodes(MultipleOutputStatus outputStatus) {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        if(!ModelUtil.isDD()){
            return SdkStatus.NOT_SUPPORT;
        }

        // The platform class is looked up before building its instance, because the method
        // signature used for the call at the end needs that class.
        Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus");
        if(clazz == null){
            return SdkStatus.FAIL;
        }

        try
        {
            // This builds the platform-side MultipleOutputStatus with an empty string and the
            // caller's output codes. Because this line is inside the try, a null outputStatus ends
            // in FAIL rather than an escaping exception.
            Object multipleOutputStatus = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus",
                    new Class[]{String.class, SparseArray.class},
                    new Object[]{"", outputStatus.getOutputCodes()});
            if(multipleOutputStatus == null){
                return SdkStatus.FAIL;
            }

            // The list is written straight into the platform object's mMultipleOutputStatusList
            // field, so it also carries entries that the constructor arguments do not pass.
            mRefUtil.invokeSetField(outputStatus.mMultipleOutputStatusList, multipleOutputStatus,
                    "mMultipleOutputStatusList","com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus");

            Object status = mRefUtil.invokeMethod(mScanManager,
                    "setMultipleOutputCodes","com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{clazz},new Object[]{multipleOutputStatus});
            return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status,
                    "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        }
        catch (Exception e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }

    /**
     * 複数読み取りの結果コードの組合せ種類登録を登録解除します。<br>
     *
     * @return 登録解除正否
     */
    public synchronized SdkStatus clearMultipleOutputCodes() {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        if(!ModelUtil.isDD()){
            return SdkStatus.NOT_SUPPORT;
        }
        Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                "clearMultipleOutputCodes","com.fendelin.autoid.sdk.scan.ScanManager",null,null);
        SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
        return status;
    }

    /**
     * Matches by toString and returns null when no constant matches. A class that is not an enum
     * makes getEnumConstants return null, so the loop throws NullPointerException.
     */
    Object findMyEnum(Class myCls, String name)
    {
        for (Object constant : myCls.getEnumConstants()) {
            if (constant.toString().equals(name)) {
                return constant;
            }
        }
        return null;
    }
    Object setMyEnum(Object kikiEnum,Class myCls)
    {
        return findMyEnum(myCls,kikiEnum.toString());
    }

    /**
     * Only the runtime class of kikiEnum is used, not its value. The constant is chosen by
     * toString, so platform constants must print the same names as this SDK's constants.
     */
    Object findKikiEnum(Object kikiEnum,String name)
    {
        Class<?> kikiCls = kikiEnum.getClass();
        if(kikiCls == null){
            return null;
        }
        for (Object constant : kikiCls.getEnumConstants()) {
            if (constant.toString().equals(name)) {
                return constant;
            }
        }
        return null;
    }
    Object setKikiEnum(Object myEnum, Object kikiEnum)
    {
        return findKikiEnum(kikiEnum,myEnum.toString());
    }
    /**
     * Uses the same class name both for the field's owner and for reading the current enum value.
     */
    void enum_SetField(Object value, Object instance, String fieldName, String className)
    {
        enum_SetField(value, instance, fieldName,className,className);
    }
    /**
     * The current field value is read only to learn the platform enum's type. If that field holds
     * null, getClass in findKikiEnum throws NullPointerException. If no constant matches value's
     * name, null is written into the field.
     */
    void enum_SetField(Object value, Object instance, String fieldName, String className,String enum_className)
    {
        Object enum_val = setKikiEnum(value,
                mRefUtil.invokeGetField(instance, fieldName,enum_className));
        mRefUtil.invokeSetField(enum_val,
                instance,
                fieldName,
                className);
    }

    /**
     * Overload for when the enum type is known up front, so the field need not be read first, and
     * it may hold null.
     */
    void enum_SetField(Object value, Object instance, String fieldName, String className,Class<?> enumClass)
    {
        Object enum_val = mRefUtil.getEnumObj(enumClass, value.toString());
        mRefUtil.invokeSetField(enum_val,
                instance,
                fieldName,
                className);
    }

    //コードタイプの設定登録を行います。
    //param コードタイプ
    //return 登録正否
    public SdkStatus setConfig(CodeType codeType)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        // Starting from a platform object reset by setDefault means any field not copied below
        // keeps the platform default. This is how maxi and aztec behave on models other than 4D
        // and DD.
        Object setType = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.CodeType");
        mRefUtil.invokeMethod(setType,
                "setDefault","com.fendelin.autoid.sdk.scan.scanparams.CodeType",null,null);

        try {
            mRefUtil.invokeSetField(codeType.ocr, setType, "ocr","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.itf, setType, "itf","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.industrial2Of5, setType, "industrial2Of5","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.gs1DataBar, setType, "gs1DataBar","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.datamatrix, setType, "datamatrix","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.coop2Of5, setType, "coop2Of5","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.compositeAb_Gs1Databar, setType, "compositeAb_Gs1Databar","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.compositeAb_EanUpc, setType, "compositeAb_EanUpc","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.composite_Gs1_128, setType, "composite_Gs1_128","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.code128, setType, "code128","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.code93, setType, "code93","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.code39, setType, "code39","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.codabarNw7, setType, "codabarNw7","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.pdf417, setType, "pdf417","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.postal, setType, "postal","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.qrCode, setType, "qrCode","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            mRefUtil.invokeSetField(codeType.upcEanJan, setType, "upcEanJan","com.fendelin.autoid.sdk.scan.scanparams.CodeType");

            // maxi and aztec are copied only on 4D and DD models. On other models the caller's
            // values for these fields are ignored.
            if (ModelUtil.is4D() || ModelUtil.isDD()) {
                mRefUtil.invokeSetField(codeType.maxi, setType, "maxi","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                mRefUtil.invokeSetField(codeType.aztec, setType, "aztec","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            }
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }
        // If the platform CodeType class cannot be found, the copied settings are discarded and
        // FAIL is returned.
        Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.CodeType");
        if(clazz != null){
            Object status  = mRefUtil.invokeMethod(mScanManager,
                    "setConfig","com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[]{clazz},new Object[]{setType});
            return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status,
                    "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
        }
        else return SdkStatus.FAIL;
    }
    //登録済みのコードタイプの設定読み込みを行います。
    //param コードタイプ
    //return 読み込み正否
    public SdkStatus getConfig(CodeType codeType)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.CodeType");
        if(clazz != null){
            Object[] os = new Object[1];
            // The platform fills this fresh instance in place through the os array. Its fields are
            // copied back below with unboxing casts, so a null field would throw
            // NullPointerException.
            Object getType = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.CodeType");
            os[0] = getType;

            Object statusTmp = mRefUtil.invokeMethod(mScanManager,
                    "getConfig","com.fendelin.autoid.sdk.scan.ScanManager",new Class[]{clazz},os);
            SdkStatus status = SdkStatus.valueOf((String)mRefUtil.invokeMethod(statusTmp,
                    "name","com.fendelin.autoid.sdk.SdkStatus",null,null));
            // The caller's codeType is written only on SUCCESS. On any other status it is left as
            // passed in, and a null codeType throws NullPointerException only on this path.
            if( status == SdkStatus.SUCCESS){

                codeType.ocr = (boolean)mRefUtil.invokeGetField(getType,"ocr","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.itf = (boolean)mRefUtil.invokeGetField(getType,"itf","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.industrial2Of5 = (boolean)mRefUtil.invokeGetField(getType,"industrial2Of5","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.gs1DataBar = (boolean)mRefUtil.invokeGetField(getType,"gs1DataBar","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.datamatrix = (boolean)mRefUtil.invokeGetField(getType,"datamatrix","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.coop2Of5 = (boolean)mRefUtil.invokeGetField(getType,"coop2Of5","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.compositeAb_Gs1Databar = (boolean)mRefUtil.invokeGetField(getType,"compositeAb_Gs1Databar","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.compositeAb_EanUpc = (boolean)mRefUtil.invokeGetField(getType,"compositeAb_EanUpc","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.composite_Gs1_128 = (boolean)mRefUtil.invokeGetField(getType,"composite_Gs1_128","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.code128 = (boolean)mRefUtil.invokeGetField(getType,"code128","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.code93 = (boolean)mRefUtil.invokeGetField(getType,"code93","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.code39 = (boolean)mRefUtil.invokeGetField(getType,"code39","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.codabarNw7 = (boolean)mRefUtil.invokeGetField(getType,"codabarNw7","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.pdf417 = (boolean)mRefUtil.invokeGetField(getType,"pdf417","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.postal = (boolean)mRefUtil.invokeGetField(getType,"postal","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.qrCode = (boolean)mRefUtil.invokeGetField(getType,"qrCode","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                codeType.upcEanJan = (boolean)mRefUtil.invokeGetField(getType,"upcEanJan","com.fendelin.autoid.sdk.scan.scanparams.CodeType");

                if (ModelUtil.is4D() || ModelUtil.isDD()) {
                    codeType.maxi = (boolean)mRefUtil.invokeGetField(getType,"maxi","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                    codeType.aztec = (boolean)mRefUtil.invokeGetField(getType,"aztec","com.fendelin.autoid.sdk.scan.scanparams.CodeType");
                } else {
                    // On models without maxi and aztec, these two fields take this SDK's own
                    // CodeType defaults instead of keeping the caller's values.
                    CodeType default_params = new CodeType();
                    default_params.setDefault();
                    codeType.maxi = default_params.maxi;
                    codeType.aztec = default_params.aztec;
                }
            }
            return SdkStatus.valueOf(status.name());
        }
        return SdkStatus.FAIL;

    }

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
        statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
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
        if (!ModelUtil.isDD()) {
                scanParams.camera.cameraType = default_param.camera.cameraType;
                scanParams.camera.captureMode = default_param.camera.captureMode;
                scanParams.camera.focus = default_param.camera.focus;
                scanParams.camera.cameraAccessOtherThanScanner = default_param.camera.cameraAccessOtherThanScanner;
        }

        // Reached only after the SUCCESS check, so the result here is always SUCCESS.
        result = SdkStatus.valueOf(status.name());

        return result;
    }

	/**
	 * Set the data format configuration
	 * @param dataFormat Data format setting
	 * @return Result code
	 * @see #getConfig(DataFormat)
	 */
	public SdkStatus setConfig(DataFormat dataFormat
	) {
		// Checked before any reflection. While mScanManager is null, nothing is created or sent.
		if (mScanManager == null) return SdkStatus.NOT_PERMIT;
		Object status;
		Object tmpName;
		Object setDataFormat;
		Object setDataFormat_trim;

		Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.DataFormat");
		// A missing parameter class ends the call with FAIL before any instance is created.
		if(clazz == null){
			return SdkStatus.FAIL;
		}

		Object[] os = new Object[1];
		setDataFormat = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.DataFormat");

		// Reset to defaults before copying, so each field written below overrides a default and
		// the rest keep it.
		mRefUtil.invokeMethod(setDataFormat, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.DataFormat", null, null);
		// Fetched after setDefault, so the trim values below go into whatever trim object the
		// reset left in place.
		setDataFormat_trim = mRefUtil.invokeGetField(setDataFormat, "trim", "com.fendelin.autoid.sdk.scan.scanparams.DataFormat");

		try {
			//---trim value
			enum_SetField(dataFormat.trim.trimMode, setDataFormat_trim, "trimMode", "com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim", enumDataFormat_TrimMode);
			mRefUtil.invokeSetField(dataFormat.trim.startPosition, setDataFormat_trim, "startPosition", "com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim");
			mRefUtil.invokeSetField(dataFormat.trim.length, setDataFormat_trim, "length", "com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim");

			//---hexConversion
			mRefUtil.invokeSetField(dataFormat.hexConversion, setDataFormat, "hexConversion", "com.fendelin.autoid.sdk.scan.scanparams.DataFormat");
			//---prefixAimId
			mRefUtil.invokeSetField(dataFormat.prefixAimId, setDataFormat, "prefixAimId", "com.fendelin.autoid.sdk.scan.scanparams.DataFormat");
			//---prefix
			mRefUtil.invokeSetField(dataFormat.prefix, setDataFormat, "prefix", "com.fendelin.autoid.sdk.scan.scanparams.DataFormat");
			//---suffix
			mRefUtil.invokeSetField(dataFormat.suffix, setDataFormat, "suffix", "com.fendelin.autoid.sdk.scan.scanparams.DataFormat");

			//---characterSetEncoding
			enum_SetField(dataFormat.characterSetEncoding, setDataFormat, "characterSetEncoding", "com.fendelin.autoid.sdk.scan.scanparams.DataFormat", enumDataFormat_Encoding);

		} catch (NullPointerException e) {
			// A null dataFormat or null trim throws while copying. The call then returns
			// INVALID_PARAM before anything reaches mScanManager.
			return SdkStatus.INVALID_PARAM;
		}

		os[0] = setDataFormat;
		status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);

		tmpName = mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);

		// The returned status is of the reflected SdkStatus type, so it is carried across by
		// constant name, e.g. SUCCESS there becomes SdkStatus.SUCCESS here. Enum.valueOf throws
		// IllegalArgumentException when the name has no constant here and NullPointerException
		// when the name is null; neither is caught.
		return SdkStatus.valueOf((String) tmpName);
	}

	/**
	 * Get data format settings
	 * @param dataFormat Data format setting
	 * @return Result code
	 * @see #setConfig(DataFormat)
	 */
	public SdkStatus getConfig(DataFormat dataFormat
	) {
		if (mScanManager == null) return SdkStatus.NOT_PERMIT;
		Object status;
		Object tmpStatusName;
		Object getDataFormat;
		Object getDataFormat_trim;

		Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.DataFormat");
		// Same FAIL path as setConfig. dataFormat is not touched.
		if(clazz == null){
			return SdkStatus.FAIL;
		}

		Object[] os = new Object[1];

		getDataFormat = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.DataFormat");
		os[0] = getDataFormat;
		// The fresh reflected instance is filled by the target and then read field by field below.
		// It is never reset with setDefault first.
		status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
		tmpStatusName = mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
		SdkStatus sdkStatus = SdkStatus.valueOf((String) tmpStatusName);

		// dataFormat is only written on SUCCESS. On any other status it is left untouched, so
		// callers must check the result before reading it.
		if (sdkStatus != SdkStatus.SUCCESS) return SdkStatus.valueOf(sdkStatus.name());

		getDataFormat_trim = mRefUtil.invokeGetField(getDataFormat, "trim", "com.fendelin.autoid.sdk.scan.scanparams.DataFormat");

		// Unlike setConfig, no NullPointerException is converted here, so a null dataFormat or
		// null trim throws to the caller instead of giving INVALID_PARAM. setMyEnum is given the
		// local enum class so that its result can be cast to that type.
		dataFormat.trim.trimMode = (Trim.TrimMode)setMyEnum(mRefUtil.invokeGetField(getDataFormat_trim, "trimMode", "com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim"), Trim.TrimMode.class);
		dataFormat.trim.startPosition = (Integer) mRefUtil.invokeGetField(getDataFormat_trim, "startPosition", "com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim");
		dataFormat.trim.length = (Integer) mRefUtil.invokeGetField(getDataFormat_trim, "length", "com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim");
		dataFormat.hexConversion = (Boolean) mRefUtil.invokeGetField(getDataFormat, "hexConversion", "com.fendelin.autoid.sdk.scan.scanparams.DataFormat");
		dataFormat.prefixAimId = (Boolean) mRefUtil.invokeGetField(getDataFormat, "prefixAimId", "com.fendelin.autoid.sdk.scan.scanparams.DataFormat");
		dataFormat.prefix = (String) mRefUtil.invokeGetField(getDataFormat, "prefix", "com.fendelin.autoid.sdk.scan.scanparams.DataFormat");
		dataFormat.suffix = (String) mRefUtil.invokeGetField(getDataFormat, "suffix", "com.fendelin.autoid.sdk.scan.scanparams.DataFormat");
		dataFormat.characterSetEncoding = (DataFormat.Encoding) setMyEnum(mRefUtil.invokeGetField(getDataFormat, "characterSetEncoding", "com.fendelin.autoid.sdk.scan.scanparams.DataFormat"), DataFormat.Encoding.class);

		return SdkStatus.valueOf(sdkStatus.name());
	}

	/**
	 * Set data output settings
	 * @param dataOutput Data output settings
	 * @return Result code
	 */
	public SdkStatus setConfig(DataOutput dataOutput
	) {
		if (mScanManager == null) return SdkStatus.NOT_PERMIT;
		Object status;
		Object setDataOutput;

		Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
		if(clazz == null){
			return SdkStatus.FAIL;
		}

		setDataOutput = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

		// Defaults come first, so any field not copied below still carries the value setDefault
		// gave it when the object is sent. This includes every collection field on 3A and 6B.
		mRefUtil.invokeMethod(setDataOutput, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput", null, null);

		String keyRawDataStr = "keyRawData";
		try {
			// Which nested groups are copied depends on the model. FB, 4D and DD also copy
			// collection, while 3A and 6B copy only keyStrokeOutput and intentOutput. On any other
			// model no branch runs and dataOutput is never read, so even a null argument sends the
			// setDefault values and returns the target's status rather than INVALID_PARAM.
			if(ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()) {

				// Nested objects are fetched after setDefault for the same reason as trim in the
				// DataFormat overload.
				Object setDataOutput_keyStrokeOutput = mRefUtil.invokeGetField(setDataOutput, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
				Object setDataOutput_intentOutput = mRefUtil.invokeGetField(setDataOutput, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
				Object setDataOutput_collection = mRefUtil.invokeGetField(setDataOutput, "collection", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

				//---keyStrokeOutput
				mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.enabled, setDataOutput_keyStrokeOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
				enum_SetField(dataOutput.keyStrokeOutput.terminator, setDataOutput_keyStrokeOutput, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", enumDataOutput_Terminator);
				mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.keyEventDelay, setDataOutput_keyStrokeOutput, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
				enum_SetField(dataOutput.keyStrokeOutput.deliveryType, setDataOutput_keyStrokeOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", enumDataOutput_KeyStroke_DeliveryType);
				mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.keyEventConversion, setDataOutput_keyStrokeOutput, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");

				//---intentOutput
				mRefUtil.invokeSetField(dataOutput.intentOutput.enabled, setDataOutput_intentOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.action, setDataOutput_intentOutput, "action", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.category, setDataOutput_intentOutput, "category", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.component, setDataOutput_intentOutput, "component", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.className, setDataOutput_intentOutput, "className", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.keyCodeType, setDataOutput_intentOutput, "keyCodeType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.keyRawData, setDataOutput_intentOutput, keyRawDataStr, "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.keyData, setDataOutput_intentOutput, "keyData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				enum_SetField(dataOutput.intentOutput.deliveryType, setDataOutput_intentOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput", enumDataOutput_Intent_DeliveryType);

				//---collection
				mRefUtil.invokeSetField(dataOutput.collection.order, setDataOutput_collection, "order", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
				mRefUtil.invokeSetField(dataOutput.collection.subOrder, setDataOutput_collection, "subOrder", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
				enum_SetField(dataOutput.collection.separator, setDataOutput_collection, "separator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection", enumDataOutput_CodeSeparator);
				mRefUtil.invokeSetField(dataOutput.collection.anyCharacter, setDataOutput_collection, "anyCharacter", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
				mRefUtil.invokeSetField(dataOutput.collection.interDelay, setDataOutput_collection, "interDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
			} else if(ModelUtil.is3A()) {

				Object setDataOutput_keyStrokeOutput = mRefUtil.invokeGetField(setDataOutput, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
				Object setDataOutput_intentOutput = mRefUtil.invokeGetField(setDataOutput, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

				//---keyStrokeOutput
				mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.enabled, setDataOutput_keyStrokeOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
				enum_SetField(dataOutput.keyStrokeOutput.terminator, setDataOutput_keyStrokeOutput, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", enumDataOutput_Terminator);
				mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.keyEventDelay, setDataOutput_keyStrokeOutput, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
				enum_SetField(dataOutput.keyStrokeOutput.deliveryType, setDataOutput_keyStrokeOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", enumDataOutput_KeyStroke_DeliveryType);
				mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.keyEventConversion, setDataOutput_keyStrokeOutput, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");

				//---intentOutput
				mRefUtil.invokeSetField(dataOutput.intentOutput.enabled, setDataOutput_intentOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.action, setDataOutput_intentOutput, "action", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.category, setDataOutput_intentOutput, "category", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.component, setDataOutput_intentOutput, "component", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.className, setDataOutput_intentOutput, "className", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.keyCodeType, setDataOutput_intentOutput, "keyCodeType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.keyRawData, setDataOutput_intentOutput, keyRawDataStr, "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.keyData, setDataOutput_intentOutput, "keyData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				enum_SetField(dataOutput.intentOutput.deliveryType, setDataOutput_intentOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput", enumDataOutput_Intent_DeliveryType);

			} else if (ModelUtil.is6B()) {

				Object setDataOutput_keyStrokeOutput = mRefUtil.invokeGetField(setDataOutput, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
				Object setDataOutput_intentOutput = mRefUtil.invokeGetField(setDataOutput, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

				//---keyStrokeOutput
				mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.enabled, setDataOutput_keyStrokeOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
				enum_SetField(dataOutput.keyStrokeOutput.terminator, setDataOutput_keyStrokeOutput, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", enumDataOutput_Terminator);
				mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.keyEventDelay, setDataOutput_keyStrokeOutput, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
				enum_SetField(dataOutput.keyStrokeOutput.deliveryType, setDataOutput_keyStrokeOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", enumDataOutput_KeyStroke_DeliveryType);
				mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.keyEventConversion, setDataOutput_keyStrokeOutput, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");

				//---intentOutput
				mRefUtil.invokeSetField(dataOutput.intentOutput.enabled, setDataOutput_intentOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.action, setDataOutput_intentOutput, "action", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.category, setDataOutput_intentOutput, "category", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.component, setDataOutput_intentOutput, "component", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.className, setDataOutput_intentOutput, "className", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.keyCodeType, setDataOutput_intentOutput, "keyCodeType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.keyRawData, setDataOutput_intentOutput, keyRawDataStr, "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				mRefUtil.invokeSetField(dataOutput.intentOutput.keyData, setDataOutput_intentOutput, "keyData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
				enum_SetField(dataOutput.intentOutput.deliveryType, setDataOutput_intentOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput", enumDataOutput_Intent_DeliveryType);
			}
		} catch (NullPointerException e) {
			// A null dataOutput or a null nested group in the matching model branch ends here with
			// INVALID_PARAM, and nothing is sent.
			return SdkStatus.INVALID_PARAM;
		}
		status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{setDataOutput});

		return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
	}

    /**
     * Acquire the data output settings of the scanner
     * @param dataOutput the object that receives the settings
     * @return SdkStatus.NOT_PERMIT : no underlying scan manager is available
     *          SdkStatus.FAIL : the DataOutput class could not be loaded
     *          otherwise the status reported by the underlying scan manager
     */
    public SdkStatus getConfig(DataOutput dataOutput) {
        // The null check comes before any reflection, so with no underlying manager, neither
        // dataOutput nor mRefUtil is touched.
        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        // The defaults are built on every call, but they are read only in the 3A and 6B branches
        // to fill the collection section.
        DataOutput default_param = new DataOutput();
        default_param.setDefault();

        //invoke getConfig of the underlying scan manager through reflection
        Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
        // If the class cannot be found, the method returns FAIL before the underlying scan manager
        // is invoked, and dataOutput is not touched.
        if(clazz == null)
            return SdkStatus.FAIL;

        // A fresh instance of the underlying DataOutput class is created because the underlying
        // getConfig fills that object, not the caller's. Its values are then copied field by field
        // into dataOutput below.
        final Object getDataOutput = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
        // The parameter type is the Class object found above, so the method is resolved against
        // the underlying DataOutput. The result is a status object of the underlying type, and the
        // next line converts it through its name.
        final Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig","com.fendelin.autoid.sdk.scan.ScanManager",
                                                        new Class[]{clazz},new Object[]{getDataOutput});
        //change statusTmp to SdkStatus
        final SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        // On any non-success status, dataOutput is left exactly as the caller passed it, because
        // no field has been copied yet. valueOf(status.name()) yields the same constant as status.
        if(status!= SdkStatus.SUCCESS)
            return SdkStatus.valueOf(status.name());

        //FB, 4D and DD read every section; 3A and 6B keep the default collection settings
        if(ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()){
            // Each section is fetched once as an untyped object. Its members are then read by
            // name, with the declaring class name passed alongside.
            final Object getDataOutput_keyStrokeOutput = mRefUtil.invokeGetField(getDataOutput, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
            final Object getDataOutput_intentOutput = mRefUtil.invokeGetField(getDataOutput, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
            final Object getDataOutput_collection = mRefUtil.invokeGetField(getDataOutput, "collection", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

            //keystrokeOutput
            dataOutput.keyStrokeOutput.enabled = (boolean)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            // Enum values from the underlying object are not cast directly. setMyEnum maps them to
            // the local enum class passed as its second argument, and its result is then cast to
            // that type.
            dataOutput.keyStrokeOutput.terminator =   (KeyStrokeOutput.Terminator)  setMyEnum(mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"),KeyStrokeOutput.Terminator.class);
            dataOutput.keyStrokeOutput.keyEventDelay = (int)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            dataOutput.keyStrokeOutput.deliveryType =  (KeyStrokeOutput.DeliveryType) setMyEnum(mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"),KeyStrokeOutput.DeliveryType.class);
            dataOutput.keyStrokeOutput.keyEventConversion = (String)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");

            //IntentOutput
            dataOutput.intentOutput.enabled = (boolean) mRefUtil.invokeGetField(getDataOutput_intentOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.action = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "action", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.category = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "category", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.component = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "component", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.className = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "className", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyCodeType = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyCodeType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyRawData = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyRawData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyData = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.deliveryType = (IntentOutput.DeliveryType) setMyEnum(mRefUtil.invokeGetField(getDataOutput_intentOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput"),IntentOutput.DeliveryType.class);

            //Collection
            dataOutput.collection.order = (String) mRefUtil.invokeGetField(getDataOutput_collection, "order", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
            dataOutput.collection.subOrder = (String) mRefUtil.invokeGetField(getDataOutput_collection, "subOrder", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
            dataOutput.collection.separator = (com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection.CodeSeparator) setMyEnum(mRefUtil.invokeGetField(getDataOutput_collection, "separator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection"),com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection.CodeSeparator.class);
            dataOutput.collection.anyCharacter = (String) mRefUtil.invokeGetField(getDataOutput_collection, "anyCharacter", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
            dataOutput.collection.interDelay = (int) mRefUtil.invokeGetField(getDataOutput_collection, "interDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
        } else if(ModelUtil.is3A()){
            final Object getDataOutput_keyStrokeOutput = mRefUtil.invokeGetField(getDataOutput, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
            final Object getDataOutput_intentOutput = mRefUtil.invokeGetField(getDataOutput, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

            dataOutput.keyStrokeOutput.enabled = (boolean)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            dataOutput.keyStrokeOutput.terminator =   (KeyStrokeOutput.Terminator)  setMyEnum(mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"),KeyStrokeOutput.Terminator.class);
            dataOutput.keyStrokeOutput.keyEventDelay = (int)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            dataOutput.keyStrokeOutput.deliveryType =  (KeyStrokeOutput.DeliveryType) setMyEnum(mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"),KeyStrokeOutput.DeliveryType.class);
            dataOutput.keyStrokeOutput.keyEventConversion = (String)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");

            dataOutput.intentOutput.enabled = (boolean) mRefUtil.invokeGetField(getDataOutput_intentOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.action = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "action", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.category = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "category", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.component = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "component", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.className = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "className", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.deliveryType = (IntentOutput.DeliveryType) setMyEnum(mRefUtil.invokeGetField(getDataOutput_intentOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput"),IntentOutput.DeliveryType.class);
            dataOutput.intentOutput.keyCodeType = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyCodeType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyRawData = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyRawData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyData = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");

            // The collection fields are overwritten with the defaults instead of being left alone,
            // so values from an earlier call or set by the caller never survive into the result.
            dataOutput.collection.order = default_param.collection.order;
            dataOutput.collection.subOrder = default_param.collection.subOrder;
            dataOutput.collection.separator = default_param.collection.separator;
            dataOutput.collection.anyCharacter = default_param.collection.anyCharacter;
            dataOutput.collection.interDelay = default_param.collection.interDelay;

        }  else if(ModelUtil.is6B()){
            final Object getDataOutput_keyStrokeOutput = mRefUtil.invokeGetField(getDataOutput, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
            final Object getDataOutput_intentOutput = mRefUtil.invokeGetField(getDataOutput, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

            dataOutput.keyStrokeOutput.enabled = (boolean)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            dataOutput.keyStrokeOutput.terminator =   (KeyStrokeOutput.Terminator)  setMyEnum(mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"),KeyStrokeOutput.Terminator.class);
            dataOutput.keyStrokeOutput.keyEventDelay = (int)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            dataOutput.keyStrokeOutput.deliveryType =  (KeyStrokeOutput.DeliveryType) setMyEnum(mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"),KeyStrokeOutput.DeliveryType.class);
            dataOutput.keyStrokeOutput.keyEventConversion = (String)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");

            dataOutput.intentOutput.enabled = (boolean) mRefUtil.invokeGetField(getDataOutput_intentOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.action = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "action", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.category = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "category", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.component = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "component", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.className = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "className", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyCodeType = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyCodeType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyRawData = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyRawData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyData = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.deliveryType = (IntentOutput.DeliveryType) setMyEnum(mRefUtil.invokeGetField(getDataOutput_intentOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput"),IntentOutput.DeliveryType.class);


            // The same default copy as on 3A, so on both models collection always reads as the
            // default settings.
            dataOutput.collection.order = default_param.collection.order;
            dataOutput.collection.subOrder = default_param.collection.subOrder;
            dataOutput.collection.separator = default_param.collection.separator;
            dataOutput.collection.anyCharacter = default_param.collection.anyCharacter;
            dataOutput.collection.interDelay = default_param.collection.interDelay;
        }
        // Only SUCCESS reaches this point. If the model matches none of the checks above,
        // dataOutput keeps whatever it held on entry, yet SUCCESS is still returned.
        return SdkStatus.valueOf(status.name());
    }   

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
                // Only 6B copies saveSize. Image quality and illumination are copied on FB alone,
                // not here.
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
        Object getUserFeedback = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
        //Get setting values for user feedback.
        Object statusTmp = mRefUtil.invokeMethod(
                mScanManager,
                "getConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class[]{clazz},
                new Object[]{getUserFeedback} //value data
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
            Object userFeedback_success      = mRefUtil.invokeGetField(getUserFeedback,"success","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_error        = mRefUtil.invokeGetField(getUserFeedback,"error","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_ocrAlert     = mRefUtil.invokeGetField(getUserFeedback,"ocrAlert","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_dataSend     = mRefUtil.invokeGetField(getUserFeedback,"dataSend","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_trigger      = mRefUtil.invokeGetField(getUserFeedback,"trigger","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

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
            Object userFeedback_success      = mRefUtil.invokeGetField(getUserFeedback,"success","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_error        = mRefUtil.invokeGetField(getUserFeedback,"error","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_ocrAlert     = mRefUtil.invokeGetField(getUserFeedback,"ocrAlert","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_dataSend     = mRefUtil.invokeGetField(getUserFeedback,"dataSend","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_trigger      = mRefUtil.invokeGetField(getUserFeedback,"trigger","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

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
            Object userFeedback_success      = mRefUtil.invokeGetField(getUserFeedback,"success","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_error        = mRefUtil.invokeGetField(getUserFeedback,"error","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_ocrAlert     = mRefUtil.invokeGetField(getUserFeedback,"ocrAlert","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_dataSend     = mRefUtil.invokeGetField(getUserFeedback,"dataSend","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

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
            Object userFeedback_success      = mRefUtil.invokeGetField(getUserFeedback,"success","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_error        = mRefUtil.invokeGetField(getUserFeedback,"error","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_ocrAlert     = mRefUtil.invokeGetField(getUserFeedback,"ocrAlert","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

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

            // No image field is read on this model, so all five image values are the defaults.
            userFeedback.success.image.save        = default_param.success.image.save;
            userFeedback.success.image.quality     = default_param.success.image.quality;
            userFeedback.success.image.illumination= default_param.success.image.illumination;
            userFeedback.success.image.distance    = default_param.success.image.distance;
            userFeedback.success.image.saveSize   = default_param.success.image.saveSize;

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
            userFeedback.dataSend.sound      = default_param.dataSend.sound;
            userFeedback.dataSend.soundTone  = default_param.dataSend.soundTone;
            userFeedback.dataSend.vibrator   = default_param.dataSend.vibrator;
            userFeedback.dataSend.led        = default_param.dataSend.led;
        } else if (ModelUtil.is6B()) {

            // This model reads success, error and ocrAlert with nested pattern objects as on DD.
            // dataSend and trigger are not read.
            Object userFeedback_success      = mRefUtil.invokeGetField(getUserFeedback,"success","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_error        = mRefUtil.invokeGetField(getUserFeedback,"error","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
            Object userFeedback_ocrAlert     = mRefUtil.invokeGetField(getUserFeedback,"ocrAlert","com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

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
            // This is the only branch that reads saveSize, together with save and distance.
            userFeedback.success.image.saveSize = (ImageOutput.SaveSize)setMyEnum(mRefUtil.invokeGetField(userFeedback_image, "saveSize", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput"), ImageOutput.SaveSize.class);
            userFeedback.success.image.distance    = (ImageOutput.Distance)setMyEnum(mRefUtil.invokeGetField(userFeedback_image, "distance", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput"), ImageOutput.Distance.class);
            // Quality and illumination are not read on this model and always hold the defaults.
            userFeedback.success.image.quality     = default_param.success.image.quality;
            userFeedback.success.image.illumination= default_param.success.image.illumination;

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
            userFeedback.dataSend.sound      = default_param.dataSend.sound;
            userFeedback.dataSend.soundTone  = default_param.dataSend.soundTone;
            userFeedback.dataSend.vibrator   = default_param.dataSend.vibrator;
            userFeedback.dataSend.led        = default_param.dataSend.led;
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

    /**
     * 符号別個別設定(UPC/EAN/JAN)を登録
     * @param upcEanJan 設定データ
     * @return SdkStatus.SUCCESS | 設定に成功した場合
     *          SdkStatus.NOT_PERMIT |(Sdk)ScanManagerが初期化されてない
     *          SdkStatus.FAIL | 設定クラスを取得できない
     *          SdkStatus.INVALID_PARAM | 引数または設定値がnull
     */
    public SdkStatus setConfig(UpcEanJan upcEanJan){
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        // Same fully qualified name as the imported UpcEanJan, but it is resolved through mRefUtil
        // rather than used as UpcEanJan.class. The field names below are plain strings too, so
        // renaming a local field does not change what is written on the platform side.
        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan";

        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        // Defaults are applied before the copies. Any field not copied below then goes to the
        // platform with its default value.
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);
        // null代入 → NullPointerException
        try {
            // A null argument, or a null in any field, ends the copy and returns INVALID_PARAM
            // before the platform call. The half-filled instance is then dropped, so nothing
            // partial is ever sent.
            mRefUtil.invokeSetField(upcEanJan.eanJan13Support, setCodeParams, "eanJan13Support", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.eanJan8Support, setCodeParams, "eanJan8Support", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.upcE0Support, setCodeParams, "upcE0Support", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.enableUpcE1, setCodeParams, "enableUpcE1", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.addNumberSystemToUpcE, setCodeParams, "addNumberSystemToUpcE", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.supplemental2, setCodeParams, "supplemental2", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.supplemental5, setCodeParams, "supplemental5", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.ignoreUpcWithoutSupplemental, setCodeParams, "ignoreUpcWithoutSupplemental", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.gtin14DigitsOutput, setCodeParams, "gtin14DigitsOutput", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.convertUpcAToEan13, setCodeParams, "convertUpcAToEan13", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.convertUpcEToUpcA, setCodeParams, "convertUpcEToUpcA", strCLASS);
            mRefUtil.invokeSetField(upcEanJan.convertEan8ToEan13, setCodeParams, "convertEan8ToEan13", strCLASS);
            // Enum fields go through enum_SetField with the platform enum class instead of
            // invokeSetField.
            enum_SetField(upcEanJan.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(upcEanJan.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        // The platform method is looked up by name together with the parameter type clazz, so
        // clazz and setCodeParams must come from the same strCLASS lookup.
        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{setCodeParams});
        // The platform status is turned into this SdkStatus by its constant name. If the platform
        // returns a name this enum lacks, valueOf throws IllegalArgumentException.
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    /**
     * 符号別個別設定(UPC/EAN/JAN)に登録されている設定値を取得
     * @param upcEanJan 設定データ
     * @return SdkStatus.SUCCESS | データ取得成功、その他 | データ取得失敗
     */
    public SdkStatus getConfig(UpcEanJan upcEanJan){

        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan";

        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        // No setDefault here. The platform's getConfig fills this fresh instance.
        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{getCodeParams});
        SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        // On any status other than SUCCESS, the method returns before touching the argument, so
        // its fields keep their earlier values.
        if (status != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status.name());
        }
        // The argument must not be null: this method catches no NullPointerException, so a null
        // throws instead of returning INVALID_PARAM. The casts assume the platform fields hold
        // Boolean and Integer values; any other type throws ClassCastException.
        upcEanJan.eanJan13Support = (Boolean)mRefUtil.invokeGetField(getCodeParams, "eanJan13Support", strCLASS);
        upcEanJan.eanJan8Support = (Boolean)mRefUtil.invokeGetField(getCodeParams, "eanJan8Support", strCLASS);
        upcEanJan.upcE0Support = (Boolean)mRefUtil.invokeGetField(getCodeParams, "upcE0Support", strCLASS);
        upcEanJan.enableUpcE1 = (Boolean)mRefUtil.invokeGetField(getCodeParams, "enableUpcE1", strCLASS);
        upcEanJan.addNumberSystemToUpcE = (Boolean)mRefUtil.invokeGetField(getCodeParams, "addNumberSystemToUpcE", strCLASS);
        upcEanJan.supplemental2 = (Boolean)mRefUtil.invokeGetField(getCodeParams, "supplemental2", strCLASS);
        upcEanJan.supplemental5 = (Boolean)mRefUtil.invokeGetField(getCodeParams, "supplemental5", strCLASS);
        upcEanJan.ignoreUpcWithoutSupplemental = (Boolean)mRefUtil.invokeGetField(getCodeParams, "ignoreUpcWithoutSupplemental", strCLASS);
        upcEanJan.gtin14DigitsOutput = (Boolean)mRefUtil.invokeGetField(getCodeParams, "gtin14DigitsOutput", strCLASS);
        upcEanJan.convertUpcAToEan13 = (Boolean)mRefUtil.invokeGetField(getCodeParams, "convertUpcAToEan13", strCLASS);
        upcEanJan.convertUpcEToUpcA = (Boolean)mRefUtil.invokeGetField(getCodeParams, "convertUpcEToUpcA", strCLASS);
        upcEanJan.convertEan8ToEan13 = (Boolean)mRefUtil.invokeGetField(getCodeParams, "convertEan8ToEan13", strCLASS);
        // setMyEnum turns the platform enum value into the local ClassMarginCheck.
        upcEanJan.marginCheck = (ClassMarginCheck) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS),ClassMarginCheck.class);
        upcEanJan.decodeMatchCount = (Integer)mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf(status.name());
    }

    /**
     * 符号別個別設定(Code128)を登録
     * @param code128 設定データ
     * @return SdkStatus.SUCCESS | 設定に成功した場合
     *          SdkStatus.NOT_PERMIT |(Sdk)ScanManagerが初期化されてない
     *          SdkStatus.FAIL | 設定クラスを取得できない
     *          SdkStatus.INVALID_PARAM | 引数または設定値がnull
     */
    public SdkStatus setConfig(Code128 code128){
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128";

        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);
        // null代入 → NullPointerException
        try {
            mRefUtil.invokeSetField(code128.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(code128.maxLength, setCodeParams, "maxLength", strCLASS);
            mRefUtil.invokeSetField(code128.separatorCode, setCodeParams, "separatorCode", strCLASS);
            // The decode type uses its own platform enum class, not the one used for marginCheck.
            enum_SetField(code128.type, setCodeParams, "type", strCLASS, enumCode128_DecodeType);
            enum_SetField(code128.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(code128.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
            // decodeLevel is copied only on 4D or DD models. On other models the platform gets the
            // setDefault value, and a null code128.decodeLevel is not caught.
            if(ModelUtil.is4D() || ModelUtil.isDD()) {
                enum_SetField(code128.decodeLevel,setCodeParams,"decodeLevel",strCLASS,enumCode128_ClassDecodeLevel);
            }
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{setCodeParams});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    /**
     * 符号別個別設定(Code128)に登録されている設定値を取得
     * @param code128 設定データ
     * @return SdkStatus.SUCCESS | データ取得成功、その他 | データ取得失敗
     */
    public SdkStatus getConfig(Code128 code128){
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{getCodeParams});
        SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        if (status != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status.name());
        }

        code128.minLength = (Integer) mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        code128.maxLength = (Integer) mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        code128.separatorCode = (Integer) mRefUtil.invokeGetField(getCodeParams, "separatorCode", strCLASS);
        code128.type = (Code128.DecodeType) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "type", strCLASS),Code128.DecodeType.class);
        code128.marginCheck = (ClassMarginCheck) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS),ClassMarginCheck.class);
        code128.decodeMatchCount = (Integer) mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);
        // On models other than 4D or DD, code128.decodeLevel is left as the caller set it.
        if(ModelUtil.is4D() || ModelUtil.isDD()) {
            code128.decodeLevel = (Code128.ClassDecodeLevel) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "decodeLevel", strCLASS), Code128.ClassDecodeLevel.class);
        }
        return SdkStatus.valueOf(status.name());
    }

    /**
     * 符号別個別設定(Code39)を登録
     * @param code39 設定データ
     * @return SdkStatus.SUCCESS | 設定に成功した場合
     *          SdkStatus.NOT_PERMIT |(Sdk)ScanManagerが初期化されてない
     *          SdkStatus.FAIL | 設定クラスを取得できない
     *          SdkStatus.INVALID_PARAM | 引数または設定値がnull
     */
    public SdkStatus setConfig(Code39 code39){

        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);
        // null代入 → NullPointerException
        try {
            mRefUtil.invokeSetField(code39.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(code39.maxLength, setCodeParams, "maxLength", strCLASS);
            mRefUtil.invokeSetField(code39.verifyCheckDigit, setCodeParams, "verifyCheckDigit", strCLASS);
            mRefUtil.invokeSetField(code39.reportCheckDigit, setCodeParams, "reportCheckDigit", strCLASS);
            mRefUtil.invokeSetField(code39.reportStartStopCode, setCodeParams, "reportStartStopCode", strCLASS);
            mRefUtil.invokeSetField(code39.fullAsciiConversion, setCodeParams, "fullAsciiConversion", strCLASS);
            enum_SetField(code39.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(code39.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
            // Same model rule as Code128: elsewhere the default decode level is sent, and
            // code39.decodeLevel is neither read nor null-checked.
            if(ModelUtil.is4D() || ModelUtil.isDD()) {
                enum_SetField(code39.decodeLevel,setCodeParams,"decodeLevel",strCLASS,enumCode39_ClassDecodeLevel);
            }
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{setCodeParams});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    /**
     * 符号別個別設定(Code39)に登録されている設定値を取得
     * @param code39 設定データ
     * @return SdkStatus.SUCCESS | データ取得成功、その他 | データ取得失敗
     */
    public SdkStatus getConfig(Code39 code39){

        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{getCodeParams});
        SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        if (status != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status.name());
        }

        code39.minLength = (Integer) mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        code39.maxLength = (Integer) mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        code39.verifyCheckDigit = (Boolean) mRefUtil.invokeGetField(getCodeParams, "verifyCheckDigit", strCLASS);
        code39.reportCheckDigit = (Boolean) mRefUtil.invokeGetField(getCodeParams, "reportCheckDigit", strCLASS);
        code39.reportStartStopCode = (Boolean) mRefUtil.invokeGetField(getCodeParams, "reportStartStopCode", strCLASS);
        code39.fullAsciiConversion = (Boolean) mRefUtil.invokeGetField(getCodeParams, "fullAsciiConversion", strCLASS);
        code39.marginCheck = (ClassMarginCheck) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS),ClassMarginCheck.class);
        code39.decodeMatchCount = (Integer) mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);
        // On models other than 4D or DD, code39.decodeLevel keeps its previous value.
        if(ModelUtil.is4D() || ModelUtil.isDD()) {
            code39.decodeLevel = (Code39.ClassDecodeLevel) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "decodeLevel", strCLASS), Code39.ClassDecodeLevel.class);
        }
        return SdkStatus.valueOf(status.name());
    }

    /**
     * 符号別個別設定(ITF)を登録
     * @param itf 設定データ
     * @return SdkStatus.SUCCESS | 設定に成功した場合
     *          SdkStatus.NOT_PERMIT |(Sdk)ScanManagerが初期化されてない
     *          SdkStatus.FAIL | 設定クラスを取得できない
     *          SdkStatus.INVALID_PARAM | 引数または設定値がnull
     */
    public SdkStatus setConfig(Itf itf){
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);
        // null代入 → NullPointerException
        try {
            mRefUtil.invokeSetField(itf.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(itf.maxLength, setCodeParams, "maxLength", strCLASS);
            mRefUtil.invokeSetField(itf.verifyCheckDigit, setCodeParams, "verifyCheckDigit", strCLASS);
            mRefUtil.invokeSetField(itf.reportCheckDigit, setCodeParams, "reportCheckDigit", strCLASS);
            enum_SetField(itf.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(itf.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{setCodeParams});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    /**
     * 符号別個別設定(ITF)に登録されている設定値を取得
     * @param itf 設定データ
     * @return SdkStatus.SUCCESS | データ取得成功、その他 | データ取得失敗
     */
    public SdkStatus getConfig(Itf itf){

        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{getCodeParams});
        SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        if (status != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status.name());
        }

        itf.minLength = (Integer) mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        itf.maxLength = (Integer) mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        itf.verifyCheckDigit = (Boolean) mRefUtil.invokeGetField(getCodeParams, "verifyCheckDigit", strCLASS);
        itf.reportCheckDigit = (Boolean) mRefUtil.invokeGetField(getCodeParams, "reportCheckDigit", strCLASS);
        itf.marginCheck = (ClassMarginCheck) setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS),ClassMarginCheck.class);
        itf.decodeMatchCount = (Integer) mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf(status.name());
    }

    /**
     * 符号別個別設定(GS1Databar)を登録
     * @param gs1Databar 設定データ
     * @return SdkStatus.SUCCESS | 設定に成功した場合
     *          SdkStatus.NOT_PERMIT |(Sdk)ScanManagerが初期化されてない
     *          SdkStatus.FAIL | 設定クラスを取得できない
     *          SdkStatus.INVALID_PARAM | 引数または設定値がnull
     */
    public SdkStatus setConfig(Gs1Databar gs1Databar){

        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);
        // null代入 → NullPointerException
        try {
            // Gs1Databar has no enum fields, so every value is copied with invokeSetField.
            mRefUtil.invokeSetField(gs1Databar.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.maxLength, setCodeParams, "maxLength", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1DatabarExpanded, setCodeParams, "gs1DatabarExpanded", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1DatabarExpandStacked, setCodeParams, "gs1DatabarExpandStacked", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1DatabarExpandStackedMinNumberOfRows, setCodeParams, "gs1DatabarExpandStackedMinNumberOfRows", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1DatabarExpandStackedMaxNumberOfRows, setCodeParams, "gs1DatabarExpandStackedMaxNumberOfRows", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1DatabarLimited, setCodeParams, "gs1DatabarLimited", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1Databar, setCodeParams, "gs1Databar", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.gs1DatabarStacked, setCodeParams, "gs1DatabarStacked", strCLASS);
            mRefUtil.invokeSetField(gs1Databar.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);

        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{setCodeParams});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(final Gs1Databar sdkParam) {

        if (mScanManager == null){
            return SdkStatus.NOT_PERMIT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        // The reflected parameter class could not be resolved by name. FAIL is returned without
        // contacting the device.
        if (classCodeParam == null) {
            return SdkStatus.FAIL;
        }

        /**
         * パラメータ取得
         */
        Object getParam = mRefUtil.getReflectionInstance(strCLASS);
        // The parameter type array selects the getConfig overload for this code type on the
        // underlying manager. That call fills getParam, whose fields are read back below.
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{getParam});
        // The underlying call returns an enum of the reflected SdkStatus class, so it is read
        // through name() and mapped onto the local SdkStatus with valueOf. A name the local enum
        // lacks makes valueOf throw IllegalArgumentException.
        String status = (String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        if (SdkStatus.valueOf(status) != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status);
        }


        /**
         * 構造体の中身を取り出す
         */
        sdkParam.minLength = (Integer) mRefUtil.invokeGetField(getParam, "minLength", strCLASS);
        sdkParam.maxLength = (Integer) mRefUtil.invokeGetField(getParam, "maxLength", strCLASS);
        sdkParam.gs1DatabarExpanded = (Boolean) mRefUtil.invokeGetField(getParam, "gs1DatabarExpanded", strCLASS);
        sdkParam.gs1DatabarExpandStacked = (Boolean) mRefUtil.invokeGetField(getParam, "gs1DatabarExpandStacked", strCLASS);
        sdkParam.gs1DatabarExpandStackedMinNumberOfRows = (Integer) mRefUtil.invokeGetField(getParam, "gs1DatabarExpandStackedMinNumberOfRows", strCLASS);
        sdkParam.gs1DatabarExpandStackedMaxNumberOfRows = (Integer) mRefUtil.invokeGetField(getParam, "gs1DatabarExpandStackedMaxNumberOfRows", strCLASS);
        sdkParam.gs1DatabarLimited = (Boolean) mRefUtil.invokeGetField(getParam, "gs1DatabarLimited", strCLASS);
        sdkParam.gs1Databar = (Boolean) mRefUtil.invokeGetField(getParam, "gs1Databar", strCLASS);
        sdkParam.gs1DatabarStacked = (Boolean) mRefUtil.invokeGetField(getParam, "gs1DatabarStacked", strCLASS);
        sdkParam.decodeMatchCount = (Integer) mRefUtil.invokeGetField(getParam, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf(status);
    }

    public SdkStatus setConfig(final Datamatrix sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if (classCodeParam == null)
        {
            return SdkStatus.FAIL;
        }

        Object setParam = mRefUtil.getReflectionInstance(strCLASS);
        // setDefault runs before any field is copied. Fields skipped below, such as dmre on models
        // that are neither 4D nor DD, reach the device at the reflected class's default values.
        mRefUtil.invokeMethod(setParam, "setDefault",strCLASS, null, null);
        try {
            mRefUtil.invokeSetField(sdkParam.minLength, setParam, "minLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.maxLength, setParam, "maxLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.rectangular, setParam, "rectangular", strCLASS);
            enum_SetField(sdkParam.gs1type, setParam, "gs1type", strCLASS, enumDatamatrix_GS1Type);
            mRefUtil.invokeSetField(sdkParam.eci, setParam, "eci", strCLASS);
            // dmre is sent only on 4D or DD models, and the getter reads it back under the same
            // condition.
            if (ModelUtil.is4D() || ModelUtil.isDD()) {
                mRefUtil.invokeSetField(sdkParam.dmre, setParam, "dmre", strCLASS);
            }
        }
        catch(NullPointerException e){
            return SdkStatus.INVALID_PARAM;
        }

        // The overload is chosen by classCodeParam, so setParam must be an instance of that
        // reflected class, not of the local Datamatrix.
        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{setParam});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(final Datamatrix sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if(classCodeParam == null){
            return SdkStatus.FAIL;
        }

        Object getParam = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{getParam});
        String status = (String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        // On any status other than SUCCESS the method returns before reading getParam, so every
        // field of sdkParam stays as the caller passed it.
        if (SdkStatus.valueOf(status) != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status);
        }

        sdkParam.minLength = (Integer) mRefUtil.invokeGetField(getParam, "minLength", strCLASS);
        sdkParam.maxLength = (Integer) mRefUtil.invokeGetField(getParam, "maxLength", strCLASS);
        sdkParam.rectangular = (Boolean) mRefUtil.invokeGetField(getParam, "rectangular", strCLASS);
        // The enum read from the reflected object goes through setMyEnum with the local
        // Datamatrix.GS1Type class, so the result can be cast to it.
        sdkParam.gs1type = (Datamatrix.GS1Type) setMyEnum( mRefUtil.invokeGetField(getParam, "gs1type", strCLASS) , Datamatrix.GS1Type.class);
        sdkParam.eci = (Boolean) mRefUtil.invokeGetField(getParam, "eci", strCLASS);
        if (ModelUtil.is4D() || ModelUtil.isDD()) {
            sdkParam.dmre = (Boolean) mRefUtil.invokeGetField(getParam, "dmre", strCLASS);
        }
        else {
            // DMRE非対応機種では既定値を返す
            Datamatrix default_param = new Datamatrix();
            default_param.setDefault();
            sdkParam.dmre = default_param.dmre;
        }

        return SdkStatus.valueOf(status);
    }

    public SdkStatus setConfig(final QrCode sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if (classCodeParam == null)
        {
            return SdkStatus.FAIL;
        }

        Object setParam = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setParam, "setDefault", strCLASS, null, null);
        try {
            mRefUtil.invokeSetField(sdkParam.minLength, setParam, "minLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.maxLength, setParam, "maxLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.microQr, setParam, "microQr", strCLASS);
            enum_SetField(sdkParam.gs1type, setParam, "gs1type", strCLASS, enumQrCode_GS1Type);
            mRefUtil.invokeSetField(sdkParam.eci, setParam, "eci", strCLASS);
            // relaxMisreadCheck is sent only on 4D models. Other models receive the value left by
            // setDefault.
            if (ModelUtil.is4D()) {
                mRefUtil.invokeSetField(sdkParam.relaxMisreadCheck, setParam, "relaxMisreadCheck", strCLASS);
            }
        }
        catch(NullPointerException e){
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{setParam});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(final QrCode sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if(classCodeParam == null){
            return SdkStatus.FAIL;
        }

        Object getParam = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{getParam});
        String status = (String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        if (SdkStatus.valueOf(status) != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status);
        }

        sdkParam.minLength = (Integer) mRefUtil.invokeGetField(getParam, "minLength", strCLASS);
        sdkParam.maxLength = (Integer) mRefUtil.invokeGetField(getParam, "maxLength", strCLASS);
        sdkParam.microQr = (Boolean) mRefUtil.invokeGetField(getParam, "microQr", strCLASS);
        sdkParam.gs1type = (QrCode.GS1Type) setMyEnum( mRefUtil.invokeGetField(getParam, "gs1type", strCLASS), QrCode.GS1Type.class);
        sdkParam.eci = (Boolean) mRefUtil.invokeGetField(getParam, "eci", strCLASS);
        // Only 4D models read relaxMisreadCheck back. On other models sdkParam keeps whatever
        // value the caller had, unlike dmre in the Datamatrix getter, which is reset to its
        // default.
        if (ModelUtil.is4D()) {
            sdkParam.relaxMisreadCheck = (Boolean) mRefUtil.invokeGetField(getParam, "relaxMisreadCheck", strCLASS);
        }
        return SdkStatus.valueOf(status);
    }

    public SdkStatus setConfig(final Pdf417 sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if(classCodeParam == null)
        {
            return SdkStatus.FAIL;
        }

        Object setParam = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setParam, "setDefault", strCLASS, null, null);
        try {
            mRefUtil.invokeSetField(sdkParam.minLength, setParam, "minLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.maxLength, setParam, "maxLength", strCLASS);
            enum_SetField(sdkParam.type, setParam, "type", strCLASS, enumPdf417_DecodeType);
            // 4D models send decodeLevel and checkCodewordNum, and DD models send decodeLevel
            // only. Any other model sends neither, leaving both at their setDefault values.
            if(ModelUtil.is4D()){
                enum_SetField(sdkParam.decodeLevel, setParam, "decodeLevel", strCLASS, enumPdf417_ClassDecodeLevel);
                mRefUtil.invokeSetField(sdkParam.checkCodewordNum, setParam, "checkCodewordNum", strCLASS);
            }
            else if(ModelUtil.isDD()){
                enum_SetField(sdkParam.decodeLevel, setParam, "decodeLevel", strCLASS, enumPdf417_ClassDecodeLevel);
            }
        }
        catch(NullPointerException e){
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{setParam});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(final Pdf417 sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if(classCodeParam == null){
            return SdkStatus.FAIL;
        }

        Object getParam = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{getParam});
        String status = (String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        if (SdkStatus.valueOf(status) != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status);
        }

        sdkParam.minLength = (Integer) mRefUtil.invokeGetField(getParam, "minLength", strCLASS);
        sdkParam.maxLength = (Integer) mRefUtil.invokeGetField(getParam, "maxLength", strCLASS);
        sdkParam.type = (Pdf417.DecodeType) setMyEnum( mRefUtil.invokeGetField(getParam, "type", strCLASS), Pdf417.DecodeType.class);
        // Same model split as the set path. On DD models checkCodewordNum in sdkParam keeps the
        // caller's value. On models that are neither 4D nor DD, both decodeLevel and
        // checkCodewordNum keep the caller's values.
        if(ModelUtil.is4D()){
            sdkParam.decodeLevel = (Pdf417.ClassDecodeLevel) setMyEnum( mRefUtil.invokeGetField(getParam, "decodeLevel", strCLASS), Pdf417.ClassDecodeLevel.class);
            sdkParam.checkCodewordNum = (Boolean) mRefUtil.invokeGetField(getParam, "checkCodewordNum", strCLASS);
        }
        else if(ModelUtil.isDD()){
            sdkParam.decodeLevel = (Pdf417.ClassDecodeLevel) setMyEnum( mRefUtil.invokeGetField(getParam, "decodeLevel", strCLASS), Pdf417.ClassDecodeLevel.class);
        }

        return SdkStatus.valueOf(status);
    }

    public SdkStatus setConfig(final Maxi sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        // The null check runs first, so with no underlying manager the result is NOT_PERMIT even
        // on a model without Maxi support. Setting on an unsupported model leaves the device
        // untouched.
        if (!(ModelUtil.is4D() || ModelUtil.isDD()))
            return SdkStatus.NOT_SUPPORT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if (classCodeParam == null) {
            return SdkStatus.FAIL;
        }

        Object setParam = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setParam, "setDefault", strCLASS, null, null);
        try {
            mRefUtil.invokeSetField(sdkParam.minLength, setParam, "minLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.maxLength, setParam, "maxLength", strCLASS);
        }
        catch(NullPointerException e){
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{setParam});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(final Maxi sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        // On unsupported models sdkParam is reset to its defaults and NOT_SUPPORT is returned
        // without querying the device. The caller's object then holds defaults rather than its
        // previous values.
        if (!(ModelUtil.is4D() || ModelUtil.isDD())) {
            sdkParam.setDefault();
            return SdkStatus.NOT_SUPPORT;
        }

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if (classCodeParam == null) {
            return SdkStatus.FAIL;
        }

        Object getParam = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{getParam});
        String status = (String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        if (SdkStatus.valueOf(status) != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status);
        }

        sdkParam.minLength = (Integer) mRefUtil.invokeGetField(getParam, "minLength", strCLASS);
        sdkParam.maxLength = (Integer) mRefUtil.invokeGetField(getParam, "maxLength", strCLASS);

        return SdkStatus.valueOf(status);
    }

    public SdkStatus setConfig(final Industrial2Of5 sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if (classCodeParam == null) {
            return SdkStatus.FAIL;
        }

        Object setParam = mRefUtil.getReflectionInstance(strCLASS);
        mRefUtil.invokeMethod(setParam, "setDefault", strCLASS, null, null);
        try {
            mRefUtil.invokeSetField(sdkParam.minLength, setParam, "minLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.maxLength, setParam, "maxLength", strCLASS);
            mRefUtil.invokeSetField(sdkParam.verifyCheckDigit, setParam, "verifyCheckDigit", strCLASS);
            mRefUtil.invokeSetField(sdkParam.reportCheckDigit, setParam, "reportCheckDigit", strCLASS);
            // marginCheck uses the shared enumCodeParams_ClassMarginCheck class rather than one
            // tied to Industrial2Of5.
            enum_SetField(sdkParam.marginCheck, setParam, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(sdkParam.decodeMatchCount, setParam, "decodeMatchCount", strCLASS);
        }
        catch(NullPointerException e){
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{setParam});
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(final Industrial2Of5 sdkParam) {

        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5";
        Class<?> classCodeParam = mRefUtil.getClassObject(strCLASS);

        if (classCodeParam == null) {
            return SdkStatus.FAIL;
        }

        Object getParam = mRefUtil.getReflectionInstance(strCLASS);
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classCodeParam}, new Object[]{getParam});
        String status = (String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        if (SdkStatus.valueOf(status) != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status);
        }

        sdkParam.minLength = (Integer) mRefUtil.invokeGetField(getParam, "minLength", strCLASS);
        sdkParam.maxLength = (Integer) mRefUtil.invokeGetField(getParam, "maxLength", strCLASS);
        sdkParam.verifyCheckDigit = (Boolean) mRefUtil.invokeGetField(getParam, "verifyCheckDigit", strCLASS);
        sdkParam.reportCheckDigit = (Boolean) mRefUtil.invokeGetField(getParam, "reportCheckDigit", strCLASS);
        sdkParam.marginCheck = (ClassMarginCheck) setMyEnum( mRefUtil.invokeGetField(getParam, "marginCheck", strCLASS), ClassMarginCheck.class);
        sdkParam.decodeMatchCount = (Integer) mRefUtil.invokeGetField(getParam, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf(status);
    }

    /**
     * Builds a fresh parameter object from defaults, copies the caller's fields into it and hands
     * it to the reflected setConfig. The caller's object is only read.
     */
    public SdkStatus setConfig(CodabarNw7 codabarNw7) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = setCodeParams;   //setConfig(Param)
        // setDefault runs before any field is copied, so every field this method does not copy is
        // sent with its default value.
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);

        // A null argument makes the first field read throw NullPointerException, reported as
        // INVALID_PARAM. The reflected setConfig is then never called, and fields already copied
        // into setCodeParams are dropped with it.
        try {
            mRefUtil.invokeSetField(codabarNw7.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(codabarNw7.maxLength, setCodeParams, "maxLength", strCLASS);
            enum_SetField(codabarNw7.checkDigitType, setCodeParams, "checkDigitType", strCLASS, enumCodabarNw7_CheckDigitType);
            mRefUtil.invokeSetField(codabarNw7.reportCheckDigit, setCodeParams, "reportCheckDigit", strCLASS);
            enum_SetField(codabarNw7.reportStartStopCode, setCodeParams, "reportStartStopCode", strCLASS, enumCodabarNw7_ReportStartStopCode);
            mRefUtil.invokeSetField(codabarNw7.clsiConversion, setCodeParams, "clsiConversion", strCLASS);
            enum_SetField(codabarNw7.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(codabarNw7.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Class array holds clazz so the setConfig overload is chosen by parameter type, since
        // the method is looked up only by name.
        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        // The status returned is the reflected SdkStatus, so it is carried over by constant name.
        // SdkStatus.valueOf throws IllegalArgumentException if that name has no constant here.
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
    }

    /**
     * Reads settings into the caller's object. The reflected getConfig fills a fresh instance,
     * which is then read back field by field.
     */
    public SdkStatus getConfig(CodabarNw7 codabarNw7) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = getCodeParams;
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        SdkStatus status = SdkStatus.valueOf( (String)mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null) ) ;
        // The argument's fields are written only after SUCCESS; any other status is returned with
        // codabarNw7 unchanged.
        if(status != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status.name());
        }

        // Each value read is cast to the caller's field type. A value of another type throws
        // ClassCastException, which is not caught here, and fields already assigned stay changed.
        codabarNw7.minLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        codabarNw7.maxLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        // setMyEnum gets the local enum class as its second argument, and its result is cast to
        // that class.
        codabarNw7.checkDigitType = (CodabarNw7.CheckDigitType)setMyEnum(
                mRefUtil.invokeGetField(getCodeParams, "checkDigitType", strCLASS)
                , CodabarNw7.CheckDigitType.class);
        codabarNw7.reportCheckDigit = (Boolean)mRefUtil.invokeGetField(getCodeParams, "reportCheckDigit", strCLASS);
        codabarNw7.reportStartStopCode = (CodabarNw7.ReportStartStopCode)setMyEnum(
                mRefUtil.invokeGetField(getCodeParams, "reportStartStopCode", strCLASS)
                , CodabarNw7.ReportStartStopCode.class);
        codabarNw7.clsiConversion = (Boolean)mRefUtil.invokeGetField(getCodeParams, "clsiConversion", strCLASS);
        codabarNw7.marginCheck = (ClassMarginCheck)setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS), ClassMarginCheck.class);
        codabarNw7.decodeMatchCount = (Integer)mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf(status.name());
    }


    /**
     * Same sequence as setConfig(CodabarNw7), copying only the lengths, margin check and decode
     * match count.
     */
    public SdkStatus setConfig(Coop2Of5 coop2Of5) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = setCodeParams;   //setConfig(Param)
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);

        try {
            mRefUtil.invokeSetField(coop2Of5.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(coop2Of5.maxLength, setCodeParams, "maxLength", strCLASS);
            enum_SetField(coop2Of5.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(coop2Of5.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
    }

    /**
     * Same sequence as getConfig(CodabarNw7). The argument is written only on SUCCESS.
     */
    public SdkStatus getConfig(Coop2Of5 coop2Of5) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = getCodeParams;
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        SdkStatus status = SdkStatus.valueOf( (String)mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null) ) ;
        if(status != SdkStatus.SUCCESS) return SdkStatus.valueOf(status.name());

        coop2Of5.minLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        coop2Of5.maxLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        coop2Of5.marginCheck = (ClassMarginCheck)setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS), ClassMarginCheck.class);
        coop2Of5.decodeMatchCount = (Integer)mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf(status.name());
    }


    /**
     * Same sequence as setConfig(CodabarNw7), copying only the lengths, margin check and decode
     * match count.
     */
    public SdkStatus setConfig(Code93 code93) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = setCodeParams;   //setConfig(Param)
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);

        try {
            mRefUtil.invokeSetField(code93.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(code93.maxLength, setCodeParams, "maxLength", strCLASS);
            enum_SetField(code93.marginCheck, setCodeParams, "marginCheck", strCLASS, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(code93.decodeMatchCount, setCodeParams, "decodeMatchCount", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
    }

    public SdkStatus getConfig(Code93 code93) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = getCodeParams;
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        SdkStatus status = SdkStatus.valueOf( (String)mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null) ) ;
        if(status != SdkStatus.SUCCESS) return SdkStatus.valueOf(status.name());

        code93.minLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        code93.maxLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        code93.marginCheck = (ClassMarginCheck)setMyEnum(mRefUtil.invokeGetField(getCodeParams, "marginCheck", strCLASS), ClassMarginCheck.class);
        code93.decodeMatchCount = (Integer)mRefUtil.invokeGetField(getCodeParams, "decodeMatchCount", strCLASS);

        return SdkStatus.valueOf(status.name());
    }


    public SdkStatus setConfig(CompositeGs1_128 compositeGs1_128) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = setCodeParams;   //setConfig(Param)
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);

        try {
            // Only the decode type is copied. Anything else in the parameter class keeps its
            // setDefault value.
            enum_SetField(compositeGs1_128.type, setCodeParams, "type", strCLASS, enumCompositeGs1_128_DecodeType);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
    }

    public SdkStatus getConfig(CompositeGs1_128 compositeGs1_128) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = getCodeParams;
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        SdkStatus status = SdkStatus.valueOf( (String)mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null) ) ;
        if(status != SdkStatus.SUCCESS) return SdkStatus.valueOf(status.name());

        compositeGs1_128.type = (CompositeGs1_128.DecodeType)setMyEnum(mRefUtil.invokeGetField(getCodeParams, "type", strCLASS), CompositeGs1_128.DecodeType.class);

        return SdkStatus.valueOf(status.name());
    }


    /**
     * Same sequence as setConfig(CodabarNw7), copying the lengths and the two boolean postal
     * flags.
     */
    public SdkStatus setConfig(Postal postal) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = setCodeParams;   //setConfig(Param)
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);

        try {
            mRefUtil.invokeSetField(postal.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(postal.maxLength, setCodeParams, "maxLength", strCLASS);
            mRefUtil.invokeSetField(postal.intelligentMailBarcodes, setCodeParams, "intelligentMailBarcodes", strCLASS);
            mRefUtil.invokeSetField(postal.japanPostCodes, setCodeParams, "japanPostCodes", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
    }

    public SdkStatus getConfig(Postal postal) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = getCodeParams;
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        SdkStatus status = SdkStatus.valueOf( (String)mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null) ) ;
        if(status != SdkStatus.SUCCESS) return SdkStatus.valueOf(status.name());

        postal.minLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        postal.maxLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);
        postal.intelligentMailBarcodes = (Boolean)mRefUtil.invokeGetField(getCodeParams, "intelligentMailBarcodes", strCLASS);
        postal.japanPostCodes = (Boolean)mRefUtil.invokeGetField(getCodeParams, "japanPostCodes", strCLASS);

        return SdkStatus.valueOf(status.name());
    }


    public SdkStatus setConfig(Aztec aztec) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        // Aztec settings are sent only on 4D or DD models. Other models get NOT_SUPPORT before any
        // reflection happens.
        if (ModelUtil.is4D() != true && ModelUtil.isDD() != true) return SdkStatus.NOT_SUPPORT;
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object setCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = setCodeParams;   //setConfig(Param)
        mRefUtil.invokeMethod(setCodeParams, "setDefault", strCLASS, null, null);

        try {
            mRefUtil.invokeSetField(aztec.minLength, setCodeParams, "minLength", strCLASS);
            mRefUtil.invokeSetField(aztec.maxLength, setCodeParams, "maxLength", strCLASS);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
    }

    public SdkStatus getConfig(Aztec aztec) {
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        // On models other than 4D and DD the caller's object is reset to its defaults before
        // NOT_SUPPORT is returned. Every other failure path leaves the argument untouched.
        // NOT_PERMIT is checked first, so with no manager the object is not reset.
        if (ModelUtil.is4D() != true && ModelUtil.isDD() != true) {
            aztec.setDefault();
            return SdkStatus.NOT_SUPPORT;
        }
        String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec";
        Class<?> clazz = mRefUtil.getClassObject(strCLASS);
        if (clazz == null) return SdkStatus.FAIL;
        Object[] os = new Object[1];

        Object getCodeParams = mRefUtil.getReflectionInstance(strCLASS);
        os[0] = getCodeParams;
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
        SdkStatus status = SdkStatus.valueOf( (String)mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null) ) ;
        if(status != SdkStatus.SUCCESS) return SdkStatus.valueOf(status.name());

        aztec.minLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "minLength", strCLASS);
        aztec.maxLength = (Integer)mRefUtil.invokeGetField(getCodeParams, "maxLength", strCLASS);

        return SdkStatus.valueOf(status.name());
    }

    /**
     * OCR用の設定をスキャナに対して適用します。
     *
     * @param ocr       設定の値を多く含むインスタンス
     * @return          設定の結果です。
     */
    public SdkStatus setConfig(Ocr ocr){
        // NOT_PERMIT is returned only for the missing scanner case. Every other path returns FAIL,
        // INVALID_PARAM or the converted scanner result.
        SdkStatus status = SdkStatus.NOT_PERMIT;

        // With no scanner instance the call does nothing and reports NOT_PERMIT before any
        // reflection is attempted.
        if (mScanManager == null) {
            return status;
        }

        Class <?> objOcr;
        String strOcr = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr";
        objOcr = mRefUtil.getClassObject(strOcr);
        // FAIL means the Ocr class name could not be resolved through mRefUtil. objOcr is also
        // needed later as the parameter type for the setConfig lookup.
        if (objOcr == null) {
            return SdkStatus.FAIL;
        }

        Object setOcr;
        // setOcr is a fresh instance built from the class name, not the caller's ocr. All values
        // below are copied onto it field by field.
        setOcr = mRefUtil.getReflectionInstance(strOcr);

        // デフォルト値を設定する
        mRefUtil.invokeMethod(setOcr,"setDefault",strOcr,null,null);

        // 各オブジェクトの取得(変換)
        /// Ocrクラス
        Object setOcr_Target = mRefUtil.invokeGetField(setOcr, "ocrTarget", strOcr);
        Object setOcr_StringFormat = mRefUtil.invokeGetField(setOcr, "ocrStringFormat", strOcr);
        Object setOcr_StringOutput = mRefUtil.invokeGetField(setOcr, "ocrStringOutput", strOcr);
        Object setOcr_DateInput = mRefUtil.invokeGetField(setOcr, "ocrDateInput", strOcr);
        // Nested classes are named in the binary form with $, e.g. OcrDateInput$Separator, which
        // is the form a lookup by class name string expects.
        Object setOcr_DateInput_Separator = 
            mRefUtil.invokeGetField(setOcr_DateInput, "separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        Object setOcr_DateInput_Year =
            mRefUtil.invokeGetField(setOcr_DateInput, "year", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        Object setOcr_DateInput_Year_JPNCalendar1 =
            mRefUtil.invokeGetField(setOcr_DateInput_Year, "jpnCalendar1", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year");
        Object setOcr_DateInput_Year_JPNCalendar2 =
            mRefUtil.invokeGetField(setOcr_DateInput_Year, "jpnCalendar2", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year");
        Object setOcr_DateInput_Month = mRefUtil.invokeGetField(setOcr_DateInput, "month", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        Object setOcr_DateInput_Date = mRefUtil.invokeGetField(setOcr_DateInput, "date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        Object setOcr_DateInput_Date_Jochuge =
            mRefUtil.invokeGetField(setOcr_DateInput_Date, "jochuge", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date");
        Object setOcr_DateOutput = mRefUtil.invokeGetField(setOcr, "ocrDateOutput", strOcr);
        Object setOcr_Detection = mRefUtil.invokeGetField(setOcr, "ocrDetection", strOcr);
        // The confidence level object is fetched once for every model but written only inside the
        // model branches below, each with its own class name.
        Object setOcr_Detection_ConfidenceLevel =
            mRefUtil.invokeGetField(setOcr_Detection, "confidenceLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
        Object setOcr_MultiTarget = mRefUtil.invokeGetField(setOcr, "ocrMultiTarget", strOcr);
        // The passport objects stay null unless the model is 6B or DD. They are written only under
        // the same check further down, so the three conditions must stay identical or a null
        // object is handed to invokeSetField.
        Object setOcr_PassportInput = null;
        Object setOcr_PassportOutput = null;

        if(ModelUtil.is6B() || ModelUtil.isDD()) {
            setOcr_PassportInput = mRefUtil.invokeGetField(setOcr, "ocrPassportInput", strOcr);
            setOcr_PassportOutput = mRefUtil.invokeGetField(setOcr, "ocrPassportOutput", strOcr);
        }

        // 各オブジェクトの値を設定する。
        try{
            /************    Ocr    ************/
            /// OcrTarget
            mRefUtil.invokeSetField(ocr.ocrTarget.substringCounts, setOcr_Target, "substringCounts", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget");
            enum_SetField(ocr.ocrTarget.substring1Type, setOcr_Target, "substring1Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", enumOcr_SubstringType);
            enum_SetField(ocr.ocrTarget.substring2Type, setOcr_Target, "substring2Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", enumOcr_SubstringType);
            enum_SetField(ocr.ocrTarget.substring3Type, setOcr_Target, "substring3Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", enumOcr_SubstringType);
            enum_SetField(ocr.ocrTarget.substring4Type, setOcr_Target, "substring4Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", enumOcr_SubstringType);
            // substringMode is copied only on 6B and DD. Elsewhere it keeps its default.
            if(ModelUtil.is6B() || ModelUtil.isDD()) {
                enum_SetField(ocr.ocrTarget.substringMode, setOcr_Target, "substringMode", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", enumOcr_SubstringMode);
            }

            /// OcrStringFormat
            mRefUtil.invokeSetField(ocr.ocrStringFormat.format, setOcr_StringFormat, "format", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringFormat");

            /// OcrStringOutput
            mRefUtil.invokeSetField(ocr.ocrStringOutput.removeMarks, setOcr_StringOutput, "removeMarks", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
            mRefUtil.invokeSetField(ocr.ocrStringOutput.removeSpaces, setOcr_StringOutput, "removeSpaces", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
            mRefUtil.invokeSetField(ocr.ocrStringOutput.trimmingWordLists, setOcr_StringOutput, "trimmingWordLists", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");

            /// OcrDateInput
            mRefUtil.invokeSetField(ocr.ocrDateInput.dateFrom, setOcr_DateInput, "dateFrom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
            mRefUtil.invokeSetField(ocr.ocrDateInput.dateTo, setOcr_DateInput, "dateTo", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
            enum_SetField(ocr.ocrDateInput.yearMonthDateOrder, setOcr_DateInput, "yearMonthDateOrder", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput", enumOcr_YearMonthDateInputOrder);
            enum_SetField(ocr.ocrDateInput.one_digit_month_date, setOcr_DateInput, "one_digit_month_date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput", enumOcr_OneDigitMonthDate);

            // OcrDateInput.Separator
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.slash, setOcr_DateInput_Separator, "slash", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.period, setOcr_DateInput_Separator, "period", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.hyphen, setOcr_DateInput_Separator, "hyphen", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            // The space separator is copied on FB, 4D, DD and 6B. On 3A, and on any model none of
            // these checks match, it keeps its default.
            if (ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()) {
                mRefUtil.invokeSetField(ocr.ocrDateInput.separator.space, setOcr_DateInput_Separator, "space", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            } else if (ModelUtil.is3A()) {
                //do nothing
            } else if (ModelUtil.is6B()) {
                mRefUtil.invokeSetField(ocr.ocrDateInput.separator.space, setOcr_DateInput_Separator, "space", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            }
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.no_separator, setOcr_DateInput_Separator, "no_separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.nen_getsu, setOcr_DateInput_Separator, "nen_getsu", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");

            // OcrDateInput.Year
            enum_SetField(ocr.ocrDateInput.year.format, setOcr_DateInput_Year, "format", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year", enumOcr_YearFormat);
            enum_SetField(ocr.ocrDateInput.year.treatYYasJPNCalendar, setOcr_DateInput_Year, "treatYYasJPNCalendar", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year", enumOcr_YearJPN_Calendar);
            // OcrDateInput.Year.JPNCalendar1
            String clsYearJPNCalendar = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar";
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar1.rangeFrom, setOcr_DateInput_Year_JPNCalendar1, "rangeFrom", clsYearJPNCalendar);
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar1.rangeTo, setOcr_DateInput_Year_JPNCalendar1, "rangeTo", clsYearJPNCalendar);
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar1.startYear, setOcr_DateInput_Year_JPNCalendar1, "startYear", clsYearJPNCalendar);
            // OcrDateInput.Year.JPNCalendar2
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar2.rangeFrom, setOcr_DateInput_Year_JPNCalendar2, "rangeFrom", clsYearJPNCalendar);
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar2.rangeTo, setOcr_DateInput_Year_JPNCalendar2, "rangeTo", clsYearJPNCalendar);
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar2.startYear, setOcr_DateInput_Year_JPNCalendar2, "startYear", clsYearJPNCalendar);

            // OcrDateInput.Month
            enum_SetField(ocr.ocrDateInput.month.monthInEnglish, setOcr_DateInput_Month, "monthInEnglish", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Month", enumOcr_MonthInEnglish);

            // OcrDateInput.Date
            enum_SetField(ocr.ocrDateInput.date.format, setOcr_DateInput_Date, "format", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date", enumOcr_DateFormat);
            // OcrDateInput.Date.Jochuge
            String clsDateJochuge = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge";
            mRefUtil.invokeSetField(ocr.ocrDateInput.date.jochuge.enable, setOcr_DateInput_Date_Jochuge, "enable", clsDateJochuge);
            mRefUtil.invokeSetField(ocr.ocrDateInput.date.jochuge.jo_date, setOcr_DateInput_Date_Jochuge, "jo_date", clsDateJochuge);
            mRefUtil.invokeSetField(ocr.ocrDateInput.date.jochuge.chu_date, setOcr_DateInput_Date_Jochuge, "chu_date", clsDateJochuge);
            mRefUtil.invokeSetField(ocr.ocrDateInput.date.jochuge.ge_date, setOcr_DateInput_Date_Jochuge, "ge_date", clsDateJochuge);

            /// OcrDateOutput
            enum_SetField(ocr.ocrDateOutput.yearMonthDateOutputOrder, setOcr_DateOutput, "yearMonthDateOutputOrder", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput", enumOcr_YearMonthDateOutputOrder);
            enum_SetField(ocr.ocrDateOutput.separator, setOcr_DateOutput, "separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput", enumOcr_DateOutputSeparator);

            /// OcrDetection
            String clsOcrDetection = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection";
            // Only the first matching model branch runs. A model that matches none of them copies
            // no detection settings, so setOcr keeps the defaults for all of them.
            if (ModelUtil.isDD()) {
                // The nested confidence class is named ConfidenceLevel for DD, 4D and FB but
                // OcrConfidenceLevel for 3A and 6B. The name passed must be the one declaring
                // successAlertBoundary and alertFailureBoundary on that model.
                String clsConfidenceLevel = clsOcrDetection + "$ConfidenceLevel";
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary,
                                        setOcr_Detection_ConfidenceLevel, "successAlertBoundary", clsConfidenceLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary,
                                        setOcr_Detection_ConfidenceLevel, "alertFailureBoundary", clsConfidenceLevel);
                enum_SetField(ocr.ocrDetection.stringRotation, setOcr_Detection, "stringRotation", clsOcrDetection, enumOcr_StringRotation);
                enum_SetField(ocr.ocrDetection.backgroundIrregularLevel, setOcr_Detection, "backgroundIrregularLevel", clsOcrDetection, enumOcr_BackgroundIrregularLevel);

                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation , setOcr_Detection, "heightVariation", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines , setOcr_Detection, "charactersCrossingOverLines", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom , setOcr_Detection, "noMarginAtTopOrBottom", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters , setOcr_Detection, "verticallyContactingCharacters", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters , setOcr_Detection, "horizontallyContactingCharacters", clsOcrDetection);
                enum_SetField(ocr.ocrDetection.colorInversion, setOcr_Detection, "colorInversion", clsOcrDetection, enumOcr_ColorInversion);

            } else if (ModelUtil.is4D()) {
                String clsOcrConfidenceLevel = clsOcrDetection + "$ConfidenceLevel";
                // validCamera is copied only on 4D and 3A.
                mRefUtil.invokeSetField(ocr.ocrDetection.validCamera, setOcr_Detection, "validCamera", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary, setOcr_Detection_ConfidenceLevel, "successAlertBoundary", clsOcrConfidenceLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary, setOcr_Detection_ConfidenceLevel, "alertFailureBoundary", clsOcrConfidenceLevel);
                enum_SetField(ocr.ocrDetection.stringRotation, setOcr_Detection, "stringRotation", clsOcrDetection, enumOcr_StringRotation);
                enum_SetField(ocr.ocrDetection.backgroundIrregularLevel, setOcr_Detection, "backgroundIrregularLevel", clsOcrDetection, enumOcr_BackgroundIrregularLevel);

                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation , setOcr_Detection, "heightVariation", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines , setOcr_Detection, "charactersCrossingOverLines", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom , setOcr_Detection, "noMarginAtTopOrBottom", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters , setOcr_Detection, "verticallyContactingCharacters", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters , setOcr_Detection, "horizontallyContactingCharacters", clsOcrDetection);
                enum_SetField(ocr.ocrDetection.colorInversion, setOcr_Detection, "colorInversion", clsOcrDetection, enumOcr_ColorInversion);
                // mode, checkCount, sevenSegmentMode, handWrittenMode, decodeArea and
                // detectionEngineVersion are copied only on 4D.
                enum_SetField(ocr.ocrDetection.mode, setOcr_Detection, "mode", clsOcrDetection, enumOcrDetection_Mode);
                mRefUtil.invokeSetField(ocr.ocrDetection.checkCount , setOcr_Detection, "checkCount", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.sevenSegmentMode , setOcr_Detection, "sevenSegmentMode", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.handWrittenMode , setOcr_Detection, "handWrittenMode", clsOcrDetection);
                enum_SetField(ocr.ocrDetection.decodeArea, setOcr_Detection, "decodeArea", clsOcrDetection, enumOcrDetection_OcrDetectionArea);
                enum_SetField(ocr.ocrDetection.detectionEngineVersion, setOcr_Detection, "detectionEngineVersion", clsOcrDetection, enumOcrDetection_DetectionEngine);

            } else if (ModelUtil.isFB()) {
                String clsConfidenceLevel = clsOcrDetection + "$ConfidenceLevel";
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary,
                                        setOcr_Detection_ConfidenceLevel, "successAlertBoundary", clsConfidenceLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary,
                                        setOcr_Detection_ConfidenceLevel, "alertFailureBoundary", clsConfidenceLevel);
                enum_SetField(ocr.ocrDetection.stringRotation, setOcr_Detection, "stringRotation", clsOcrDetection, enumOcr_StringRotation);
                enum_SetField(ocr.ocrDetection.backgroundIrregularLevel, setOcr_Detection, "backgroundIrregularLevel", clsOcrDetection, enumOcr_BackgroundIrregularLevel);

                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation , setOcr_Detection, "heightVariation", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines , setOcr_Detection, "charactersCrossingOverLines", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom , setOcr_Detection, "noMarginAtTopOrBottom", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters , setOcr_Detection, "verticallyContactingCharacters", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters , setOcr_Detection, "horizontallyContactingCharacters", clsOcrDetection);

            } else if (ModelUtil.is3A()) {
                String clsOcrConfidenceLevel = clsOcrDetection + "$OcrConfidenceLevel";
                mRefUtil.invokeSetField(ocr.ocrDetection.validCamera, setOcr_Detection, "validCamera", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary,
                                        setOcr_Detection_ConfidenceLevel, "successAlertBoundary", clsOcrConfidenceLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary,
                                        setOcr_Detection_ConfidenceLevel, "alertFailureBoundary", clsOcrConfidenceLevel);
                enum_SetField(ocr.ocrDetection.stringRotation, setOcr_Detection, "stringRotation", clsOcrDetection, enumOcr_StringRotation);
                // この機種では背景の不規則レベルを数値で設定する
                int mode_backgroundIrregularLevel = 0;
                if (ocr.ocrDetection.backgroundIrregularLevel == Ocr.BackgroundIrregularLevel.NONE) {
                    mode_backgroundIrregularLevel = 0;
                } else if (ocr.ocrDetection.backgroundIrregularLevel == Ocr.BackgroundIrregularLevel.LIGHT) {
                    mode_backgroundIrregularLevel = 1;
                } else if (ocr.ocrDetection.backgroundIrregularLevel == Ocr.BackgroundIrregularLevel.DARK) {
                    mode_backgroundIrregularLevel = 2;
                }
                // Passed as an int here, where the other models pass the enum through
                // enum_SetField.
                mRefUtil.invokeSetField(mode_backgroundIrregularLevel , setOcr_Detection, "backgroundIrregularLevel", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation , setOcr_Detection, "heightVariation", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines , setOcr_Detection, "charactersCrossingOverLines", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom , setOcr_Detection, "noMarginAtTopOrBottom", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters , setOcr_Detection, "verticallyContactingCharacters", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters , setOcr_Detection, "horizontallyContactingCharacters", clsOcrDetection);

            } else if (ModelUtil.is6B()) {
                String clsOcrConfidenceLevel = clsOcrDetection + "$OcrConfidenceLevel";
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary,
                                        setOcr_Detection_ConfidenceLevel, "successAlertBoundary", clsOcrConfidenceLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary,
                                        setOcr_Detection_ConfidenceLevel, "alertFailureBoundary", clsOcrConfidenceLevel);
                enum_SetField(ocr.ocrDetection.colorInversion, setOcr_Detection, "colorInversion", clsOcrDetection, enumOcr_ColorInversion);
                enum_SetField(ocr.ocrDetection.stringRotation, setOcr_Detection, "stringRotation", clsOcrDetection, enumOcr_StringRotation);
                enum_SetField(ocr.ocrDetection.backgroundIrregularLevel, setOcr_Detection, "backgroundIrregularLevel", clsOcrDetection, enumOcr_BackgroundIrregularLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation , setOcr_Detection, "heightVariation", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines , setOcr_Detection, "charactersCrossingOverLines", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom , setOcr_Detection, "noMarginAtTopOrBottom", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters , setOcr_Detection, "verticallyContactingCharacters", clsOcrDetection);
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters , setOcr_Detection, "horizontallyContactingCharacters", clsOcrDetection);
            }

            /// OcrMultiTarget
            enum_SetField(ocr.ocrMultiTarget.substringArrangement, setOcr_MultiTarget, "substringArrangement", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget", enumOcr_SubstringArrangement);
            mRefUtil.invokeSetField(ocr.ocrMultiTarget.separatorEnable, setOcr_MultiTarget, "separatorEnable", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget");
            mRefUtil.invokeSetField(ocr.ocrMultiTarget.separator, setOcr_MultiTarget, "separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget");

            /// OcrPassportInput
            if(ModelUtil.is6B() || ModelUtil.isDD()) {
                String clsOcrPassportInput = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportInput";
                mRefUtil.invokeSetField(ocr.ocrPassportInput.verifyCheckDigit, setOcr_PassportInput, "verifyCheckDigit", clsOcrPassportInput);
                mRefUtil.invokeSetField(ocr.ocrPassportInput.icaoFormatCheck, setOcr_PassportInput, "icaoFormatCheck", clsOcrPassportInput);
            }

            /// OcrPassportOutput
            if(ModelUtil.is6B() || ModelUtil.isDD()) {
                String clsOcrPassportOutput = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportOutput";
                mRefUtil.invokeSetField(ocr.ocrPassportOutput.ignoreOptionalData, setOcr_PassportOutput, "ignoreOptionalData", clsOcrPassportOutput);
            }

        }
        catch (NullPointerException e) {
            // Any NullPointerException inside the try lands here, including one raised partway
            // through the copy. The scanner's setConfig is then never called, so the partly filled
            // setOcr is dropped.
            return SdkStatus.INVALID_PARAM;
        }

        // 設定を適用する
        Object res = mRefUtil.invokeMethod(mScanManager,"setConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class<?>[] {objOcr},
                new Object[] {setOcr});

        // 結果をSdkStatusに変換する
        return SdkStatus.valueOf(
                (String) mRefUtil.invokeMethod(
                        res,"name",
                        "com.fendelin.autoid.sdk.SdkStatus",null,null));
    }

    /**
     * Reads the current OCR parameters through reflection and copies them into the given object.
     * Values that the current device model does not provide are taken from the defaults.
     *
     * @param ocr receives the current parameters
     * @return NOT_PERMIT if no scan manager is available, FAIL if the Ocr class cannot be loaded,
     *         otherwise the status reported by the underlying getConfig call
     */
    public SdkStatus getConfig(Ocr ocr) {
        // Checked before anything else, so a manager without a device object loads no classes,
        // calls nothing on the device and leaves ocr untouched.
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        // default_param is only a source of values for fields the current model does not report.
        // It is built locally, never returned and never handed to the device.
        Ocr default_param = new Ocr();
        default_param.setDefault();

        // This name is used both to load the class and as the declaring class for every top-level
        // field read below, so it must match the Ocr type on the device side.
        String RefOcr = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr";
        Class<?> clazz = mRefUtil.getClassObject(RefOcr);
        // FAIL is returned before the device is called, so a class that cannot be loaded leaves
        // both the device and ocr untouched.
        if (clazz == null) {
            return SdkStatus.FAIL;
        }

        // A fresh reflectively created instance goes to the device, not ocr itself. The parameter
        // type given to invokeMethod is the loaded class, not Ocr.class, so the method lookup
        // matches the device-side signature.
        Object getOcr = mRefUtil.getReflectionInstance(RefOcr);
        Object[] os = new Object[1];
        os[0] = getOcr;
        // The fields of getOcr are read back after this call, so the call is relied on to fill the
        // instance passed in os[0]. The status comes back as an untyped object.
        Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig",
                                                 "com.fendelin.autoid.sdk.scan.ScanManager", new Class[] { clazz },
                                                 os);

        // The returned status is converted by constant name: name() is invoked on it reflectively
        // and the string is looked up in the local SdkStatus. Every constant the device can return
        // must exist here under the same name, or valueOf throws IllegalArgumentException. A null
        // name makes valueOf throw NullPointerException.
        SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name",
                                                                            "com.fendelin.autoid.sdk.SdkStatus", null,
                                                                            null));

        // On any status other than SUCCESS the method returns before the first write to ocr, so
        // the caller's object keeps its previous contents.
        if (status != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(status.name());
        }

        // The nested parameter objects are fetched first, then used as targets for the leaf reads
        // below. Each read names the class that declares the field, written as a binary name with
        // $ for nested classes.
        Object getOcr_Target = null;
        Object getOcr_StringFormat = null;
        Object getOcr_StringOutput = null;
        Object getOcr_DateInput = null;
        Object getOcr_DateInput_Separator = null;
        Object getOcr_DateInput_Year = null;
        Object getOcr_DateInput_Year_JPNCalendar1 = null;
        Object getOcr_DateInput_Year_JPNCalendar2 = null;
        Object getOcr_DateInput_Month = null;
        Object getOcr_DateInput_Date = null;
        Object getOcr_DateInput_Date_Jochuge = null;
        Object getOcr_DateOutput = null;
        Object getOcr_Detection = null;
        Object getOcr_Detection_ConfidenceLevel = null;
        Object getOcr_MultiTarget = null;
        Object getOcr_PassportInput = null;
        Object getOcr_PassportOutput = null;

        getOcr_Target = mRefUtil.invokeGetField(getOcr, "ocrTarget", RefOcr);
        getOcr_StringFormat = mRefUtil.invokeGetField(getOcr, "ocrStringFormat", RefOcr);
        getOcr_StringOutput = mRefUtil.invokeGetField(getOcr, "ocrStringOutput", RefOcr);
        getOcr_DateInput = mRefUtil.invokeGetField(getOcr, "ocrDateInput", RefOcr);
        // separator, year, month and date are read from the ocrDateInput object fetched on the
        // line above, so that fetch must come first. The Year and Date objects must likewise be
        // fetched before their own nested reads.
        getOcr_DateInput_Separator = mRefUtil.invokeGetField(getOcr_DateInput, "separator",
                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        getOcr_DateInput_Year = mRefUtil.invokeGetField(getOcr_DateInput, "year",
                                                        "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        getOcr_DateInput_Year_JPNCalendar1 = mRefUtil.invokeGetField(getOcr_DateInput_Year, "jpnCalendar1",
                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year");
        getOcr_DateInput_Year_JPNCalendar2 = mRefUtil.invokeGetField(getOcr_DateInput_Year, "jpnCalendar2",
                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year");
        getOcr_DateInput_Month = mRefUtil.invokeGetField(getOcr_DateInput, "month",
                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        getOcr_DateInput_Date = mRefUtil.invokeGetField(getOcr_DateInput, "date",
                                                        "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        getOcr_DateInput_Date_Jochuge = mRefUtil.invokeGetField(getOcr_DateInput_Date, "jochuge",
                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date");
        getOcr_DateOutput = mRefUtil.invokeGetField(getOcr, "ocrDateOutput", RefOcr);
        getOcr_Detection = mRefUtil.invokeGetField(getOcr, "ocrDetection", RefOcr);
        // confidenceLevel hangs off the ocrDetection object, so it is read from getOcr_Detection
        // with OcrDetection as the declaring class.
        getOcr_Detection_ConfidenceLevel = mRefUtil.invokeGetField(getOcr_Detection, "confidenceLevel",
                                                                   "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
        getOcr_MultiTarget = mRefUtil.invokeGetField(getOcr, "ocrMultiTarget", RefOcr);
        // The passport objects are fetched only on 6B and DD and otherwise stay null. The passport
        // reads further down are guarded by the same test, so the two conditions must change
        // together.
        if (ModelUtil.is6B() || ModelUtil.isDD()) {
            getOcr_PassportInput = mRefUtil.invokeGetField(getOcr, "ocrPassportInput", RefOcr);
            getOcr_PassportOutput = mRefUtil.invokeGetField(getOcr, "ocrPassportOutput", RefOcr);
        }

        // From here on ocr is written one field at a time. ocr is first dereferenced here, after
        // the device call has already run, so a null ocr still reaches the device before failing.
        // Its nested objects (ocrTarget, ocrDateInput and the rest) are used without null checks,
        // so the caller's Ocr must already hold them. An exception part way through leaves the
        // earlier fields already replaced. Each cast requires the device field to hold that type
        // or null, otherwise a ClassCastException is thrown.
        ocr.ocrTarget.substringCounts = (Integer) mRefUtil.invokeGetField(getOcr_Target, "substringCounts",
                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget");
        // Each enum value is passed to setMyEnum together with the target local enum class, and
        // the result is cast to that class. The four substring slots are read the same way.
        ocr.ocrTarget.substring1Type = (Ocr.SubstringType) setMyEnum(mRefUtil.invokeGetField(getOcr_Target,
                                                                                             "substring1Type",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"),
                                                                     Ocr.SubstringType.class);
        ocr.ocrTarget.substring2Type = (Ocr.SubstringType) setMyEnum(mRefUtil.invokeGetField(getOcr_Target,
                                                                                             "substring2Type",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"),
                                                                     Ocr.SubstringType.class);
        ocr.ocrTarget.substring3Type = (Ocr.SubstringType) setMyEnum(mRefUtil.invokeGetField(getOcr_Target,
                                                                                             "substring3Type",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"),
                                                                     Ocr.SubstringType.class);
        ocr.ocrTarget.substring4Type = (Ocr.SubstringType) setMyEnum(mRefUtil.invokeGetField(getOcr_Target,
                                                                                             "substring4Type",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"),
                                                                     Ocr.SubstringType.class);
        // substringMode is read only on 6B and DD. Every other model gets the default from
        // default_param rather than keeping the caller's value.
        if (ModelUtil.is6B() || ModelUtil.isDD()) {
            ocr.ocrTarget.substringMode = (Ocr.SubstringMode) setMyEnum(mRefUtil.invokeGetField(getOcr_Target,
                                                                                                "substringMode",
                                                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"),
                                                                        Ocr.SubstringMode.class);
        } else {
            ocr.ocrTarget.substringMode = default_param.ocrTarget.substringMode;
        }

        ocr.ocrStringFormat.format = (String) mRefUtil.invokeGetField(getOcr_StringFormat, "format",
                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringFormat");

        ocr.ocrStringOutput.removeMarks = (Boolean) mRefUtil.invokeGetField(getOcr_StringOutput, "removeMarks",
                                                                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
        ocr.ocrStringOutput.removeSpaces = (Boolean) mRefUtil.invokeGetField(getOcr_StringOutput, "removeSpaces",
                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
        ocr.ocrStringOutput.trimmingWordLists = (String) mRefUtil.invokeGetField(getOcr_StringOutput,
                                                                                 "trimmingWordLists",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
        ocr.ocrDateInput.dateFrom = (String) mRefUtil.invokeGetField(getOcr_DateInput, "dateFrom",
                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        ocr.ocrDateInput.dateTo = (String) mRefUtil.invokeGetField(getOcr_DateInput, "dateTo",
                                                                   "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        ocr.ocrDateInput.yearMonthDateOrder = (Ocr.YearMonthDateInputOrder) setMyEnum(mRefUtil.invokeGetField(getOcr_DateInput,
                                                                                                              "yearMonthDateOrder",
                                                                                                              "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput"),
                                                                                      Ocr.YearMonthDateInputOrder.class);
        ocr.ocrDateInput.one_digit_month_date = (Ocr.OneDigitMonthDate) setMyEnum(mRefUtil.invokeGetField(getOcr_DateInput,
                                                                                                          "one_digit_month_date",
                                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput"),
                                                                                  Ocr.OneDigitMonthDate.class);
        // The separator flags come from the Separator object fetched from ocrDateInput, not from
        // getOcr directly.
        ocr.ocrDateInput.separator.slash = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator, "slash",
                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
        ocr.ocrDateInput.separator.period = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator, "period",
                                                                              "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
        ocr.ocrDateInput.separator.hyphen = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator, "hyphen",
                                                                              "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");

        // The space flag is read on FB, 4D, DD and 6B and defaulted on 3A. A model matching none
        // of these tests has no branch here, so ocr.ocrDateInput.separator.space keeps whatever
        // the caller's object held.
        if (ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()) {
            ocr.ocrDateInput.separator.space = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator, "space",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
        } else {
            // 3A is the only model here that takes space from default_param instead of the device.
            if (ModelUtil.is3A()) {
                ocr.ocrDateInput.separator.space = default_param.ocrDateInput.separator.space;
            } else if (ModelUtil.is6B()) {
                ocr.ocrDateInput.separator.space = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator,
                                                                                     "space",
                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            }
        }
        ocr.ocrDateInput.separator.no_separator = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator,
                                                                                    "no_separator",
                                                                                    "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
        ocr.ocrDateInput.separator.nen_getsu = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Separator,
                                                                                 "nen_getsu",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
        // Year settings come from the Year object fetched from ocrDateInput. jpnCalendar1 and
        // jpnCalendar2 are separate objects of the same nested class, each copied field by field
        // into its matching slot.
        ocr.ocrDateInput.year.format = (Ocr.YearFormat) setMyEnum(mRefUtil.invokeGetField(getOcr_DateInput_Year,
                                                                                          "format",
                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year"),
                                                                  Ocr.YearFormat.class);
        ocr.ocrDateInput.year.treatYYasJPNCalendar = (Ocr.YearJPN_Calendar) setMyEnum(mRefUtil.invokeGetField(getOcr_DateInput_Year,
                                                                                                               "treatYYasJPNCalendar",
                                                                                                               "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year"),
                                                                                      Ocr.YearJPN_Calendar.class);
        ocr.ocrDateInput.year.jpnCalendar1.rangeFrom = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Year_JPNCalendar1,
                                                                                         "rangeFrom",
                                                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
        ocr.ocrDateInput.year.jpnCalendar1.rangeTo = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Year_JPNCalendar1,
                                                                                       "rangeTo",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
        ocr.ocrDateInput.year.jpnCalendar1.startYear = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Year_JPNCalendar1,
                                                                                         "startYear",
                                                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
        ocr.ocrDateInput.year.jpnCalendar2.rangeFrom = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Year_JPNCalendar2,
                                                                                         "rangeFrom",
                                                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
        ocr.ocrDateInput.year.jpnCalendar2.rangeTo = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Year_JPNCalendar2,
                                                                                       "rangeTo",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
        ocr.ocrDateInput.year.jpnCalendar2.startYear = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Year_JPNCalendar2,
                                                                                         "startYear",
                                                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
        ocr.ocrDateInput.month.monthInEnglish = (Ocr.MonthInEnglish) setMyEnum(mRefUtil.invokeGetField(getOcr_DateInput_Month,
                                                                                                       "monthInEnglish",
                                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Month"),
                                                                               Ocr.MonthInEnglish.class);
        ocr.ocrDateInput.date.format = (Ocr.DateFormat) setMyEnum(mRefUtil.invokeGetField(getOcr_DateInput_Date,
                                                                                          "format",
                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date"),
                                                                  Ocr.DateFormat.class);
        // jochuge is nested inside Date, so its fields are read from the object fetched from Date
        // rather than from ocrDateInput.
        ocr.ocrDateInput.date.jochuge.enable = (Boolean) mRefUtil.invokeGetField(getOcr_DateInput_Date_Jochuge,
                                                                                 "enable",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
        ocr.ocrDateInput.date.jochuge.jo_date = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Date_Jochuge,
                                                                                  "jo_date",
                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
        ocr.ocrDateInput.date.jochuge.chu_date = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Date_Jochuge,
                                                                                   "chu_date",
                                                                                   "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
        ocr.ocrDateInput.date.jochuge.ge_date = (Integer) mRefUtil.invokeGetField(getOcr_DateInput_Date_Jochuge,
                                                                                  "ge_date",
                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
        ocr.ocrDateOutput.yearMonthDateOutputOrder = (Ocr.YearMonthDateOutputOrder) setMyEnum(mRefUtil.invokeGetField(getOcr_DateOutput,
                                                                                                                      "yearMonthDateOutputOrder",
                                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput"),
                                                                                              Ocr.YearMonthDateOutputOrder.class);
        ocr.ocrDateOutput.separator = (Ocr.DateOutputSeparator) setMyEnum(mRefUtil.invokeGetField(getOcr_DateOutput,
                                                                                                  "separator",
                                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput"),
                                                                          Ocr.DateOutputSeparator.class);
        // The detection block differs per model, and the chain stops at the first test that
        // matches, in the order DD, 4D, FB, 3A, 6B. Fields a branch does not read are either taken
        // from default_param inside the branch or reset after the chain. If no test matches, none
        // of these fields is written here, and only the resets after the chain apply.
        if (ModelUtil.isDD()) {
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "successAlertBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "alertFailureBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.stringRotation = (Ocr.StringRotation) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "stringRotation",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.StringRotation.class);
            ocr.ocrDetection.backgroundIrregularLevel = (Ocr.BackgroundIrregularLevel) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                                          "backgroundIrregularLevel",
                                                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                                                 Ocr.BackgroundIrregularLevel.class);
            ocr.ocrDetection.heightVariation = (Boolean) mRefUtil.invokeGetField(getOcr_Detection, "heightVariation",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                             "charactersCrossingOverLines",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                       "noMarginAtTopOrBottom",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                "verticallyContactingCharacters",
                                                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                  "horizontallyContactingCharacters",
                                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.colorInversion = (Ocr.ColorInversion) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "colorInversion",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.ColorInversion.class);
            // DD reads neither validCamera nor mode; both come from default_param. The reset of
            // mode after the chain skips DD, so this is the only assignment that sets mode on DD.
            ocr.ocrDetection.validCamera = default_param.ocrDetection.validCamera;
            ocr.ocrDetection.mode = default_param.ocrDetection.mode;
        } else if (ModelUtil.is4D()) {
            ocr.ocrDetection.validCamera = (String) mRefUtil.invokeGetField(getOcr_Detection, "validCamera",
                                                                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "successAlertBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "alertFailureBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.stringRotation = (Ocr.StringRotation) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "stringRotation",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.StringRotation.class);
            ocr.ocrDetection.backgroundIrregularLevel = (Ocr.BackgroundIrregularLevel) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                                          "backgroundIrregularLevel",
                                                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                                                 Ocr.BackgroundIrregularLevel.class);
            ocr.ocrDetection.heightVariation = (Boolean) mRefUtil.invokeGetField(getOcr_Detection, "heightVariation",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                             "charactersCrossingOverLines",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                       "noMarginAtTopOrBottom",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                "verticallyContactingCharacters",
                                                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                  "horizontallyContactingCharacters",
                                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.colorInversion = (Ocr.ColorInversion) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "colorInversion",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.ColorInversion.class);
            // mode, decodeArea and detectionEngineVersion use enum types nested in OcrDetection
            // rather than in Ocr.
            ocr.ocrDetection.mode = (OcrDetection.Mode) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection, "mode",
                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                  OcrDetection.Mode.class);
            ocr.ocrDetection.checkCount = (Integer) mRefUtil.invokeGetField(getOcr_Detection, "checkCount",
                                                                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.sevenSegmentMode = (Boolean) mRefUtil.invokeGetField(getOcr_Detection, "sevenSegmentMode",
                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.handWrittenMode = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                 "handWrittenMode",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.decodeArea = (OcrDetection.OcrDetectionArea) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                            "decodeArea",
                                                                                                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                                    OcrDetection.OcrDetectionArea.class);
            ocr.ocrDetection.detectionEngineVersion = (OcrDetection.DetectionEngine) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                                      "detectionEngineVersion",
                                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                                               OcrDetection.DetectionEngine.class);
        } else if (ModelUtil.isFB()) {
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "successAlertBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "alertFailureBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.stringRotation = (Ocr.StringRotation) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "stringRotation",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.StringRotation.class);
            ocr.ocrDetection.backgroundIrregularLevel = (Ocr.BackgroundIrregularLevel) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                                          "backgroundIrregularLevel",
                                                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                                                 Ocr.BackgroundIrregularLevel.class);
            ocr.ocrDetection.heightVariation = (Boolean) mRefUtil.invokeGetField(getOcr_Detection, "heightVariation",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                             "charactersCrossingOverLines",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                       "noMarginAtTopOrBottom",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                "verticallyContactingCharacters",
                                                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                  "horizontallyContactingCharacters",
                                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.validCamera = default_param.ocrDetection.validCamera;
            ocr.ocrDetection.colorInversion = default_param.ocrDetection.colorInversion;
        } else if (ModelUtil.is3A()) {
            ocr.ocrDetection.validCamera = (String) mRefUtil.invokeGetField(getOcr_Detection, "validCamera",
                                                                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            // The declaring class here is OcrDetection$OcrConfidenceLevel, while the DD, 4D and FB
            // branches name OcrDetection$ConfidenceLevel. The 6B branch uses the same name as this
            // one.
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "successAlertBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "alertFailureBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
            ocr.ocrDetection.stringRotation = (Ocr.StringRotation) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "stringRotation",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.StringRotation.class);
            // This model reports the background level as a number, mapped here onto the enum
            int val = (Integer) mRefUtil.invokeGetField(getOcr_Detection, "backgroundIrregularLevel",
                                                        "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            // The mapping is 0 to NONE, 1 to LIGHT and 2 to DARK. Any other number, for example 3
            // or -1, also gives NONE. The field is unboxed into an int just above, so a null value
            // throws NullPointerException before this mapping is reached.
            if (val == 0) {
                ocr.ocrDetection.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.NONE;
            } else if (val == 1) {
                ocr.ocrDetection.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.LIGHT;
            } else if (val == 2) {
                ocr.ocrDetection.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.DARK;
            } else {
                ocr.ocrDetection.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.NONE;
            }
            ocr.ocrDetection.heightVariation = (Boolean) mRefUtil.invokeGetField(getOcr_Detection, "heightVariation",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                             "charactersCrossingOverLines",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                       "noMarginAtTopOrBottom",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                "verticallyContactingCharacters",
                                                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                  "horizontallyContactingCharacters",
                                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            // 3A reads validCamera but not colorInversion, which is taken from default_param.
            ocr.ocrDetection.colorInversion = default_param.ocrDetection.colorInversion;
        } else if (ModelUtil.is6B()) {
            // As in the 3A branch, the confidence level is read with
            // OcrDetection$OcrConfidenceLevel as the declaring class.
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "successAlertBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer) mRefUtil.invokeGetField(getOcr_Detection_ConfidenceLevel,
                                                                                                      "alertFailureBoundary",
                                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
            // 6B reads colorInversion but not validCamera, which is set from default_param at the
            // end of the branch.
            ocr.ocrDetection.colorInversion = (Ocr.ColorInversion) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "colorInversion",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.ColorInversion.class);
            ocr.ocrDetection.stringRotation = (Ocr.StringRotation) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                     "stringRotation",
                                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                             Ocr.StringRotation.class);
            ocr.ocrDetection.backgroundIrregularLevel = (Ocr.BackgroundIrregularLevel) setMyEnum(mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                                          "backgroundIrregularLevel",
                                                                                                                          "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"),
                                                                                                 Ocr.BackgroundIrregularLevel.class);
            ocr.ocrDetection.heightVariation = (Boolean) mRefUtil.invokeGetField(getOcr_Detection, "heightVariation",
                                                                                 "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                             "charactersCrossingOverLines",
                                                                                             "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                       "noMarginAtTopOrBottom",
                                                                                       "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                "verticallyContactingCharacters",
                                                                                                "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean) mRefUtil.invokeGetField(getOcr_Detection,
                                                                                                  "horizontallyContactingCharacters",
                                                                                                  "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.validCamera = default_param.ocrDetection.validCamera;
        }
        // Multi-target settings are read on every model, with no model test.
        ocr.ocrMultiTarget.substringArrangement = (Ocr.SubstringArrangement) setMyEnum(mRefUtil.invokeGetField(getOcr_MultiTarget,
                                                                                                               "substringArrangement",
                                                                                                               "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget"),
                                                                                       Ocr.SubstringArrangement.class);
        ocr.ocrMultiTarget.separatorEnable = (Boolean) mRefUtil.invokeGetField(getOcr_MultiTarget, "separatorEnable",
                                                                               "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget");
        // This separator is read as an Integer, unlike the Boolean separator flags of the date
        // input and the enum separator of the date output.
        ocr.ocrMultiTarget.separator = (Integer) mRefUtil.invokeGetField(getOcr_MultiTarget, "separator",
                                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget");

        // Same test as the fetch of getOcr_PassportInput above. Outside 6B and DD that object is
        // null, so these reads must not run there.
        if (ModelUtil.is6B() || ModelUtil.isDD()) {
            ocr.ocrPassportInput.verifyCheckDigit = (Boolean) mRefUtil.invokeGetField(getOcr_PassportInput,
                                                                                      "verifyCheckDigit",
                                                                                      "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportInput");
            ocr.ocrPassportInput.icaoFormatCheck = (Boolean) mRefUtil.invokeGetField(getOcr_PassportInput,
                                                                                     "icaoFormatCheck",
                                                                                     "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportInput");
        } else {
            // Other models get both passport input flags from default_param rather than keeping
            // the caller's values.
            ocr.ocrPassportInput.verifyCheckDigit = default_param.ocrPassportInput.verifyCheckDigit;
            ocr.ocrPassportInput.icaoFormatCheck = default_param.ocrPassportInput.icaoFormatCheck;
        }

        // Same test as the fetch of getOcr_PassportOutput, which is null on every other model.
        if (ModelUtil.is6B() || ModelUtil.isDD()) {
            ocr.ocrPassportOutput.ignoreOptionalData = (Boolean) mRefUtil.invokeGetField(getOcr_PassportOutput,
                                                                                         "ignoreOptionalData",
                                                                                         "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportOutput");
        } else {
            ocr.ocrPassportOutput.ignoreOptionalData = default_param.ocrPassportOutput.ignoreOptionalData;
        }

        // These resets run after the model chain, so they also cover a model that matched no
        // branch. mode is kept only on 4D and DD; on DD it was already set from default_param
        // inside its branch.
        if (!ModelUtil.is4D() && !ModelUtil.isDD()) {
            ocr.ocrDetection.mode = default_param.ocrDetection.mode;
        }
        // These five fields are read only in the 4D branch. Every other model, including DD, gets
        // them from default_param here.
        if (!ModelUtil.is4D()) {
            ocr.ocrDetection.checkCount = default_param.ocrDetection.checkCount;
            ocr.ocrDetection.sevenSegmentMode = default_param.ocrDetection.sevenSegmentMode;
            ocr.ocrDetection.handWrittenMode = default_param.ocrDetection.handWrittenMode;
            ocr.ocrDetection.decodeArea = default_param.ocrDetection.decodeArea;
            ocr.ocrDetection.detectionEngineVersion = default_param.ocrDetection.detectionEngineVersion;
        }
        // charactersShapeType is never read from the device; on every model it comes from
        // default_param.
        ocr.ocrDetection.charactersShapeType = default_param.ocrDetection.charactersShapeType;
        // This line is reached only after the SUCCESS check above, so it returns SUCCESS.
        return SdkStatus.valueOf(status.name());
    }

	/**
	 * ScanManagerに保存されている TuningParams を書き換える。<BR/>
	 * FBシリーズ以外ではサポートしていません。{@link SdkStatus#NOT_SUPPORT}を返します。<BR/>
	 * 引数の項目が取得できない場合は {@link SdkStatus#INVALID_PARAM}を返します。
	 *
	 * @param tuningParams 設定を行う TuningParams オブジェクト。
	 * @return 実行結果.
	 */
	public SdkStatus setConfig(TuningParams tuningParams) {
		SdkStatus ret = SdkStatus.NOT_SUPPORT;
		if (ModelUtil.isFB()) {
			if (mScanManager == null) {
				return SdkStatus.NOT_PERMIT;
			}

			final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.TuningParams";
			Class<?> clazz = mRefUtil.getClassObject(strCLASS);
			if (clazz == null) {
				return SdkStatus.FAIL;
			}
			Object[] os = new Object[1];
			Object setTuningParams = mRefUtil.getReflectionInstance(strCLASS);
			os[0] = setTuningParams;

			// The device instance is reset to defaults first, so every field not copied below
			// keeps its default value.
			mRefUtil.invokeMethod(setTuningParams, "setDefault", strCLASS, null, null);
			// 必須項目のチェックを行う
			try {
				// A null tuningParams throws here and becomes INVALID_PARAM before anything is
				// sent to the device.
				mRefUtil.invokeSetField(tuningParams.bankValid, setTuningParams,"bankValid", strCLASS);
				mRefUtil.invokeSetField(tuningParams.isTuned, setTuningParams, "isTuned", strCLASS);
			} catch (java.lang.NullPointerException e) {
				return SdkStatus.INVALID_PARAM;
			}
			// The device returns its own SdkStatus type; it is mapped by constant name, so valueOf
			// throws IllegalArgumentException if the two enums ever differ in names.
			Object statusTmp = mRefUtil.invokeMethod(
					mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
			ret = SdkStatus.valueOf((String) mRefUtil.invokeMethod(
					statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
		}
		return ret;
	}

	/**
	 * ScanManagerに保存されている TuningParams を取得する。<BR/>
	 * FBシリーズ以外ではサポートしていません。&nbsp;引数はデフォルト値が設定されて返されます。&nbsp;戻り値は {@link SdkStatus#NOT_SUPPORT}となります。<BR/>
	 *
	 * @param tuningParams 取得した設定を格納する TuningParams オブジェクト。
	 * @return 実行結果
	 */
	public SdkStatus getConfig(TuningParams tuningParams) {
		if (ModelUtil.isFB()) {
			if (mScanManager == null) {
				return SdkStatus.NOT_PERMIT;
			}

			final String strCLASS = "com.fendelin.autoid.sdk.scan.scanparams.TuningParams";
			Class<?> clazz = mRefUtil.getClassObject(strCLASS);
			if (clazz == null) {
				return SdkStatus.FAIL;
			}
			Object[] os = new Object[1];
			Object getTuningParams = mRefUtil.getReflectionInstance(strCLASS);
			os[0] = getTuningParams;

			Object statusTmp = mRefUtil.invokeMethod(
					mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
			SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(
					statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));

			// 失敗した時は tuningParams を変更せずに返す
			if (status != SdkStatus.SUCCESS) {
				return SdkStatus.valueOf(status.name());
			}
			// Reached only on SUCCESS; the casts unbox, so a null field value would throw.
			tuningParams.bankValid = (int) mRefUtil.invokeGetField(getTuningParams, "bankValid", strCLASS);
			tuningParams.isTuned = (boolean) mRefUtil.invokeGetField(getTuningParams, "isTuned", strCLASS);
			return SdkStatus.valueOf(status.name());
		} else {
			// On models other than FB the caller's object is reset to defaults, so tuningParams
			// must not be null here.
			tuningParams.setDefault();
			return SdkStatus.NOT_SUPPORT;
		}
	}

	/**
	 * ScanManager内のパラメータ変更.<BR/>
	 * DDシリーズ、4Dシリーズ以外ではサポートしていません。{@link SdkStatus#NOT_SUPPORT}を返します。<BR/>
	 *
	 * @param floattrigParams 設定を行う FloattrigParams
	 */
	public SdkStatus setConfig(FloattrigParams floattrigParams) {
		// Both DD and 4D are accepted, but 4D only transfers mode and transparent.
		if (ModelUtil.isDD() || ModelUtil.is4D()) {
			if (mScanManager == null) {
				return SdkStatus.NOT_PERMIT;
			}
			final String strCLASS = "com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams";
			Class<?> clazz = mRefUtil.getClassObject(strCLASS);
			if (clazz == null) {
				return SdkStatus.FAIL;
			}
			Object setParams = mRefUtil.getReflectionInstance(strCLASS);

			// まず、デフォルト値を代入する
			mRefUtil.invokeMethod(setParams, "setDefault", strCLASS, null, null);

			try {
				// Values set below reach setParams only through these nested objects; setParams
				// itself is never reassigned.
				Object setParams_liveview = mRefUtil.invokeGetField(setParams, "liveview", strCLASS);
				Object setParams_liveviewPosition = mRefUtil.invokeGetField(setParams, "liveviewPosition", strCLASS);
				Object setParams_liveviewSize = mRefUtil.invokeGetField(setParams, "liveviewSize", strCLASS);

				// 必須項目のチェックを行う
				mRefUtil.invokeSetField(
						floattrigParams.liveview.mode, setParams_liveview, "mode", "com.fendelin.autoid.sdk.scan.floattrigparams.Liveview");
				// The transparent value is an enum of this SDK and must be converted to the device
				// enum type rather than set directly.
				enum_SetField(floattrigParams.liveview.transparent, setParams_liveview,
						"transparent", "com.fendelin.autoid.sdk.scan.floattrigparams.Liveview", enumFloattrig_Liveview_Transparent);

				// On 4D the position, size, fullImageArea and focusbar fields keep the defaults
				// from setDefault.
				if (ModelUtil.isDD()) {
					// DDの場合だけここに来る
					mRefUtil.invokeSetField(
							floattrigParams.liveview.fullImageArea, setParams_liveview, "fullImageArea", "com.fendelin.autoid.sdk.scan.floattrigparams.Liveview");
					mRefUtil.invokeSetField(
							floattrigParams.liveview.focusbar, setParams_liveview, "focusbar", "com.fendelin.autoid.sdk.scan.floattrigparams.Liveview");
					mRefUtil.invokeSetField(
							floattrigParams.liveviewPosition.top, setParams_liveviewPosition, "top", "com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewPosition");
					mRefUtil.invokeSetField(
							floattrigParams.liveviewPosition.left, setParams_liveviewPosition, "left", "com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewPosition");
					mRefUtil.invokeSetField(
							floattrigParams.liveviewSize.height, setParams_liveviewSize, "height", "com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewSize");
					mRefUtil.invokeSetField(
							floattrigParams.liveviewSize.width, setParams_liveviewSize, "width", "com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewSize");
				}
			} catch (java.lang.NullPointerException e) {
				// A null floattrigParams or a null liveview, liveviewPosition or liveviewSize ends
				// here, and nothing is sent to the device.
				return SdkStatus.INVALID_PARAM;
			}

			Object statusTmp = mRefUtil.invokeMethod(
					mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, new Object[]{setParams});
			SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(
					statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
			return status;
		} else {
			return SdkStatus.NOT_SUPPORT;
		}
	}

	/**
	 * ScanManager内のパラメータ参照.<BR/>
	 * 設定を取得している。
	 * 指定された FloattrigParams にデータを代入する。<BR/>
	 * DDシリーズ、4Dシリーズ以外ではサポートしていません。{@link SdkStatus#NOT_SUPPORT}を返します。
	 * FloattrigParams にデフォルトの設定を代入して返します。<BR/>
	 *
	 * @param floattrigParams 取得したパラメータを格納する FloattrigParams
	 * @return 成功、権限なし、失敗、非サポート {@link SdkStatus}
	 */
	public SdkStatus getConfig(FloattrigParams floattrigParams) {
		if (ModelUtil.isDD() || ModelUtil.is4D()) {
			if (mScanManager == null) {
				return SdkStatus.NOT_PERMIT;
			}

			final String strCLASS = "com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams";
			Class<?> clazz = mRefUtil.getClassObject(strCLASS);
			// Built before the clazz check but read only by the 4D branch, to fill the fields that
			// 4D does not report.
			FloattrigParams default_param = new FloattrigParams();
			default_param.setDefault();
			if (clazz == null) {
				return SdkStatus.FAIL;
			}

			Object[] os = new Object[1];
			Object getParams = mRefUtil.getReflectionInstance(strCLASS);
			os[0] = getParams;

			Object statusTmp = mRefUtil.invokeMethod(
					mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{clazz}, os);
			SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(
					statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));

			// 失敗した時は floattrigParams を変更せずに返す
			if (status != SdkStatus.SUCCESS) {
				return SdkStatus.valueOf(status.name());
			}
			Object getParams_liveview = mRefUtil.invokeGetField(getParams, "liveview", strCLASS);
			Object getParams_liveviewPosition = mRefUtil.invokeGetField(getParams, "liveviewPosition", strCLASS);
			Object getParams_liveviewSize = mRefUtil.invokeGetField(getParams, "liveviewSize", strCLASS);
			// Reached only on SUCCESS; mode and transparent are copied on both DD and 4D.
			floattrigParams.liveview.mode = (boolean) mRefUtil.invokeGetField(getParams_liveview, "mode", "com.fendelin.autoid.sdk.scan.floattrigparams.Liveview");
			// setMyEnum converts the device-side enum value into the local Liveview.Transparent
			// type.
			floattrigParams.liveview.transparent = (Liveview.Transparent) setMyEnum(
					mRefUtil.invokeGetField(getParams_liveview, "transparent", "com.fendelin.autoid.sdk.scan.floattrigparams.Liveview"),
					Liveview.Transparent.class
			);

			if (ModelUtil.isDD()) {
				// DDの場合だけここに来る
				floattrigParams.liveview.fullImageArea = (boolean) mRefUtil.invokeGetField(getParams_liveview, "fullImageArea", "com.fendelin.autoid.sdk.scan.floattrigparams.Liveview");
				floattrigParams.liveview.focusbar = (boolean) mRefUtil.invokeGetField(getParams_liveview, "focusbar", "com.fendelin.autoid.sdk.scan.floattrigparams.Liveview");
				floattrigParams.liveviewPosition.top = (int) mRefUtil.invokeGetField(getParams_liveviewPosition, "top", "com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewPosition");
				floattrigParams.liveviewPosition.left = (int) mRefUtil.invokeGetField(getParams_liveviewPosition, "left", "com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewPosition");
				floattrigParams.liveviewSize.height = (int) mRefUtil.invokeGetField(getParams_liveviewSize, "height", "com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewSize");
				floattrigParams.liveviewSize.width = (int) mRefUtil.invokeGetField(getParams_liveviewSize, "width", "com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewSize");
			} else {
				// On 4D these fields are overwritten with defaults, so the caller never keeps
				// stale values from an earlier call.
				floattrigParams.liveview.fullImageArea = default_param.liveview.fullImageArea;
				floattrigParams.liveview.focusbar = default_param.liveview.focusbar;
				floattrigParams.liveviewPosition.top = default_param.liveviewPosition.top;
				floattrigParams.liveviewPosition.left = default_param.liveviewPosition.left;
				floattrigParams.liveviewSize.height = default_param.liveviewSize.height;
				floattrigParams.liveviewSize.width = default_param.liveviewSize.width;
			}
			return SdkStatus.valueOf(status.name());
		} else {
			// A null floattrigParams throws NullPointerException here; it is not caught.
			floattrigParams.setDefault();
			return SdkStatus.NOT_SUPPORT;
		}
	}

	/**
	 * 照明点灯
	 *
	 * @return 実行結果
	 */
	public synchronized SdkStatus startIllumination() {
		SdkStatus status = SdkStatus.NOT_SUPPORT;
		// The binding check comes before the model check, so an unbound manager reports NOT_PERMIT
		// on every model, including models that do not support illumination.
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}

		// Only 6B and DD are handled; all other models return NOT_SUPPORT.
		if (ModelUtil.is6B()) {
			status = invokeScanManagerMethod("startIllumination");
		} else if (ModelUtil.isDD()) {
			status = invokeScanManagerMethod("startIllumination");
		}
		return status;
	}

	/**
	 * 照明消灯
	 *
	 * @return 実行結果
	 */
	public synchronized SdkStatus stopIllumination() {
		SdkStatus status = SdkStatus.NOT_SUPPORT;
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}

		if (ModelUtil.is6B()) {
			// 6Bは戻り値なしで呼び出し、SUCCESSを返す
			this.invokeScanManagerMethodNoReturn("stopIllumination");
			status = SdkStatus.SUCCESS;
		} else if (ModelUtil.isDD()) {
			status = invokeScanManagerMethod("stopIllumination");
		}
		return status;
	}

	/**
	 * Calls a no-argument device method and maps the returned device status to the local SdkStatus
	 * by constant name.
	 */
	private synchronized SdkStatus invokeScanManagerMethod(final String methodName) {
		Object statusTmp = mRefUtil.invokeMethod(mScanManager, methodName,
				"com.fendelin.autoid.sdk.scan.ScanManager", null, null);
		SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp,
				"name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
		return status;
	}

	private synchronized void invokeScanManagerMethodNoReturn(final String methodName) {
		mRefUtil.invokeMethod(mScanManager, methodName,
				"com.fendelin.autoid.sdk.scan.ScanManager", null, null);
	}

	abstract Object getFieldForIlluminationLed(Object instance);

	abstract MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler(StatusListener statusListener);

	abstract DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler(DataListener dataListener);

	abstract boolean setFieldForDecodeArea(Object value, Object instance, Class<?> clazz);

	abstract boolean setFieldForIlluminationLed(Object value, Object instance, Class<?> clazz);

	abstract boolean setFieldForTriggerMode(Object value, Object instance, Class<?> clazz);

	/**
	 * InvocationHandler behind a Proxy standing in for the device data listener. Every call on the
	 * proxy is treated as the callback, with args[0] taken as the device DecodeResult.
	 */
	abstract class DecodeResultListenerProxyHandlerBase implements InvocationHandler {

		/**
		 *  DataListener 変数
		 */
		protected DataListener mDataListener = null;

		/**
		 *　コンストラクタ
		 */
		public DecodeResultListenerProxyHandlerBase(DataListener dataListener) {
			mDataListener = dataListener;
		}

		/**
		 *  DecodeResult.DataListener を置き換える処理をする
		 */
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

			// getDecodeDataList で読み取ったデータのリストを取得する
			ArrayList<DecodeData> decodeDataList = getDecodeDataList(args[0]);

			// インターフェースの getResult を呼ぶ
			Object objResult = mRefUtil.invokeMethod(args[0], "getResult", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);

			// 値を入れられるように、一旦違う変数に代入する
			String result;

			// DecodeResult.Result を文字列で取得する
			result = (String)mRefUtil.invokeMethod(objResult, "name", "com.fendelin.autoid.sdk.scan.DecodeResult$Result", null, null);

			// kikiのenumはメンバのラベルがおなじなので、valueofで対応させる
			DecodeResult.Result dataResult = DecodeResult.Result.valueOf(result);

			// 結果とデータのリストをセットする
			DecodeResult decodeResult = new DecodeResult(dataResult, decodeDataList);

			// With no listener the result is still converted, then dropped.
			if (mDataListener != null) {
				mDataListener.onDataReceived(decodeResult);
			}
			// The callback has no return value, so null is returned.
			return null;
		}

		/**
		 * デコード結果のオブジェクトから DecodeData のリストを取り出す
		 *
		 * @param decodeResult 取り出し元のオブジェクト
		 * @return 取り出したリスト
		 */
		abstract ArrayList<DecodeData> getDecodeDataList(Object decodeResult);
	}

	/**
	 * Same pattern as DecodeResultListenerProxyHandlerBase, for multiple-decode status callbacks.
	 */
	abstract class MultipleDecodeResultListenerProxyHandlerBase implements InvocationHandler {

		/**
		 *  StatusListener 変数
		 */
		protected StatusListener mStatusListener = null;

		/**
		 *　コンストラクタ
		 */
		public MultipleDecodeResultListenerProxyHandlerBase(StatusListener statusListener) {
			mStatusListener = statusListener;
		}

		/**
		 *  MultipleDecodeResult の StatusListener を置き換える処理をする
		 */
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			// Assumed non-null; each callback is expected to carry the device MultipleDecodeResult
			// as its first argument.
			Object objMultipleResult = args[0];

			// getMultipleDecodeDataList で読み取ったデータのリストを取得する
			ArrayList<MultipleDecodeData> multipleDecodeDataList = getMultipleDecodeDataList(objMultipleResult);

			// インターフェースの getResult を呼ぶ
			Object objResult = mRefUtil.invokeMethod(args[0], "getResult", "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);

			// MultipleDecodeResult.Result を文字列で取得する
			String result = (String)mRefUtil.invokeMethod(objResult, "name", "com.fendelin.autoid.sdk.scan.MultipleDecodeResult$Result", null, null);

			// kikiのenumはメンバのラベルがおなじなので、valueofで対応させる
			MultipleDecodeResult.Result dataResult = MultipleDecodeResult.Result.valueOf(result);

			// 結果とデータのリストをセットする
			MultipleDecodeResult multipleDecodeResult = new MultipleDecodeResult(dataResult, multipleDecodeDataList);

			// With no listener the result is still converted, then dropped.
			if (mStatusListener != null) {
				mStatusListener.onStatusChanged(multipleDecodeResult);
			}
			return null;
		}

		/**
		 * デコード結果のオブジェクトから MultipleDecodeData のリストを取り出す
		 *
		 * @param multipleDecodeResult 取り出し元のオブジェクト
		 * @return 取り出したリスト
		 */
		abstract ArrayList<MultipleDecodeData> getMultipleDecodeDataList(Object multipleDecodeResult);
	}
}
