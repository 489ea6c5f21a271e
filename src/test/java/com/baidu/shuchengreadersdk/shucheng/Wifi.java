/*
 * Makes the Robolectric connectivity service report one connected Wi-Fi network as active, for
 * tests that call connect before using the SDK.
 */
package com.baidu.shuchengreadersdk.shucheng;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** A connected Wi-Fi network with its type name, as the SDK's device parameters read it. */
public final class Wifi {

    private Wifi() {
    }

    public static void connect() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // NetworkInfo.getTypeName returns this field, so it is written by reflection.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This replaces the active network for the application's ConnectivityManager for the rest
        // of the test.
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }
}
