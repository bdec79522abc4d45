/*
 * Null-and-empty checks for Gson objects and strings.
 */
package com.bradaza.gcframework.utils;

import com.google.gson.JsonObject;

public class GCJsonUtil {

    public static boolean isValid(JsonObject jsonObject) {
        // The same test as isNotEmpty, so null and {} are both invalid.
        return isNotEmpty(jsonObject);
    }

    // not null and has members
    public static boolean isNotEmpty(JsonObject jsonObject) {
        return jsonObject != null && jsonObject.size() > 0;
    }

    /**
     * Only null and "" count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
