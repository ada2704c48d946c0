/*
 * Receiver that opens MainActivity whenever it gets a broadcast. FLAG_ACTIVITY_NEW_TASK is
 * required because a receiver's context has no activity task to launch into.
 */
package com.fenvatra.username.keyboardhook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class StartMainActivity extends BroadcastReceiver {

    //Receiver sloužící ke spuštění MainActivity z pozadí.
    @Override
    public void onReceive(Context context, Intent intent) {


        Log.i("scanHook", "broadcastReceived");

        Intent intentActivity = new Intent(context, MainActivity.class);
        intentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentActivity);
    }
}
