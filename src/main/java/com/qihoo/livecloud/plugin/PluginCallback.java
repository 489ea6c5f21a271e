package com.qihoo.livecloud.plugin;

import android.content.Context;

/**
 * Told of one plugin install or update task, on the main thread.
 */
public interface PluginCallback {
    void onStart(Context context, int plugin);

    void onProgress(Context context, int plugin, int percent);

    void onComplete(Context context, int plugin, boolean transferToBackground, int result);

    void onCancel(Context context, int plugin);
}
