/*
 * Passes both calls unchanged to GCNotificationUtil. Both classes therefore share one pending map,
 * and an id scheduled through one can be cancelled through the other.
 */
package com.bradaza.gcframework.utils;

import android.content.Context;

/**
 * 定时通知(Android 7 以下): the same two calls, sharing GCNotificationUtil's code.
 */
public class GCNotificationUtilLegacy {

    public static void scheduleNotification(Context context, int id, int hour, int minute, int second, int millisecond, String msg, int smallIcon) {
        GCNotificationUtil.scheduleNotification(context, id, hour, minute, second, millisecond, msg, smallIcon);
    }

    public static void cancelNotification(Context context, int id) {
        GCNotificationUtil.cancelNotification(context, id);
    }
}
