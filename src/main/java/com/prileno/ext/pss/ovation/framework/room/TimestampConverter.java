/*
 * Converts Dates to and from the text that Room stores, and formats them for display. The methods
 * are synchronized because the shared SimpleDateFormat instances are not thread-safe.
 */
package com.prileno.ext.pss.ovation.framework.room;

import androidx.room.TypeConverter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampConverter {

    /**
     * The 'T' and 'Z' are literal text, so times are written and read in the device's default time
     * zone.
     */
    private static DateFormat SAVE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    private static DateFormat OUTPUT_DF = new SimpleDateFormat("MM/dd/yyy, HH:mm");


    @TypeConverter
    public static synchronized Date fromTimestamp(String value) {
        if (value != null) {
            try {
               return SAVE_DATE_FORMAT.parse(value);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return null;
        } else {
            return null;
        }
    }

    @TypeConverter
    public static synchronized String dateToTimestamp(Date date) {
        // A null Date becomes an empty string, which fromTimestamp cannot parse and so reads back
        // as null.
        return date == null ? "" : SAVE_DATE_FORMAT.format(date);
    }

    public static synchronized String AppDateFormatting(Date date)
    {
        if(date != null) {
            return OUTPUT_DF.format(date);
        }
        return "";

    }
}
