/*
 * Day-boundary check in the device's default time zone.
 */
package com.bradaza.gcframework.utils;

import java.util.Calendar;

public class GCTimeUtil {

    /**
     * True when now falls on a later calendar day than start (the daily reset).
     */
    public static boolean isExpired(long start, long now) {
        // A start of 23:59 on the 5th gives 00:00 on the 6th, and a now exactly equal to that
        // already counts as expired.
        Calendar nextDay = Calendar.getInstance();
        nextDay.setTimeInMillis(start);
        nextDay.set(Calendar.HOUR_OF_DAY, 0);
        nextDay.set(Calendar.MINUTE, 0);
        nextDay.set(Calendar.SECOND, 0);
        nextDay.set(Calendar.MILLISECOND, 0);
        nextDay.add(Calendar.DAY_OF_MONTH, 1);
        return now >= nextDay.getTimeInMillis();
    }
}
