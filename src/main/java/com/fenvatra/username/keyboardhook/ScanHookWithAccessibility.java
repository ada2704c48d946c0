/*
 * Accessibility service that drives the device's barcode scanner. It watches key events: keys 326
 * and 327 start a read under their own scanner config group while held and stop it on release, and
 * key 551 flips the screen between two fixed rotations. Decoded results arrive in onDataReceived
 * and are rebroadcast as two intents carrying the same label type and data under different action
 * and extra names. onCreate saves the scanner's keystroke-output and AIM-prefix settings, turns
 * keystroke output off and the prefix on, and onDestroy writes both back before releasing the
 * ScanManager, so the two must run as a pair.
 */
package com.fenvatra.username.keyboardhook;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toast;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.DecodeResult;
import com.fendelin.autoid.sdk.scan.ScanManager;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;

import java.util.List;
import java.util.Timer;

public class ScanHookWithAccessibility extends AccessibilityService implements ScanManager.DataListener {
    private static final String LOG_TAG = "MyAccessibilityService";

    private Timer mTimer = null;
    Handler mHandler = new Handler(Looper.getMainLooper());

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The first broadcast: its action, plus extra names for the label type and the decoded text.
     */
    private String mAction = "com.dwexample.ACTION";
    private String mCodeType = "com.symbol.datawedge.label_type";
    private String mData = "com.symbol.datawedge.data_string";

    /**
     * The second broadcast carries the same payload under a different action and different extra
     * names, so receivers listening for either set get every scan.
     */
    private String mAction2 = "com.motorola.barcode.RECVR";
    private String mCodeType2 = "com.motorolasolutions.emdk.datawedge.label_type";
    private String mData2 = "com.motorolasolutions.emdk.datawedge.data_string";

    private String mSource = "com.symbol.datawedge.source";
    private String mRawData = "com.symbol.datawedge.data_stringbb";
    private String mCategory = "android.intent.category.DEFAULT";

    String data;

    private ScanManager _scanManager;
    private DataOutput _dataOutput;
    private DataFormat _dataFormat;
    private ScanParams _scanParams;
    /**
     * Config group ids switched to while key 326 or key 327 is held.
     */
    private int _leftTrigger = 1;
    private int _rightTrigger = 2;
    /**
     * The group that was active before a trigger press, restored when the key is released.
     */
    private int _defGroupID;

    private String codeTypeCumulative = "FENDELIN_CUMULATIVE"; // Fendelin si uchovává více dekódů
    /**
     * Label type used when the data has no leading "]" prefix to read a symbology from.
     */
    private String codeTypeDefault = "FENDELIN_AIM_NOT_ENABLED";

    /**
     * The scanner's own settings as found in onCreate, kept so onDestroy can restore them.
     */
    private boolean formerKeystroke;
    private boolean formerAimId;
    private int interDelay;

    private Runnable runnable;

    @Override
    public void onCreate() {
        super.onCreate();

        String CHANNEL_ID = "default";
        // The ScanManager is created from the application context, and this service registers
        // itself so every decode reaches onDataReceived.
        _scanManager = ScanManager.createScanManager(getApplicationContext());
        _scanManager.addDataListener(this);
        _dataOutput = new DataOutput();
        _dataFormat = new DataFormat();
        _scanParams = new ScanParams();

        // Převezmu si DataOutput, uložím si stav KeyStroke, a nahodím jej na false.
        _scanManager.getConfig(_dataOutput);
        // getConfig fills the object, one field is changed, and setConfig writes it back, so the
        // other output settings keep their current values.
        formerKeystroke = _dataOutput.keyStrokeOutput.enabled;
        _dataOutput.keyStrokeOutput.enabled = false;
        _scanManager.setConfig(_dataOutput);

        // Převezmu si dataFormat, uložím AIM ID, a nastavím to na true
        _scanManager.getConfig(_dataFormat);
        // The AIM prefix is forced on so sendIntentOne can read the symbology from the first three
        // characters of each result.
        formerAimId = _dataFormat.prefixAimId;
        _dataFormat.prefixAimId=true;
        _scanManager.setConfig(_dataFormat);

        // Notifikace
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            Context context = getApplicationContext();
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            String name = getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);

                Notification notification = new Notification.Builder(context, CHANNEL_ID).setContentTitle(name).setSmallIcon(android.R.drawable.ic_media_play).setContentText("ScanHook Service is running").build();
                // Notification id 1 makes this a foreground service, with the notification shown
                // on channel "default".
                startForeground(1, notification);

            } else {
                Toast.makeText(context, "notificationManager is null", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Není povoleno zobrazovat notifikaci. Povolte notifikace ručně v nastavení aplikace.", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Vrátím KeyStroke do netknutého původního stavu
        _scanManager.getConfig(_dataOutput);
        // Restores the keystroke setting saved in onCreate by the same read-change-write sequence.
        _dataOutput.keyStrokeOutput.enabled = formerKeystroke;
        _scanManager.setConfig(_dataOutput);
        //Stejné vrtím i AIMID
        _scanManager.getConfig(_dataFormat);
        _dataFormat.prefixAimId=formerAimId;
        _scanManager.setConfig(_dataFormat);

        //Odmažu listener a releasnu scanManager
        _scanManager.removeDataListener(this);
        // The listener is removed before the manager is released, so no decode callback arrives
        // after release.
        _scanManager.releaseScanManager();

        stopForeground(true);
    }

    @Override
    public void onDataReceived(DecodeResult decodeResult) {
        // Při úspěšném dekódování (nebo alertu) odešlu výsledek intentem.
        DecodeResult.Result result = decodeResult.getResult();
        // Only SUCCESS and ALERT results are forwarded; any other result is dropped. The read is
        // stopped as soon as a result arrives.
        if (result == DecodeResult.Result.SUCCESS || result == DecodeResult.Result.ALERT) {
            _scanManager.stopRead();
            List<String> dataList = decodeResult.getDataList();
            data = decodeResult.getData();

            // Several decodes are joined with semicolons and sent unparsed under the cumulative
            // label type; for example ["A1","B2"] becomes "A1;B2". A single result goes through
            // sendIntentOne for prefix parsing.
            if (dataList != null && dataList.size() > 1) {

                String joinedString = String.join(";", dataList); // Toto spojí stringy středníkem a připraví intent s k tomu potřebnými stringy.
                Intent intent = new Intent(mAction);
                intent.putExtra(mCodeType, codeTypeCumulative);
                intent.putExtra(mData, joinedString);
                getApplicationContext().sendBroadcast(intent);

                Intent intent2 = new Intent(mAction2);
                intent2.putExtra(mCodeType2, codeTypeCumulative);
                intent2.putExtra(mData2, joinedString);
                getApplicationContext().sendBroadcast(intent2);
            } else {
                sendIntentOne(data);
            }
        }
    }

    /* Odesílá postupně jednotlivé položky seznamu s prodlevou interDelay. */
    private void sendItAllSeparately(List<String> listOfData) {
        _scanManager.getConfig(_dataOutput);
        interDelay = _dataOutput.collection.interDelay;

        runnable = new Runnable() {
            @Override
            public void run() {
                if (listOfData.isEmpty()) {
                    return;
                }
                String data = listOfData.remove(0);
                sendIntentOne(data);
                handler.postDelayed(this, interDelay);
            }
        };
        handler.post(runnable);

    }

    /**
     * Label type computed by the most recent sendIntentOne call; it is overwritten on every call.
     */
    String intentCodeType;

    private void sendIntentOne(String data) {
        /* Posílám tu jeden intent po druhém. A v tom si je (abych usnadnil čitelnost) dopočítavám. */
        Intent intent = new Intent(mAction);
        Intent intent2 = new Intent(mAction2);

        // Takes the two characters after "]" in the AIM prefix. Strings shorter than three
        // characters leave this empty.
        String firstTwo = "";
        if (data.length() >= 3) {
            firstTwo = data.substring(1, 3);
        }


        intentCodeType = "LABEL-TYPE-CODE128";

        // Example: "]C1(01)123" gives firstTwo "C1", so the label type is LABEL-TYPE-EAN128 and
        // "(01)123" is sent. An unlisted identifier falls back to LABEL-TYPE-CODE128.
        if (data.startsWith("]")) {

            switch (firstTwo) {
                case "A0":
                    intentCodeType = "LABEL-TYPE-CODE39";
                    break;
                case "C0":
                    intentCodeType = "LABEL-TYPE-CODE128";
                    break;
                case "C1":
                    intentCodeType = "LABEL-TYPE-EAN128";
                    break;
                case "d1":
                    intentCodeType = "LABEL-TYPE-DATAMATRIX";
                    break;

                case "Q1":
                    intentCodeType = "LABEL-TYPE-QRCODE";
                    break;
                default:
                    intentCodeType = "LABEL-TYPE-CODE128";
                    break;
            }

            // Strips the three-character prefix so receivers get only the barcode content.
            data = data.substring(3);

        } else {
            // Without the prefix the data is sent unchanged.
            intentCodeType = codeTypeDefault; // Pokud data nejsou dekódovaná, a AIM není enebled, vrtím FENDELIN_AIM_NOT_ENABLED;
        }

        Log.d(LOG_TAG, "data: " + data);
        Log.d(LOG_TAG, "mCodeType: " + intentCodeType);

        // Moje super main broadcast
        intent.putExtra(mCodeType, intentCodeType);
        intent.putExtra(mData, data);
        getApplicationContext().sendBroadcast(intent);

        // Symbol broadcast.
        intent2.putExtra(mCodeType2, intentCodeType);
        intent2.putExtra(mData2, data);
        getApplicationContext().sendBroadcast(intent2);

    }

    /* Události pouze loguji. */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Events are only logged; they trigger no scanner action.
        Log.i(LOG_TAG, "Event = " + event.getEventType());
        Log.i(LOG_TAG, "Package Name = " + event.getPackageName());
        Log.i(LOG_TAG, "Class Name = " + event.getClassName());
    }

    @Override
    public void onInterrupt() {

    }

    /* Boční tlačítka (326, 327) spouští čtení s vlastní konfigurační skupinou, tlačítko 551 vypne automatickou rotaci a přepíná orientaci displeje. */

    @Override
    protected boolean onKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode();

        // Detekce stisku
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            // Only ACTION_DOWN events start anything. Holding a key sends repeated down events,
            // which are ignored while a read is active.
            switch (keyCode) {
                case 326:
                    // The current group is saved only on the first down event (repeat count 0), so
                    // a repeat never overwrites it with a trigger's group. Example: group 0 is
                    // saved, the service switches to group 1 and starts reading, and the release
                    // restores group 0. A read starts only if the group change returned SUCCESS.
                    if (!_scanManager.isReading()){
                        if (event.getRepeatCount()==0){ _defGroupID=_scanManager.getConfigGroupId(); }
                        if (_scanManager.changeConfigGroupId(_leftTrigger)==SdkStatus.SUCCESS){
                            _scanManager.startRead();
                        }
                    }
                    break;
                case 327:
                    if (!_scanManager.isReading()){
                        if (event.getRepeatCount()==0){ _defGroupID=_scanManager.getConfigGroupId(); }
                        if (_scanManager.changeConfigGroupId(_rightTrigger)==SdkStatus.SUCCESS){
                            _scanManager.startRead();
                        }
                    }
                    break;
                case 551:
                    // Auto-rotation is turned off so the stored user rotation takes effect.
                    // Rotation 0 becomes 180, and any other stored value becomes 0.
                    Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);

                    if (Settings.System.getInt(getContentResolver(), Settings.System.USER_ROTATION, Surface.ROTATION_0) == Surface.ROTATION_0) {
                        Settings.System.putInt(getContentResolver(), Settings.System.USER_ROTATION, Surface.ROTATION_180);
                    } else {
                        Settings.System.putInt(getContentResolver(), Settings.System.USER_ROTATION, Surface.ROTATION_0);
                    }
                    break;
            }
        }

        // Detekce puštění
        if (event.getAction() == KeyEvent.ACTION_UP) {

            switch (keyCode) {
                case 326:
                    // Releasing either trigger stops the read and restores the group saved at the
                    // first press.
                    _scanManager.stopRead();
                    _scanManager.changeConfigGroupId(_defGroupID);
                    break;
                case 327:
                    _scanManager.stopRead();
                    _scanManager.changeConfigGroupId(_defGroupID);
                    break;
            }

        }

        // The key event is passed on to the superclass, which decides whether it is consumed.
        return super.onKeyEvent(event);
    }


}
