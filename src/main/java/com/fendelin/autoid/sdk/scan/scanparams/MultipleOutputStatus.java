package com.fendelin.autoid.sdk.scan.scanparams;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * A data class of code type information and output status.
 */
public class MultipleOutputStatus implements Parcelable {

    /**
     * Select the target code type
     */
    public static int MULTIPLE_OUTPUT_INVISIBLE = 0;
    /**
     * Do not output code.
     */
    public static int MULTIPLE_OUTPUT_INACTIVE = 1;
    /**
     * Code ouput
     */
    public static int MULTIPLE_OUTPUT_ACTIVE = 2;

    /**
     * Creator of Parcelable
     */
    public static final Parcelable.Creator<MultipleOutputStatus> CREATOR = new Parcelable.Creator<MultipleOutputStatus>() {
        @Override
        public MultipleOutputStatus createFromParcel(Parcel source) {
            return new MultipleOutputStatus(source);
        }

        @Override
        public MultipleOutputStatus[] newArray(int size) {
            return new MultipleOutputStatus[size];
        }
    };

    /**
     * Pair of Code type ID and Output status
     */
    public SparseArray<Integer> mMultipleOutputStatusList = new SparseArray<>();

    /***
     * Constructor
     * @param in Parcel
     */
    protected MultipleOutputStatus(Parcel in) {
        // Reads the one SparseArray that writeToParcel writes; both sides must change together, as
        // the parcel holds nothing else.
        mMultipleOutputStatusList = in.readSparseArray(MultipleOutputStatus.class.getClassLoader());
    }

    /**
     * Constructor
     * @param key unused
     * @param outputlist the list of code type id and code status
     */
    public MultipleOutputStatus(String key, SparseArray outputlist) {
        // The caller's array is stored by reference, not copied, and key is discarded; a null
        // outputlist is kept as null.
        mMultipleOutputStatusList = outputlist;
    }

    /**
     *
     * @return describe contents
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     *
     * @param dest Parcelable data
     * @param flags flag
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(mMultipleOutputStatusList);
    }

    /**
     * @return the SparseArray of pair of code type id and code status.
     */
    public SparseArray getOutputCodes() {
        // Returns the live array, so edits by the caller change this object and what is later
        // parcelled.
        return mMultipleOutputStatusList;
    }
}
