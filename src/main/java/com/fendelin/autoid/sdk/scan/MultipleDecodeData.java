/*
 * Holds one code read in multi-read mode: its code type, raw bytes, text, verification values and
 * the position number mMultipleId. Constructors clone both arrays, so an instance never shares
 * them with its arguments or with the instance it copies. The getters, however, hand out the
 * stored arrays directly. It crosses processes as a Parcelable whose write and read order must
 * match field for field.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * <p>
 * マルチリードで読み取ったコードデータ (コード種別/コード番号/raw(バイナリ）データ/テキストデータ/Verification情報)を格納するためのクラスです。
 */
public class MultipleDecodeData implements Serializable, Parcelable {
    /** 読み取ったコードのコード種別 */
    private final String mCodeType;
    /** 読み取ったコードの生バイナリ */
    private final byte[] mRawData;
    /** 読み取ったコードのテキストデータ */
    private final String mStringData;
    /** Verification情報 */
    private final int[] mVerData;
    /** 何番目のコードか */
    private final int mMultipleId;

    /**
     * Empty value used by MultipleDecodeResult for missing entries: empty strings, zero-length
     * arrays and position 0, so its getters never return null.
     */
    public MultipleDecodeData() {
        mCodeType = "";
        mRawData = new byte[0];
        mStringData = "";
        mVerData = new int[0];
        mMultipleId = 0;
    }

    /**
     * rawData and verData must be non-null, since clone on null throws NullPointerException; the
     * strings are stored as given.
     */
    public MultipleDecodeData(String codeType, byte[] rawData, String data, int[] verData, int multipleId) {
        mCodeType = codeType;
        mRawData = rawData.clone();
        mStringData = data;
        mVerData = verData.clone();
        mMultipleId = multipleId;
    }

    public MultipleDecodeData(MultipleDecodeData decodeData) {
        mCodeType = decodeData.mCodeType;
        mRawData = decodeData.mRawData.clone();
        mStringData = decodeData.mStringData;
        mVerData = decodeData.mVerData.clone();
        mMultipleId = decodeData.mMultipleId;
    }

    /**
     * Same as the five-argument form with the position fixed at 0, which is also the empty
     * instance's value.
     */
    public MultipleDecodeData(String codeType, byte[] rawData, String data, int[] verData) {
        mCodeType = codeType;
        mRawData = rawData.clone();
        mStringData = data;
        mVerData = verData.clone();
        mMultipleId = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in exactly this order by the Parcel constructor; changing one side alone
        // shifts every later field.
        dest.writeString(this.mCodeType);
        dest.writeByteArray(this.mRawData);
        dest.writeString(this.mStringData);
        dest.writeIntArray(this.mVerData);
        dest.writeInt(this.mMultipleId);
    }

    protected MultipleDecodeData(Parcel in) {
        this.mCodeType = in.readString();
        this.mRawData = in.createByteArray();
        this.mStringData = in.readString();
        this.mVerData = in.createIntArray();
        this.mMultipleId = in.readInt();
    }

    public static final Parcelable.Creator<MultipleDecodeData> CREATOR = new Parcelable.Creator<MultipleDecodeData>() {
        @Override
        public MultipleDecodeData createFromParcel(Parcel source) {
            return new MultipleDecodeData(source);
        }

        @Override
        public MultipleDecodeData[] newArray(int size) {
            return new MultipleDecodeData[size];
        }
    };

    /**
     * 読み取ったコードの種別を取得します。
     *
     * @return コード種別（空データの場合は空文字）
     */
    public String getCodeType() {
        return mCodeType;
    }

    /**
     * 読み取ったコードのバイナリを取得します。
     *
     * @return バイナリデータ（空データの場合は長さ0のbyte[]）
     */
    public byte[] getRawData() {
        // The stored array itself is returned, so writing into it changes this instance.
        return mRawData;
    }

    /**
     * 読み取ったコードの文字データを取得します。
     *
     * @return 文字データ（空データの場合は空文字）
     */
    public String getData() {
        return mStringData;
    }

    /**
     * 読み取ったコードのVerification情報を取得します。
     *
     * @return Verification情報（空データの場合は長さ0の配列）
     */
    public int[] getVerData() {
        return mVerData;
    }

    /**
     * マルチリード時のコード番号を取得します。
     *
     * @return コード番号
     */
    public int getCodeId() {
        return mMultipleId;
    }
}
