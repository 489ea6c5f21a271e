/*
 * Serializes any object to JSON text through one shared default Gson instance.
 */
package com.bralefen.sdk.hjbase.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
