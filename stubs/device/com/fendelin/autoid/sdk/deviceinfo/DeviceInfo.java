package com.fendelin.autoid.sdk.deviceinfo;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.fendelin.autoid.sdk.SdkStatus;

/**
 * STAND-IN for the scanner device's own DeviceInfo (the device side that the asset
 * "&lt;model&gt;.obj" holds), written from the SDK's reflective calls. It reads what it reports from
 * the Android APIs. No licence is ever enabled, and no extension unit is ever attached.
 */
public class DeviceInfo {
    private Context mContext;

    private DeviceInfo(Context context) {
        mContext = context;
    }

    public static DeviceInfo createDeviceInfo(Context context) {
        return new DeviceInfo(context);
    }

    public void releaseDeviceInfo() {
        mContext = null;
    }

    public SdkStatus getLicenceInfo(LicenceInfo licenceInfo) {
        licenceInfo.setEnable(false);
        return SdkStatus.SUCCESS;
    }

    public SdkStatus getUnitInfo(UnitInfo unitInfo) {
        unitInfo.setUnitType(UnitInfo.UnitType.DX_UNKNOWN);
        return SdkStatus.SUCCESS;
    }

    public String getSerial() {
        return Build.getSerial();
    }

    public String getIMEI() {
        return mContext.getSystemService(TelephonyManager.class).getImei(0);
    }

    public String getEsimIMEI() {
        return mContext.getSystemService(TelephonyManager.class).getImei(1);
    }

    public String getWiFiMACAddress() {
        return mContext.getSystemService(WifiManager.class).getConnectionInfo().getMacAddress();
    }

    public String getBluetoothMACAddress() {
        return mContext.getSystemService(BluetoothManager.class).getAdapter().getAddress();
    }

    public String getModel() {
        return Build.MODEL;
    }
}
