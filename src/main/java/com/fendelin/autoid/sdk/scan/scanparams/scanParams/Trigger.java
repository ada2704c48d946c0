/*
 * Holds the scanner trigger settings: the trigger mode, two scanner timeouts, and groups for the
 * hands-free and continuous modes. Both groups are final fields created with the object, so
 * setDefault resets them in place and one call gives a value to everything down to
 * SuccessCodesCounter. It shares its simple name with userfeedback.Trigger, so code that uses both
 * qualifies one of them.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * Trigger Parameter Class
 */
public class Trigger {

    /**
     * Trigger mode
     */
    public TriggerMode triggerMode;

    /**
     * Scanner timeout
     */
    public int scannerTimeout;

    /**
     * Scanner redundancy timeout (the name is spelled as the device side spells it)
     */
    public int scannerRendencyTimeout;

    /**
     * Hands-free mode settings
     */
    public final HandsFreeMode handsFreeMode = new HandsFreeMode();

    /**
     * Continuous mode settings
     */
    public final ContinuousMode continuousMode = new ContinuousMode();

    /**
     * Settings of the hands-free trigger mode. Nested in Trigger, so a lookup by name uses the
     * binary name Trigger$HandsFreeMode.
     */
    public static class HandsFreeMode {
        /**
         * Redundancy timeout
         */
        public int redundancyTimeout;

        /**
         * Called from the outer setDefault.
         */
        public void setDefault() {
            redundancyTimeout = 0;
        }
    }

    public enum TriggerMode {
        /**
         * Each mode carries an explicit int: NORMAL 0, CONTINUOUS 1, DOUBLE_CLICK 2, HANDS_FREE 3.
         * The numbers match ordinal() today, but getValue returns the number passed to the
         * constructor, not the position.
         */
        NORMAL(0),
        CONTINUOUS(1),
        DOUBLE_CLICK(2),
        HANDS_FREE(3);

        /**
         * Final and set only by the constructor, so a constant's number cannot change at run time.
         */
        private final int value;

        TriggerMode(int value) {
            this.value = value;
        }

        /**
         * @return the number of this mode. Modes are numbered in declaration order, so every mode
         * declared after HANDS_FREE has a larger value than HANDS_FREE.
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * Before this runs triggerMode is null and the numbers 0; here each field gets a value. The
     * groups are created with their fields and are reset in place.
     */
    public void setDefault() {
        // NORMAL, whose getValue is 0, is the starting mode.
        triggerMode = TriggerMode.NORMAL;
        scannerTimeout = 0;
        scannerRendencyTimeout = 0;
        handsFreeMode.setDefault();
        continuousMode.setDefault();
    }
}
