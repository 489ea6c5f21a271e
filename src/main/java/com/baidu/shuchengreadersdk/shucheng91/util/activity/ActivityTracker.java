package com.baidu.shuchengreadersdk.shucheng91.util.activity;

import android.app.Activity;
import android.content.Context;

import com.baidu.shucheng91.ApplicationInit;

/**
 * Counts the SDK's live activities and holds the theme key: a key that changes whenever the
 * settings are reset, so views that cached a look can tell they must refresh.
 */
public class ActivityTracker {
    private static int activityCount;
    private static int keyVersion;

    public static synchronized void start() {
        activityCount = 0;
    }

    public static synchronized void onActivityCreated() {
        activityCount++;
    }

    public static synchronized void onActivityDestroyed(Activity activity) {
        if (activityCount > 0) {
            activityCount--;
        }
    }

    public static void onDestroy(Activity activity) {
        onActivityDestroyed(activity);
    }

    public static synchronized int getActivityCount() {
        return activityCount;
    }

    /** Gives a new theme key. */
    public static synchronized void reset() {
        keyVersion++;
    }

    public static synchronized String getCurrentKey() {
        return "theme_" + keyVersion;
    }

    /** How many drawables are named sc_name_0, sc_name_1, ... in a row. */
    public static int getResourceCount(String name) {
        Context context = ApplicationInit.appContext;
        int count = 0;
        while (context.getResources().getIdentifier("sc_" + name + "_" + count, "drawable",
                context.getPackageName()) != 0) {
            count++;
        }
        return count;
    }
}
