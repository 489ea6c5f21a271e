/*
 * Stand-in for the live SDK's string helpers (no registry serves the SDK). 
 */
package com.bralefen.sdk.hjbase.utils;

public class StringUtils {
    /** An http(s) cover URL asks for the 360 px wide scale; any other text is returned as is. */
    public static String convertScaleImageUrl(String url) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "w=360";
    }
}
