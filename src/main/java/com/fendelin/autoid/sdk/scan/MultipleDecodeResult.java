/*
 * Holds one multi-read outcome as a Result value plus a list of MultipleDecodeData, and crosses
 * processes as a Parcelable. Result covers progress states such as READSTART and READING as well
 * as final ones. The constructor copies every entry, and single-value getters read the first entry
 * or a shared empty instance. The list getters build one element per entry in list order with no
 * model check, so an empty result gives empty lists rather than null.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * マルチリードの読み取り結果と、読み取った{@link MultipleDecodeData}のリストを保持するクラスです。
 */
public class MultipleDecodeResult implements Serializable, Parcelable {
    public enum Result {
        /** 読み取り終了 */
        FIXED,
        /** タイムアウト */
        TIMEOUT,
        /** 読み取りキャンセル */
        READCANCEL,
        /** 読み取り失敗 */
        FAILED,
        /** 読み取り開始 */
        READSTART,
        /** 読み取り中 */
        READING
    }

    /**
     * Shared empty entry returned for any out-of-range index: with no data, getCodeType and
     * getData give empty strings, getRawData and getVerData zero-length arrays, and getCodeId 0.
     */
    private final static MultipleDecodeData mNullResult = new MultipleDecodeData();

    /** 読み取り結果 */
    private final Result mDecodeResult;
    /** Decodeデータを格納する配列 */
    private final ArrayList<MultipleDecodeData> mDecodeDataArray;

    public MultipleDecodeResult(Result decodeResult, ArrayList<MultipleDecodeData> decodeDataList) {
        mDecodeResult = decodeResult;

        mDecodeDataArray = new ArrayList<MultipleDecodeData>();
        // A null list gives an empty list; a null element throws NullPointerException inside the
        // copy constructor.
        if (decodeDataList != null) {
            for (int i = 0; i < decodeDataList.size(); i++) {
                MultipleDecodeData decodeDataInstance = new MultipleDecodeData(decodeDataList.get(i));
                mDecodeDataArray.add(decodeDataInstance);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order the Parcel constructor reads: the enum as a Serializable, then the typed list
        // through MultipleDecodeData.CREATOR.
        dest.writeSerializable(this.mDecodeResult);
        dest.writeTypedList(this.mDecodeDataArray);
    }

    protected MultipleDecodeResult(Parcel in) {
        this.mDecodeResult = (Result) in.readSerializable();
        this.mDecodeDataArray = in.createTypedArrayList(MultipleDecodeData.CREATOR);
    }

    public static final Parcelable.Creator<MultipleDecodeResult> CREATOR = new Parcelable.Creator<MultipleDecodeResult>() {
        @Override
        public MultipleDecodeResult createFromParcel(Parcel source) {
            return new MultipleDecodeResult(source);
        }

        @Override
        public MultipleDecodeResult[] newArray(int size) {
            return new MultipleDecodeResult[size];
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
    protected ArrayList<MultipleDecodeData> getDecodeDataList() {
        return mDecodeDataArray;
    }


    /**
     * 先頭のスキャンデータを取得します。
     *
     * @return 先頭のスキャンデータ。スキャンデータがない場合は空のMultipleDecodeDataを返します。
     */
    protected MultipleDecodeData getDecodeData() {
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
     * @return スキャンデータを返します。indexが範囲外の場合は空のMultipleDecodeDataを返します。
     */
    protected MultipleDecodeData getDecodeData(int index) {
        // With three entries, index 2 returns the third entry, while index 3 or -1 returns the
        // shared empty entry.
        if (index < 0 || !(getDecodeDataCount() > index)) {
            return mNullResult;
        }

        return mDecodeDataArray.get(index);
    }

    /**
     * 先頭のスキャンデータのコード種別を取得します。
     *
     * @return コード種別（スキャンデータがない場合は空文字）
     */
    public String getCodeType() {
        return getDecodeData().getCodeType();
    }

    /**
     * 全てのスキャンデータのコード種別を取得します。
     *
     * @return コード種別のリスト
     */
    public List<String> getCodeTypeList() {
        // An empty result yields an empty list, never null, unlike DecodeResult's list getters on
        // 3A and 6B models.
        List<String> codeTypeList = new ArrayList<String>();
        for (MultipleDecodeData decodeData : mDecodeDataArray) {
            codeTypeList.add(decodeData.getCodeType());
        }
        return codeTypeList;
    }

    /**
     * 先頭のスキャンデータのコード番号を取得します。
     *
     * @return コード番号（スキャンデータがない場合は0）
     */
    public int getCodeId() {
        // 0 comes back both for an empty result and for a first entry built without a position, so
        // 0 alone does not show that data is missing.
        return getDecodeData().getCodeId();
    }

    /**
     * 全てのスキャンデータのコード番号を取得します。
     *
     * @return コード番号のリスト
     */
    public List<Integer> getCodeIdList() {
        List<Integer> codeIdList = new ArrayList<Integer>();
        for (MultipleDecodeData decodeData : mDecodeDataArray) {
            // Each int position is boxed to Integer; indexes match those of the other list
            // getters.
            codeIdList.add(decodeData.getCodeId());
        }
        return codeIdList;
    }

    /**
     * 先頭のスキャンデータのバイナリを取得します。
     *
     * @return バイナリデータ（スキャンデータがない場合は長さ0のbyte[]）
     */
    public byte[] getRawData() {
        return getDecodeData().getRawData();
    }

    /**
     * 全てのスキャンデータのバイナリを取得します。
     *
     * @return バイナリデータのリスト
     */
    public List<byte[]> getRawDataList() {
        List<byte[]> rawDataList = new ArrayList<byte[]>();
        for (MultipleDecodeData decodeData : mDecodeDataArray) {
            rawDataList.add(decodeData.getRawData());
        }
        return rawDataList;
    }


    /**
     * 先頭のスキャンデータのVerification情報を取得します。
     *
     * @return Verification情報（スキャンデータがない場合は長さ0のint[]）
     */
    public int[] getVerData() {
        // Returns the first entry's stored array, not a copy.
        return getDecodeData().getVerData();
    }

    /**
     * 全てのスキャンデータのVerification情報を取得します。
     *
     * @return Verification情報のリスト
     */
    public List<int[]> getVerDataList() {
        List<int[]> verDataList = new ArrayList<int[]>();
        for (MultipleDecodeData decodeData : mDecodeDataArray) {
            // Each element is the entry's own int array, so changes to it reach the stored data.
            verDataList.add(decodeData.getVerData());
        }
        return verDataList;
    }


    /**
     * 先頭のスキャンデータの文字列を取得します。
     *
     * @return 文字列データ（スキャンデータがない場合は空文字）
     */
    public String getData() {
        return getDecodeData().getData();
    }

    /**
     * 全てのスキャンデータの文字列を取得します。
     *
     * @return 文字列データのリスト
     */
    public List<String> getDataList() {
        List<String> dataList = new ArrayList<String>();
        for (MultipleDecodeData decodeData : mDecodeDataArray) {
            dataList.add(decodeData.getData());
        }
        return dataList;
    }
}
