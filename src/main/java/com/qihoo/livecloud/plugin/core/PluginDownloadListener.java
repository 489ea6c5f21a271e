package com.qihoo.livecloud.plugin.core;

/**
 * Progress of one plugin download, polled for cancellation between reads.
 */
public interface PluginDownloadListener {
    void onProgress(int progress);

    boolean isCancelled();
}
