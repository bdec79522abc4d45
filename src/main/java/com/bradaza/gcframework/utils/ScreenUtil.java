/*
 * Formats the display size in pixels from the resources of GCGlobalConfig's activity context,
 * width first, for example 1080x2340.
 */
package com.bradaza.gcframework.utils;

import android.util.DisplayMetrics;

import com.bradaza.gcframework.global.GCGlobalConfig;

public class ScreenUtil {

    // "WxH" of the activity's display
    public static String getResolution() {
        DisplayMetrics metrics = GCGlobalConfig.getInstance().getActivityContext().getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
