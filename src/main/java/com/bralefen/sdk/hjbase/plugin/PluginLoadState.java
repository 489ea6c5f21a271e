/*
 * Per-plugin record in PluginManager.states holding the running flag and the current load task.
 */
package com.bralefen.sdk.hjbase.plugin;

import java.util.concurrent.atomic.AtomicBoolean;

class PluginLoadState {

	public AtomicBoolean running;
	public int pluginId;
	public PluginLoadTask task;
	final PluginManager manager;
	
	PluginLoadState(PluginManager manager) {
		this.manager = manager;
		running = new AtomicBoolean(false);
	}
}
