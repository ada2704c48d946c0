/*
 * Holds the decoder settings: camera type, color and mirror inversion, illumination LED, scanning
 * level, filter and a match count. mirrorInversion and illuminationLed are typed Object so that
 * each can hold either an enum constant or that constant's name as a String. Code reading them
 * therefore has to handle both forms, for example by comparing names.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * Decoder Parameter Class
 */
public class Decoder {

    /**
     * Camera type
     */
    public CameraType cameraType;

    /**
     * Color inversion
     */
    public ColorInversion colorInversion;

    /**
     * Mirror inversion: a {@link MirrorInversion} constant or its name as a String
     */
    public Object mirrorInversion;

    /**
     * Illumination LED: an {@link IlluminationLed} constant or its name as a String
     */
    public Object illuminationLed;

    /**
     * Scanning level
     */
    public ScanningLevel scanningLevel;

    /**
     * Filter setting
     */
    public FilterSetting filterSetting;

    /**
     * Match Number
     */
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

    /**
     * DISABLE and PARAM1 to PARAM3 are the values callers set. ALL and PARTIAL are the names the
     * FB device uses for PARAM1 and PARAM2.
     */
    public enum IlluminationLed {
        DISABLE,
        PARAM1,
        PARAM2,
        PARAM3,
        /**
         * ALL and PARTIAL are constants of their own, not aliases. Their ordinals are 4 and 5,
         * against 1 and 2 for PARAM1 and PARAM2, and their name() values differ too, so mapping
         * between the two pairs has to be done explicitly.
         */
        ALL,
        PARTIAL
    }

    public enum ScanningLevel {
        NORMAL
    }

    public enum FilterSetting {
        DISABLE
    }

    /**
     * Before this runs every field except checkCount is null; here each one gets a value.
     * mirrorInversion and illuminationLed get enum constants, not names.
     */
    public void setDefault() {
        cameraType = CameraType.SCAN_CAMERA;
        colorInversion = ColorInversion.DISABLE;
        mirrorInversion = MirrorInversion.DISABLE;
        illuminationLed = IlluminationLed.DISABLE;
        scanningLevel = ScanningLevel.NORMAL;
        filterSetting = FilterSetting.DISABLE;
        // checkCount starts at 1, the only number here that does not start at 0.
        checkCount = 1;
    }
}
