/*
 * Links one chapter payment back to the ChapterLauncher that started it. The payment flow asks
 * checkLocalFile whether the pay token's resolved path already exists on disk. finishSuccess
 * stores the resolved chapter file in the launcher's localPath and sends message 0 with the
 * payment signature to the launcher's callbackHandler. handleResult sets the launcher's loading
 * flag on code 5 for an unpaid chapter, and handleFailure turns codes -11 and -90 into empty
 * messages 1 and 3.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.app.Activity;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentEntity;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHandler;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterManager;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

class ChapterPaymentCallback extends PaymentHandler {
    /**
     * Reached only through its action field, the launcher whose state this callback reads and
     * writes.
     */
    final ChapterMessageHandler handler;

    ChapterPaymentCallback(ChapterMessageHandler chapterMessageHandler, Activity activity, PaymentEntity paymentEntity) {
        super(activity, paymentEntity);
        this.handler = chapterMessageHandler;
    }

    @Override
    public boolean checkLocalFile(PaymentEntity paymentEntity) {
        return new File(PathUtil.resolvePath(paymentEntity.getPayToken())).exists();
    }

    @Override
    public void finishSuccess(PaymentEntity paymentEntity) {
        // localPath is set before the message is sent, so the handler that receives message 0
        // already sees the new path.
        this.handler.action.localPath = PathUtil.resolvePath(ChapterManager.resolveExistingFile(paymentEntity.getPayToken()));
        Message obtainMessage = this.handler.action.callbackHandler.obtainMessage();
        obtainMessage.what = 0;
        obtainMessage.obj = paymentEntity.getSignature();
        this.handler.action.callbackHandler.sendMessage(obtainMessage);
    }

    @Override
    public void handleResult(ResultMessage resultMessage, PaymentEntity paymentEntity) {
        if (resultMessage != null && 5 == resultMessage.getResultCode() && !this.handler.action.paid) {
            this.handler.action.loading = true;
        }
    }

    @Override
    public void handleFailure(ResultMessage resultMessage, PaymentEntity paymentEntity) {
        if (resultMessage != null && resultMessage.getResultCode() == -11) {
            this.handler.action.callbackHandler.sendEmptyMessage(1);
        }
        if (resultMessage != null && resultMessage.getResultCode() == -90) {
            this.handler.action.callbackHandler.sendEmptyMessage(3);
        }
    }
}
