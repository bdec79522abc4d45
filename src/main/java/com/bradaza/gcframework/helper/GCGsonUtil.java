/*
 * Shares one Gson instance, which is thread-safe, so callers on any thread can use it.
 */
package com.bradaza.gcframework.helper;

import com.google.gson.Gson;

public class GCGsonUtil {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
