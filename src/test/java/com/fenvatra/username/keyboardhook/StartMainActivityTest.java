/*
 * Checks that StartMainActivity's onReceive, given an empty intent, starts MainActivity with
 * FLAG_ACTIVITY_NEW_TASK set.
 */
package com.fenvatra.username.keyboardhook;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartMainActivityTest {

    @Test
    public void broadcastOpensMainActivityInNewTask() {
        Application app = RuntimeEnvironment.getApplication();
        new StartMainActivity().onReceive(app, new Intent());

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Only the NEW_TASK bit is checked, so other flags may be set too; Android requires this
        // flag to start an activity from a context that is not an activity, such as a receiver's.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
