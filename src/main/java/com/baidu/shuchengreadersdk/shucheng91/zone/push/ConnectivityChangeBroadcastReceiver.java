/*
 * Reschedules the chapter-push alarm when network availability changes. It keeps the last seen
 * state in a static field and in SYSTEM_SETTING preferences, so the state outlives the process.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;

public class ConnectivityChangeBroadcastReceiver extends BroadcastReceiver {
    public static int connectState;

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = ApplicationInit.appContext.getSharedPreferences("SYSTEM_SETTING", Context.MODE_PRIVATE);
        // 0 means the state is not yet loaded in this process, so the saved value is read once.
        if (connectState == 0) {
            connectState = preferences.getInt("connect_state", 0);
        }
        // State 2 doubles the push interval, state 1 keeps it.
        int newState;
        if (DownloadManager2.isNetworkAvailable()) {
            newState = 2;
        } else {
            newState = 1;
        }

        // Rescheduling happens only on a change; going from offline to online sets a 7,200,000 ms
        // interval. The new state is saved even when push is disabled and schedulePush returns
        // early.
        if (connectState != newState) {
            connectState = newState;
            long interval = ChapterPushScheduler.getPushInterval();
            if (connectState == 2) {
                interval = (interval << 1);
            }

            ChapterPushScheduler.schedulePush(interval);
            preferences.edit().putInt("connect_state", connectState).commit();
        }
    }

}
