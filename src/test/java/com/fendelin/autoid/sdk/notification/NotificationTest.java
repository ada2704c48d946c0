/*
 * Checks under Robolectric that Notification.createNotification picks a subclass from the model
 * set by ModelPose.pose, and that LED and buzzer calls reach the device-side object held in
 * mNotification. The device side is read back by reflection from its private fields. The second
 * test covers the null-context case, the fallback to Notification4D, and that releaseNotification
 * makes later start calls return false.
 */
package com.fendelin.autoid.sdk.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fendelin.autoid.sdk.ModelPose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A field of the device-side notification the SDK loaded. */
    private static Object device(Notification notification, String field) throws Exception {
        // getDeclaredField searches only the runtime class itself and not its superclasses, so the
        // field must be declared there; setAccessible lets a private field be read.
        Field f = notification.mNotification.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(notification.mNotification);
    }

    @Test
    public void buzzerAndLedReachTheDevice() throws Exception {
        // The model is posed before createNotification, because the subclass check below depends
        // on it.
        ModelPose.pose("FB");
        Notification notification = Notification.createNotification(context);
        assertTrue(notification instanceof NotificationFB);

        assertTrue(notification.startLed(Notification.Led.GREEN, 100, 3, 50));
        assertEquals("GREEN", device(notification, "mLed").toString());
        notification.stopLed();
        assertEquals("DISABLE", device(notification, "mLed").toString());

        assertTrue(notification.startBuzzer(5, 2700, 100, 2));
        // The buzzer field holds the four arguments in call order as an int array. stopBuzzer
        // clears it to null, while stopLed sets the LED to DISABLE rather than null.
        assertEquals("[5, 2700, 100, 2]", java.util.Arrays.toString((int[]) device(notification, "mBuzzer")));
        notification.stopBuzzer();
        assertNull(device(notification, "mBuzzer"));
    }

    @Test
    public void modelsWithoutTheirOwnNotificationUse4DAndReleaseEndsCalls() {
        // A null context yields null rather than a notification object.
        assertNull(Notification.createNotification(null));
        ModelPose.pose("DD");
        Notification notification = Notification.createNotification(context);
        // DD gets Notification4D.
        assertTrue(notification instanceof Notification4D);

        notification.releaseNotification();
        // After release both start calls answer false rather than throwing.
        assertFalse(notification.startBuzzer(5, 2700, 100, 2));
        assertFalse(notification.startLed(Notification.Led.RED, 100, 1, 0));
    }
}
