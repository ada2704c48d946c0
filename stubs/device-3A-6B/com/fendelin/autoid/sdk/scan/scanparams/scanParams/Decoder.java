package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * STAND-IN for the 3A and 6B devices' own Decoder, packed into 3A.obj and 6B.obj in place of the
 * SDK's: the layout the SDK's 3A and 6B branches read and write, where the illumination LED is an
 * on/off flag. The rest is the SDK's Decoder.
 */
public class Decoder {
    public CameraType cameraType;
    public ColorInversion colorInversion;
    public Object mirrorInversion;
    public boolean illuminationLed;
    public ScanningLevel scanningLevel;
    public FilterSetting filterSetting;
    public int checkCount;

    public enum CameraType {
        SCAN_CAMERA
    }

    public enum ColorInversion {
        DISABLE
    }

    public enum MirrorInversion {
        DISABLE,
        INVERSION
    }

    public enum IlluminationLed {
        DISABLE,
        PARAM1,
        PARAM2,
        PARAM3,
        ALL,
        PARTIAL
    }

    public enum ScanningLevel {
        NORMAL
    }

    public enum FilterSetting {
        DISABLE
    }

    public void setDefault() {
        cameraType = CameraType.SCAN_CAMERA;
        colorInversion = ColorInversion.DISABLE;
        mirrorInversion = MirrorInversion.DISABLE;
        illuminationLed = false;
        scanningLevel = ScanningLevel.NORMAL;
        filterSetting = FilterSetting.DISABLE;
        checkCount = 1;
    }
}
