/*
 * Passes broadcasts on to the owner's listener. A battery change becomes a level fraction and any
 * other intent becomes a time tick; nothing is passed while the listener is null.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes clock ticks and battery level (0..1) to the BitmapUtil listener.
 */
class TimeBatteryReceiver extends BroadcastReceiver {
    final BitmapUtil owner;

    TimeBatteryReceiver(BitmapUtil owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (owner.listener == null || intent == null) {
            return;
        }
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 100);
            // Level over scale, e.g. 45 of 100 gives 0.45. A scale of 0 or less gives 0 instead of
            // dividing by it.
            owner.listener.onBatteryChanged(scale > 0 ? (float) level / scale : 0f);
        } else {
            owner.listener.onTimeTick();
        }
    }
}
