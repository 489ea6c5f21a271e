/*
 * Reads the app's channel name from the CHANNEL meta-data entry in its manifest, and falls back to
 * "normal" when there is none.
 */
package com.news.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {

    private static final String CHANNEL_META_KEY = "CHANNEL";

    private static final String DEFAULT_CHANNEL = "normal";

    /**
     * 从AndroidManifest的meta-data CHANNEL读取渠道，没有时返回normal
     *
     * @param context
     */
    public static String getChannel(Context context) {

        String metaValue = readMetaData(context, CHANNEL_META_KEY);
        if (metaValue == null) {
            return DEFAULT_CHANNEL;
        }
        return metaValue;
    }

    /**
     * Returns null when the key is absent, or when any step throws, including a missing metaData
     * bundle. Non-string values come back through toString, so a numeric value 7 yields "7".
     */
    private static String readMetaData(final Context context, final String key) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = appInfo.metaData.get(key);
            if (value != null) {
                return value.toString();
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }
}
