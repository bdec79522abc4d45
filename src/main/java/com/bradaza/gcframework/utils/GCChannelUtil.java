/*
 * Stores a channel info string in a static field and logs it at debug level.
 */
package com.bradaza.gcframework.utils;

public class GCChannelUtil {
    private static String channelInfo;

    public static void setChannelInfo(String info) {
        channelInfo = info;
        GCLogUtil.debug("channelInfo:" + channelInfo);
    }
}
