package com.fendelin.autoid.sdk.notification;

import android.content.Context;

/**
 * STAND-IN for the scanner device's own Notification (the device side that the asset
 * "&lt;model&gt;.obj" holds), written from the SDK's reflective calls. It has no buzzer or LED: it
 * keeps the state that each call sets.
 */
public class Notification {
    /** LED色定義 */
    public enum Led {
        BLUE, CYAN, DISABLE, GREEN, MAGENTA, RED, WHITE, YELLOW, ORANGE
    }

    /** Volume, frequency, on time and count of the sounding buzzer, or null when it is silent. */
    private int[] mBuzzer;
    private Led mLed = Led.DISABLE;

    public static Notification createNotification(Context context) {
        return new Notification();
    }

    public void releaseNotification() {
        stopBuzzer();
        stopLed();
    }

    public boolean startBuzzer(int volume, int feq, int onTime, int count) {
        mBuzzer = new int[]{volume, feq, onTime, count};
        return true;
    }

    public void stopBuzzer() {
        mBuzzer = null;
    }

    public boolean startLed(Led led, int onTime, int count, int interval) {
        mLed = led;
        return true;
    }

    public void stopLed() {
        mLed = Led.DISABLE;
    }
}
