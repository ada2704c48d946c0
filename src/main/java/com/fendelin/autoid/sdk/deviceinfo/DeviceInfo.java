/*
 * Front end for device information whose real implementation is loaded at run time. The
 * constructor copies a named asset into app-private storage as a jar, loads it with a
 * DexClassLoader, and obtains an implementation object through the loaded DeviceInfo class's
 * static createDeviceInfo. Queries forward to that object by reflection, most of them after first
 * checking the model family through ModelUtil and then that the object exists. Results from the
 * loaded classes (status enums, unit types) are converted into this package's own types by
 * matching names. createDeviceInfo picks the subclass for the current model, and releaseDeviceInfo
 * drops the loaded object, after which the queries stop forwarding.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;
import android.content.res.AssetManager;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class DeviceInfo {
    /**
     * These fully qualified names are looked up through mRefUtil in the loaded jar, so the
     * matching objects are reached only by reflection and never cast to the local types.
     */
    public static final String CLASS_DEVICEINFO = "com.fendelin.autoid.sdk.deviceinfo.DeviceInfo";
    public static final String CLASS_DEVICEINFO_LICENCEINFO = "com.fendelin.autoid.sdk.deviceinfo.LicenceInfo";
    public static final String CLASS_DEVICEINFO_UNITINFO = "com.fendelin.autoid.sdk.deviceinfo.UnitInfo";

    protected ReflectionUtil mRefUtil;
    /**
     * Implementation object created inside the loaded jar. It stays null if loading failed or
     * after releaseDeviceInfo, and every query checks it before forwarding.
     */
    protected Object mDeviceInfo = null;


    public DeviceInfo(Context context, String jar_obj_name) {
        AssetManager am = context.getResources().getAssets();
        try {
            // AssetsからInput
            InputStream inputStream = am.open(jar_obj_name + ".obj");

            String jar_dst = context.getFilesDir().getAbsolutePath() + "/" + jar_obj_name + ".jar";
            String jar_dir = context.getFilesDir().getAbsolutePath();
            File file = new File(jar_dst);
            // Made writable first so that a copy left read-only by an earlier construction can be
            // overwritten through openFileOutput.
            file.setWritable(true);
            FileOutputStream fileOutputStream = context.openFileOutput(jar_obj_name + ".jar", Context.MODE_PRIVATE);
            byte[] buf_bytes = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1. Only len bytes of each chunk are
            // written, because the last read may fill the buffer only partly.
            while ((len = inputStream.read(buf_bytes)) != -1) {
                fileOutputStream.write(buf_bytes, 0, len);
            }
            fileOutputStream.close();
            inputStream.close();
            file.setReadOnly();

            // The jar path is the dex source and the files directory is the optimized-output
            // directory. No native library path and a null parent loader are passed.
            mRefUtil = new ReflectionUtil(new DexClassLoader(jar_dst, jar_dir, null, null));

            // Calls the loaded createDeviceInfo(Context) with no target object. If an IOException
            // occurs before this line, mDeviceInfo stays null and the queries below return their
            // not-permitted or empty results.
            mDeviceInfo = mRefUtil.invokeMethod(null, "createDeviceInfo", CLASS_DEVICEINFO, new Class<?>[] { Context.class }, new  Object[] { context });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the subclass by testing the families in a fixed order: FB, 3A, 6B, 4D. Any model
     * matching none of these, DD or not, falls through to DeviceInfoDD. A null context yields null
     * without consulting ModelUtil.
     */
    public static DeviceInfo createDeviceInfo(Context paramContext) {
        DeviceInfo deviceInfo = null;
        if (paramContext == null)
            return deviceInfo;

        if(ModelUtil.isFB()) {
            deviceInfo = new DeviceInfoFB(paramContext);
        } else if(ModelUtil.is3A()) {
            deviceInfo = new DeviceInfo3A(paramContext);
        } else if(ModelUtil.is6B()) {
            deviceInfo = new DeviceInfo6B(paramContext);
        } else if(ModelUtil.is4D()) {
            deviceInfo = new DeviceInfo4D(paramContext);
        } else  {
            // DD
            deviceInfo = new DeviceInfoDD(paramContext);
        }

        return deviceInfo;
    }

    public void releaseDeviceInfo() {
        if(mDeviceInfo == null) { return; }

        // Forwards the release first and then clears the object, so a second call returns at the
        // null check.
        mRefUtil.invokeMethod(mDeviceInfo, "releaseDeviceInfo", CLASS_DEVICEINFO, null, null);
        mDeviceInfo = null;
    }

    public SdkStatus getLicenceInfo(LicenceInfo paramLicenceInfo) {
        if(mDeviceInfo == null) { return SdkStatus.NOT_PERMIT; }

        // クラスの取得
        Object[] os = new Object[1];
        // The LicenceInfo class and its FunctionType enum are taken from the loaded jar, and the
        // caller's enum value is mapped across by name. For example, local FunctionType.OCR2
        // selects the loaded constant named OCR2.
        Class<?> class_obj = (Class<?>) mRefUtil.getClassObject(CLASS_DEVICEINFO_LICENCEINFO);
        Class<?> kiki_type_class = (Class<?>) mRefUtil.getEnumClass(class_obj, "FunctionType");

        Object enum_kiki_type = mRefUtil.getEnumObj(kiki_type_class, paramLicenceInfo.getType().name());
        // インスタンスの取得
        Object licenceInfo = mRefUtil.getReflectionInstance(CLASS_DEVICEINFO_LICENCEINFO, kiki_type_class, enum_kiki_type);
        os[0] = licenceInfo;

        // getLicenceInfo メソッドの実行
        Object statusTmp = mRefUtil.invokeMethod(mDeviceInfo, "getLicenceInfo", CLASS_DEVICEINFO, new Class<?>[] { class_obj }, os);
        // SdkStatus型に変換
        SdkStatus ret = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));

        // The status was converted from the loaded enum by its name, so a loaded SUCCESS compares
        // equal here, and a name absent from the local SdkStatus would already have made valueOf
        // throw. Only on success is the loaded object's isEnable copied into the caller's
        // LicenceInfo; otherwise its flag is left untouched.
        if(ret == SdkStatus.SUCCESS) {
            // isEnable メソッドの実行.
            boolean enable = (boolean) mRefUtil.invokeMethod(licenceInfo, "isEnable", CLASS_DEVICEINFO_LICENCEINFO, null, null);
            paramLicenceInfo.setEnable(enable);
        }

        return ret;
    }

    public SdkStatus getUnitInfo(UnitInfo paramUnitInfo) {
        // Only 6B proceeds. FB, 4D, DD and 3A are rejected first, so a model whose prefixes
        // matched both 6B and another family still gets NOT_SUPPORT.
        if(ModelUtil.isFB()) { return SdkStatus.NOT_SUPPORT; }
        if(ModelUtil.is4D()) { return SdkStatus.NOT_SUPPORT; }
        if(ModelUtil.isDD()) { return SdkStatus.NOT_SUPPORT; }
        if(ModelUtil.is3A()) { return SdkStatus.NOT_SUPPORT; }
        if(ModelUtil.is6B() == false) { return SdkStatus.NOT_SUPPORT; }
        if(mDeviceInfo == null) { return SdkStatus.NOT_PERMIT; }

        // クラスの取得
        Class<?> class_obj = mRefUtil.getClassObject(CLASS_DEVICEINFO_UNITINFO);

        // インスタンスの取得
        Object[] os_unit = new Object[1];
        // Built with the loaded UnitInfo's no-argument constructor and passed to the loaded
        // getUnitInfo. The returned status is then converted by name as in getLicenceInfo.
        Object unitInfo = mRefUtil.getReflectionInstance(CLASS_DEVICEINFO_UNITINFO);
        os_unit[0] = unitInfo;

        // getUnitInfo メソッドの実行
        Object statusTmp = mRefUtil.invokeMethod(mDeviceInfo, "getUnitInfo", CLASS_DEVICEINFO, new Class<?>[] { class_obj }, os_unit);
        SdkStatus ret = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));

        if(ret == SdkStatus.SUCCESS) {
            // getUnitType メソッドの実行
            UnitInfo.UnitType my_type = UnitInfo.UnitType.DX_UNKNOWN;
            Object kiki_type = mRefUtil.invokeMethod(unitInfo, "getUnitType", CLASS_DEVICEINFO_UNITINFO, null, null);
            // Maps the loaded unit type by its text. For example, a loaded value printing DX_RH1
            // selects UnitType.DX_RH1, and text matching no local constant leaves DX_UNKNOWN.
            for (UnitInfo.UnitType type : UnitInfo.UnitType.values()) {
                if (type.toString().equals(kiki_type.toString())) {
                    my_type = type;
                    break;
                }
            }
            paramUnitInfo.setUnitType(my_type);
        }

        return ret;
    }

    public String getSerial() {
        // Serial, Wi-Fi and Bluetooth addresses and model are forwarded for every recognised
        // family. A null result becomes an empty string, the same value returned for an
        // unrecognised device or a missing implementation.
        if(ModelUtil.isFendelinDevice() == false) { return ""; }
        if(mDeviceInfo == null) { return ""; }

        Object statusTmp = mRefUtil.invokeMethod(mDeviceInfo, "getSerial", CLASS_DEVICEINFO, null, null);
        if(statusTmp == null) {
            return "";
        } else {
            return statusTmp.toString();
        }
    }

    public String getIMEI() {
        // The IMEI is forwarded only for 6B, 4D and DD; FB, 3A and unrecognised models get an
        // empty string.
        if(ModelUtil.is6B() == false && ModelUtil.is4D() == false && ModelUtil.isDD() == false) { return ""; }
        if(mDeviceInfo == null) { return ""; }

        Object statusTmp = mRefUtil.invokeMethod(mDeviceInfo, "getIMEI", CLASS_DEVICEINFO, null, null);
        if(statusTmp == null) {
            return "";
        } else {
            return statusTmp.toString();
        }
    }

    public String getEsimIMEI() {
        // The eSIM IMEI is narrower still and is forwarded only for 4D and DD.
        if(ModelUtil.is4D() == false && ModelUtil.isDD() == false) { return ""; }
        if(mDeviceInfo == null) { return ""; }

        Object statusTmp = mRefUtil.invokeMethod(mDeviceInfo, "getEsimIMEI", CLASS_DEVICEINFO, null, null);
        if(statusTmp == null) {
            return "";
        } else {
            return statusTmp.toString();
        }
    }

    public String getWiFiMACAddress() {
        if(ModelUtil.isFendelinDevice() == false) { return ""; }
        if(mDeviceInfo == null) { return ""; }

        Object statusTmp = mRefUtil.invokeMethod(mDeviceInfo, "getWiFiMACAddress", CLASS_DEVICEINFO, null, null);
        if(statusTmp == null) {
            return "";
        } else {
            return statusTmp.toString();
        }
    }

    public String getBluetoothMACAddress() {
        if(ModelUtil.isFendelinDevice() == false) { return ""; }
        if(mDeviceInfo == null) { return ""; }

        Object statusTmp = mRefUtil.invokeMethod(mDeviceInfo, "getBluetoothMACAddress", CLASS_DEVICEINFO, null, null);
        if(statusTmp == null) {
            return "";
        } else {
            return statusTmp.toString();
        }
    }

    public String getModel() {
        if(ModelUtil.isFendelinDevice() == false) { return ""; }
        if(mDeviceInfo == null) { return ""; }

        Object statusTmp = mRefUtil.invokeMethod(mDeviceInfo, "getModel", CLASS_DEVICEINFO, null, null);
        if(statusTmp == null) {
            return "";
        } else {
            return statusTmp.toString();
        }
    }
}
