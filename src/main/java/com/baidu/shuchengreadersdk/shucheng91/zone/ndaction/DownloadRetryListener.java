/*
 * Dialog button that retries a download by closing the dialog and reopening the download panel
 * with the same request, handler and download data it was built with.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.ui.common.CommDialog;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;

class DownloadRetryListener implements View.OnClickListener {
    final DownloadNdAction action;
    final NdActionRequest book;
    final NdActionHandler chapter;
    final CommDialog dialog;
    final DownloadData data;

    DownloadRetryListener(DownloadNdAction downloadNdAction, CommDialog commDialog, NdActionRequest ndActionRequest, NdActionHandler ndActionHandler, DownloadData downloadData) {
        this.action = downloadNdAction;
        this.dialog = commDialog;
        this.book = ndActionRequest;
        this.chapter = ndActionHandler;
        this.data = downloadData;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The panel gets the exact objects captured at construction, so a retry repeats the
        // original request unchanged.
        this.action.openDownloadPanel(this.book, this.chapter, this.data);
    }
}
