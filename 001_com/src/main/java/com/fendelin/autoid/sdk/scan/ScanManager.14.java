package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams;
import com.fendelin.autoid.sdk.scan.floattrigparams.Liveview;
import com.fendelin.autoid.sdk.scan.scanparams.TuningParams;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Wraps a device-side ScanManager reached only through reflection via mRefUtil; mScanManager stays
 * null until bound, and the public calls then return NOT_PERMIT.
 */
public abstract class ScanManager {
	/**
	 * ScanManagerのインスタンス
	 */
	protected Object mScanManager = null;

	protected ReflectionUtil mRefUtil;

	/**
	 * Target enum type handed to enum_SetField when the local Liveview.Transparent value is
	 * written into the device-side Liveview.
	 */
	Class<?> enumFloattrig_Liveview_Transparent;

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

	public interface DataListener {
		void onDataReceived(DecodeResult decodeResult);
	}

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

	public interface StatusListener {
		void onStatusChanged(MultipleDecodeResult multipleDecodeResult);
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
