/*
 * Fixes the model code to "3A". All behavior comes from DeviceInfo, which receives the code
 * together with the context.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

/**
 * DeviceInfo of model 3A: loads the implementation from the asset "3A.obj".
 */
public class DeviceInfo3A extends DeviceInfo {
    public DeviceInfo3A(Context context) {
        super(context, "3A");
    }
}
