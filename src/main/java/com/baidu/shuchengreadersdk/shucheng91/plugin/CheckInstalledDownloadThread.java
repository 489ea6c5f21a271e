/*
 * Scans the current download list on a worker thread and, for each entry that belongs to the
 * plugin shown by the activity, posts message 3000 to the activity's handler with that entry's
 * progress as arg1.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;

import java.util.ArrayList;

class CheckInstalledDownloadThread extends Thread {
    final PlugInDetailActivity activity;

    CheckInstalledDownloadThread(PlugInDetailActivity pluginDetailActivity) {
        this.activity = pluginDetailActivity;
    }

    @Override
    public void run() {
        ArrayList<DownloadData> downloadingArray = DownloadCancelHelper.getDownloadingList(ApplicationInit.appContext);
        for (int i = 0; i < downloadingArray.size(); i++) {
            DownloadData data = downloadingArray.get(i);
            String target = ApplicationInit.appContext.getString(R.string.sc_label_plugin) + "_"
                    + this.activity.pluginData.getName();
            // An entry matches only when its offset is 14 and its author equals the plugin label,
            // an underscore and the plugin name, the same string form DownloadProgressCallback
            // compares keys against.
            if (data.getOffset() == 14
                    && data.getAuthor().equals(target)) {
                this.activity.handler.sendMessage(this.activity.handler
                        .obtainMessage(3000, data.getProgress(), 0));
            }
        }
    }
}
