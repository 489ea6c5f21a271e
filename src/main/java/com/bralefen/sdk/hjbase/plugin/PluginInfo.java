package com.bralefen.sdk.hjbase.plugin;

import com.qihoo.livecloud.plugin.core.PluginDownloadHelper;

/**
 * Name and expected version of each plugin id, shared with the live-cloud plugin downloader.
 */
public class PluginInfo {

	public static String getPluginName(int id) {
		return PluginDownloadHelper.getPluginTag(id);
	}

	public static String getLocalVersion(int id) {
		return PluginDownloadHelper.getPluginVersion(id);
	}
}
