/*
 * Adapts the shared ScanManager to the "FB" model, passing that name to the base constructor. Its
 * setters refuse some trigger modes and one decode area, and they translate illumination LED
 * levels into device enum names. The getter translates those names back. Decode results arrive as
 * parallel lists that are combined into one DecodeData for each index, and no multiple-result
 * handler is offered.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

import java.util.ArrayList;

public class ScanManagerFB extends ScanManager {

  public ScanManagerFB(Context context) {
    super(context, "FB");
  }

  @Override
  DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler(DataListener listener) {
    return new DecodeResultListenerProxyHandlerFB(listener);
  }

  @Override
  MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler(StatusListener listener) {
    // Null tells the caller that this model has no multiple-decode handler.
    return null;
  }

  @Override
  boolean setFieldForTriggerMode(Object value, Object triggerModeObj, Class<?> enumClass) {

    // CONTINUOUS and DOUBLE_CLICK are both refused; every other trigger mode is forwarded to
    // enum_SetField.
    if (value.equals(Trigger.TriggerMode.CONTINUOUS)) {
      return false;
    }

    if (value.equals(Trigger.TriggerMode.DOUBLE_CLICK)) {
      return false;
    }

    enum_SetField(value, triggerModeObj, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger", enumScanParams_TriggerMode);

    return true;
  }

  @Override
  boolean setFieldForIlluminationLed(Object value, Object illuminationLedObj, Class<?> enumClass) {

    boolean result = false;

    // Three levels are accepted, given either as constant names or as the constants themselves;
    // PARAM3 and any other value return false.
    if (value instanceof String) {

      if (value.equals(Decoder.IlluminationLed.DISABLE.name())||
          value.equals(Decoder.IlluminationLed.PARAM1.name()) ||
          value.equals(Decoder.IlluminationLed.PARAM2.name())) {

        result = true;
      }

    } else {

      if (value == Decoder.IlluminationLed.DISABLE ||
          value == Decoder.IlluminationLed.PARAM1 ||
          value == Decoder.IlluminationLed.PARAM2) {

        result = true;
      }
    }

    if (!result) {
      return false;
    }

    // Map the SDK values onto the device-side enum names
    String strObj = value.toString();
    // PARAM1 becomes "ALL" and PARAM2 becomes "PARTIAL", while DISABLE keeps its own name; for
    // example, the string "PARAM2" looks up PARTIAL in enumClass.
    if (value == Decoder.IlluminationLed.PARAM1 || Decoder.IlluminationLed.PARAM1.name().equals(value)) {
      strObj = "ALL";
    }

    if (value == Decoder.IlluminationLed.PARAM2 || Decoder.IlluminationLed.PARAM2.name().equals(value)) {
      strObj = "PARTIAL";
    }

    Object enum_val = mRefUtil.getEnumObj(enumClass, strObj);

    mRefUtil.invokeSetField(enum_val, illuminationLedObj, "illuminationLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

    return true;
  }

  @Override
  Object getFieldForIlluminationLed(Object value) {

    // A missing device value reads back as DISABLE.
    if (value == null) {
      return Decoder.IlluminationLed.DISABLE;
    }

    String strValue = value.toString();

    // Reverses the setter's mapping; any other name, including DISABLE, reads back as DISABLE.
    if (strValue.equals("ALL")) {
      return Decoder.IlluminationLed.PARAM1;
    } else if (strValue.equals("PARTIAL")) {
      return Decoder.IlluminationLed.PARAM2;
    } else {
      return Decoder.IlluminationLed.DISABLE;
    }
  }

  @Override
  boolean setFieldForDecodeArea(Object value, Object decodeAreaObj, Class<?> enumClass) {

    // VERY_NARROW_2D is the only decode area this model refuses.
    if (value.equals(Target.DecodeArea.VERY_NARROW_2D)) {
      return false;
    }

    enum_SetField(value, decodeAreaObj, "decodeArea", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_DecodeArea);

    return true;
  }

  class DecodeResultListenerProxyHandlerFB extends DecodeResultListenerProxyHandlerBase {

    public DecodeResultListenerProxyHandlerFB(DataListener listener) {
      super(listener);
    }

    @Override
    ArrayList<DecodeData> getDecodeDataList(Object obj) {
      ArrayList<DecodeData> arrayRet = new ArrayList<>();

      // The three lists are read by getter name and indexed together, so rawData and dataStr must
      // be at least as long as codeType.
      ArrayList<String> codeType = (ArrayList<String>)mRefUtil.invokeMethod(obj,  "getCodeTypeList",  "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
      ArrayList<byte[]> rawData  = (ArrayList<byte[]>)mRefUtil.invokeMethod(obj,  "getRawDataList",   "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
      ArrayList<String> dataStr  = (ArrayList<String>)mRefUtil.invokeMethod(obj,  "getDataList",      "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);

      // One DecodeData is built for each code type in order; an empty list yields an empty result.
      for (int i = 0; i < codeType.size(); i++) {

        DecodeData data = new DecodeData(codeType.get(i),  rawData.get(i), dataStr.get(i));
        arrayRet.add(data);
      }

      return arrayRet;
    }
  }
}
