/*
 * Holds the ali channel IDs in static fields that stay null until channelInit sets them.
 */
package com.bradaza.ali;

/**
 * ali 渠道参数, read from the channel config at channel init
 */
public class GCContent {
    public static String gcAppId;
    public static String gcAdRewardID;
}
