/*
 * Adapts the shared ScanManager to the "DD" model, which reports decode results as parallel lists
 * and is the only one of these variants that also supplies a multiple-decode result handler.
 * Trigger mode is written through enum_SetField without any filtering, and the illumination LED
 * accepts four levels, DISABLE and PARAM1 to PARAM3. Decode area is refused outright, and reading
 * the LED setting back always reports DISABLE. Both handlers read list getters by name from the
 * result object and build one record for each index.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;

import java.util.ArrayList;

public class ScanManagerDD extends ScanManager {
  public ScanManagerDD(Context context) {
    super(context, "DD");
  }

  @Override
  DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler(DataListener listener) {
    return new DecodeResultListenerProxyHandler(listener);
  }

  @Override
  MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler(StatusListener listener) {
    return new MultipleDecodeResultListenerProxyHandler(listener);
  }

  @Override
  boolean setFieldForTriggerMode(Object value, Object triggerModeObj, Class<?> enumClass) {

    // No trigger mode is refused on this model; every value is forwarded and true is returned.
    enum_SetField(value, triggerModeObj, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger", enumScanParams_TriggerMode);

    return true;
  }

  @Override
  boolean setFieldForIlluminationLed(Object value, Object illuminationLedObj, Class<?> enumClass) {

    boolean result = false;

    // Strings are compared to the four constant names and other objects to the four constants by
    // identity; anything else returns false before the device object is touched.
    if (value instanceof String) {
      if (value.equals(Decoder.IlluminationLed.DISABLE.name()) ||
          value.equals(Decoder.IlluminationLed.PARAM1.name()) ||
          value.equals(Decoder.IlluminationLed.PARAM2.name()) ||
          value.equals(Decoder.IlluminationLed.PARAM3.name())) {
        result = true;
      }
    } else {
      if (value == Decoder.IlluminationLed.DISABLE ||
          value == Decoder.IlluminationLed.PARAM1 ||
          value == Decoder.IlluminationLed.PARAM2 ||
          value == Decoder.IlluminationLed.PARAM3) {
        result = true;
      }
    }

    if (!result) {
      return false;
    }

    // The same text is used to look up the constant in enumClass, so the device enum needs
    // constants with these four names; for example "PARAM2" selects its PARAM2.
    Object enum_val = mRefUtil.getEnumObj(enumClass, value.toString());

    mRefUtil.invokeSetField(enum_val, illuminationLedObj, "illuminationLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

    return true;
  }

  @Override
  Object getFieldForIlluminationLed(Object value) {
    // The device value is ignored and DISABLE is reported every time.
    return Decoder.IlluminationLed.DISABLE;
  }

  @Override
  boolean setFieldForDecodeArea(Object value, Object decodeAreaObj, Class<?> enumClass) {

    // Decode area is not settable here; false is returned and decodeAreaObj is left unchanged.
    return false;
  }

  class DecodeResultListenerProxyHandler extends DecodeResultListenerProxyHandlerBase {

    public DecodeResultListenerProxyHandler(DataListener listener) {
      super(listener);
    }

    @Override
    ArrayList<DecodeData> getDecodeDataList(Object obj) {
      ArrayList<DecodeData> arrayRet = new ArrayList<>();

      // The three lists are indexed in parallel, so rawData and dataStr must hold at least as many
      // entries as codeType.
      ArrayList<String> codeType = (ArrayList<String>)mRefUtil.invokeMethod(obj,  "getCodeTypeList",  "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
      ArrayList<byte[]> rawData  = (ArrayList<byte[]>)mRefUtil.invokeMethod(obj,  "getRawDataList",   "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
      ArrayList<String> dataStr  = (ArrayList<String>)mRefUtil.invokeMethod(obj,  "getDataList",      "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);

      // One DecodeData is built for each code type; an empty codeType list yields an empty result.
      for (int i = 0; i < codeType.size(); i++) {
        DecodeData decodeData = new DecodeData(codeType.get(i), rawData.get(i), dataStr.get(i));

        arrayRet.add(decodeData);
      }

      return arrayRet;
    }
  }

  class MultipleDecodeResultListenerProxyHandler extends  MultipleDecodeResultListenerProxyHandlerBase {

    public MultipleDecodeResultListenerProxyHandler(StatusListener listener) {
      super(listener);
    }

    @Override
    ArrayList<MultipleDecodeData> getMultipleDecodeDataList(Object obj) {
      ArrayList<MultipleDecodeData> arrayRet = new ArrayList<>();

      // Five parallel lists are read from MultipleDecodeResult, and each of them is indexed by the
      // size of codeType in the loop below.
      ArrayList<String> codeType = (ArrayList<String>)mRefUtil.invokeMethod(obj,  "getCodeTypeList", "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);
      ArrayList<byte[]> rawData  = (ArrayList<byte[]>)mRefUtil.invokeMethod(obj,  "getRawDataList",  "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);
      ArrayList<String> dataStr  = (ArrayList<String>)mRefUtil.invokeMethod(obj,  "getDataList",     "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);
      ArrayList<int[]> verData  = (ArrayList<int[]>)mRefUtil.invokeMethod(obj,    "getVerDataList",   "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);
      ArrayList<Integer> codeIdList = (ArrayList<Integer>)mRefUtil.invokeMethod(obj,  "getCodeIdList",      "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);

      for (int i = 0; i < codeType.size(); i++) {
        // Entry i combines the i-th element of every list, so for example three code types produce
        // three MultipleDecodeData records.
        MultipleDecodeData multipleDecodeData = new MultipleDecodeData(codeType.get(i), rawData.get(i), dataStr.get(i), verData.get(i),codeIdList.get(i));

        arrayRet.add(multipleDecodeData);
      }

      return arrayRet;
    }
  }
}
