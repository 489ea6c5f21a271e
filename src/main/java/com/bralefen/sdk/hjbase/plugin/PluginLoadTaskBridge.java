/*
 * Adapts a PluginLoadTask to the loader's progress listener, answering cancellation checks from
 * the task and publishing progress through it.
 */
package com.bralefen.sdk.hjbase.plugin;

import com.bralefen.sdk.hjbase.plugin.PluginLoadProgressListener;

class PluginLoadTaskBridge implements PluginLoadProgressListener {

	final PluginLoadTask task;
	
	PluginLoadTaskBridge(PluginLoadTask task) {
		this.task = task;
	}
	
	@Override
	public boolean isCancelled() {
		return task.isCancelled();
	}

	@Override
	public void onProgress(int progress) {
		task.dispatchProgress(progress);
	}

}
