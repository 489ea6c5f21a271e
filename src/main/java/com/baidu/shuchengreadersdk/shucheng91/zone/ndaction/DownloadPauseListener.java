/*
 * Dialog button that pauses a download: it closes the dialog, marks the data with offset 2, saves
 * that state through DownloadCancelHelper and then finishes the data.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.ui.common.CommDialog;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;

class DownloadPauseListener implements View.OnClickListener {
    final DownloadNdAction action;
    final CommDialog dialog;
    final DownloadData data;

    DownloadPauseListener(DownloadNdAction downloadNdAction, CommDialog commDialog, DownloadData downloadData) {
        this.action = downloadNdAction;
        this.dialog = commDialog;
        this.data = downloadData;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
        // Set before updateState so the stored record carries the new offset value.
        this.data.setOffset(2);
        DownloadCancelHelper.updateState(this.action.getActivity(), this.data);
        this.data.handleFinished();
    }
}
