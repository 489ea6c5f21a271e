/*
 * Handles payment for one chapter, with the chapter's URL and entry fixed at construction. If the
 * paid file already exists locally, it signals contentHandler and skips payment. On success it
 * records the purchase, points chapterContent at the resolved file, and sends message 0 with the
 * payment signature. Result code 5 marks the chapter bought and calls handleResultFlags(2). On
 * failure it clears the busy and loading state, and only code -11 sends message 1.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.app.Activity;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentEntity;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHandler;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

class ChapterPaymentListener extends PaymentHandler {
    final ROChapterActivity activity2;
    final String chapterUrl;
    final ChapterInfo chapterEntry;

    ChapterPaymentListener(ROChapterActivity a2, Activity ctx, PaymentEntity p, String url, ChapterInfo info) {
        super(ctx, p);
        this.activity2 = a2;
        this.chapterUrl = url;
        this.chapterEntry = info;
    }

    @Override
    public boolean checkLocalFile(PaymentEntity p) {
        // The pay token is treated as a path relative to the app's storage root.
        String fp = PathUtil.getAbsolutePath(p.getPayToken());
        File f = new File(fp);
        // An existing file sends a bare message 0 with no obj, and chapterContent is left
        // unchanged.
        if (f.exists()) {
            if (activity2.contentHandler != null) {
                activity2.contentHandler.sendEmptyMessage(0);
            }
            return true;
        }
        return false;
    }

    @Override
    public void finishSuccess(PaymentEntity p) {
        PaymentHelper.addPurchasedChapters(activity2.bookId, new String[]{chapterUrl});
        // The token is first resolved to an existing file name before being made absolute.
        activity2.chapterContent = PathUtil.getAbsolutePath(ChapterManager.resolveExistingFile(p.getPayToken()));
        if (activity2.contentHandler != null) {
            Message msg = activity2.contentHandler.obtainMessage();
            msg.what = 0;
            msg.obj = p.getSignature();
            activity2.contentHandler.sendMessage(msg);
        }
    }

    @Override
    public void handleResult(ResultMessage msg, PaymentEntity p) {
        if (msg != null && 5 == msg.getResultCode()) {
            // Checked before markChapterPurchased, so clickPending is set only for a chapter that
            // was not already owned.
            if (!activity2.isChapterPurchased(chapterEntry)) {
                activity2.clickPending = true;
            }
            activity2.markChapterPurchased(chapterUrl);
            activity2.handleResultFlags(2);
        }
    }

    @Override
    public void handleFailure(ResultMessage msg, PaymentEntity p) {
        activity2.isBusy = false;
        activity2.hideLoading();
        // Failures with other codes just hide loading and send no message.
        if (msg != null && msg.getResultCode() == -11 && activity2.contentHandler != null) {
            activity2.contentHandler.sendEmptyMessage(1);
        }
    }
}
