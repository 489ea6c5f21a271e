/*
 * Stand-in for the live SDK's core state (no registry serves the SDK). Holds what HJSDK.init and the setters were given.
 */
package com.bralefen.sdk.hjbase.env;

import com.bralefen.sdk.hjbase.plugin.PluginCallback;

public class SDKCore {
    private static final SDKCore INSTANCE = new SDKCore();

    public PluginCallback mPluginCallback;
    /** The partner secret given to HJSDK.init; it keys the secured request bodies. */
    public String mSecretKey;
    /** Ask before downloading a plugin over mobile data. */
    public boolean isShowNetworkWarn = true;

    public static SDKCore getInstance() {
        return INSTANCE;
    }
}
