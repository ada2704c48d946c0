/*
 * Holds the feedback settings shared by every feedback group and is their superclass. Each
 * subclass overrides setDefault, calls this one first and then resets what it adds. The on period,
 * off period and repeat count here are separate storage from the same-named fields of
 * FeedbackPattern, and nothing in these classes copies one set to the other.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Feedback Parameter Class: the settings that every feedback group (Success, Error, OcrAlert,
 * DataSend, Trigger) shares, and the enums they use.
 */
public class FeedbackParams {

    /**
     * Sound
     */
    public SoundType sound;

    /**
     * Sound tone
     */
    public int soundTone;

    /**
     * Vibrator
     */
    public boolean vibrator;

    /**
     * LED
     */
    public Led led;

    /**
     * On period, held on the group itself. This is where the 3A device keeps it; callers of the
     * SDK set pattern.onPeriod, which the SDK copies here on 3A.
     */
    public int onPeriod;

    /**
     * Off period, held on the group itself (3A); callers set pattern.offPeriod.
     */
    public int offPeriod;

    /**
     * Repeat count, held on the group itself (3A); callers set pattern.repeatCount.
     */
    public int repeatCount;

    public enum SoundType {
        DISABLE
    }

    public enum Led {
        DISABLE
    }

    /**
     * Before this runs sound and led are null; here each shared field gets a value. Subclasses
     * call this first and then reset their own fields.
     */
    public void setDefault() {
        sound = SoundType.DISABLE;
        soundTone = 0;
        vibrator = false;
        led = Led.DISABLE;
        // Resetting the periods here as well as in the pattern means one subclass setDefault
        // zeroes both copies of the three values.
        onPeriod = 0;
        offPeriod = 0;
        repeatCount = 0;
    }
}
