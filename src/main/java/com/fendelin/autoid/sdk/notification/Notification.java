/*
 * Wraps a notification implementation that is loaded at run time from an app asset and driven
 * entirely through reflection. The constructor copies the asset jarName + ".obj" into the app's
 * files directory as jarName + ".jar". It then loads that jar with a DexClassLoader and asks the
 * loaded class's static createNotification(Context) for the delegate held in mNotification. Each
 * buzzer and LED method forwards to the same-named delegate method through mRefUtil. While
 * mNotification is null, after a failed load or after releaseNotification, those methods do
 * nothing or return false.
 */
package com.fendelin.autoid.sdk.notification;

import android.content.Context;
import android.content.res.AssetManager;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * {@link Notification}は、ブザーを動作させる{@link #startBuzzer(int, int, int, int)}/{@link #stopBuzzer()}、LED点灯を制御する{@link #startLed(Led, int, int, int)}/{@link #stopLed()}を提供します。
 * <p>
 * Notificationのインスタンスは、{@link #createNotification(Context)}を使用して生成します。
 */
public abstract class Notification {
    /**
     * Resolved through the DexClassLoader built with a null parent, so it names the class inside
     * the copied jar and serves as the declaring class for every reflective call below.
     */
    public final static String CLASS_NOTIFICATION = "com.fendelin.autoid.sdk.notification.Notification";
    public final static String CLASS_NOTIFICATION_LED = "com.fendelin.autoid.sdk.notification.Notification.Led";

    /** LED色定義 */
    public enum Led {
        /**
         * Constant names matter: startLed finds the loaded enum constant by led.toString().
         */
        BLUE, CYAN, DISABLE, GREEN, MAGENTA, RED, WHITE, YELLOW, ORANGE
    }

    protected ReflectionUtil mRefUtil;
    /**
     * Stays null if the constructor hits an IOException, and is reset to null by
     * releaseNotification; every public method checks it first.
     */
    protected Object mNotification = null;

    /**
     * コンストラクタ。
     * アセットの実装をjarとして展開し、DexClassLoaderで読み込みます。
     *
     * @param context コンテキスト。
     * @param jarName アセット上の実装ファイル名（拡張子なし）。
     */
    public Notification(Context context, String jarName) {
        AssetManager assetManager = context.getResources().getAssets();
        try {
            String apkPath = context.getFilesDir().getAbsolutePath() + "/" + jarName + ".jar";
            String odexPath = context.getFilesDir().getAbsolutePath();

            File dstFile = new File(apkPath);
            // The jar is left read-only after each copy, so a later construction must make it
            // writable again or openFileOutput would fail; on a first run the file does not exist
            // and this call changes nothing.
            dstFile.setWritable(true);
            InputStream is = assetManager.open(jarName + ".obj");
            // Private mode replaces the existing file's contents.
            FileOutputStream fos = context.openFileOutput(jarName + ".jar", Context.MODE_PRIVATE);
            // Copies in 1024-byte chunks, writing only the len bytes each read returned; a
            // 2500-byte asset goes out as 1024, 1024 and 452 bytes before read returns -1.
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.close();
            is.close();

            dstFile.setReadOnly();

            DexClassLoader dexLoader = new DexClassLoader(apkPath, odexPath, null, null);
            mRefUtil = new ReflectionUtil(dexLoader);
            // Static call, so the target is null; the returned object becomes the delegate for
            // every other method.
            mNotification = mRefUtil.invokeMethod(null, "createNotification",
                    CLASS_NOTIFICATION, new Class[]{Context.class}, new Object[]{context});
        } catch (IOException e) {
            // The exception is only printed, so the object still exists with mNotification null
            // and all its methods become no-ops.
            e.printStackTrace();
        }
    }

    /**
     * 機種に応じたNotificationのインスタンスを生成します。
     * <p>
     * 使用後はreleaseNotification()によりNotificationを解放してください。
     *
     * @param context コンテキスト。
     * @return Notificationを返します。contextがnullの場合はnullを返します。
     */
    public static Notification createNotification(Context context) {
        Notification notification = null;

        if (context == null) {
            return notification;
        }

        // Check order decides the subclass: FB, then 3A, then 6B, and any other device falls
        // through to Notification4D.
        if (ModelUtil.isFB()) {
            notification = new NotificationFB(context);
        } else if (ModelUtil.is3A()) {
            notification = new Notification3A(context);
        } else if (ModelUtil.is6B()) {
            notification = new Notification6B(context);
        } else {
            notification = new Notification4D(context);
        }
        return notification;
    }

    /**
     * Notificationを解放します。
     */
    public void releaseNotification() {
        // Makes a second release, or a release after a failed load, a no-op.
        if (mNotification == null) {
            return;
        }

        mRefUtil.invokeMethod(mNotification, "releaseNotification",
                CLASS_NOTIFICATION, null, null);
        mNotification = null;
    }

    /**
     * ブザーを鳴らします。
     *
     * @param volume 音量。
     * @param feq    周波数。
     * @param onTime ブザー鳴動時間。
     * @param count  ブザー鳴動回数。
     * @return true: 成功 / false: 失敗
     */
    public boolean startBuzzer(final int volume, final int feq, final int onTime, final int count) {
        boolean ret = false;
        if (mNotification == null) {
            return ret;
        }

        // The ints are boxed for the Object array while the Class array lists int.class, so the
        // primitive signature is matched; the returned Boolean is unboxed.
        ret = (boolean) mRefUtil.invokeMethod(mNotification, "startBuzzer",
                CLASS_NOTIFICATION,
                new Class[]{int.class, int.class, int.class, int.class},
                new Object[]{volume, feq, onTime, count});
        return ret;
    }

    /**
     * LEDを点灯します。
     *
     * @param led      LED色を選択します。
     * @param onTime   点灯時間。
     * @param count    回数。
     * @param interval 間隔。
     * @return true: 成功 / false: 失敗
     */
    public boolean startLed(final Led led, final int onTime, final int count, final int interval) {
        boolean ret = false;
        if (mNotification == null) {
            return ret;
        }

        Object led_enum = null;
        // The loaded Led enum is a different class from this Led, so the constant is matched by
        // name: Led.RED becomes "RED" and then the loaded RED, and enum_cls goes into the
        // signature.
        Class<?> cls = mRefUtil.getClassObject(CLASS_NOTIFICATION);
        Class<?> enum_cls = mRefUtil.getEnumClass(cls, "Led");

        led_enum = mRefUtil.getEnumObj(enum_cls, led.toString());

        ret = (boolean) mRefUtil.invokeMethod(mNotification, "startLed",
                CLASS_NOTIFICATION,
                new Class[]{enum_cls, int.class, int.class, int.class},
                new Object[]{led_enum, onTime, count, interval});
        return ret;
    }

    /**
     * ブザーを停止します。
     */
    public void stopBuzzer() {
        if (mNotification == null) {
            return;
        }

        mRefUtil.invokeMethod(mNotification, "stopBuzzer",
                CLASS_NOTIFICATION, null, null);
    }

    /**
     * LEDを停止します。
     */
    public void stopLed() {
        if (mNotification == null) {
            return;
        }

        mRefUtil.invokeMethod(mNotification, "stopLed",
                CLASS_NOTIFICATION, null, null);
    }
}
