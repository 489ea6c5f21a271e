/*
 * Adapts the payment flow to fonts. checkLocalFile records in activity.lastPage which path it
 * took: 1 when the font is already usable, 2 when it started a download, and 0 after showing a
 * payment error. finishSuccess reads that shared value to decide how the activity handles the
 * payment, so it depends on checkLocalFile having run first. A result with code 5 reloads the font
 * list, which TypefaceLoadListener hands back to the activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.app.Activity;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentEntity;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHandler;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher;
import com.nd.android.pandareaderlib.util.Logger2;

class TypefaceInstallTask extends PaymentHandler {
    final TypefaceActivity activity;

    TypefaceInstallTask(TypefaceActivity activity, Activity context, PaymentEntity entity) {
        super(context, entity);
        this.activity = activity;
    }

    @Override
    public boolean checkLocalFile(PaymentEntity entity) {
        // Reset first so the outcome of an earlier call cannot carry over into this one.
        activity.lastPage = 0;
        // Order 0, or a font file already present for getPrice(), counts as usable without a
        // download.
        if (((TypefaceEntity) entity).getOrder() == 0
                || TypefaceConfig.isTypefaceFileExists(entity.getPrice())) {
            activity.lastPage = 1;
        } else if (entity.getStatus() == 1) {
            // The request reuses payment fields: getPayUrl() fills the MIME type, getPrice() fills
            // the cover URL, and the size is fixed at 12.
            DownloadData downloadData = new DownloadData();
            downloadData.setMimeType(entity.getPayUrl());
            downloadData.setCoverUrl(entity.getPrice());
            downloadData.setSize(12);
            NdActionDispatcher.startDownload(activity, downloadData);
            activity.lastPage = 2;
        } else {
            activity.showPayError(0);
        }

        // True unless the payment-error branch ran.
        return (activity.lastPage != 0);
    }

    @Override
    public void finishSuccess(PaymentEntity entity) {
        // lastPage 1 started no download, so handlePayment receives false. lastPage 2 passes true,
        // as does status 4 after the payment-error branch.
        if (activity.lastPage == 1) {
            activity.handlePayment(entity, false);
        } else if (activity.lastPage == 2) {
            activity.handlePayment(entity, true);
        } else if (entity.getStatus() == 4) {
            activity.handlePayment(entity, true);
        }
    }

    @Override
    public void handleFailure(ResultMessage resultMessage, PaymentEntity entity) {
        activity.hideWaiting();
    }

    @Override
    public void handleResult(ResultMessage resultMessage, PaymentEntity entity) {
        activity.hideWaiting();
        // Only result code 5 triggers a reload; any other result just hides the waiting indicator.
        // Message 1300 is sent before the reload, and exceptions from it are logged as warnings.
        if (resultMessage != null && resultMessage.getResultCode() == 5) {
            try {
                activity.handler.sendEmptyMessage(1300);
                TypefaceConfig.updateTypefaceList((TypefaceEntity) entity, activity.itemCount, new TypefaceLoadListener(this));
            } catch (Exception e) {
                Logger2.logWarn(e);
            }
        }
    }
}
