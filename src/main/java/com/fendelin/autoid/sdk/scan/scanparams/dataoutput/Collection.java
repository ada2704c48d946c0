/*
 * Holds how collected codes are output: order and sub-order strings, the separator placed between
 * codes, a free character and a delay between codes. It shares its simple name with
 * scanParams.Collection, so code that uses both must qualify one of them.
 */
package com.fendelin.autoid.sdk.scan.scanparams.dataoutput;

/**
 * Collected Codes Output Parameter Class
 */
public class Collection {

    /**
     * Output order
     */
    public String order;

    /**
     * Output sub-order
     */
    public String subOrder;

    /**
     * Separator between codes
     */
    public CodeSeparator separator;

    /**
     * Any character
     */
    public String anyCharacter;

    /**
     * Delay between codes
     */
    public int interDelay;

    public enum CodeSeparator {
        NONE
    }

    /**
     * Before this runs the String and enum fields are null; here each field gets a value.
     */
    public void setDefault() {
        // The strings start empty rather than null, so readers after setDefault need no null
        // check.
        order = "";
        subOrder = "";
        separator = CodeSeparator.NONE;
        anyCharacter = "";
        interDelay = 0;
    }
}
