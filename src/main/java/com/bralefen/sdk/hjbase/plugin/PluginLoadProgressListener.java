package com.bralefen.sdk.hjbase.plugin;

import com.qihoo.livecloud.plugin.core.PluginDownloadListener;

/**
 * Progress and cancellation of one plugin install, as the shared plugin downloader polls them.
 */
public interface PluginLoadProgressListener extends PluginDownloadListener {
}
