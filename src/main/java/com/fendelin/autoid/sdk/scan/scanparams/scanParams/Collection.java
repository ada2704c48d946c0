/*
 * Holds how scanned codes are collected: the method, SINGLE or ACCUMULATE, the counts for
 * accumulating and reading at once, two timeouts, and switches for rejecting repeated codes,
 * output on every read and limiting the code count. It shares its simple name with
 * dataoutput.Collection.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * Collection Parameter Class
 */
public class Collection {

    /**
     * Collection method
     */
    public Method method;

    /**
     * Number of codes to accumulate
     */
    public int codeCountAccumulate;

    /**
     * Number of codes to accumulate at once
     */
    public int codeCountAccumulateAtOnce;

    /**
     * Number of codes to read at once
     */
    public int codeCountReadAtOnce;

    /**
     * Search timeout
     */
    public int searchTimeout;

    /**
     * Reject the same code
     */
    public boolean rejectSameCode;

    /**
     * Output every time
     */
    public boolean outputEveryTime;

    /**
     * Code count limitation
     */
    public boolean codeCountLimitation;

    /**
     * Redundancy timeout
     */
    public int redundancyTimeout;

    public enum Method {
        SINGLE,
        ACCUMULATE
    }

    /**
     * Before this runs method is null and the other fields 0 or false; here each field gets a
     * value.
     */
    public void setDefault() {
        // ACCUMULATE is the default method while every count stays 0. Nothing here requires a
        // count above 0 when accumulating, or checks the counts against each other.
        method = Method.ACCUMULATE;
        codeCountAccumulate = 0;
        codeCountAccumulateAtOnce = 0;
        codeCountReadAtOnce = 0;
        searchTimeout = 0;
        rejectSameCode = false;
        outputEveryTime = false;
        codeCountLimitation = false;
        redundancyTimeout = 0;
    }
}
