/*
 * Dialog button that cancels the download dialog and calls handleFinished on the download data,
 * leaving its state as it was.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.ui.common.CommDialog;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;

class DownloadDismissListener implements View.OnClickListener {
    final DownloadNdAction action;
    final CommDialog dialog;
    final DownloadData data;

    DownloadDismissListener(DownloadNdAction downloadNdAction, CommDialog commDialog, DownloadData downloadData) {
        this.action = downloadNdAction;
        this.dialog = commDialog;
        this.data = downloadData;
    }

    @Override
    public void onClick(View view) {
        // Closing the dialog first keeps it from staying on screen while the data is finished.
        this.dialog.cancel();
        this.data.handleFinished();
    }
}
