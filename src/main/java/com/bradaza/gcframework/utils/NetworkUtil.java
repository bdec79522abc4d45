/*
 * Reads the carrier name and the connection type through system services of the activity context
 * that GCGlobalConfig holds, so both need that context to be set first.
 */
package com.bradaza.gcframework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.bradaza.gcframework.global.GCGlobalConfig;

public class NetworkUtil {

    // 运营商名称
    public static String getTelecomOperator() {
        TelephonyManager manager = (TelephonyManager) GCGlobalConfig.getInstance().getActivityContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service yields an empty name rather than a null.
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    // "WIFI", "MOBILE" or "NONE"
    public static String getNetEnvironment() {
        ConnectivityManager manager = (ConnectivityManager) GCGlobalConfig.getInstance().getActivityContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No connectivity service, no active network, or a network that is not yet connected all
        // report NONE.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any connected type other than Wi-Fi, Ethernet for example, reports MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
