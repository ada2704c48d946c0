package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Margin check of a symbol, shared by several symbologies
 */
public enum ClassMarginCheck {
    /**
     * Do not check the margins.
     */
    DISABLE
}
