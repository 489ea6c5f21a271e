/*
 * Positive-button handler for the purchase dialog when the result code is 5: it clears
 * DownloadManager2's batch-purchase flag, starts the task, and closes a TROChapterActivity.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final ChapterMessageHandler2 owner;

    ConfirmClickListener(final ChapterMessageHandler2 owner) {
        this.owner = owner;
    }

    @Override public void onClick(final DialogInterface dialog, int which) {
        // The flag is cleared before startTask(), so the task starts with batch purchase off.
        DownloadManager2.setBatchPurchase(false);
        DownloadManager2.startTask();
        if (owner.activity instanceof TROChapterActivity) {
//点击确定下载后，返回上一页
            owner.activity.finish();
        }
    }

}
