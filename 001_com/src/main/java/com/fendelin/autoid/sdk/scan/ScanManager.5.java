package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim;

/**
 * Bridges this SDK's parameter classes to a reflected ScanManager of the same name. Each call
 * builds a reflected parameter object, copies fields across by name, invokes the same-named method
 * on mScanManager and maps the returned status back by its name.
 */
public abstract class ScanManager {

	/**
	 * Reflected target that receives every call. When null, all three methods return NOT_PERMIT.
	 */
	protected Object mScanManager = null;

	protected ReflectionUtil mRefUtil;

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
		SdkStatus status2 = SdkStatus.valueOf((String) tmpStatusName);

		// dataFormat is only written on SUCCESS. On any other status it is left untouched, so
		// callers must check the result before reading it.
		if (status2 != SdkStatus.SUCCESS) return SdkStatus.valueOf(status2.name());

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

		return SdkStatus.valueOf(status2.name());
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

}
