/*
 * Holds the target settings for a scan: aimer target, decode area, read distance and a scanning
 * format string. All four fields start as null until setDefault or the caller assigns them.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * Target Parameter Class
 */
public class Target {

    /**
     * Aimer Target
     */
    public AimerTarget aimerTarget;

    /**
     *  Decode area
     */
    public DecodeArea decodeArea;

    /**
     *  Read distance
     */
    public ReadDistance readDistance;

    /**
     *  Scanning format
     */
    public String scanningFormat;

    public enum AimerTarget {
        DISABLE,
        CENTER,
        HORIZONTAL_LINE,
        CENTER_POINT_WHEN_PRE_AIMER,
    }

    public enum DecodeArea {
        NARROW_1D,
        NARROW_2D,
        NORMAL,
        VERY_NARROW_2D
    }

    public enum ReadDistance {
        NORMAL,
        NEAR
    }

    /**
     * Call before reading the fields; it overwrites all four, replacing any values set earlier.
     */
    public void setDefault() {
        aimerTarget = AimerTarget.DISABLE;
        decodeArea = DecodeArea.NORMAL;
        scanningFormat = "";
        readDistance = ReadDistance.NORMAL;
    }
}
