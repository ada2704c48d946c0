/*
 * Holds the settings for handing scan results to other apps through an Android Intent: its target
 * strings, the names of the extras that carry the code type, raw data and data, and how the Intent
 * is delivered. setDefault leaves this output off, every string empty and the delivery BROADCAST.
 */
package com.fendelin.autoid.sdk.scan.scanparams.dataoutput;

/**
 * Intent Output Parameter Class
 */
public class IntentOutput {

    /**
     * Intent output enabled
     */
    public boolean enabled;

    /**
     * Intent action
     */
    public String action;

    /**
     * Intent category
     */
    public String category;

    /**
     * Component
     */
    public String component;

    /**
     * Class name
     */
    public String className;

    /**
     * Extra key of the code type
     */
    public String keyCodeType;

    /**
     * Extra key of the raw data
     */
    public String keyRawData;

    /**
     * Extra key of the data
     */
    public String keyData;

    /**
     * Delivery type
     */
    public DeliveryType deliveryType;

    public enum DeliveryType {
        BROADCAST
    }

    /**
     * Before this runs the String and enum fields are null; here each field gets a value.
     */
    public void setDefault() {
        // Intent output starts disabled, whereas KeyStrokeOutput starts enabled.
        enabled = false;
        action = "";
        category = "";
        component = "";
        className = "";
        keyCodeType = "";
        keyRawData = "";
        keyData = "";
        // BROADCAST is the only DeliveryType constant here and is a separate enum from
        // KeyStrokeOutput.DeliveryType.
        deliveryType = DeliveryType.BROADCAST;
    }
}
