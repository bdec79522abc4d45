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

    public static GCSharedPrefUtil getInstance(String name) {
        Context context = GCGlobalConfig.getInstance().getActivityContext().getApplicationContext();
        return new GCSharedPrefUtil(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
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
