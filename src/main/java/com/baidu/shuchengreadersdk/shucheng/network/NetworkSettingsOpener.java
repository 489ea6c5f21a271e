package com.baidu.shuchengreadersdk.shucheng.network;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * Two small helpers the screens share: opening the system's network settings, and committing a
 * preference editor.
 */
public class NetworkSettingsOpener {

    public static void open(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void commit(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
