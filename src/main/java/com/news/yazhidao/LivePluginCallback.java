/*
 * Plugin-download callback that LiveManager registers with the live-play SDK. Its start, progress,
 * completion and cancel events are all ignored.
 */
package com.news.yazhidao;

import android.content.Context;

import com.bralefen.sdk.hjbase.plugin.PluginCallback;

class LivePluginCallback implements PluginCallback {
    final LiveManager outer;

    LivePluginCallback(LiveManager outer) {
        this.outer = outer;
    }

    @Override
    public void onStart(Context context, int pluginId) {

    }

    @Override
    public void onProgress(Context context, int pluginId, int totalSize) {

    }

    @Override
    public void onComplete(Context context, int pluginId, boolean plugin_loaded, int errorcode) {

    }

    @Override
    public void onCancel(Context context, int pluginId) {

    }
}
