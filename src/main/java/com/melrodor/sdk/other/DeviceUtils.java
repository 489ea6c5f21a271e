/*
 * Static helpers that read manifest meta-data, the device profile and the configuration from a
 * Context, and that start another app's launcher activity. readNccId logs any failure and returns
 * null, while launchApp signals a missing launcher with an exception.
 */
package com.melrodor.sdk.other;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Device and package facts the offerwall sends or acts on.
 */
public final class DeviceUtils {

    /** A manifest meta-data value of the package as text, or null. */
    public static String readNccId(Context context, String packageName, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // String.valueOf converts the value, so numeric meta-data comes back as its decimal
            // text.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            ErrorLogger.log(DeviceUtils.class.getSimpleName(), e, new Object[]{"readNccId"});
        }
        return null;
    }

    public static DeviceInfo loadDeviceInfo(Context context) {
        DeviceInfo info = new DeviceInfo();
        // ANDROID_ID is read again on each call; nothing is cached.
        info.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        info.osVersion = Build.VERSION.RELEASE;
        info.language = Locale.getDefault().toString();
        // Width and height follow the display's current orientation, so they swap when the device
        // rotates.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        info.screenWidth = dm.widthPixels;
        info.screenHeight = dm.heightPixels;
        return info;
    }

    public static int getOrientation(Context context) {
        // Returns a Configuration constant such as ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
        return context.getResources().getConfiguration().orientation;
    }

    /** Opens the app's launcher screen; throws when the package has none. */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            throw new ActivityNotFoundException(packageName);
        }
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
