/*
 * Runs as a single Robolectric test whose steps keep a fixed order: the activity is set up before
 * anything is granted, each change to the grants or to the running-service list is followed by a
 * pause and resume before the screen is printed, and the service is built from the intent that the
 * button click queued. The labels gathered from the input go to ScannerHost just before each press
 * and are then cleared. Each press starts from an emptied broadcast list, so only that key's
 * broadcasts are printed.
 */
package com.fenvatra.username.keyboardhook;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fendelin.autoid.sdk.ModelPose;
import com.fendelin.autoid.sdk.scan.ScannerHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN host start, not project code: runs the app in Robolectric as a device and its user
 * would. It launches MainActivity, grants what a user grants (notifications, the overlay, the
 * accessibility service), starts the service as the user's click asks, poses as the model that the
 * system property start.model names (FB by default), then works through the input file that
 * start.input names: "label SYMBOLOGY DATA" puts a label in front of the scanner stand-in, "press
 * KEY" presses and releases a key with the labels given since the last press in front of it. It
 * prints the screen's state, each broadcast the service sends and, for key 551, the rotation; with
 * Robolectric's native graphics it writes a PNG of MainActivity to start.png. Run by stubs/start/run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        List<String> input = Files.readAllLines(Paths.get(System.getProperty("start.input")));
        ModelPose.pose(System.getProperty("start.model", "FB"));

        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        printScreen("launched, nothing granted", activity.get());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        ComponentName component = new ComponentName(app, ScanHookWithAccessibility.class);
        AccessibilityServiceInfo accessibility = new AccessibilityServiceInfo();
        accessibility.setComponentName(component);
        shadowOf(app.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(Collections.singletonList(accessibility));
        activity.pause().resume();
        printScreen("all granted", activity.get());

        activity.get().findViewById(R.id.btStartService).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        System.out.println("service started: " + started.getComponent().getClassName() + ", task moved back: " + shadowOf(activity.get()).isTaskMovedToBack());
        ServiceController<ScanHookWithAccessibility> service = Robolectric.buildService(ScanHookWithAccessibility.class, started).create().startCommand(0, 1);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = component;
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        activity.pause().resume();
        printScreen("service running", activity.get());

        List<String> front = new ArrayList<>();
        for (String line : input) {
            String[] words = line.trim().split("\\s+", 2);
            if (words[0].equals("label")) {
                front.add(words[1]);
            } else if (words[0].equals("press")) {
                ScannerHost.labels(front.toArray(new String[0]));
                front.clear();
                press(service.get(), Integer.parseInt(words[1]));
            }
        }
        writePng(activity.get());
        service.destroy();
        activity.destroy();
    }

    private void press(ScanHookWithAccessibility service, int keyCode) {
        System.out.println("press " + keyCode);
        shadowOf(app).clearBroadcastIntents();
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            Bundle extras = intent.getExtras();
            StringBuilder line = new StringBuilder("  broadcast " + intent.getAction());
            for (String key : extras.keySet()) {
                line.append(key.endsWith("label_type") ? "  label type " : "  data ").append(extras.get(key));
            }
            System.out.println(line);
        }
        if (keyCode == 551) {
            System.out.println("  auto-rotation " + Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1)
                    + ", user rotation " + Settings.System.getInt(app.getContentResolver(), Settings.System.USER_ROTATION, 0));
        }
    }

    private static void printScreen(String state, Activity activity) {
        System.out.println("screen (" + state + "):");
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i);
            StringBuilder line = new StringBuilder("  " + activity.getResources().getResourceEntryName(view.getId()));
            line.append(view.getVisibility() == View.VISIBLE ? " shown" : " hidden");
            if (view instanceof CompoundButton) {
                line.append(((CompoundButton) view).isChecked() ? ", ticked" : ", not ticked");
            }
            System.out.println(line.append(": ").append(((TextView) view).getText()));
        }
    }

    private static void writePng(Activity activity) throws Exception {
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("no PNG: Robolectric's native graphics are off on this machine");
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/MainActivity.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG of MainActivity: " + png);
    }
}
