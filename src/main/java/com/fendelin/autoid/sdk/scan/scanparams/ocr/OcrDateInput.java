/*
 * Holds how OCR reads dates: the earliest and latest date strings, the input order, how one-digit
 * months and days are read, and four nested groups for separators, year, month and day. The groups
 * are non-static inner classes kept in final fields. Code outside this class can only create one
 * through an instance, as in dateInput.new Separator(). Each setDefault assigns its own fields and
 * then calls setDefault on any group it holds. One call on OcrDateInput therefore reaches every
 * value, down to both JPNCalendar slots and the Jochuge settings. The enum types come from Ocr,
 * which is declared outside this file.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * Date Input Setting Parameter Class
 */
public class OcrDateInput {

    /**
     * Earliest date to read
     */
    public String dateFrom;

    /**
     * Latest date to read
     */
    public String dateTo;

    /**
     * Input order of year, month, and date
     */
    public Ocr.YearMonthDateInputOrder yearMonthDateOrder;

    /**
     * How to read 1-digit month/day
     */
    public Ocr.OneDigitMonthDate one_digit_month_date;

    /**
     * Date separators to read. Created with its field and reset in place by setDefault.
     */
    public final Separator separator = new Separator();

    /**
     * Year input. Created with its field and reset in place by setDefault.
     */
    public final Year year = new Year();

    /**
     * Month input. Created with its field and reset in place by setDefault.
     */
    public final Month month = new Month();

    /**
     * Date input. Created with its field and reset in place by setDefault.
     */
    public final Date date = new Date();

    /**
     * Non-static inner class, as OcrDetection.ConfidenceLevel: each instance is bound to the
     * enclosing OcrDateInput, which creates one when its field is initialised.
     */
    public class Separator {
        /**
         * Read /(slash) as a date separator
         */
        public boolean slash;
        /**
         * Read .(period) as a date separator
         */
        public boolean period;
        /**
         * Read -(hyphen) as a date separator
         */
        public boolean hyphen;
        /**
         * Read a space as a date separator
         */
        public boolean space;
        /**
         * Read dates without a separator
         */
        public boolean no_separator;
        /**
         * Read the Japanese year and month characters as date separators
         */
        public boolean nen_getsu;

        /**
         * Called from the outer setDefault; resets every flag in place.
         */
        public void setDefault() {
            // Every separator choice starts off, including the form without a separator, until a
            // caller sets a flag.
            slash = false;
            period = false;
            hyphen = false;
            space = false;
            no_separator = false;
            nen_getsu = false;
        }
    }

    /**
     * Non-static inner class, as Separator.
     */
    public class Year {
        /**
         * Year input format
         */
        public Ocr.YearFormat format;
        /**
         * Scanning method of Japanese calendar year input
         */
        public Ocr.YearJPN_Calendar treatYYasJPNCalendar;
        /**
         * Japanese calendar 1. Created with its field and reset in place by setDefault.
         */
        public final JPNCalendar jpnCalendar1 = new JPNCalendar();
        /**
         * Japanese calendar 2. Created with its field and reset in place by setDefault.
         */
        public final JPNCalendar jpnCalendar2 = new JPNCalendar();

        /**
         * Non-static inner class of Year; jpnCalendar1 and jpnCalendar2 are two instances of it.
         */
        public class JPNCalendar {
            /**
             * First two-digit year read as this Japanese calendar
             */
            public int rangeFrom;
            /**
             * Last two-digit year read as this Japanese calendar
             */
            public int rangeTo;
            /**
             * Year of the Western calendar in which this Japanese calendar starts
             */
            public int startYear;

            /**
             * Called from Year.setDefault; resets every value in place.
             */
            public void setDefault() {
                // Nothing in this class checks that rangeFrom is at most rangeTo or that startYear
                // is set, so values a caller writes are stored as given.
                rangeFrom = 0;
                rangeTo = 0;
                startYear = 0;
            }
        }

        /**
         * Called from the outer setDefault; resets both enums and both calendars in place.
         */
        public void setDefault() {
            // format and treatYYasJPNCalendar are assigned before the two calendars. Both
            // calendars then go through the same setDefault, so jpnCalendar1 and jpnCalendar2
            // always leave this method with identical zero values.
            format = Ocr.YearFormat.YYYY;
            treatYYasJPNCalendar = Ocr.YearJPN_Calendar.DISABLE;
            jpnCalendar1.setDefault();
            jpnCalendar2.setDefault();
        }
    }

    /**
     * Non-static inner class, as Separator.
     */
    public class Month {
        /**
         * Method of reading/ignoring a month written in English
         */
        public Ocr.MonthInEnglish monthInEnglish;

        /**
         * Called from the outer setDefault.
         */
        public void setDefault() {
            // DISABLE is the starting choice for months written in English.
            monthInEnglish = Ocr.MonthInEnglish.DISABLE;
        }
    }

    /**
     * Non-static inner class, as Separator. Its name hides java.util.Date in this file.
     */
    public class Date {
        /**
         * Date string format
         */
        public Ocr.DateFormat format;
        /**
         * Reading of the first, middle and last third of a month. Created with its field and reset
         * in place by setDefault.
         */
        public final Jochuge jochuge = new Jochuge();

        /**
         * Non-static inner class of Date.
         */
        public class Jochuge {
            /**
             * Read the first, middle and last third of a month as a date
             */
            public boolean enable;
            /**
             * Day of the month output for the first third
             */
            public int jo_date;
            /**
             * Day of the month output for the middle third
             */
            public int chu_date;
            /**
             * Day of the month output for the last third
             */
            public int ge_date;

            /**
             * Called from Date.setDefault; resets every value in place.
             */
            public void setDefault() {
                // The three days are zeroed along with enable, and nothing here ties them to it. A
                // caller that turns enable on keeps the days at 0 unless it sets them too.
                enable = false;
                jo_date = 0;
                chu_date = 0;
                ge_date = 0;
            }
        }

        /**
         * Called from the outer setDefault; resets format and jochuge in place.
         */
        public void setDefault() {
            // format and jochuge are independent of each other, so the order of these two steps
            // has no effect on the result.
            format = Ocr.DateFormat.DATE_OFF;
            jochuge.setDefault();
        }
    }

    /**
     * Until this runs, enum and String fields are null, booleans false and numbers 0. Every field
     * is assigned here; the nested groups are reset in place, so references held elsewhere stay
     * valid.
     */
    public void setDefault() {
        // Both date bounds start as empty strings rather than null, and their text is not checked
        // against any format here.
        dateFrom = "";
        dateTo = "";
        yearMonthDateOrder = Ocr.YearMonthDateInputOrder.YEAR_MONTH_DATE;
        one_digit_month_date = Ocr.OneDigitMonthDate.DISABLE;
        // Each group writes only its own fields, so reordering these four calls would leave the
        // same values.
        separator.setDefault();
        year.setDefault();
        month.setDefault();
        date.setDefault();
    }
}
