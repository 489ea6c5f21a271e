/*
 * Starts a plugin install when the user agrees, wrapping the SDK-wide plugin callback in a
 * GlobalPluginCallback that adds a progress dialog and passes the result on to the
 * PluginProxy.Callback. An error code 0 leads to onContinue, and any other code or a cancel leads
 * to onCancel. When PluginManager reports a load already running, only an optional toast is shown.
 */
package com.bralefen.sdk.hjbase.plugin;

import android.content.Context;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.views.NetWorkWarn.ContinueListener;

final class PluginProxyContinueListener implements ContinueListener {

	final int pluginId;
	final PluginManager manager;
	final Context context;
	final String pluginName;
	final boolean showProgress;
	final PluginProxy.Callback callback;
	final boolean showBackgroundTip;
	
	PluginProxyContinueListener(PluginManager manager, 
			Context context, int pluginId, String pluginName,
			boolean showProgress, PluginProxy.Callback callback, boolean showBackgroundTip) {
		this.manager = manager;
		this.context = context;
		this.pluginId = pluginId;
		this.pluginName = pluginName;
		this.showProgress = showProgress;
		this.callback = callback;
		this.showBackgroundTip = showBackgroundTip;
	}
	
	@Override
	public void onContinue() {
		PluginCallback cb = SDKCore.getInstance().mPluginCallback;
		// 12: a load of this plugin is already running
		if (manager.install(context, pluginId, new GlobalPluginCallback(cb){
				@Override
				public void onStart(Context context, int id) {
					super.onStart(context, id);
					if (showProgress) {
						LiveProgressDialog.show(context);
					}
				}

				@Override
				public void onComplete(Context context, int id,
						boolean cancelled, int err) {
					if (showProgress) {
						LiveProgressDialog.cancel();
					}

					// The cancelled flag is not consulted; only err decides between onContinue and
					// onCancel.
					if (err == 0) {
						if (callback != null) {
							callback.onContinue();
						}
					} else {
						if (callback != null) {
							callback.onCancel();
						}
						LogUtils.e("plugin",
								"download plugin failed("
										+ err + ")");
					}
				}

				@Override
				public void onCancel(Context context, int id) {
					if (showProgress) {
						LiveProgressDialog.cancel();
					}
					if (callback != null) {
						callback.onCancel();
					}
				}
			}) == 12 ) {
			if (showBackgroundTip) {
				ToastUtils
						.showShort(
								context,
								context.getString(R.string.hj_ui_plugin_download_background_tip));
			}
		}
	}

	@Override
	public void onCancel() {
	}

}
