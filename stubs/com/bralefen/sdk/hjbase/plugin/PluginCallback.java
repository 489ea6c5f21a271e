/*
 * Stand-in for the live SDK's plugin callback (no registry serves the SDK). Told of each plugin download and load.
 */
package com.bralefen.sdk.hjbase.plugin;

import android.content.Context;

public interface PluginCallback {
    void onStart(Context context, int pluginId);

    void onProgress(Context context, int pluginId, int progress);

    void onComplete(Context context, int pluginId, boolean cancelled, int errorCode);

    void onCancel(Context context, int pluginId);
}
