/*
 * When the system reports a configuration change, it stores the current DeviceUtils.getOrientation
 * value in OfferwallManager.initialNetworkType, which stop later compares to decide whether to
 * save the session length.
 */
package com.melrodor.sdk.offerwall.core;

import android.content.Context;

import com.melrodor.sdk.other.DeviceUtils;

class ConfigurationWatcher extends ConnectivityListener2 {

    final OfferwallManager owner;


    ConfigurationWatcher(OfferwallManager manager) {
        super();
        owner = manager;
    }

    @Override
    public void onConfigChanged(Context context) {
        owner.initialNetworkType = DeviceUtils.getOrientation(context);
    }
}
