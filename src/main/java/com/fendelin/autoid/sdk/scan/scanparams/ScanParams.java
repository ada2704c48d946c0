/*
 * Top-level container for scanner settings, split into trigger, aimer, target, decoder, collection
 * and camera groups. Each group is a final field created with the object, so a caller holding,
 * say, decoder sees later resets, because setDefault resets every group in place. The Collection
 * here is the scanParams class, not the dataoutput Collection used by DataOutput.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

/**
 * Scan Parameter Class. The six groups are created with their fields, so they are non-null right
 * after construction; setDefault resets them in place.
 */
public class ScanParams {

    /**
     * Trigger settings
     */
    public final Trigger trigger = new Trigger();

    /**
     * Aimer settings
     */
    public final Aimer aimer = new Aimer();

    /**
     * Target settings
     */
    public final Target target = new Target();

    /**
     * Decoder settings
     */
    public final Decoder decoder = new Decoder();

    /**
     * Collection settings
     */
    public final Collection collection = new Collection();

    /**
     * Camera settings
     */
    public final Camera camera = new Camera();

    /**
     * Each group resets itself through its own setDefault.
     */
    public void setDefault() {
        trigger.setDefault();
        aimer.setDefault();
        target.setDefault();
        decoder.setDefault();
        collection.setDefault();
        camera.setDefault();
    }
}
