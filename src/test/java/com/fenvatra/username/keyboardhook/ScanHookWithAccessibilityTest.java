/*
 * Robolectric tests for ScanHookWithAccessibility: each creates the service after posing as a
 * scanner model, reads its private ScanManager through reflection and checks what creation and
 * destruction set in the scanner config. The helper press feeds key events the way a user press
 * would: down, an idle of the main looper so the work posted by the down runs while the key is
 * held, then up. It returns every broadcast sent in between as "action type data". Labels for the
 * scanner are set through a system property, which the @After method clears so they never carry
 * into the next test.
 */
package com.fenvatra.username.keyboardhook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.ScanManager;
import com.fendelin.autoid.sdk.scan.ScannerHost;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanHookWithAccessibilityTest {
    /**
     * A new instance per test, so this is the current test's application, where broadcasts and
     * toasts are recorded.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    /** Poses as the model and creates the service as the system does, with a fresh asset copy. */
    private ServiceController<ScanHookWithAccessibility> createService(String model) throws Exception {
        // Must run before create(): resetting the extraction flag only affects the next
        // ScanManager built, and here that is the one the service creates.
        ScannerHost.freshDevice(model);
        return Robolectric.buildService(ScanHookWithAccessibility.class).create();
    }

    private static Field field(Class<?> cls, String name) throws Exception {
        // getDeclaredField finds only fields declared on cls itself, not inherited ones, and
        // throws NoSuchFieldException when the name is absent.
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static ScanManager scanManager(ScanHookWithAccessibility service) throws Exception {
        // Reads the private _scanManager field; the tests fail with NoSuchFieldException if it is
        // renamed.
        return (ScanManager) field(ScanHookWithAccessibility.class, "_scanManager").get(service);
    }

    @After
    public void clearLabels() {
        // System properties are process-wide and Robolectric tests share the JVM, so a label file
        // left set here would feed the next test's reads.
        System.clearProperty("scanner.labels");
    }

    /** Presses and releases the key, the scanner reading while it is held; returns the broadcasts. */
    private List<String> press(ScanHookWithAccessibility service, int keyCode) {
        // Clearing first makes the list hold only this press's broadcasts.
        shadowOf(application).clearBroadcastIntents();
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        List<String> sent = new ArrayList<>();
        for (Intent intent : shadowOf(application).getBroadcastIntents()) {
            String type = intent.getStringExtra("com.symbol.datawedge.label_type");
            String data = intent.getStringExtra("com.symbol.datawedge.data_string");
            // A broadcast without the first pair of extras is read from the second pair; if
            // neither pair is present, the entry reads "action null null".
            if (type == null) {
                type = intent.getStringExtra("com.motorolasolutions.emdk.datawedge.label_type");
                data = intent.getStringExtra("com.motorolasolutions.emdk.datawedge.data_string");
            }
            sent.add(intent.getAction() + " " + type + " " + data);
        }
        return sent;
    }

    @Test
    public void setupTurnsKeystrokesOffAndAimOnAndDestroyRestoresThem() throws Exception {
        ServiceController<ScanHookWithAccessibility> controller = createService("FB");
        ScanManager scanManager = scanManager(controller.get());
        // Notifications are enabled by default in Robolectric, so creation is expected to post a
        // foreground notification.
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());

        DataOutput output = new DataOutput();
        DataFormat format = new DataFormat();
        assertEquals(SdkStatus.SUCCESS, scanManager.getConfig(output));
        scanManager.getConfig(format);
        // After creation the scanner is expected to have keystroke output off and AIM id prefixing
        // on; the first getConfig must report SUCCESS.
        assertFalse(output.keyStrokeOutput.enabled);
        assertTrue(format.prefixAimId);

        // destroy() nulls mScanManager, so the test saves the loaded object first and puts it back
        // afterwards to read the settings destroy wrote back: keystrokes on again and AIM
        // prefixing off.
        Field device = field(ScanManager.class, "mScanManager");
        Object loaded = device.get(scanManager);
        controller.destroy();
        assertNull(device.get(scanManager));
        device.set(scanManager, loaded);
        scanManager.getConfig(output);
        scanManager.getConfig(format);
        assertTrue(output.keyStrokeOutput.enabled);
        assertFalse(format.prefixAimId);
    }

    @Test
    public void withoutNotificationsTheServiceShowsAToast() throws Exception {
        shadowOf(application.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ServiceController<ScanHookWithAccessibility> controller = createService("4D");
        // With notifications disabled, no foreground notification is posted; the expected toast
        // text is matched only by its start.
        assertNull(shadowOf(controller.get()).getLastForegroundNotification());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Není povoleno zobrazovat notifikaci"));
    }

    @Test
    public void sideTriggersBroadcastEachScan() throws Exception {
        ScanHookWithAccessibility service = createService("FB").get();

        // Each label line is "SYMBOLOGY DATA". One read gives one broadcast per action, and the
        // symbology is renamed on the way: GS1_128 becomes LABEL-TYPE-EAN128, while the data
        // passes through unchanged.
        ScannerHost.labels("GS1_128 0104012345678901");
        assertEquals(Arrays.asList(
                "com.dwexample.ACTION LABEL-TYPE-EAN128 0104012345678901",
                "com.motorola.barcode.RECVR LABEL-TYPE-EAN128 0104012345678901"), press(service, 326));
        ScannerHost.labels("DATAMATRIX D1");
        assertEquals("com.dwexample.ACTION LABEL-TYPE-DATAMATRIX D1", press(service, 326).get(0));
        ScannerHost.labels("EAN13 4006381333931");
        // EAN13 is expected to go out as LABEL-TYPE-CODE128, not an EAN type; only the first
        // broadcast is checked.
        assertEquals("com.dwexample.ACTION LABEL-TYPE-CODE128 4006381333931", press(service, 326).get(0));

        ScannerHost.labels("CODE39 A1", "QRCODE q");
        // Two labels read in one press give a single broadcast of the cumulative type, each value
        // prefixed with its AIM id and joined by ";", so CODE39 A1 and QRCODE q become
        // "]A0A1;]Q1q"; after the release the config group is expected to be 1.
        assertEquals("com.dwexample.ACTION FENDELIN_CUMULATIVE ]A0A1;]Q1q", press(service, 326).get(0));
        assertEquals(1, scanManager(service).getConfigGroupId());

        ScannerHost.labels("CODE128 R2");
        // Key 327 sends the data without an AIM id, under the AIM-not-enabled type; index 1 is the
        // second action's broadcast. The group must be back at 1 after the release.
        assertEquals("com.motorola.barcode.RECVR FENDELIN_AIM_NOT_ENABLED R2", press(service, 327).get(1));
        assertEquals(1, scanManager(service).getConfigGroupId());

        // Held past the read, the key repeats and reads again; the release still goes back to group 1.
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 327));
        shadowOf(Looper.getMainLooper()).idle();
        // A down event with repeat count 1 is what a held key produces; the scanner reads again,
        // and a single release must still restore group 1.
        service.onKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, 327, 1));
        shadowOf(Looper.getMainLooper()).idle();
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 327));
        assertEquals(1, scanManager(service).getConfigGroupId());
    }

    @Test
    public void key551TurnsAutoRotationOffAndFlipsTheRotation() throws Exception {
        // "none" matches no scanner model, so this key is handled without any scanner.
        ScanHookWithAccessibility service = createService("none").get();
        // Auto-rotation starts on so the press can be seen switching it off.
        Settings.System.putInt(application.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);

        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 551));
        assertEquals(0, Settings.System.getInt(application.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
        // The first press sets USER_ROTATION to 2 and the second sets it back to 0, so the value
        // alternates between 0 and 2.
        assertEquals(2, Settings.System.getInt(application.getContentResolver(), Settings.System.USER_ROTATION, -1));
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 551));
        assertEquals(0, Settings.System.getInt(application.getContentResolver(), Settings.System.USER_ROTATION, -1));
    }
}
