/*
 * Adapts the shared ScanManager to the 3A model, passing "3A" to the base constructor. Its
 * setFieldFor hooks return true when they write a field and false when they refuse a value.
 * Trigger mode refuses DOUBLE_CLICK, illumination LED accepts only DISABLE or PARAM1 and stores it
 * as a boolean, and decode area is never set. Results come back through a handler that builds a
 * single-entry list, and no multi-read handler is supplied.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

import java.util.ArrayList;

/**
 * @hide
 */
public class ScanManager3A extends ScanManager {

    public ScanManager3A(Context context) {
        super(context, "3A");
    }

    @Override
    DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler(DataListener listener) {
        return new DecodeResultListenerProxyHandler3A(listener);
    }

    @Override
    MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler(StatusListener listener) {
        // 3Aはマルチリード非対応
        return null;
    }

    /**
     * enum_cls is not used here; every mode except DOUBLE_CLICK goes through the base class's
     * enum_SetField with enumScanParams_TriggerMode. A null value throws NullPointerException at
     * equals.
     */
    @Override
    boolean setFieldForTriggerMode(Object value, Object obj, Class<?> enum_cls) {

        // DOUBLE_CLICKは設定しない。
        if ((value.equals(Trigger.TriggerMode.DOUBLE_CLICK))) {
            return false;
        }

        enum_SetField(value, obj, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger",
                enumScanParams_TriggerMode);

        return true;
    }

    /**
     * {@link Decoder.IlluminationLed#PARAM1}
     * の場合はtrue, {@link Decoder.IlluminationLed#DISABLE}
     * の場合はfalseとなる
     */
    @Override
    boolean setFieldForIlluminationLed(Object value, Object obj, Class<?> enum_cls) {

        // boolean値は受け付けない。
        if (value.equals(Boolean.TRUE) || value.equals(Boolean.FALSE)) {
            return false;
        }

        // Both an enum constant and its name are accepted, so PARAM1 and "PARAM1" pass, while
        // PARAM2 returns false with nothing written.
        boolean isSupport = false;
        if (value instanceof String) {
            if (value.equals(Decoder.IlluminationLed.DISABLE.name()) || value.equals(Decoder.IlluminationLed.PARAM1.name())) {
                isSupport = true;
            }
        } else {
            if ((value == Decoder.IlluminationLed.DISABLE || (value == Decoder.IlluminationLed.PARAM1))) {
                isSupport = true;
            }
        }
        if (!isSupport) {
            return false;
        }

        // The loaded field holds a boolean: PARAM1 in either form writes true, and DISABLE writes
        // false.
        mRefUtil.invokeSetField((value == Decoder.IlluminationLed.PARAM1
                        || Decoder.IlluminationLed.PARAM1.name().equals(value)), obj, "illuminationLed",
                "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

        return true;
    }

    /**
     * Reverses the setter: true reads back as PARAM1 and false as DISABLE; a value that is not a
     * Boolean fails the cast.
     */
    @Override
    Object getFieldForIlluminationLed(Object value) {

        // 3Aはboolean値なので変換する
        if ((boolean) value) {
            return Decoder.IlluminationLed.PARAM1;
        } else {
            return Decoder.IlluminationLed.DISABLE;
        }
    }

    @Override
    boolean setFieldForDecodeArea(Object value, Object obj, Class<?> enum_cls) {

        // 3Aは未サポートのため設定しない。
        return false;
    }

    class DecodeResultListenerProxyHandler3A extends DecodeResultListenerProxyHandlerBase {
        public DecodeResultListenerProxyHandler3A(ScanManager.DataListener listener) {
            super(listener);
        }

        @Override
        ArrayList<DecodeData> getDecodeDataList(Object result) {

            ArrayList<DecodeData> decodeDataArray = new ArrayList<DecodeData>();
            String code_type;
            byte[] raw_data;
            String data;

            // The three getters are called by name on the loaded DecodeResult class, so result
            // must be an instance of it; exactly one DecodeData is built, whatever the result
            // holds.
            code_type = (String) ScanManager3A.this.mRefUtil.invokeMethod(result, "getCodeType", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            raw_data = (byte[]) ScanManager3A.this.mRefUtil.invokeMethod(result, "getRawData", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            data = (String) ScanManager3A.this.mRefUtil.invokeMethod(result, "getData", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);

            DecodeData decodeData = new DecodeData(code_type, raw_data, data);
            decodeDataArray.add(decodeData);

            return decodeDataArray;
        }
    }

}
