/*
 * Holds the image settings of success feedback: whether an image is saved, at what size and
 * distance, its quality and whether illumination is used. Success owns one in a final field and
 * resets it from its own setDefault.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Image Output Parameter Class
 */
public class ImageOutput {

    /**
     * Save the image
     */
    public Save save;

    /**
     * Size of the saved image
     */
    public SaveSize saveSize;

    /**
     * Distance
     */
    public Distance distance;

    /**
     * Image quality
     */
    public int quality;

    /**
     * Illumination
     */
    public boolean illumination;

    public enum Save {
        DISABLE
    }

    public enum SaveSize {
        NORMAL
    }

    public enum Distance {
        NORMAL
    }

    /**
     * Called from Success.setDefault; before it runs the enum fields are null.
     */
    public void setDefault() {
        save = Save.DISABLE;
        saveSize = SaveSize.NORMAL;
        distance = Distance.NORMAL;
        // quality starts at 0, and no range is checked here.
        quality = 0;
        illumination = false;
    }
}
