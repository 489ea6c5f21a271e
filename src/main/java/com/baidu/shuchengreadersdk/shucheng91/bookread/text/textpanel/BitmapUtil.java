/*
 * Registers a single broadcast receiver on the given context for time tick, time set, time zone
 * change and battery change broadcasts. The registered flag makes repeated register or unregister
 * calls do nothing. The receiver is built with this object, and listener is the field it can reach
 * it through.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

public class BitmapUtil {
    TimeBatteryListener listener;
    private boolean registered;
    private Context context = null;
    /**
     * The same receiver instance is used for registering and unregistering, which is what lets
     * unregisterReceiver find it.
     */
    private BroadcastReceiver receiver = new TimeBatteryReceiver(this);

    public BitmapUtil(Context ctx) {
        this.context = ctx;
        reset();
    }

    private void reset() {
        this.registered = false;
    }

    public void setListener(TimeBatteryListener listener) {
        this.listener = listener;
    }

    public void register() {
        if (!this.registered) {
            this.registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.TIME_TICK");
            filter.addAction("android.intent.action.TIME_SET");
            filter.addAction("android.intent.action.TIMEZONE_CHANGED");
            filter.addAction("android.intent.action.BATTERY_CHANGED");
            filter.setPriority(1000);
            // new Handler() binds to the calling thread's Looper, so deliveries run on the thread
            // that called register, and that thread needs a Looper.
            this.context.registerReceiver(this.receiver, filter, null, new Handler());
        }
    }

    public void unregister() {
        // Skipping the call when not registered avoids the IllegalArgumentException that
        // unregisterReceiver throws for an unknown receiver.
        if (this.registered) {
            this.registered = false;
            this.context.unregisterReceiver(this.receiver);
        }
    }
}
