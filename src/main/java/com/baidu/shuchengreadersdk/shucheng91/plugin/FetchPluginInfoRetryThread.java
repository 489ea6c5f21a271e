/*
 * Refetches plugin info for the retry path on a worker thread, storing the first item of the
 * response in the activity's pluginData and posting 2000, or posting 2100 when fetching is not
 * possible.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import com.baidu.shuchengreadersdk.netprotocol.NdDataHelper;
import com.baidu.shuchengreadersdk.netprotocol.PlugInBean;

class FetchPluginInfoRetryThread extends Thread {

    final DetailRetryListener retryListener;

    FetchPluginInfoRetryThread(DetailRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public void run() {
        int type = this.retryListener.activity.intent.getIntExtra("type", -1);
        // Unlike FetchPluginInfoThread, there is no network check and no 1100 or 1200 around the
        // request; a missing type or type 2 fails at once.
        if (type == -1 || type == 2) {
            this.retryListener.activity.handler.sendEmptyMessage(2100);
            return;
        }
        PlugInBean response = NdDataHelper.getPlugInDataOnly(type);
        if (response != null) {
            this.retryListener.activity.pluginData = response.getDataList().get(0);
            this.retryListener.activity.handler.sendEmptyMessage(2000);
            return;
        }
        this.retryListener.activity.handler.sendEmptyMessage(2100);
    }
}
