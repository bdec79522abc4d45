/*
 * Returns the device's manufacturer, brand and Android release string straight from
 * android.os.Build.
 */
package com.bradaza.gcframework.utils;

import android.os.Build;

public class DeviceInfoUtil {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
