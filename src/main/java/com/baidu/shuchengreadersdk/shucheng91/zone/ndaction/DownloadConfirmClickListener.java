/*
 * Click handler for a download confirmation dialog. It closes the dialog, then asks the owning
 * action to open its download panel with the stored request, callback and download data.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.ui.common.CommDialog;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;

class DownloadConfirmClickListener implements View.OnClickListener {
    /**
     * All five values are captured at construction and are final, so a click always uses the state
     * the dialog was built with.
     */
    DownloadConfirmClickListener(DownloadNdAction action, CommDialog dialog, NdActionRequest entity, NdActionHandler callback, DownloadData downloadData) {
        this.action = action;
        this.dialog = dialog;
        this.entity = entity;
        this.callback = callback;
        this.downloadData = downloadData;
    }

    final DownloadNdAction action;

    final CommDialog dialog;

    final NdActionRequest entity;

    final NdActionHandler callback;

    final DownloadData downloadData;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.openDownloadPanel(entity, callback, downloadData);
    }
}
