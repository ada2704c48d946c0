/*
 * Bundles the keystroke, intent and collection output settings. Each is a final field, so
 * references that callers hold stay valid across setDefault, which resets the same objects instead
 * of replacing them.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput;

/**
 * Data Output Parameter Class. The three groups are created with their fields, so they are
 * non-null right after construction; setDefault resets them in place.
 */
public class DataOutput {

    /**
     * Keystroke output settings
     */
    public final KeyStrokeOutput keyStrokeOutput = new KeyStrokeOutput();

    /**
     * Intent output settings
     */
    public final IntentOutput intentOutput = new IntentOutput();

    /**
     * Output settings for collected codes
     */
    public final Collection collection = new Collection();

    /**
     * Each group resets itself through its own setDefault.
     */
    public void setDefault() {
        keyStrokeOutput.setDefault();
        intentOutput.setDefault();
        collection.setDefault();
    }
}
