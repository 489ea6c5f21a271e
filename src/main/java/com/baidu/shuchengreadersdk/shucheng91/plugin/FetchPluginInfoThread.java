/*
 * Loads plugin info for the intent's type on a worker thread and reports through the activity's
 * handler: 2000 after pluginData is set from the first returned item, 2100 otherwise.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import com.baidu.shuchengreadersdk.netprotocol.NdDataHelper;
import com.baidu.shuchengreadersdk.netprotocol.PlugInBean;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;

class FetchPluginInfoThread extends Thread {
    final PlugInDetailActivity activity;

    FetchPluginInfoThread(PlugInDetailActivity pluginDetailActivity) {
        this.activity = pluginDetailActivity;
    }

    @Override
    public void run() {
        int type = this.activity.intent.getIntExtra("type", -1);
        // A missing type (-1), type 2 or no network all end in 2100 without a request.
        if (type == -1 || type == 2) {
            this.activity.handler.sendEmptyMessage(2100);
        } else if (!DownloadManager2.isNetworkAvailable()) {
            this.activity.handler.sendEmptyMessage(2100);
        } else {
            // 1100 and 1200 bracket the blocking request, sent before and after it whatever its
            // result.
            this.activity.handler.sendEmptyMessage(1100);
            PlugInBean response = NdDataHelper.getPlugInDataOnly(type);
            this.activity.handler.sendEmptyMessage(1200);
            if (response != null) {
                this.activity.pluginData = response.getDataList().get(0);
                this.activity.handler.sendEmptyMessage(2000);
                return;
            }
            this.activity.handler.sendEmptyMessage(2100);
        }
    }
}
