/*
 * Broadcast receiver owned by ConnectivityRegistry that passes system broadcasts on to the
 * registry's listener list. A connectivity change goes out with a connected flag taken from the
 * broadcast's network info. A configuration change goes out as onConfigChanged, and other actions
 * are ignored.
 */
package com.melrodor.sdk.offerwall.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.util.Iterator;

class ConnectivityReceiver extends BroadcastReceiver
{

    final ConnectivityRegistry owner;

    ConnectivityReceiver(ConnectivityRegistry registry) {
        super();
        owner = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String s = intent.getAction();
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(s))
        {
            Bundle extras = intent.getExtras();
            // A broadcast with no extras or no "networkInfo" entry notifies no one, so listeners
            // only hear about changes whose state is known.
            if (extras != null)
            {
                NetworkInfo info = (NetworkInfo) extras.get("networkInfo");
                if (info != null)
                {
                    if (info.isConnected())
                    {
                        for (Iterator<ConnectivityListener2> iterator1 = owner.receivers.iterator(); iterator1.hasNext();)
                        {
                            ConnectivityListener2 connectivitylistener = iterator1.next();
                            connectivitylistener.onConnectivityChanged(context, true);
                        }
                        // Returning here keeps the disconnected loop below from also running after
                        // a connected broadcast.
                        return;
                    }
                    for (Iterator<ConnectivityListener2> iterator = owner.receivers.iterator(); iterator.hasNext();)
                    {
                        ConnectivityListener2 connectivitylistener = iterator.next();
                        connectivitylistener.onConnectivityChanged(context, false);
                    }
                }
            }
        }
        else if ("android.intent.action.CONFIGURATION_CHANGED".equals(s))
        {
            // Listeners are called in the order they were added to the registry.
            for (Iterator<ConnectivityListener2> iterator2 = owner.receivers.iterator(); iterator2.hasNext();)
            {
                ConnectivityListener2 connectivitylistener1 = iterator2.next();
                connectivitylistener1.onConfigChanged(context);
            }
        }
    }

}
