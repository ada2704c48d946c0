/*
 * Fixes the model code to "FB". All notification behavior comes from Notification, which receives
 * the code together with the context.
 */
package com.fendelin.autoid.sdk.notification;

import android.content.Context;

/**
 * Notification of model FB: loads the implementation from the asset "FB.obj".
 */
public class NotificationFB extends Notification {
    public NotificationFB(Context context) {
        super(context, "FB");
    }
}
