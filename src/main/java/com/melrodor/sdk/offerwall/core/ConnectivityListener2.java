/*
 * Base for ConnectivityReceiver listeners; both hooks do nothing by default, so subclasses
 * override only the ones they need.
 */
package com.melrodor.sdk.offerwall.core;

import android.content.Context;

public abstract class ConnectivityListener2 {
    public void onConnectivityChanged(Context context, boolean connected){}
    public void onConfigChanged(Context context){}
}
