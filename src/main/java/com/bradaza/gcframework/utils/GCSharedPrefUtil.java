/*
 * Wraps the private SharedPreferences file with a given name, opened on the application context of
 * the activity that GCGlobalConfig holds, and gives typed int and long reads and writes. Every
 * write is committed synchronously before the call returns.
 */
package com.bradaza.gcframework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradaza.gcframework.global.GCGlobalConfig;

/**
 * SharedPreferences of one name on the application context
 */
public class GCSharedPrefUtil {
    private final SharedPreferences preferences;

    private GCSharedPrefUtil(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Builds a new wrapper on every call, so GCGlobalConfig must already hold an activity context.
     */
    public static GCSharedPrefUtil getInstance(String name) {
        Context context = GCGlobalConfig.getInstance().getActivityContext().getApplicationContext();
        return new GCSharedPrefUtil(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    // the callers store an int flag or a long time
    public void put(String key, Object value) {
        // Any value that is not an Integer takes the Long branch: a null fails when unboxed and
        // any other type fails the cast.
        if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else {
            putLong(key, (Long) value);
        }
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
