/*
 * Adapts the shared ScanManager to the "6B" model, passing that name to the base constructor.
 * Setters return false for values this model cannot take and true once the value is written to the
 * device-side parameter object through enum_SetField or mRefUtil. The illumination LED is stored
 * as a boolean on this model, so the setter and getter convert between that flag and
 * Decoder.IlluminationLed. No multiple-result handler is offered, and every decode event produces
 * exactly one DecodeData.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

import java.util.ArrayList;

public class ScanManager6B extends ScanManager {
  public ScanManager6B(Context context) {
    super(context, "6B");
  }

  @Override
  DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler(DataListener listener) {
    return new DecodeResultListenerProxyHandler6B(listener);
  }

  @Override
  MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler(StatusListener listener) {
    // Returning null signals that this model has no multiple-decode result handler.
    return null;
  }

  @Override
  boolean setFieldForTriggerMode(Object value, Object triggerModeObj, Class<?> enumClass) {

    // CONTINUOUS is rejected by equality before the numeric range check below.
    if (value.equals(Trigger.TriggerMode.CONTINUOUS)) {
      return false;
    }

    // Any mode whose getValue() is at or above HANDS_FREE's is refused, so only the modes numbered
    // below HANDS_FREE reach enum_SetField.
    if (((Trigger.TriggerMode) value).getValue() >= Trigger.TriggerMode.HANDS_FREE.getValue()) {
      return false;
    }

    enum_SetField(value, triggerModeObj, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger", enumScanParams_TriggerMode);

    return true;
  }

  @Override
  boolean setFieldForIlluminationLed(Object value, Object illuminationLedObj, Class<?> enumClass) {

    // Boolean input is refused up front, so only a constant name as a String or an IlluminationLed
    // constant reaches the checks below.
    if (value.equals(true) || value.equals(false)) {
      return false;
    }

    boolean result = false;

    // Strings are matched against constant names and other objects by identity; PARAM2, PARAM3 or
    // anything else leaves result false.
    if (value instanceof String) {
      if (value.equals(Decoder.IlluminationLed.DISABLE.name()) ||
          value.equals(Decoder.IlluminationLed.PARAM1.name())) {
        result = true;
      }
    } else {
      if (value == Decoder.IlluminationLed.DISABLE ||
          value == Decoder.IlluminationLed.PARAM1) {
        result = true;
      }
    }

    if (!result) {
      return false;
    }

    // On this model the illumination LED field is a plain on/off flag
    boolean enable = false;
    // Only PARAM1, given as a constant or as the string "PARAM1", turns the flag on; DISABLE
    // writes false.
    if (value == Decoder.IlluminationLed.PARAM1 || Decoder.IlluminationLed.PARAM1.name().equals(value)) {
      enable = true;
    }

    mRefUtil.invokeSetField(enable, illuminationLedObj,
        "illuminationLed",
        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

    return true;
  }

  @Override
  Object getFieldForIlluminationLed(Object value) {
    // Reverses the setter: the device's Boolean true reads back as PARAM1 and false as DISABLE, so
    // value must be a non-null Boolean for the unboxing comparison.
    Boolean illuminationLed = (Boolean)value;

    if (illuminationLed == true) {
      return Decoder.IlluminationLed.PARAM1;
    } else {
      return Decoder.IlluminationLed.DISABLE;
    }
  }

  @Override
  boolean setFieldForDecodeArea(Object value, Object decodeAreaObj, Class<?> enumClass) {

    enum_SetField(value, decodeAreaObj, "decodeArea", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_DecodeArea);

    return true;
  }

  class DecodeResultListenerProxyHandler6B extends DecodeResultListenerProxyHandlerBase {

    public DecodeResultListenerProxyHandler6B(DataListener listener) {
      super(listener);
    }

    @Override
    ArrayList<DecodeData> getDecodeDataList(Object obj) {

      ArrayList<DecodeData> arrayRet = new ArrayList<>();

      // Each getter is called by name on DecodeResult, and the three single values are combined
      // into one entry, so the returned list always holds one element.
      String codeType = (String)mRefUtil.invokeMethod(obj,  "getCodeType",  "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
      byte[] rawData  = (byte[])mRefUtil.invokeMethod(obj,  "getRawData",   "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
      String data     = (String)mRefUtil.invokeMethod(obj,  "getData",      "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);

      DecodeData decodeData = new DecodeData(codeType, rawData, data);

      arrayRet.add(decodeData);

      return arrayRet;
    }
  }
}
