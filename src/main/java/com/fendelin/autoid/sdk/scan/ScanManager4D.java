/*
 * Adapts the shared ScanManager to the 4D model, passing "4D" to the base constructor. Trigger
 * mode refuses CONTINUOUS on every device and HANDS_FREE on 4DE devices. Illumination LED accepts
 * DISABLE and PARAM1 to PARAM3 and is written as the loaded enum constant of the same name, while
 * decode area refuses only VERY_NARROW_2D. Each setter returns false without writing when it
 * refuses a value. Results are rebuilt from three parallel lists read from the loaded
 * DecodeResult, and no multi-read handler is supplied.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

import java.util.ArrayList;

/**
 * @hide
 */
public class ScanManager4D extends ScanManager {
    public ScanManager4D(Context context) {
        super(context, "4D");
    }

    @Override
    DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler(DataListener listener) {
        return new DecodeResultListenerProxyHandler(listener);
    }

    @Override
    MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler(StatusListener listener) {
        // 4Dではマルチリードを使用できない
        return null;
    }

    @Override
    boolean setFieldForTriggerMode(Object value, Object obj, Class<?> enum_cls) {

        // CONTINUOUSは設定しない。
        if ((value.equals(Trigger.TriggerMode.CONTINUOUS))) {
            return false;
        }

        // 4DEではHANDS_FREEを設定しない。
        if (ModelUtil.is4DE() && value.equals(Trigger.TriggerMode.HANDS_FREE)) {
            // The 4DE check runs on every call, so HANDS_FREE is refused only on that device and
            // accepted on other 4D devices.
            return false;
        }

        enum_SetField(value, obj, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger",
                enumScanParams_TriggerMode);

        return true;
    }

    @Override
    boolean setFieldForIlluminationLed(Object value, Object obj, Class<?> enum_cls) {
        // Enum constants and their names are both accepted; any other value returns false with the
        // field untouched.
        boolean isSupport = false;
        if (value instanceof String) {
            if (value.equals(Decoder.IlluminationLed.DISABLE.name())
                    || value.equals(Decoder.IlluminationLed.PARAM1.name())
                    || value.equals(Decoder.IlluminationLed.PARAM2.name())
                    || value.equals(Decoder.IlluminationLed.PARAM3.name())) {
                isSupport = true;
            }
        } else {
            if ((value == Decoder.IlluminationLed.DISABLE
                    || value == Decoder.IlluminationLed.PARAM1
                    || value == Decoder.IlluminationLed.PARAM2
                    || value == Decoder.IlluminationLed.PARAM3)) {
                isSupport = true;
            }
        }

        if (!isSupport) {
            return false;
        }

        Object enum_val;
        // toString yields the constant name in both forms, so PARAM2 or "PARAM2" becomes "PARAM2"
        // and is looked up in enum_cls, the loaded enum type supplied by the caller.
        enum_val = mRefUtil.getEnumObj(enum_cls, value.toString());
        mRefUtil.invokeSetField(enum_val, obj, "illuminationLed",
                "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

        return true;
    }

    @Override
    Object getFieldForIlluminationLed(Object value) {

        return Decoder.IlluminationLed.DISABLE;
    }

    @Override
    boolean setFieldForDecodeArea(Object value, Object obj, Class<?> enum_cls) {

        // VERY_NARROW_2Dは設定しない。
        if (value.equals(Target.DecodeArea.VERY_NARROW_2D)) {
            return false;
        }

        // Every decode area other than VERY_NARROW_2D goes to enum_SetField with the base's
        // enumScanParams_DecodeArea mapping.
        enum_SetField(value, obj, "decodeArea", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target",
                enumScanParams_DecodeArea);

        return true;
    }

    class DecodeResultListenerProxyHandler extends DecodeResultListenerProxyHandlerBase {
        public DecodeResultListenerProxyHandler(ScanManager.DataListener listener) {
            super(listener);
        }

        @Override
        ArrayList<DecodeData> getDecodeDataList(Object result) {

            ArrayList<DecodeData> decodeDataArray = new ArrayList<DecodeData>();
            ArrayList<String> code_type;
            ArrayList<byte[]> raw_data;
            ArrayList<String> data;

            code_type = (ArrayList<String>) ScanManager4D.this.mRefUtil.invokeMethod(result, "getCodeTypeList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            raw_data = (ArrayList<byte[]>) ScanManager4D.this.mRefUtil.invokeMethod(result, "getRawDataList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            data = (ArrayList<String>) ScanManager4D.this.mRefUtil.invokeMethod(result, "getDataList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);

            // The lists are parallel: index i of each belongs to the same code. The loop is
            // bounded by the code-type list, so the raw and text lists must be at least that long,
            // and a null list from the loaded getters would throw.
            for (int i = 0; i < code_type.size(); i++) {
                DecodeData decodeData = new DecodeData(code_type.get(i), raw_data.get(i), data.get(i));
                decodeDataArray.add(decodeData);
            }

            return decodeDataArray;
        }
    }
}
