/*
 * Fixes the model code to "FB". All behavior comes from DeviceInfo, which receives the code
 * together with the context.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

/**
 * DeviceInfo of model FB: loads the implementation from the asset "FB.obj".
 */
public class DeviceInfoFB extends DeviceInfo {
    public DeviceInfoFB(Context context) {
        super(context, "FB");
    }
}
