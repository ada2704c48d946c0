package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportInput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringFormat;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget;

/**
 * Holds every OCR setting of one configuration as nine sub-objects, one for each settings area
 * declared below. The fields are final, so each sub-object lasts as long as this Ocr and can never
 * be swapped for another. Settings change only through the sub-objects themselves, and code that
 * keeps a reference to one, such as ocrDateInput, sees every later edit and reset. The nested
 * enums list the values those settings take. The suppressed warnings cover public members that
 * nothing in this class refers to.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class Ocr {

    // Base Setting
    public final OcrTarget ocrTarget = new OcrTarget();

    // Date Input Setting
    public final OcrDateInput ocrDateInput = new OcrDateInput();

    // Date Output Setting
    public final OcrDateOutput ocrDateOutput = new OcrDateOutput();

    // Detection Setting
    public final OcrDetection ocrDetection = new OcrDetection();

    // String Format Setting
    public final OcrStringFormat ocrStringFormat = new OcrStringFormat();

    // Output Setting
    public final OcrStringOutput ocrStringOutput = new OcrStringOutput();

    // Multi Target
    public final OcrMultiTarget ocrMultiTarget = new OcrMultiTarget();

    // Passport Input Setting
    public final OcrPassportInput ocrPassportInput = new OcrPassportInput();

    // Passport Output Setting
    public final OcrPassportOutput ocrPassportOutput = new OcrPassportOutput();

    // Restores every settings group to its defaults in place. The fields are final, so this resets
    // the existing objects rather than creating new ones. References handed out earlier stay valid
    // and show the reset values. Each field declared above gets exactly one call here. A new
    // settings group added as a field needs its own call, or it keeps whatever values it held
    // before the reset while every other group returns to its defaults.
    public void setDefault(){
        // The calls run in field declaration order, and each group resets itself through its own
        // setDefault. Leaving any call out leaves that group's earlier values in place.
        ocrTarget.setDefault();
        // Date input and date output are separate objects, so both calls are needed to bring all
        // date handling back to its defaults.
        ocrDateInput.setDefault();
        ocrDateOutput.setDefault();
        ocrDetection.setDefault();
        ocrStringFormat.setDefault();
        ocrStringOutput.setDefault();
        ocrMultiTarget.setDefault();
        // Passport input and output are likewise two objects, so passport settings are fully back
        // at their defaults only after both calls.
        ocrPassportInput.setDefault();
        ocrPassportOutput.setDefault();
    }

    /**
     * method of reading/ignoring a month written in English
     */
    public enum MonthInEnglish {
        /**
         * Do not read months written in English.
         */
        DISABLE,
        /**
         * Scan months written in the format of capital letters.
         */
        CAPITAL_ONLY,
        /**
         * Scan months written in the format of capital and small letters.
         */
        CAPITAL_AND_SMALL;
    }

    /**
     * Degree of reading characters on irregular backgrounds
     */
    public enum BackgroundIrregularLevel {
        /**
         * Do not read characters on irregular backgrounds.
         */
        NONE,
        /**
         * Read characters on light irregular backgrounds.
         */
        LIGHT,
        /**
         * Read characters on dark irregular backgrounds.
         */
        DARK;
    }

    /**
     * Rotated characters to be read.
     */
    public enum StringRotation {
        /**
         * Read characters in the direction of the code image
         */
        ZERO_DEGREES,
        /**
         * Read characters in the opposite (rotated by 180°) direction of the code image
         */
        ONE_HUNDRED_EIGHTY_DEGREES,
        /**
         * Read characters in both directions (rotated by 0° or 180°) of the code image
         */
        BOTH;
    }

    /**
     * Color inversion of character images to read
     */
    public enum ColorInversion {
        /**
         * Read normal black characters on a white background.
         */
        BLACK_ON_WHITE,
        /**
         * Read characters (inverted) white on a black background.
         */
        WHITE_ON_BLACK,
        /**
         * Read both normal and inverted characters.
         */
        AUTO;
    }

    /**
     * Date output format separator
     */
    public enum DateOutputSeparator {
        /**
         * Outputs only the date string without a separator.
         */
        NONE,
        /**
         * Outputs /(slash) as a date separator.
         */
        SLASH,
        /**
         * Outputs .(period) as a date separator.
         */
        PERIOD,
        /**
         * Outputs -(hyphen) as a delimiter for dates.
         */
        HYPHEN,
        /**
         * Adds a space (single byte) delimiter between dates.
         */
        SPACE;
    }

    /**
     * Date output format: order of output year, month, and date
     */
    public enum YearMonthDateOutputOrder {
        /**
         * Outputs year, month, and date in YYYYMMDD order.
         */
        YYYYMMDD,
        /**
         * Outputs year and month YYYYMM.
         */
        YYYYMM,
        /**
         * Outputs year, month, and date in YYMMDD order.
         */
        YYMMDD,
        /**
         * Outputs year and month YYMM.
         */
        YYMM,
        /**
         * Outputs month, day, and year in MMDDYYYY order.
         */
        MMDDYYYY,
        /**
         * Outputs month and year MMYYYY.
         */
        MMYYYY,
        /**
         * Outputs month, day, and year in MMDDYY order.
         */
        MMDDYY,
        /**
         * Outputs month and year MMYY.
         */
        MMYY,
        /**
         * Outputs date, month, and year in DDMMYYYY order.
         */
        DDMMYYYY,
        /**
         * Outputs date, month, and year in DDMMYY order.
         */
        DDMMYY;
    }

    /**
     * Indicates the combination of the "output format of the date string" and "the date string considered in processing such as start or end processing".
     */
    public enum DateFormat {
        /**
         * Reads a date string and outputs the date according to the set date output type.
         */
        DATE_ON,
        /**
         * Ignores the dated character string.
         */
        DATE_OFF,
        /**
         * Reads a date string, and if the internal processing is successful, outputs the date according to the set date output format.
         */
        DATE_ON_OFF;
    }

    /**
     * Scanning method of Japanese calendar year input
     */
    public enum YearJPN_Calendar {
        /**
         * Disables Japanese calendar years.
         */
        DISABLE,
        /**
         * Enables Japanese Year 1 automatic inference.
         */
        ENABLE_JPN_CALENDER_1,
        /**
         * Enables Japanese Year 2 automatic inference.
         */
        ENABLE_JPN_CALENDER_2;
    }

    /**
     * Year input format
     */
    public enum YearFormat {
        /**
         * Inputs year in YYYY.
         */
        YYYY,
        /**
         * Inputs year in YYYY or YY.
         * The following half-width symbols can also be used as year separators: = (equal sign), - (hyphen-minus sign), . (period), / (slash), \ (backslash), ' (apostrophe), : (colon), , (comma).
         */
        YYYY_OR_YY;
    }

    /**
     * How to read 1-digit month/day
     */
    public enum OneDigitMonthDate {
        /**
         * Does not read single-digit months/days.
         *
         *     Reading example) Reads "14", "22", and "08" and ignores "8", "0", and "5".
         */
        DISABLE,
        /**
         * Enables single-digit months/day readings.
         *
         *     Reading example) Reads "14", "22", "08", "8", "0", and "5".
         */
        ENABLE;
    }

    /**
     * Input order of year, month, and date
     */
    public enum YearMonthDateInputOrder {
        /**
         * Inputs year, month, and day in YYYYMMDD order.
         */
        YEAR_MONTH_DATE,
        /**
         * Inputs day, month, and year in DDMMYYYY order.
         *
         * The input order of month and day is determined by "Month/day input order".
         */
        DATE_MONTH_YEAR,
        /**
         * Inputs month, date, and year in MMDDYYYY order.
         */
        MONTH_DATE_YEAR,
        /**
         * Automatically infers the order of input year, month, and day.
         */
        AUTO;
    }

    /**
     * Common character string, date type designation for all sub-character strings
     */
    public enum SubstringType {
        /**
         * For all subcharacter strings: the sub-character string is a "general character string".
         */
        GENERAL_STRING,
        /**
         * For all sub-character strings: the sub-character string is "date format".
         */
        DATE,
    }

    /**
     * Method for reading character strings for each sub-character string
     */
    public enum SubstringMode {
        /**
         * If the entire character string list of the multi-target is a passport, it cannot be selected.
         * If the item for reading a date is set to off, it cannot be selected as a date.
         *
         * You can set a read method different from "Passport number" in the multiple targets of passport or a read method different from "alphabet" in "Expiry date".
         */
        NORMAL,
        /**
         * If only passport is checked in the multi-target list, it cannot be selected. If only the check mark of the expiry date among the passports is removed in the multiple target list, only the passport number can be selected.
         * If the item for reading a date is set to off, it cannot be selected as a date.
         *
         * You can set a reading method only for passport numbers and expiration dates.
         */
        PASSPORT,
    }

    /**
     * Substring placement
     */
    public enum SubstringArrangement {
        /**
         * Read automatically.
         */
        AUTO,
        /**
         * The sub-string is in a vertical arrangement.
         *
         * If "Use passport" is set to "Yes", this setting has no effect on passport reading.
         */
        VERTICALLY_ALIGNED,
        /**
         * The character string is arranged horizontally.
         */
        HORIZONTALLY_ALIGNED;
    }

}
