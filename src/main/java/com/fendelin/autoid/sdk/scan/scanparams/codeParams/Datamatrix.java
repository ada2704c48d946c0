/*
 * Data Matrix settings held in public fields: length limits, rectangular and DMRE reading, ECI and
 * GS1 type. setDefault turns every optional feature off, which matches a new instance except that
 * gs1type goes from null to its only constant, DISABLE.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Data Matrix Parameter Class
 */
public class Datamatrix {

    /**
     * Minimum length
     */
    public int minLength;

    /**
     * Maximum length
     */
    public int maxLength;

    /**
     * Read rectangular symbols
     */
    public boolean rectangular;

    /**
     * GS1 type
     */
    public GS1Type gs1type;

    /**
     * ECI
     */
    public boolean eci;

    /**
     * DMRE (rectangular extension)
     */
    public boolean dmre;

    public enum GS1Type {
        DISABLE
    }

    /**
     * Before this runs gs1type is null, booleans false and numbers 0; here each field gets a value.
     */
    public void setDefault() {
        minLength = 0;
        maxLength = 0;
        rectangular = false;
        gs1type = GS1Type.DISABLE;
        eci = false;
        dmre = false;
    }
}
