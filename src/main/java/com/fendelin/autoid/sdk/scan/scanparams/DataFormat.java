/*
 * Formatting settings for decoded data: trimming, hex conversion, AIM identifier prefix, fixed
 * prefix and suffix strings, and character encoding. setDefault resets the nested Trim in place
 * and gives prefix and suffix empty strings rather than null.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim;

/**
 * Data Format Parameter Class
 */
public class DataFormat {

    /**
     * Trim settings; created with the field, so non-null right after construction
     */
    public final Trim trim = new Trim();

    /**
     * Hex conversion
     */
    public boolean hexConversion;

    /**
     * AIM identifier in front of the data
     */
    public boolean prefixAimId;

    /**
     * Prefix
     */
    public String prefix;

    /**
     * Suffix
     */
    public String suffix;

    /**
     * Character set encoding
     */
    public Encoding characterSetEncoding;

    /**
     * UTF_8 is the only constant, so it is the only non-null encoding available.
     */
    public enum Encoding {
        UTF_8
    }

    /**
     * Before this runs prefix, suffix and characterSetEncoding are null; here each field gets a
     * value.
     */
    public void setDefault() {
        trim.setDefault();
        hexConversion = false;
        prefixAimId = false;
        prefix = "";
        suffix = "";
        characterSetEncoding = Encoding.UTF_8;
    }
}
