/*
 * Fixes the model code to "3A". All notification behavior comes from Notification, which receives
 * the code together with the context.
 */
package com.fendelin.autoid.sdk.notification;

import android.content.Context;

/**
 * Notification of model 3A: loads the implementation from the asset "3A.obj".
 */
public class Notification3A extends Notification {
    public Notification3A(Context context) {
        super(context, "3A");
    }
}
