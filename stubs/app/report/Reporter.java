// Stand-in for the event reporting SDK app.report.Reporter (vendor library, not served): records
// the start type and the events in memory and logs them; it sends nothing.
package app.report;

import android.content.Context;
import android.util.Log;

import app.report.core.EventType;

import java.util.ArrayList;
import java.util.List;

public class Reporter {
    private static boolean debug;
    private static EventType startType;
    private static final List<String> events = new ArrayList<>();

    public static void init(Context context) {
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void setStartType(EventType type) {
        startType = type;
    }

    public static synchronized void onEvent(Context context, String event) {
        events.add(event);
        if (debug) {
            Log.d("Reporter", event);
        }
    }
}
