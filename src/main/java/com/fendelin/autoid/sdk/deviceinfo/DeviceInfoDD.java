/*
 * Fixes the model code to "DD". All behavior comes from DeviceInfo, which receives the code
 * together with the context.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

/**
 * DeviceInfo of model DD: loads the implementation from the asset "DD.obj".
 */
public class DeviceInfoDD extends DeviceInfo {
    public DeviceInfoDD(Context context) {
        super(context, "DD");
    }
}
