// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (vendor library, not served):
// counts sessions and events in memory and logs them in debug mode; it sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL
    }

    private static boolean debug;
    private static int resumed;

    public static void setScenarioType(Context context, EScenarioType type) {
        log("scenario " + type);
    }

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    public static void onResume(Context context) {
        resumed++;
        log("resume " + resumed);
    }

    public static void onPause(Context context) {
        resumed--;
        log("pause " + resumed);
    }

    public static void onEvent(Context context, String eventId) {
        log("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        log("event " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        log("event " + eventId + " " + params);
    }

    /** Called before the process is killed: nothing is left unsent here. */
    public static void onKillProcess(Context context) {
        log("kill process");
    }

    private static void log(String text) {
        if (debug) {
            Log.d("MobclickAgent", text);
        }
    }
}
