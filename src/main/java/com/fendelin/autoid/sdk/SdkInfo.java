/*
 * Holds the SDK's version string as a public compile-time constant.
 */
package com.fendelin.autoid.sdk;

public class SdkInfo {
    public static final String VERSION = "2.7";
}
