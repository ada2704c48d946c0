/*
 * Holds the outcome of one scan as a Result value plus a list of DecodeData, and crosses processes
 * as a Parcelable. The constructor builds its own list from copies made with DecodeData's copy
 * constructor, so later changes to the caller's list do not reach it. Single-value getters read
 * the first entry through getDecodeData(int), which falls back to a shared default instance when
 * the list is empty. The list getters return null on 3A and 6B models.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendelin.autoid.sdk.ModelUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 読み取り結果と、読み取った{@link DecodeData}のリストを保持するクラスです。
 */
public class DecodeResult implements Serializable, Parcelable {
    public enum Result {
        /** 正常読み取り完了 */
        SUCCESS,
        /** 正常読み取り完了(失敗データあり) */
        ALERT,
        /** タイムアウト */
        TIMEOUT,
        /** 読み取りキャンセル */
        CANCELED,
        /** 読み取り失敗 */
        FAILED,
        /** OCR複数日付 */
        OCR_MULTI_DATES,
        /** OCR複数日付(失敗データあり) */
        OCR_MULTI_DATES_ALERT,
        /** 収集データ更新 */
        UPDATE_COLLECTION_DATA,
        /** 途中結果 */
        SUCCESS_TEMPORARY
    }

    /**
     * One default instance shared by every DecodeResult and returned for any out-of-range index,
     * so single-value getters never hit an IndexOutOfBoundsException.
     */
    private final static DecodeData mNullResult = new DecodeData();

    /** 読み取り結果 */
    private final Result mDecodeResult;
    /** Decodeデータを格納する配列 */
    private final ArrayList<DecodeData> mDecodeDataArray;

    public DecodeResult(Result decodeResult, ArrayList<DecodeData> decodeDataList) {
        mDecodeResult = decodeResult;

        mDecodeDataArray = new ArrayList<DecodeData>();
        // A null list leaves the result with an empty list, not a null one.
        if (decodeDataList != null) {
            for (int i = 0; i < decodeDataList.size(); i++) {
                DecodeData decodeData = new DecodeData(decodeDataList.get(i));
                mDecodeDataArray.add(decodeData);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: the enum as a Serializable, then the list
        // through DecodeData's own writeToParcel.
        dest.writeSerializable(this.mDecodeResult);
        dest.writeTypedList(this.mDecodeDataArray);
    }

    protected DecodeResult(Parcel in) {
        this.mDecodeResult = (Result) in.readSerializable();
        this.mDecodeDataArray = in.createTypedArrayList(DecodeData.CREATOR);
    }

    public static final Parcelable.Creator<DecodeResult> CREATOR = new Parcelable.Creator<DecodeResult>() {
        @Override
        public DecodeResult createFromParcel(Parcel source) {
            return new DecodeResult(source);
        }

        @Override
        public DecodeResult[] newArray(int size) {
            return new DecodeResult[size];
        }
    };

    /**
     * 読み取り結果の値を取得します。
     *
     * @return 読み取り結果
     */
    public Result getResult() {
        return mDecodeResult;
    }

    /**
     * スキャンデータのリストを取得します。
     *
     * @return スキャンデータのリスト
     */
    protected ArrayList<DecodeData> getDecodeDataList() {
        return mDecodeDataArray;
    }

    /**
     * 先頭のスキャンデータを取得します。
     *
     * @return 先頭のスキャンデータ。スキャンデータがない場合は空のDecodeDataを返します。
     */
    protected DecodeData getDecodeData() {
        return getDecodeData(0);
    }

    /**
     * スキャンデータの格納数を返します。
     *
     * @return スキャンデータの格納数
     */
    protected int getDecodeDataCount() {
        return mDecodeDataArray.size();
    }

    /**
     * 指定位置のスキャンデータを取得します。
     *
     * @param index 必要なスキャンデータの格納位置です。
     * @return スキャンデータを返します。indexが範囲外の場合は空のDecodeDataを返します。
     */
    protected DecodeData getDecodeData(int index) {
        // Out of range means index < 0 or index >= count. With two entries, index 1 returns the
        // second entry and index 2 the shared default; with none, index 0 already returns the
        // default.
        if (index < 0 || !(getDecodeDataCount() > index)) {
            return mNullResult;
        }

        return mDecodeDataArray.get(index);
    }

    /**
     * 先頭のスキャンデータのコード種別を取得します。
     *
     * @return コード種別
     */
    public String getCodeType() {
        return getDecodeData().getCodeType();
    }

    /**
     * 全てのスキャンデータのコード種別を取得します。
     *
     * @return コード種別のリスト。3A、6Bの場合はnullを返します。
     */
    public List<String> getCodeTypeList() {

        // The model is checked on every call rather than stored with the result, so callers must
        // handle null here instead of an empty list; the single-value getters are not gated this
        // way.
        if (ModelUtil.is3A() || ModelUtil.is6B()) {
            return null;
        }

        List<String> codeTypeList = new ArrayList<String>();
        // One entry per stored DecodeData, in list order, so the same index lines up across the
        // three list getters.
        for (DecodeData decodeData : mDecodeDataArray) {
            codeTypeList.add(decodeData.getCodeType());
        }
        return codeTypeList;
    }

    /**
     * 先頭のスキャンデータのバイナリを取得します。
     *
     * @return バイナリデータ
     */
    public byte[] getRawData() {
        return getDecodeData().getRawData();
    }

    /**
     * 全てのスキャンデータのバイナリを取得します。
     *
     * @return バイナリデータのリスト。3A、6Bの場合はnullを返します。
     */
    public List<byte[]> getRawDataList() {

        if (ModelUtil.is3A() || ModelUtil.is6B()) {
            return null;
        }

        List<byte[]> rawDataList = new ArrayList<byte[]>();
        for (DecodeData decodeData : mDecodeDataArray) {
            rawDataList.add(decodeData.getRawData());
        }
        return rawDataList;
    }

    /**
     * 先頭のスキャンデータの文字列を取得します。
     *
     * @return 文字列データ
     */
    public String getData() {
        return getDecodeData().getData();
    }

    /**
     * 全てのスキャンデータの文字列を取得します。
     *
     * @return 文字列データのリスト。3A、6Bの場合はnullを返します。
     */
    public List<String> getDataList() {

        if (ModelUtil.is3A() || ModelUtil.is6B()) {
            return null;
        }

        List<String> dataList = new ArrayList<String>();
        for (DecodeData decodeData : mDecodeDataArray) {
            dataList.add(decodeData.getData());
        }
        return dataList;
    }
}
