/*
 * Runs a caller's Callback once a plugin can be used, installing it first if needed. A ready
 * plugin, or an installed one with load error 0, gets onContinue at once. An installed plugin with
 * a load error is logged and optionally toasted, and the callback is not called. A missing plugin
 * is installed through PluginProxyContinueListener, optionally after a NetWorkWarn traffic prompt.
 */
package com.bralefen.sdk.hjbase.plugin;

import android.content.Context;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.views.NetWorkWarn;
import com.bralefen.views.NetWorkWarn.ContinueListener;
import com.qihoo.livecloud.plugin.KeepProguard;

public class PluginProxy implements KeepProguard {

	public static void proxy(Context context, int id,
			final Callback cb) {
		// Defaults show error toasts, ask about traffic and show a progress dialog.
		proxy(context, id, true, true, true, cb);
	}

    public static void proxy(Context context, int id, boolean showErrorToast,
            boolean askTraffic, boolean showProgress,
            final Callback cb) {
        // With a null callback the call does nothing at all, not even an install.
        if (cb != null) {
            PluginManager manager = PluginManager.getInstance();
            String name = manager.getPluginName(id);
            if (manager.isReady(id)) {
                cb.onContinue();
            } else if (manager.isInstalled(id)) {
                int err = manager.getLoadError(id);
                if (err == 0) {
                    cb.onContinue();
                } else {
                    LogUtils.e("plugin", "load plugin " + name + " error("
                            + err + ")");
                    if (showErrorToast) {
                        ToastUtils
                                .showShort(context, context
                                        .getString(R.string.hj_ui_plugin_load_failed)
                                        + "(" + err + ")");
                    }
                }
            } else {
                LogUtils.e("plugin", "plugin " + name + " not installed");

    			// showErrorToast is passed as the background-tip flag, so it also controls the
    			// toast shown when a load is already running.
    			ContinueListener clistener = new PluginProxyContinueListener(manager, context, id, name, showProgress, cb, showErrorToast);
    			
                if (askTraffic) {
    				new NetWorkWarn(context,
                            R.string.hj_ui_plugin_download,
                            R.string.hj_ui_traffic_ok, clistener);
                } else {
    				clistener.onContinue();
                }
            }
        }
    }

    public interface Callback extends KeepProguard {
    	public void onContinue();

    	public void onCancel();
    }
}
