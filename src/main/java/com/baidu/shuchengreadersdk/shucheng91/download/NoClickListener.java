/*
 * Button listener that finishes the DownloadDialogActivity without opening anything.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.view.View;

/** Closes the message. */
final class NoClickListener implements View.OnClickListener {

    final DownloadDialogActivity activity;

    NoClickListener(DownloadDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
