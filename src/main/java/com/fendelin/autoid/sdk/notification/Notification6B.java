/*
 * Fixes the model code to "6B". All notification behavior comes from Notification, which receives
 * the code together with the context.
 */
package com.fendelin.autoid.sdk.notification;

import android.content.Context;

/**
 * Notification of model 6B: loads the implementation from the asset "6B.obj".
 */
public class Notification6B extends Notification {
    public Notification6B(Context context) {
        super(context, "6B");
    }
}
