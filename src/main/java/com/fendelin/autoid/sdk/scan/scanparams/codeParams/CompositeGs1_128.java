/*
 * Holds the decode type for GS1-128 composite codes. CC_AB is the enum's only constant and is the
 * default.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Composite GS1-128 Parameter Class
 */
public class CompositeGs1_128 {

    /**
     * Decode type
     */
    public DecodeType type;

    public enum DecodeType {
        CC_AB
    }

    /**
     * Before this runs type is null; here it gets a value.
     */
    public void setDefault() {
        type = DecodeType.CC_AB;
    }
}
