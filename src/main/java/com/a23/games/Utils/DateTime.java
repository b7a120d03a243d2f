/*
 * Formats epoch timestamps as display strings and measures the gap between two formatted times.
 * Several formatters multiply their argument by 1000 and so expect seconds, while
 * formatShortDateTime and formatUpperDateTime take milliseconds. All of them use the device's
 * default time zone, and the locale for month names and the am/pm marker differs by method.
 * getTimeDifference parses both times with one pattern and returns the absolute gap as
 * days:hours:minutes:seconds.
 */
package com.a23.games.Utils;

import com.a23.games.common.AppHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime {
    /**
     * Despite the parameter name, the value is treated as seconds.
     */
    public static String formatDate(long milliSeconds) {
        Date date = new Date(milliSeconds * 1000L);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return simpleDateFormat.format(date);
    }
    /**
     * Takes real milliseconds; the month abbreviation and the marker follow the default locale,
     * giving dd-MMM, then the separator, then hh:mm aa.
     */
    public static String formatShortDateTime(long milliSeconds, String timeSeparator) {
        new StringBuilder().append(": ").append(milliSeconds);
        Date date = new Date(milliSeconds);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM");
        String reportDate = dateFormat.format(date);
        dateFormat = new SimpleDateFormat("hh:mm aa");
        String time = dateFormat.format(date);
        return reportDate + " " + timeSeparator + " " + time;
    }
    public static String formatUpperDateTime(long milliSeconds, String timeSeparator) {
        new StringBuilder().append(": ").append(milliSeconds);
        Date date = new Date(milliSeconds);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
        String reportDate = dateFormat.format(date);
        dateFormat = new SimpleDateFormat("hh:mm aa");
        String time = dateFormat.format(date);
        // Dots are removed and the result is uppercased, so a marker that a locale renders with
        // dots, such as p.m., comes out as PM.
        return reportDate + " " + timeSeparator + " " + time.replaceAll("[.]", "").toUpperCase();
    }
    public static  String formatSecondsDateTime(long secondExpression, String timeSeparator) {
        // Input is in seconds. The pattern pairs a 12-hour hh with an am/pm marker, for example
        // "02:05 PM".
        Date date = new Date(secondExpression * 1000);
        // The date digits use the default locale, while the time forces English so the marker
        // reads AM or PM.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String reportDate = dateFormat.format(date);
        dateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        String time = dateFormat.format(date);
        return reportDate + " " + timeSeparator + " " + time;
    }

    /**
     * Seconds input; the year is shown with two digits.
     */
    public static String formatShortDate(long a23CreatedTime) {
        Date date = new Date(a23CreatedTime * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yy");
        return dateFormat.format(date);
    }

    /**
     * Seconds input; gives the same date as formatDate, followed by a US-locale time after the
     * separator.
     */
    public static String formatSlashDateTime(long milliSeconds, String timeSeparator) {
        Date date = new Date(milliSeconds * 1000L);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String reportDate = dateFormat.format(date);
        dateFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
        String time = dateFormat.format(date);
        return reportDate + " " + timeSeparator + " " + time;
    }

    public static String getTimeDifference(String fromSc){
        String dateInterval =null;
        try {
            // Both the current time from VersionUpdateHelper and fromSc must match this pattern; a
            // parse failure is logged and null is returned.
            DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date1 = format2.parse(VersionUpdateHelper.getInstance().getCurrentDateTime());
            Date date2 = format2.parse(fromSc);
            long difference = date1.getTime() - date2.getTime();
            // The sign is dropped, so a past or a future fromSc gives the same gap.
            if(difference < 0)
            {
                difference *= -1;
            }
            // Example: 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, giving 1:1:1:1 with no
            // zero padding.
            long dateDays = difference / (24 * 60 * 60 * 1000);
            long dateHours = difference % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            long dateMinutes = difference % (60 * 60 * 1000) / (60 * 1000);
            long dateSeconds = difference % (60 * 1000) / 1000;
            dateInterval = dateDays + ":" + dateHours + ":" + dateMinutes + ":" + dateSeconds;
            new StringBuilder().append("from :").append(VersionUpdateHelper.getInstance().getCurrentDateTime());
            new StringBuilder().append("to : ").append(fromSc);
            new StringBuilder().append("difference :").append(dateDays).append("day(s)").append(dateHours).append("hour(s)").append(dateMinutes).append("minute(s)").append(dateSeconds).append("second(s).");
        } catch (Exception e) {
            AppHelper.getInstance().logException(null,e);
        }
        return dateInterval;
    }
}
