package com.baidu.shuchengreadersdk.shucheng91.common.statistics;

import android.util.Log;

/**
 * Usage events; they go to the log, there being no statistics server.
 */
public class StatisticsHelper {
    private static final String TAG = "Statistics";

    public static void onEvent(int eventId, int value) {
        Log.d(TAG, "event " + eventId + " " + value);
    }

    public static void record(int eventId, int value) {
        onEvent(eventId, value);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
