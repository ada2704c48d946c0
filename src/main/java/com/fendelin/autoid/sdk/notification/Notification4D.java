/*
 * Fixes the model code to "4D". All notification behavior comes from Notification, which receives
 * the code together with the context.
 */
package com.fendelin.autoid.sdk.notification;

import android.content.Context;

/**
 * Notification of model 4D: loads the implementation from the asset "4D.obj".
 */
public class Notification4D extends Notification {
    public Notification4D(Context context) {
        super(context, "4D");
    }
}
