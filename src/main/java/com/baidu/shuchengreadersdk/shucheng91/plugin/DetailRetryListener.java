/*
 * Handles a retry from the error page by hiding it and then fetching the plugin info again on a
 * new FetchPluginInfoRetryThread. A failure to start that thread is only logged.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import com.nd.android.pandareaderlib.util.Logger;

class DetailRetryListener implements ErrorRetryListener {
    final PlugInDetailActivity activity;

    DetailRetryListener(PlugInDetailActivity pluginDetailActivity) {
        this.activity = pluginDetailActivity;
    }

    @Override
    public void onRetry() {
        this.activity.errorPage.hide();
        try {
            (new FetchPluginInfoRetryThread(this)).start();
        } catch (Exception e) {
            Logger.debugException(e);
        }
    }
}
