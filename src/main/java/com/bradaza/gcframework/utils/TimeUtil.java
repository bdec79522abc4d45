/*
 * Gives the wall-clock time in milliseconds since the Unix epoch.
 */
package com.bradaza.gcframework.utils;

public class TimeUtil {

    // 当前时间(毫秒)
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
