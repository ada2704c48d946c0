/*
 * Walks the user through the three things the scan service needs (notification permission, overlay
 * permission and accessibility access) and starts that service once all three are in place. Each
 * checkbox click either opens the matching system screen or asks for the permission. onResume
 * reads the real permission state back into the checkboxes when the user returns.
 * checkPermissionsAndService is the single gate: it syncs the checkboxes and button, stops the
 * service when anything is missing, and returns true only when a fresh start is needed.
 * tryStartService calls it and, on true, starts ScanHookWithAccessibility in the foreground and
 * sends this task to the back.
 */
package com.fenvatra.username.keyboardhook;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * The two request codes tie each permission or settings request to its answer in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_OVERLAY_PERMISSIONS = 1;
    private static final int REQUEST_NOTIFICATION_PERMISSIONS = 2;

    private boolean hasNotificationPermissionGranted = false;


    /* Zobrazi dialog upozornujici na to, ze pro spravne fungovani notifikaci je notifikace nutne povolit */
    private void showNotificationPermissionRationale() {
        // Shown when the system reports that the user has already declined once. OK repeats the
        // POST_NOTIFICATIONS request under REQUEST_NOTIFICATION_PERMISSIONS, so the answer arrives
        // in onRequestPermissionsResult. Cancel does nothing, so the checkbox stays unchecked as
        // the caller left it.
        new AlertDialog.Builder(MainActivity.this).setTitle("Alert").setMessage("Notification permission is required, to show notification")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATION_PERMISSIONS);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setIconAttribute(android.R.attr.alertDialogIcon)
                .show();
    }

    /* Zobrazi dialog, ktery pri kliknuti Ano navigue uzivatele kliknutim primo do nastaveni systemu.
     *  Podle typu oprávnění otevře příslušné nastavení.
     *  **/
    private void showAplicationSettingDialog(String permissionType, String message) {
        // permissionType selects the screen opened on "Ano". "Notification" opens this package's
        // app details screen. "Overlay" opens the overlay permission screen and expects its result
        // under REQUEST_OVERLAY_PERMISSIONS. Any other value closes the dialog without opening
        // anything.
        new AlertDialog.Builder(MainActivity.this).setTitle("Upozornění").setMessage(message)
                .setPositiveButton("Ano", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (permissionType == "Notification") {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);

                        } else if (permissionType == "Overlay") {
                            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            myIntent.setData(uri);
                            startActivityForResult(myIntent, REQUEST_OVERLAY_PERMISSIONS);
                        }
                    }
                })
                .setNegativeButton("Ne", null).setIconAttribute(android.R.attr.alertDialogIcon)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The length check skips an interrupted request, which delivers an empty result array. A
        // grant ticks the checkbox at once, and a denial offers the app settings screen, because
        // the system may no longer show the prompt.
        if (requestCode == REQUEST_NOTIFICATION_PERMISSIONS && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cbNotifications.setChecked(true);
            } else {
                showAplicationSettingDialog("Notification", "Povolení notifikací nemohlo být uděleno. Povolte prosím notifikace ručně v nastavení aplikace.");
            }
        }
        if (requestCode == REQUEST_OVERLAY_PERMISSIONS && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cbOverlay.setChecked(true);

            } else {
                showAplicationSettingDialog("Notification", "Povolení běhu na pozadí nemohlo být uděleno. Povolte prosímn běh na pozadí ručně v nastavení aplikace.");
            }

        }

        // Runs after every answer, so granting the last missing permission starts the service
        // without pressing the start button.
        tryStartService();
    }

    /* Vyžádá si oprávnění zobrazovat notifikace. */
    private void request_notification_api13_permission() {
        // Below Android 13 POST_NOTIFICATIONS is not a runtime permission, so nothing is requested
        // there. Nothing is requested either when the permission is already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATION_PERMISSIONS);
            }
        }
    }

    /**
     * These views are bound in onCreate. The click listeners and checkPermissionsAndService rely
     * on them, so they must not be used before setContentView has run.
     */
    TextView tvPermissionsNeeded;
    CheckBox cbAccessibility;
    TextView tvKeymappingRequest;
    CheckBox cbOverlay;
    CheckBox cbSystem;
    CheckBox cbNotifications;
    TextView tvServiceRunning;
    Button btStartService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions_check);

        tvPermissionsNeeded = (TextView) findViewById(R.id.tvPermissionsNeeded);
        // The permissions explanation is a string resource holding HTML, rendered as styled text.
        tvPermissionsNeeded.setText(Html.fromHtml(getString(R.string.PermissionsNeededHTML)));

        cbAccessibility = (CheckBox) findViewById(R.id.cbAccessibility);
        tvKeymappingRequest = (TextView) findViewById(R.id.tvKeymappingRequest);
        cbOverlay = (CheckBox) findViewById(R.id.cbOverlay);
        cbSystem = (CheckBox) findViewById(R.id.cbSystem);
        cbNotifications = (CheckBox) findViewById(R.id.cbNotifications);
        btStartService = (Button) findViewById(R.id.btStartService);
        tvServiceRunning = (TextView) findViewById(R.id.tvServiceRunning);

        // These three views start hidden. In this file only tvServiceRunning and the start button
        // are shown again later, by checkPermissionsAndService.
        tvServiceRunning.setVisibility(View.GONE);
        tvKeymappingRequest.setVisibility(View.GONE);
        cbSystem.setVisibility(View.GONE);


        cbOverlay.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // A click has already toggled the checkbox, so each branch resets it to the real
                // state. When the permission is missing, the overlay settings screen opens and
                // onResume ticks the box once the user comes back with it granted. When it is
                // already granted, the user is offered the screen to revoke it.
                boolean canDrawOverlays = Settings.canDrawOverlays(MainActivity.this);

                if (!canDrawOverlays) {
                    cbOverlay.setChecked(false);
                    Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    myIntent.setData(uri);
                    startActivityForResult(myIntent, REQUEST_OVERLAY_PERMISSIONS);
                    btStartService.setVisibility(View.VISIBLE);
                } else {
                    cbOverlay.setChecked(true);
                    showAplicationSettingDialog("Overlay", "Povolení běhu na pozadí bylo již uděleno. Přejete si ho zakázat v nastavení aplikace?");
                }
            }
        });

        cbNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The actual notification state decides the branch, not the toggled checkbox. On
                // Android 13 and above the rationale dialog is shown if the system asks for one,
                // otherwise the permission is requested directly. Below 13 there is nothing to
                // request, so the box is ticked and a service start is attempted straight away.
                boolean areNotificationsEnabled = NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
                if (!areNotificationsEnabled) {
                    cbNotifications.setChecked(false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                            showNotificationPermissionRationale();
                        } else {
                            request_notification_api13_permission();
                        }

                    } else {
                        hasNotificationPermissionGranted = true;
                        cbNotifications.setChecked(true);
                        tryStartService();
                    }

                } else {
                    cbNotifications.setChecked(true);
                    showAplicationSettingDialog("Notification", "Povolení notifikací bylo již uděleno. Přejete si ho zakázat v nastavení aplikace?");
                }


            }
        });

        cbAccessibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Both branches open the system accessibility screen, because only the user can
                // enable or disable the service there. The branches differ only in resetting the
                // checkbox to the real state. FLAG_ACTIVITY_NEW_TASK opens the screen in its own
                // task.
                boolean isAccessibilityServiceEnabled = isAccessibilityServiceEnabled();
                if (!isAccessibilityServiceEnabled) {
                    cbAccessibility.setChecked(false);
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    cbAccessibility.setChecked(true);
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        cbSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the write-settings screen for this package. ScanHookWithAccessibility
                // writes Settings.System rotation values when key 551 is pressed.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });

        btStartService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is hidden at once. checkPermissionsAndService, inside
                // tryStartService, then sets its final visibility.
                btStartService.setVisibility(View.GONE);
                tryStartService();
            }
        });

        // On launch with everything already granted and no service running, the service starts and
        // the activity moves to the background straight away.
        tryStartService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from any settings screen lands here, so the checkboxes and button follow the
        // real permissions. The return value is ignored, so the service is never started from
        // here.
        checkPermissionsAndService();
    }

    @Override
    protected void onDestroy() {
        // Closing the activity also stops the scan service.
        Intent lintent = new Intent(this, ScanHookWithAccessibility.class);
        stopService(lintent);

        super.onDestroy();
    }

    private void tryStartService() {

        // Starts only when the check returns true, meaning all permissions are held and no
        // instance was found running. moveTaskToBack(true) hides this screen so the user is
        // returned to whatever they were using.
        if (checkPermissionsAndService()) {
            Intent serviceIntent = new Intent(getApplication(), ScanHookWithAccessibility.class);
            startForegroundService(serviceIntent);
            moveTaskToBack(true);
        }


    }

    /**
     * Returns true only if every check passes and ScanHookWithAccessibility is not among the
     * running services. Example: notifications granted but overlay missing gives false; the
     * service is stopped and both the button and the running label are hidden. Example: all
     * granted with the service already listed gives false; the running label shows and the button
     * is hidden.
     */
    private boolean checkPermissionsAndService() {

        // Starts as true, and each missing permission below clears it. The three checks are
        // independent, so every checkbox is updated even after one check has failed.
        boolean servicePermitted=true;

        // kontrola notifikací a jejich aktivace, nebo aktivace
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                cbNotifications.setChecked(false);
                servicePermitted=false;
            }else{
                cbNotifications.setChecked(true);
            }
        } else { // pro starší verze Androidu to neni nutne...
            cbNotifications.setChecked(true);
        }

        // Overlay permission is read directly from Settings.canDrawOverlays on every check.
        boolean canDrawOverlays = Settings.canDrawOverlays(MainActivity.this);
        if (!canDrawOverlays) {
            cbOverlay.setChecked(false);
            servicePermitted=false;
        }else{
            cbOverlay.setChecked(true);
        }

        boolean isAccessibilityServiceEnabled = isAccessibilityServiceEnabled();
        if (!isAccessibilityServiceEnabled) {
            cbAccessibility.setChecked(false);
            servicePermitted=false;
        }else{
            cbAccessibility.setChecked(true);
        }


        // A revoked permission stops a running service as well, so it never keeps running without
        // what it needs.
        if (!servicePermitted){
            btStartService.setVisibility(View.GONE);
            tvServiceRunning.setVisibility(View.GONE);

            //MUSIM STOPNOUT SLUŽBU !!!
            Intent lintent = new Intent(this, ScanHookWithAccessibility.class);
            stopService(lintent);

        }else{
            btStartService.setVisibility(View.VISIBLE);
            tvServiceRunning.setVisibility(View.GONE);
            // The button shows by default, which covers an empty service list where the loop never
            // runs. Each entry is compared by full class name. A non-matching entry keeps the
            // result true, and a match hides the button, shows the running label, returns false
            // and ends the loop.
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (ScanHookWithAccessibility.class.getName().equals(service.service.getClassName())) {
                    btStartService.setVisibility(View.GONE);
                    tvServiceRunning.setVisibility(View.VISIBLE);
                    servicePermitted=false;
                    break;
                }else{
                    btStartService.setVisibility(View.VISIBLE);
                    tvServiceRunning.setVisibility(View.GONE);
                    servicePermitted=true;

                }
            }

        }

        return servicePermitted;
    }

    /**
     * Lists enabled accessibility services of every feedback type and reports true as soon as one
     * id contains the service class name. Ids normally take the form package/class. An empty list
     * gives false. Each id checked is written to the debug log.
     */
    public boolean isAccessibilityServiceEnabled() {
        String id;
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        boolean isEnabled = false;
        for (AccessibilityServiceInfo enabledService : enabledServices) {
            id = enabledService.getId();
            Log.d("test", id);
            if (id.contains("ScanHookWithAccessibility")) {
                isEnabled = true;
                break;
            }
        }
        return isEnabled;
    }

}
