/*
 * Robolectric tests that drive MainActivity through its lifecycle with ActivityController and
 * check its checkboxes, view visibility, dialogs, started settings screens and service start and
 * stop. Each test first sets the device state through shadows: the notification permission,
 * overlay permission, the enabled accessibility service list, notification enablement and running
 * services. The activity only sees a change made after setup once it goes through
 * pause().resume(), so every change of granted state is followed by that pair before the
 * assertions. Dialog buttons post their clicks to the main looper, so the helper click idles the
 * looper before the effects are checked.
 */
package com.fenvatra.username.keyboardhook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so this is the application of the current test's
     * Robolectric environment, and the shadows set on it apply to the activity built later in the
     * same test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Grants notifications, overlay and the enabled accessibility service. */
    private void grantAll() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        // The enabled service list gets exactly one entry, whose component is
        // ScanHookWithAccessibility in this app's package.
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.setComponentName(new ComponentName(app, ScanHookWithAccessibility.class));
        Shadows.shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(info));
    }

    /** Clicks a dialog button; the dialog hands the click to the main looper. */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Without idling, the listener has not run yet, so a following getNextStartedActivity or
        // getLastRequestedPermission would still see nothing.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static int visibility(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void permissionScreenShowsTextAndTicksGrantedBoxes() {
        // setup() runs create, start and resume before returning, so the checks below see the
        // screen as first shown with nothing granted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        CharSequence text = activity.tvPermissionsNeeded.getText();
        assertEquals(Html.fromHtml(activity.getString(R.string.PermissionsNeededHTML)).toString(), text.toString());
        // The text must be rendered HTML: it has no literal "<b>" tag and carries at least one
        // StyleSpan where the markup asked for bold.
        assertFalse(text.toString().contains("<b>"));
        assertTrue(((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length > 0);
        assertFalse(activity.cbNotifications.isChecked());
        assertFalse(activity.cbOverlay.isChecked());
        assertFalse(activity.cbAccessibility.isChecked());
        // With no grants, the keymapping request, cbSystem, the start button and the
        // service-running text are all expected to be hidden.
        assertEquals(View.GONE, visibility(activity, R.id.tvKeymappingRequest));
        assertEquals(View.GONE, visibility(activity, R.id.cbSystem));
        assertEquals(View.GONE, visibility(activity, R.id.btStartService));
        assertEquals(View.GONE, visibility(activity, R.id.tvServiceRunning));

        grantAll();
        // The grants were made after setup, so without this pause and resume the boxes would keep
        // the state read at the first resume.
        controller.pause().resume();
        assertTrue(activity.cbNotifications.isChecked());
        assertTrue(activity.cbOverlay.isChecked());
        assertTrue(activity.cbAccessibility.isChecked());
        // All three grants are present but no running service is listed, so the start button shows
        // and the running text stays hidden.
        assertEquals(View.VISIBLE, visibility(activity, R.id.btStartService));
        assertEquals(View.GONE, visibility(activity, R.id.tvServiceRunning));
    }

    @Test
    public void boxClicksOpenSettingsOrRequestPermission() {
        // Notifications are reported as disabled and no rationale is flagged, so a
        // notification-box click is expected to request the permission directly, with no dialog.
        Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);

        activity.cbOverlay.performClick();
        // The overlay screen is opened for a result, so it is read through
        // getNextStartedActivityForResult; the data URI names this app's package.
        ShadowActivity.IntentForResult overlay = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals("package:" + app.getPackageName(), overlay.intent.getDataString());
        // A click toggles a CheckBox, yet the box is expected to stay unticked because the
        // permission is still missing.
        assertFalse(activity.cbOverlay.isChecked());

        activity.cbAccessibility.performClick();
        // Accessibility settings are opened with a plain startActivity, not for a result, and
        // carry no package URI.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadow.getNextStartedActivity().getAction());
        assertFalse(activity.cbAccessibility.isChecked());

        activity.cbNotifications.performClick();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadow.getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.cbNotifications.isChecked());
    }

    @Test
    public void refusedNotificationsLeadToRationaleAndSettingsDialogs() {
        Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // With the rationale flagged, the first click is expected to show the rationale dialog and
        // request nothing until its positive button is pressed.
        Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);

        activity.cbNotifications.performClick();
        assertNull(shadow.getLastRequestedPermission());
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        click(rationale, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        // Robolectric records the request but never answers it, so the test delivers a denial
        // itself, using the request code the activity passed.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog denied = ShadowAlertDialog.getLatestAlertDialog();
        // The denial dialog is expected to carry exactly these negative and positive labels.
        assertEquals("Ne", denied.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Ano", denied.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(denied, DialogInterface.BUTTON_POSITIVE);
        Intent details = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The positive button opens this app's details screen, identified by a "package:" URI.
        assertEquals("package:" + app.getPackageName(), details.getDataString());

        // Once the overlay permission is granted, clicking the ticked box keeps it ticked and
        // shows a dialog; only its positive button opens the overlay screen, again for a result.
        ShadowSettings.setCanDrawOverlays(true);
        activity.cbOverlay.performClick();
        assertTrue(activity.cbOverlay.isChecked());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadow.getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void serviceStartsWhenAllGrantedAndStopsOnDestroy() {
        grantAll();
        // Everything is granted before setup, so the first resume is expected to start the service
        // and move the task to the back, with nothing stopped.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(ScanHookWithAccessibility.class.getName(), started.getComponent().getClassName());
        assertTrue(Shadows.shadowOf(activity).isTaskMovedToBack());
        assertNull(Shadows.shadowOf(app).getNextStoppedService());

        // The running service list is filled by hand with one entry for ScanHookWithAccessibility;
        // the resume below must then treat the service as running.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ScanHookWithAccessibility.class);
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        controller.pause().resume();
        assertEquals(View.VISIBLE, visibility(activity, R.id.tvServiceRunning));
        assertEquals(View.GONE, visibility(activity, R.id.btStartService));
        // The start from setup was already taken from the queue at the top, so null here means the
        // resume with a running service started it again.
        assertNull(Shadows.shadowOf(app).getNextStartedService());

        // Destroying the activity is expected to stop the service, which shows up as a
        // stopped-service intent naming ScanHookWithAccessibility.
        controller.pause().stop().destroy();
        Intent stopped = Shadows.shadowOf(app).getNextStoppedService();
        assertEquals(ScanHookWithAccessibility.class.getName(), stopped.getComponent().getClassName());
    }
}
