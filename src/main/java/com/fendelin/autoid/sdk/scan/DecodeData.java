/*
 * Holds one read code (its type name, raw bytes and text) in final fields, and can be serialized
 * or passed between Android components as a Parcelable. Values arrive through one of three routes:
 * the value constructor, the copy constructor, or the Parcel constructor invoked by CREATOR.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * <p>
 * 読み取ったコードデータ (コード種別/raw(バイナリ）データ/テキストデータ)を格納するためのクラスです。
 */
public class DecodeData implements Serializable, Parcelable {
    /** 読み取ったコードのコード種別 */
    private final String mCodeType;
    /** 読み取ったコードの生バイナリ */
    private final byte[] mRawData;
    /** 読み取ったコードのテキストデータ */
    private final String mStringData;

    /**
     * Empty instance: empty strings and a zero-length array. DecodeResult returns it when there is
     * no data.
     */
    public DecodeData() {
        mCodeType = "";
        mRawData = new byte[0];
        mStringData = "";
    }

    public DecodeData(String codeType, byte[] rawData, String data) {
        mCodeType = codeType;
        // rawData must not be null, because clone is called on it. The copy keeps the caller's
        // later writes to the array out of this instance.
        mRawData = rawData.clone();
        mStringData = data;
    }

    public DecodeData(DecodeData decodeData) {
        mCodeType = decodeData.mCodeType;
        // The strings are shared, since String is immutable; only the byte array is copied.
        mRawData = decodeData.mRawData.clone();
        mStringData = decodeData.mStringData;
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the written contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: code type, raw data, text. The Parcel constructor reads in this order.
        dest.writeString(this.mCodeType);
        dest.writeByteArray(this.mRawData);
        dest.writeString(this.mStringData);
    }

    protected DecodeData(Parcel in) {
        this.mCodeType = in.readString();
        // createByteArray allocates a new array of the length that writeByteArray recorded.
        this.mRawData = in.createByteArray();
        this.mStringData = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<DecodeData> CREATOR = new Parcelable.Creator<DecodeData>() {
        @Override
        public DecodeData createFromParcel(Parcel source) {
            return new DecodeData(source);
        }

        @Override
        public DecodeData[] newArray(int size) {
            // Parcel uses this to allocate typed arrays; their elements start as null.
            return new DecodeData[size];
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
}
