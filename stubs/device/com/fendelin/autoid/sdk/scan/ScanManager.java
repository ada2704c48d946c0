package com.fendelin.autoid.sdk.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.TuningParams;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec;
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

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the scanner device's own ScanManager (the device side that the asset
 * "&lt;model&gt;.obj" holds), written from the SDK's reflective calls. It has no scan engine: the
 * labels in front of the scanner are read, at each read, from the text file that the system
 * property "scanner.labels" names, one label a line as "SYMBOLOGY DATA" with SYMBOLOGY one of
 * CODE39, CODE128, GS1_128, DATAMATRIX, QRCODE, EAN13. A read skips the symbologies that CodeType
 * disables, applies DataFormat's prefixAimId, prefix and suffix, and delivers the result to the
 * listeners on the main looper. Settings are kept per config group (groups count from 1, the
 * current one at start) for as long as this instance lives; a group never set answers the
 * setDefault values. Listeners are compared by identity only.
 */
public class ScanManager {
    public interface DataListener {
        void onDataReceived(DecodeResult result);
    }

    public interface StatusListener {
        void onStatusChanged(MultipleDecodeResult multipleDecodeResult);
    }

    /** Symbology name, CodeType field that enables it and its AIM identifier. */
    private static final String[][] SYMBOLOGIES = {
            {"CODE39", "code39", "]A0"},
            {"CODE128", "code128", "]C0"},
            {"GS1_128", "code128", "]C1"},
            {"DATAMATRIX", "datamatrix", "]d1"},
            {"QRCODE", "qrCode", "]Q1"},
            {"EAN13", "upcEanJan", "]E0"},
    };

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<DataListener> mDataListeners = new ArrayList<>();
    private final List<StatusListener> mStatusListeners = new ArrayList<>();
    private final Map<Integer, Map<Class<?>, Object>> mConfigs = new HashMap<>();
    private int mConfigGroupId = 1;
    private boolean mLocked;
    private boolean mReading;
    private boolean mIllumination;
    private MultipleOutputStatus mMultipleOutputStatus;
    private String mSentData;

    public static ScanManager createScanManager(Context context) {
        return new ScanManager();
    }

    public void releaseScanManager() {
        stopRead();
        mDataListeners.clear();
        mStatusListeners.clear();
    }

    public SdkStatus addDataListener(DataListener listener) {
        return add(mDataListeners, listener);
    }

    public SdkStatus removeDataListener(DataListener listener) {
        return remove(mDataListeners, listener);
    }

    public SdkStatus addStatusListener(StatusListener listener) {
        return add(mStatusListeners, listener);
    }

    public SdkStatus removeStatusListener(StatusListener listener) {
        return remove(mStatusListeners, listener);
    }

    public boolean lockScanner() {
        mLocked = true;
        return true;
    }

    public boolean unlockScanner() {
        mLocked = false;
        return true;
    }

    public SdkStatus startRead() {
        if (mLocked) {
            return SdkStatus.NOT_PERMIT;
        }
        mReading = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<DecodeData> decoded = new ArrayList<>();
                for (String[] label : readLabels()) {
                    decoded.add(new DecodeData(label[0], label[2].getBytes(StandardCharsets.UTF_8), label[1]));
                }
                DecodeResult result = new DecodeResult(decoded.isEmpty() ? DecodeResult.Result.TIMEOUT : DecodeResult.Result.SUCCESS, decoded);
                mReading = false;
                for (DataListener listener : new ArrayList<>(mDataListeners)) {
                    listener.onDataReceived(result);
                }
            }
        });
        return SdkStatus.SUCCESS;
    }

    public void stopRead() {
        mHandler.removeCallbacksAndMessages(null);
        mReading = false;
    }

    public boolean isReading() {
        return mReading;
    }

    public int getConfigGroupId() {
        return mConfigGroupId;
    }

    public SdkStatus changeConfigGroupId(int groupId) {
        mConfigGroupId = groupId;
        return SdkStatus.SUCCESS;
    }

    public SdkStatus clearCollectedCodes() {
        return SdkStatus.SUCCESS;
    }

    public SdkStatus sendData(String text, int keyCode, int metaState) {
        mSentData = text;
        return SdkStatus.SUCCESS;
    }

    public SdkStatus sendDataWithEditorAction(String text) {
        mSentData = text;
        return SdkStatus.SUCCESS;
    }

    public SdkStatus startMultipleRead() {
        if (mLocked) {
            return SdkStatus.NOT_PERMIT;
        }
        mReading = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyStatus(new MultipleDecodeResult(MultipleDecodeResult.Result.READSTART, null));
                ArrayList<MultipleDecodeData> decoded = new ArrayList<>();
                for (String[] label : readLabels()) {
                    decoded.add(new MultipleDecodeData(label[0], label[2].getBytes(StandardCharsets.UTF_8), label[1], new int[0], decoded.size() + 1));
                }
                mReading = false;
                notifyStatus(new MultipleDecodeResult(decoded.isEmpty() ? MultipleDecodeResult.Result.TIMEOUT : MultipleDecodeResult.Result.FIXED, decoded));
            }
        });
        return SdkStatus.SUCCESS;
    }

    public void stopMultipleRead() {
        stopRead();
    }

    public SdkStatus setMultipleOutputCodes(MultipleOutputStatus outputStatus) {
        mMultipleOutputStatus = outputStatus;
        return SdkStatus.SUCCESS;
    }

    public SdkStatus clearMultipleOutputCodes() {
        mMultipleOutputStatus = null;
        return SdkStatus.SUCCESS;
    }

    public SdkStatus startIllumination() {
        mIllumination = true;
        return SdkStatus.SUCCESS;
    }

    public SdkStatus stopIllumination() {
        mIllumination = false;
        return SdkStatus.SUCCESS;
    }

    public SdkStatus setConfig(CodeType params) { return keep(params); }
    public SdkStatus getConfig(CodeType params) { return fill(params); }
    public SdkStatus setConfig(ScanParams params) { return keep(params); }
    public SdkStatus getConfig(ScanParams params) { return fill(params); }
    public SdkStatus setConfig(DataFormat params) { return keep(params); }
    public SdkStatus getConfig(DataFormat params) { return fill(params); }
    public SdkStatus setConfig(DataOutput params) { return keep(params); }
    public SdkStatus getConfig(DataOutput params) { return fill(params); }
    public SdkStatus setConfig(UserFeedback params) { return keep(params); }
    public SdkStatus getConfig(UserFeedback params) { return fill(params); }
    public SdkStatus setConfig(UpcEanJan params) { return keep(params); }
    public SdkStatus getConfig(UpcEanJan params) { return fill(params); }
    public SdkStatus setConfig(Code128 params) { return keep(params); }
    public SdkStatus getConfig(Code128 params) { return fill(params); }
    public SdkStatus setConfig(Code39 params) { return keep(params); }
    public SdkStatus getConfig(Code39 params) { return fill(params); }
    public SdkStatus setConfig(Itf params) { return keep(params); }
    public SdkStatus getConfig(Itf params) { return fill(params); }
    public SdkStatus setConfig(Gs1Databar params) { return keep(params); }
    public SdkStatus getConfig(Gs1Databar params) { return fill(params); }
    public SdkStatus setConfig(Datamatrix params) { return keep(params); }
    public SdkStatus getConfig(Datamatrix params) { return fill(params); }
    public SdkStatus setConfig(QrCode params) { return keep(params); }
    public SdkStatus getConfig(QrCode params) { return fill(params); }
    public SdkStatus setConfig(Pdf417 params) { return keep(params); }
    public SdkStatus getConfig(Pdf417 params) { return fill(params); }
    public SdkStatus setConfig(Maxi params) { return keep(params); }
    public SdkStatus getConfig(Maxi params) { return fill(params); }
    public SdkStatus setConfig(Industrial2Of5 params) { return keep(params); }
    public SdkStatus getConfig(Industrial2Of5 params) { return fill(params); }
    public SdkStatus setConfig(CodabarNw7 params) { return keep(params); }
    public SdkStatus getConfig(CodabarNw7 params) { return fill(params); }
    public SdkStatus setConfig(Coop2Of5 params) { return keep(params); }
    public SdkStatus getConfig(Coop2Of5 params) { return fill(params); }
    public SdkStatus setConfig(Code93 params) { return keep(params); }
    public SdkStatus getConfig(Code93 params) { return fill(params); }
    public SdkStatus setConfig(CompositeGs1_128 params) { return keep(params); }
    public SdkStatus getConfig(CompositeGs1_128 params) { return fill(params); }
    public SdkStatus setConfig(Postal params) { return keep(params); }
    public SdkStatus getConfig(Postal params) { return fill(params); }
    public SdkStatus setConfig(Aztec params) { return keep(params); }
    public SdkStatus getConfig(Aztec params) { return fill(params); }
    public SdkStatus setConfig(Ocr params) { return keep(params); }
    public SdkStatus getConfig(Ocr params) { return fill(params); }
    public SdkStatus setConfig(TuningParams params) { return keep(params); }
    public SdkStatus getConfig(TuningParams params) { return fill(params); }
    public SdkStatus setConfig(FloattrigParams params) { return keep(params); }
    public SdkStatus getConfig(FloattrigParams params) { return fill(params); }

    private static <T> SdkStatus add(List<T> listeners, T listener) {
        if (indexOf(listeners, listener) >= 0) {
            return SdkStatus.ALREADY_EXIST;
        }
        listeners.add(listener);
        return SdkStatus.SUCCESS;
    }

    private static <T> SdkStatus remove(List<T> listeners, T listener) {
        int index = indexOf(listeners, listener);
        if (index < 0) {
            return SdkStatus.INVALID_PARAM;
        }
        listeners.remove(index);
        return SdkStatus.SUCCESS;
    }

    /** By identity: the SDK's listener proxies answer every call, equals included, as a callback. */
    private static <T> int indexOf(List<T> listeners, T listener) {
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) == listener) {
                return i;
            }
        }
        return -1;
    }

    private void notifyStatus(MultipleDecodeResult result) {
        for (StatusListener listener : new ArrayList<>(mStatusListeners)) {
            listener.onStatusChanged(result);
        }
    }

    /**
     * The readable labels in front of the scanner, each as {symbology, formatted data, data}.
     */
    private List<String[]> readLabels() {
        List<String[]> labels = new ArrayList<>();
        String path = System.getProperty("scanner.labels");
        if (path == null) {
            return labels;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return labels;
        }
        CodeType codeType = (CodeType) config(CodeType.class);
        DataFormat format = (DataFormat) config(DataFormat.class);
        for (String line : lines) {
            String[] parts = line.trim().split("\\s+", 2);
            for (String[] symbology : SYMBOLOGIES) {
                if (parts.length == 2 && symbology[0].equals(parts[0]) && isEnabled(codeType, symbology[1])) {
                    String aim = format.prefixAimId ? symbology[2] : "";
                    labels.add(new String[]{parts[0], aim + format.prefix + parts[1] + format.suffix, parts[1]});
                }
            }
        }
        return labels;
    }

    private static boolean isEnabled(CodeType codeType, String field) {
        try {
            return CodeType.class.getField(field).getBoolean(codeType);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private SdkStatus keep(Object params) {
        group().put(params.getClass(), params);
        return SdkStatus.SUCCESS;
    }

    private SdkStatus fill(Object params) {
        try {
            copy(config(params.getClass()), params);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return SdkStatus.SUCCESS;
    }

    private Map<Class<?>, Object> group() {
        Map<Class<?>, Object> group = mConfigs.get(mConfigGroupId);
        if (group == null) {
            group = new HashMap<>();
            mConfigs.put(mConfigGroupId, group);
        }
        return group;
    }

    /** The settings of this class in the current group, or its setDefault values. */
    private Object config(Class<?> cls) {
        Object kept = group().get(cls);
        if (kept != null) {
            return kept;
        }
        try {
            Object defaults = cls.newInstance();
            cls.getMethod("setDefault").invoke(defaults);
            return defaults;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies every setting field by field; the groups, which a settings object owns, in place. */
    private static void copy(Object from, Object to) throws IllegalAccessException {
        for (Class<?> cls = from.getClass(); cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(from);
                if (value != null && !value.getClass().isEnum() && value.getClass().getName().startsWith("com.fendelin.")) {
                    copy(value, field.get(to));
                } else {
                    field.set(to, value);
                }
            }
        }
    }
}
