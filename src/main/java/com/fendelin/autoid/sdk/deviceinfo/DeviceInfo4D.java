/*
 * Fixes the model code to "4D". All behavior comes from DeviceInfo, which receives the code
 * together with the context.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

/**
 * DeviceInfo of model 4D: loads the implementation from the asset "4D.obj".
 */
public class DeviceInfo4D extends DeviceInfo {
    public DeviceInfo4D(Context context) {
        super(context, "4D");
    }
}
