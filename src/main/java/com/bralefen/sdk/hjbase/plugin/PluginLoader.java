package com.bralefen.sdk.hjbase.plugin;

import com.qihoo.livecloud.plugin.core.PluginDownloadHelper;
import com.qihoo.livecloud.plugin.core.PluginUpdateHelper;

/**
 * The live SDK's plugins go through the live-cloud plugin downloader: same config, same install
 * folder and result codes.
 */
public class PluginLoader {

	public static int install(int id, PluginLoadProgressListener listener) {
		return PluginUpdateHelper.checkInstallOrUpdatePlugin(id, listener);
	}

	public static int removePlugin(int id) {
		return PluginUpdateHelper.removePlugin(id);
	}

	/** The version installed from the server, or "". */
	public static String getRemoteVersion(int id) {
		return PluginUpdateHelper.getPluginVersion(id);
	}

	public static boolean isReady(int id) {
		return PluginUpdateHelper.isPluginLoaded(id);
	}

	public static boolean isInstalled(int id) {
		return PluginUpdateHelper.isPluginInstalled(id);
	}

	/** Loads the installed plugin; 0, or the load error. */
	public static int getLoadError(int id) {
		return PluginUpdateHelper.loadPlugin(id);
	}

	/** Installed, but not the version this build expects. */
	public static boolean needsUpdate(int id) {
		return isInstalled(id) && !getRemoteVersion(id).equalsIgnoreCase(PluginDownloadHelper.getPluginVersion(id));
	}

	public static int resetPlugin(int id) {
		return PluginUpdateHelper.removePlugin(id);
	}
}
