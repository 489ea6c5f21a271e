/*
 * Single shared holder of one ConnectivityReceiver and the listeners it notifies. register
 * subscribes the receiver to connectivity and configuration broadcasts on the application context.
 * unregister removes it and also empties the listener list, so listeners must be added again after
 * the next register.
 */
package com.melrodor.sdk.offerwall.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;

public class ConnectivityRegistry {
    private static ConnectivityRegistry instance;
    private BroadcastReceiver receiver = new ConnectivityReceiver(this);
    ArrayList<ConnectivityListener2> receivers = new ArrayList<>();

    public static ConnectivityRegistry getInstance()

    {
        if (instance == null) {
            instance = new ConnectivityRegistry();
        }

        return instance;
    }

    public void register(Context ctx)
    {
        try
        {
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            intentfilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
            // Both registering and unregistering go through the application context, so the caller
            // may pass any context it holds.
            ctx.getApplicationContext().registerReceiver(receiver, intentfilter);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void addListener(ConnectivityListener2 connectivitylistener)
    {
        // Listeners are kept unique by equals, so repeated start calls do not stack duplicate
        // listeners.
        if (receivers.contains(connectivitylistener)) {
            return;
        } else {
            receivers.add(connectivitylistener);
        }
    }
    public void unregister(Context context) {
        try {
            context.getApplicationContext().unregisterReceiver(receiver);
            receivers.clear();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
