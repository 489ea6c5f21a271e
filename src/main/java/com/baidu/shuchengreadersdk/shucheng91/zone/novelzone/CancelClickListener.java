/*
 * Negative-button handler for the purchase dialog: it cancels the dialog, calls
 * DownloadManager2.configureTask(false, false), and finishes the activity when it is a
 * TROChapterActivity.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;

class CancelClickListener implements DialogInterface.OnClickListener {

    final ChapterMessageHandler2 owner;

    CancelClickListener(final ChapterMessageHandler2 owner) {
        this.owner = owner;
    }

    @Override public void onClick(final DialogInterface dialog, int which) {
        // cancel() rather than dismiss() also runs the CancelListener that the handler registers
        // on this dialog.
        dialog.cancel();
        DownloadManager2.configureTask(false, false);
        if (owner.activity instanceof TROChapterActivity) {
//取消下载后，返回上一页
            owner.activity.finish();
        }
    }
}
