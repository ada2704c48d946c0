/*
 * Settings for the GS1 DataBar family: overall length limits, one switch for each variant (plain,
 * stacked, limited, expanded, expanded stacked), row limits for expanded stacked, and match count.
 * setDefault turns every variant off and sets all the limits to 0. Only decodeMatchCount, set to
 * 1, differs from a new instance.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * GS1 DataBar Parameter Class
 */
public class Gs1Databar {

    /**
     * Minimum length
     */
    public int minLength;

    /**
     * Maximum length
     */
    public int maxLength;

    /**
     * Read GS1 DataBar Expanded
     */
    public boolean gs1DatabarExpanded;

    /**
     * Read GS1 DataBar Expanded Stacked
     */
    public boolean gs1DatabarExpandStacked;

    /**
     * Minimum number of rows of GS1 DataBar Expanded Stacked
     */
    public int gs1DatabarExpandStackedMinNumberOfRows;

    /**
     * Maximum number of rows of GS1 DataBar Expanded Stacked
     */
    public int gs1DatabarExpandStackedMaxNumberOfRows;

    /**
     * Read GS1 DataBar Limited
     */
    public boolean gs1DatabarLimited;

    /**
     * Read GS1 DataBar
     */
    public boolean gs1Databar;

    /**
     * Read GS1 DataBar Stacked
     */
    public boolean gs1DatabarStacked;

    /**
     * Match Number
     */
    public int decodeMatchCount;

    /**
     * Before this runs booleans are false and numbers 0; here each field gets a value.
     */
    public void setDefault() {
        minLength = 0;
        maxLength = 0;
        gs1DatabarExpanded = false;
        gs1DatabarExpandStacked = false;
        gs1DatabarExpandStackedMinNumberOfRows = 0;
        gs1DatabarExpandStackedMaxNumberOfRows = 0;
        gs1DatabarLimited = false;
        gs1Databar = false;
        gs1DatabarStacked = false;
        decodeMatchCount = 1;
    }
}
