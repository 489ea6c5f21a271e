/*
 * Runs one plugin install in the background as an AsyncTask and relays start, progress, cancel and
 * completion to a PluginCallback. PluginLoader.install gets a PluginLoadTaskBridge, through which
 * it can poll cancellation and publish progress via this task. AsyncTask calls either onCancelled
 * or onPostExecute, and both end in clearState, which marks the plugin's PluginLoadState idle so
 * PluginManager.install can start it again.
 */
package com.bralefen.sdk.hjbase.plugin;

import android.content.Context;
import android.os.AsyncTask;

import com.bralefen.sdk.hjbase.plugin.PluginLoader;

import java.util.concurrent.atomic.AtomicBoolean;

class PluginLoadTask extends AsyncTask<Integer, Integer, Integer> {

	private int pluginId;
	private Context context;
	final PluginManager manager;
	private PluginCallback callback;
	private AtomicBoolean cancelRequested;
	
	public PluginLoadTask(
			PluginManager manager,
			Context context, int id, PluginCallback callback) {
		this.manager = manager;
		this.context = context;
		this.pluginId = id;
		this.cancelRequested = new AtomicBoolean(false);
		this.callback = callback;
	}

	@Override
	protected Integer doInBackground(Integer... id) {
		// Uses the id passed to execute; PluginManager passes the same value it stores in
		// pluginId.
		return load(id);
	}

	@Override
	protected void onPostExecute(Integer result) {
		finishLoad(result);
	}

	@Override
	protected void onProgressUpdate(Integer... params) {
		reportProgress(params);
	}
	
	protected Integer load(Integer... id) {
		// A failed install that still leaves the plugin installed counts as success, e.g. err 5
		// with isInstalled true becomes 0. Any code other than 0 or 1 then makes PluginLoader
		// remove the plugin.
		int err = PluginLoader.install(id[0], new PluginLoadTaskBridge(this));
		if (err != 0 && manager.isInstalled(id[0])) {
			err = 0;
		}
		if (err != 0 && err != 1) {
			PluginLoader.removePlugin(id[0]);
		}
		return err;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (callback != null) {
			callback.onStart(context, pluginId);
		}
	}

	/*
	 * This method is different from its parent method. It will be called on UI
	 * thread.
	 */
	protected void reportProgress(Integer... progress) {
		super.onProgressUpdate(progress);
		if (callback != null) {
			callback.onProgress(context, pluginId, progress[0]);
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (callback != null) {
			callback.onCancel(context, pluginId);
		}
		clearState();
	}

	/*
	 * This method is different from its parent method. It will be called on UI
	 * thread.
	 */
	protected void finishLoad(Integer result) {
		super.onPostExecute(result);
		if (callback != null) {
			// cancelRequested only records a requestCancel call for the callback; it does not stop
			// the load.
			callback.onComplete(context, pluginId,
					cancelRequested.get(), result);
		}
		clearState();
	}

	public void setCancelRequested(boolean isCancelRequested) {
		cancelRequested.set(isCancelRequested);
	}

	/*
	 * Lets the progress listener publish through this task.
	 */
	void dispatchProgress(int progress) {
		publishProgress(progress);
	}
	
	/*
	 * Called on UI thread.
	 */
	private void clearState() {
		// The state is looked up again rather than held, so a missing entry is simply skipped.
		PluginLoadState state = manager.states.get(pluginId);
		if (state != null) {
			state.running.set(false);
			state.task = null;
		}
	}
}
