/*
 * Holds how OCR writes a read date back out: the order of year, month and day, and the separator
 * between them, both typed by enums from Ocr. setDefault gives YYYYMMDD with separator NONE.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * Date Output Setting Parameter Class
 */
public class OcrDateOutput {

    /**
     * Order of output year, month, and date
     */
    public Ocr.YearMonthDateOutputOrder yearMonthDateOutputOrder;

    /**
     * Date output format separator
     */
    public Ocr.DateOutputSeparator separator;

    /**
     * Before this runs both fields are null; here each one gets a value.
     */
    public void setDefault() {
        yearMonthDateOutputOrder = Ocr.YearMonthDateOutputOrder.YYYYMMDD;
        separator = Ocr.DateOutputSeparator.NONE;
    }
}
