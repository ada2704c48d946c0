package com.fendelin.autoid.sdk;

public class SdkInfo {
    /**
     * Compile-time constant, so classes that read it inline the value and must be recompiled after
     * a change.
     */
    public static final String VERSION = "1.19";
}
