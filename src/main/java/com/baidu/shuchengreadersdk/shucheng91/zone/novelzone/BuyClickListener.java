/*
 * Positive-button handler for the purchase dialog when the result code isn't 5: it hands that
 * dialog's ResultMessage to DownloadManager2 with a new PurchaseCallbackImpl, then closes a
 * TROChapterActivity.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;

class BuyClickListener implements DialogInterface.OnClickListener {

    final ChapterMessageHandler2 owner;

    final ResultMessage message;

    BuyClickListener(final ChapterMessageHandler2 owner, final ResultMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override public void onClick(final DialogInterface dialog, final int which) {
        // Dispatch runs before finish(), so the purchase request is handed off even when the
        // screen then closes.
        DownloadManager2.dispatchMessage(owner.activity, message, new PurchaseCallbackImpl(this));
        if (owner.activity instanceof TROChapterActivity) {
//点击确定购买后，返回上一页
            owner.activity.finish();
        }
    }
}
