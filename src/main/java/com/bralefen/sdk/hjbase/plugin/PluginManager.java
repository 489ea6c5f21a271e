/*
 * Process-wide singleton that reads the plugin.json asset into per-id package lists and starts or
 * stops plugin loads. getInstance creates it once, loads the config and then resets every plugin
 * whose remote version differs from its local one. install keeps one PluginLoadState per id in
 * states; its running flag keeps a second load of the same id from starting, and PluginLoadTask
 * clears it when the load ends. Status queries delegate to PluginLoader and PluginInfo.
 */
package com.bralefen.sdk.hjbase.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bralefen.sdk.hjbase.plugin.PluginInfo;
import com.bralefen.sdk.hjbase.plugin.PluginLoader;
import com.qihoo.livecloud.plugin.AppConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginManager {

	private static PluginManager instance = null;
	private SparseArray<List<String>> pluginNames = new SparseArray<List<String>>();
	SparseArray<PluginLoadState> states = new SparseArray<PluginLoadState>();
	
	private PluginManager() {
	}

	public synchronized static PluginManager getInstance() {
		if (instance == null) {
			instance = new PluginManager();
			// Runs inside the synchronized getInstance, so the config is loaded and verified only
			// on first creation.
			instance.loadConfig();
		}
		return instance;
	}

	private void loadConfig() {
    	BufferedReader reader = null;
    	try {
			InputStream inputStream = AppConfig.getAppContext().getAssets().open("plugin.json");
    		reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8")); 
    		
    		StringBuilder result = new StringBuilder();
    		String line = null;
    		while ((line = reader.readLine()) != null) {
    			result.append(line);
    		}
    		// Keys are plugin names; e.g. an array of two strings under the name for id 2 becomes
    		// a two-item list for id 2. Ids with a missing or empty array get no entry, so
    		// getPluginPackages returns null for them.
    		JSONObject j = new JSONObject(result.toString());
    		// plugin ids run from 0 to 3
    		for (int i = 0; i <= 3; ++ i) {
    			JSONArray values = j.optJSONArray(PluginInfo.getPluginName(i));
    			if (values != null && values.length() > 0) {
    				List<String> list = new ArrayList<String>(values.length());
    				for (int k = 0; k < values.length(); ++ k) {
    					list.add(values.getString(k));
    				}
    				pluginNames.put(i, list);
    			}
    		}
    	} catch(Throwable t) {
    		// Any read or parse failure leaves pluginNames partly or wholly unfilled, but
    		// verifyPlugins still runs.
    		t.printStackTrace();
    	} finally {
    		if (reader != null) {
    			try { reader.close(); } catch (IOException e) { e.printStackTrace(); }
    		}
    	}
    	verifyPlugins();
	}
	
	private void verifyPlugins() {
		for (int i = 0; i <= 3; ++ i) {
			String remote = PluginLoader.getRemoteVersion(i);
			// Plugins with no remote version are left alone; versions are compared ignoring case.
			if (!TextUtils.isEmpty(remote)) {
				String local = getLocalVersion(i);
				if (!local.equalsIgnoreCase(remote)) {
					resetPlugin(i);
				}
			}
		}
	}

	public boolean isReady(int id) {
		return PluginLoader.isReady(id);
	}

	public boolean isInstalled(int id) {
		return PluginLoader.isInstalled(id);
	}

	public boolean isUsable(int id) {
		// An installed plugin that needs an update still counts as usable.
		return isReady(id) || (isInstalled(id) && needsUpdate(id));
	}
	
	public int getLoadError(int id) {
		return PluginLoader.getLoadError(id);
	}

	public boolean needsUpdate(int id) {
		return PluginLoader.needsUpdate(id);
	}
	
	public List<String> getPluginPackages(int id) {
		return pluginNames.get(id);
	}

	public String getLocalVersion(int id) {
		return PluginInfo.getLocalVersion(id);
	}

	public String getPluginName(int id) {
		return PluginInfo.getPluginName(id);
	}

	public int install(Context context, int id, PluginCallback callback) {
		int err = 0;
		PluginLoadState state = states.get(id);
		// State objects are reused across loads, but a fresh task is built each time because an
		// AsyncTask can be executed only once.
		if (state == null || !state.running.get()) {
			if (state == null) {
				state = new PluginLoadState(this);
				states.put(id, state);
			}
			state.pluginId = id;
			state.running.set(true);
			state.task = new PluginLoadTask(this, context, id, callback);
			state.task.execute(id);
		} else {
			// a load of this plugin is already running
			err = 12;
		}
		return err;
	}
	
	public void abort(int id) {
		PluginLoadState state = states.get(id);
		if (state != null) {
			if (state.task != null && state.running.get()) {
				// cancel(true) leads AsyncTask to call onCancelled instead of onPostExecute, so
				// the callback gets onCancel and the state is cleared.
				state.task.cancel(true);
			}
		}
	}

	public void requestCancel(int id) {
		PluginLoadState state = states.get(id);
		if (state != null) {
			if (state.task != null && state.running.get()) {
				// Unlike abort, this lets the load run on and only flags the cancel in onComplete.
				state.task.setCancelRequested(true);
			}
		}
	}
	
	public int resetPlugin(int pluginId) {
		return PluginLoader.resetPlugin(pluginId);
	}

}
