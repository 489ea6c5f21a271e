// Stand-in for the Sensors Analytics SDK (SensorsDataAPI), which the reader SDK used for usage
// events. There is no analytics server here: events and profiles go to the log.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * The stored server URL, debug mode and config URL go unused, whereas the real SDK sends events to
 * that URL as its debug mode allows.
 */
public class SensorsDataAPI {
    private static final String TAG = "SensorsData";
    private static SensorsDataAPI instance;

    public enum DebugMode {
        DEBUG_OFF, DEBUG_ONLY, DEBUG_AND_TRACK
    }

    private final String serverUrl;
    private String distinctId;

    private SensorsDataAPI(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverUrl,
                                                             String configUrl, DebugMode mode) {
        if (instance == null) {
            instance = new SensorsDataAPI(serverUrl);
        }
        return instance;
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context) {
        if (instance == null) {
            instance = new SensorsDataAPI(null);
        }
        return instance;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void track(String event, JSONObject properties) {
        Log.d(TAG, distinctId + " " + event + " " + properties);
    }

    public void trackInstallation(String event, JSONObject properties) {
        track(event, properties);
    }

    public void profileSet(JSONObject properties) {
        Log.d(TAG, distinctId + " profile " + properties);
    }
}
