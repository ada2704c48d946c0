/*
 * Robolectric tests of DeviceInfo.createDeviceInfo and of the queries on the object it returns.
 * Each test poses a model through ModelPose.pose, and where needed sets the device identity
 * through shadows. It then checks which DeviceInfo subclass comes back and what its getters,
 * getLicenceInfo and getUnitInfo report.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.fendelin.autoid.sdk.ModelPose;
import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.SdkStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    /**
     * The Robolectric application; its system services are the shadowed ones these tests
     * configure.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void identityIsReadFromTheDevicesApisPerModel() {
        ShadowBuild.setModel("SCANNER-DD1");
        ShadowBuild.setSerial("SN0042");
        // Slots 0 and 1 get different values so the assertions can tell which slot getIMEI and
        // getEsimIMEI read.
        shadowOf(context.getSystemService(TelephonyManager.class)).setImei(0, "356938035643809");
        shadowOf(context.getSystemService(TelephonyManager.class)).setImei(1, "356938035643817");
        shadowOf(context.getSystemService(WifiManager.class).getConnectionInfo()).setMacAddress("02:00:00:0a:0b:0c");
        shadowOf(context.getSystemService(BluetoothManager.class).getAdapter()).setAddress("00:11:22:33:44:55");
        ModelPose.pose("DD");

        DeviceInfo deviceInfo = DeviceInfo.createDeviceInfo(context);

        assertTrue(deviceInfo instanceof DeviceInfoDD);
        assertEquals("SCANNER-DD1", deviceInfo.getModel());
        assertEquals("SN0042", deviceInfo.getSerial());
        assertEquals("356938035643809", deviceInfo.getIMEI());
        assertEquals("356938035643817", deviceInfo.getEsimIMEI());
        assertEquals("02:00:00:0a:0b:0c", deviceInfo.getWiFiMACAddress());
        assertEquals("00:11:22:33:44:55", deviceInfo.getBluetoothMACAddress());

        // With the same shadows in place, FB still reports the serial but returns empty strings
        // from both IMEI getters.
        ModelPose.pose("FB");
        DeviceInfo fb = DeviceInfo.createDeviceInfo(context);
        assertTrue(fb instanceof DeviceInfoFB);
        assertEquals("SN0042", fb.getSerial());
        assertEquals("", fb.getIMEI());
        assertEquals("", fb.getEsimIMEI());
    }

    @Test
    public void noModelGetsEmptyValuesAndNullContextNoInstance() throws Exception {
        ModelPose.pose("none");
        // A null context gives null rather than an instance.
        assertNull(DeviceInfo.createDeviceInfo(null));
        DeviceInfo deviceInfo = DeviceInfo.createDeviceInfo(context);
        // With no posed model the factory still returns DeviceInfoDD, whose getters give empty
        // strings rather than null.
        assertTrue(deviceInfo instanceof DeviceInfoDD);
        assertEquals("", deviceInfo.getSerial());
        assertEquals("", deviceInfo.getModel());
        assertEquals("", deviceInfo.getBluetoothMACAddress());

        // A model name shorter than the prefixes the checks hash matches no model.
        ShadowBuild.setModel("A1");
        for (String check : new String[]{"DD", "4DA", "4DE", "6B", "FB", "3A"}) {
            // setInt with a null target works only because these fields are static, and
            // setAccessible lets the test write them even if they are not public.
            Field cache = ModelUtil.class.getDeclaredField("mIs" + check + "_ret");
            cache.setAccessible(true);
            cache.setInt(null, -1);
        }
        // With the caches overwritten and a short model name, the factory is still expected to
        // return DeviceInfoDD.
        assertTrue(DeviceInfo.createDeviceInfo(context) instanceof DeviceInfoDD);
    }

    @Test
    public void licenceStaysNotEnabledAndReleaseEndsQueries() {
        ModelPose.pose("4D");
        DeviceInfo deviceInfo = DeviceInfo.createDeviceInfo(context);
        LicenceInfo licence = new LicenceInfo(LicenceInfo.FunctionType.OCR2);
        // The flag is set true first so the assertion shows that getLicenceInfo writes false into
        // it while still reporting SUCCESS.
        licence.setEnable(true);

        assertEquals(SdkStatus.SUCCESS, deviceInfo.getLicenceInfo(licence));
        assertFalse(licence.isEnable());

        // After releaseDeviceInfo the same instance answers NOT_PERMIT, so queries have to come
        // before the release.
        deviceInfo.releaseDeviceInfo();
        assertEquals(SdkStatus.NOT_PERMIT, deviceInfo.getLicenceInfo(licence));
    }

    @Test
    public void unitInfoOnlyOn6B() {
        UnitInfo unitInfo = new UnitInfo();
        // DX_BS6 is set beforehand so each assertion can see whether getUnitInfo wrote the unit
        // type.
        unitInfo.setUnitType(UnitInfo.UnitType.DX_BS6);
        ModelPose.pose("FB");
        assertEquals(SdkStatus.NOT_SUPPORT, DeviceInfo.createDeviceInfo(context).getUnitInfo(unitInfo));
        // On FB the call reports NOT_SUPPORT and leaves the value as it was.
        assertEquals(UnitInfo.UnitType.DX_BS6, unitInfo.getUnitType());

        ModelPose.pose("6B");
        DeviceInfo deviceInfo = DeviceInfo.createDeviceInfo(context);
        assertTrue(deviceInfo instanceof DeviceInfo6B);
        assertEquals(SdkStatus.SUCCESS, deviceInfo.getUnitInfo(unitInfo));
        // On 6B the call succeeds and overwrites the type with DX_UNKNOWN.
        assertEquals(UnitInfo.UnitType.DX_UNKNOWN, unitInfo.getUnitType());
    }
}
