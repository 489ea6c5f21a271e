/*
 * Opens the file at the DownloadData path through browserHelper when both are present, then
 * finishes the activity in either case.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.view.View;

import java.io.File;

/** Opens the downloaded file and closes the message. */
final class YesClickListener implements View.OnClickListener {

    final DownloadDialogActivity activity;

    YesClickListener(DownloadDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.downloadData != null && activity.browserHelper != null) {
            activity.browserHelper.openFile(new File(activity.downloadData.getPath()));
        }
        activity.finish();
    }
}
