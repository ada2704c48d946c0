/*
 * Fixes the model code to "6B". All behavior comes from DeviceInfo, which receives the code
 * together with the context.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

/**
 * DeviceInfo of model 6B: loads the implementation from the asset "6B.obj".
 */
public class DeviceInfo6B extends DeviceInfo {
    public DeviceInfo6B(Context context) {
        super(context, "6B");
    }
}
