/*
 * Holds the settings for passing scan results on as key events: an on switch, a terminator, a
 * delay between key events, the delivery type and a conversion string. setDefault assigns every
 * field in one call, leaving the terminator NONE, the delay 0 and the conversion string empty.
 */
package com.fendelin.autoid.sdk.scan.scanparams.dataoutput;

/**
 * Keystroke Output Parameter Class
 */
public class KeyStrokeOutput {

    /**
     * Keystroke output enabled
     */
    public boolean enabled;

    /**
     * Terminator
     */
    public Terminator terminator;

    /**
     * Delay between key events
     */
    public int keyEventDelay;

    /**
     * Delivery type
     */
    public DeliveryType deliveryType;

    /**
     * Key event conversion
     */
    public String keyEventConversion;

    public enum Terminator {
        NONE
    }

    /**
     * This DeliveryType is separate from IntentOutput.DeliveryType; its only constant is
     * KEY_EVENT.
     */
    public enum DeliveryType {
        KEY_EVENT
    }

    /**
     * Before this runs the enum and String fields are null; here each field gets a value.
     * Keystroke output is on by default.
     */
    public void setDefault() {
        enabled = true;
        terminator = Terminator.NONE;
        keyEventDelay = 0;
        deliveryType = DeliveryType.KEY_EVENT;
        keyEventConversion = "";
    }
}
