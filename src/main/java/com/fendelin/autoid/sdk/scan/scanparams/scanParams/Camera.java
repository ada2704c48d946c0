/*
 * Holds the camera settings used for scanning: camera type, capture mode, focus, and whether
 * applications other than the scanner may use the camera. setDefault gives SCAN_CAMERA, NORMAL,
 * AUTO and no access for other applications.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * Camera Parameter Class
 */
public class Camera {

    /**
     * Camera type
     */
    public CameraType cameraType;

    /**
     * Capture mode
     */
    public CaptureMode captureMode;

    /**
     * Focus
     */
    public Focus focus;

    /**
     * Camera access by applications other than the scanner
     */
    public boolean cameraAccessOtherThanScanner;

    /**
     * Distinct from Decoder.CameraType, which has the same name and constant but is another type,
     * so the two can't be assigned to each other.
     */
    public enum CameraType {
        SCAN_CAMERA
    }

    public enum CaptureMode {
        NORMAL
    }

    public enum Focus {
        AUTO
    }

    /**
     * Before this runs the enum fields are null; here each field gets a value.
     */
    public void setDefault() {
        cameraType = CameraType.SCAN_CAMERA;
        captureMode = CaptureMode.NORMAL;
        focus = Focus.AUTO;
        cameraAccessOtherThanScanner = false;
    }
}
