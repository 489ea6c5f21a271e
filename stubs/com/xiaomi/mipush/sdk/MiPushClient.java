// Stand-in for the MiPush SDK's com.xiaomi.mipush.sdk.MiPushClient (vendor jar, not served). No
// push server here: registering keeps the app's id and key and gives this install a registration
// id; enable/disable keep the switch. All of it in SharedPreferences.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiPushClient {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences p = prefs(context);
        SharedPreferences.Editor e = p.edit().putString("app_id", appId).putString("app_key", appKey);
        if (!p.contains("reg_id")) {
            e.putString("reg_id", UUID.randomUUID().toString());
        }
        e.apply();
        Logger.log("registerPush appId=" + appId);
    }

    /** The registration id, or null before registerPush. */
    public static String getRegId(Context context) {
        return prefs(context).getString("reg_id", null);
    }

    public static void enablePush(Context context) {
        prefs(context).edit().putBoolean("enabled", true).apply();
        Logger.log("enablePush");
    }

    public static void disablePush(Context context) {
        prefs(context).edit().putBoolean("enabled", false).apply();
        Logger.log("disablePush");
    }
}
