/*
 * Buys chapters off the UI thread. doInBackground passes the PaymentEntity array to buyChapters,
 * which builds a buy URL for each chapter and calls PaymentHelper.buyChapter. onPostExecute then
 * sends the final ResultMessage through dispatchResult to the optional PaymentListener. The
 * constructor is package-private, so callers get instances from
 * PaymentHelper.createChapterBuyTask.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.os.AsyncTask;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.nd.android.pandareaderlib.util.Logger2;

public class ChapterBuyTask extends AsyncTask<PaymentEntity, Void, ResultMessage> {
    private PaymentListener listener;

    ChapterBuyTask(PaymentListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ResultMessage doInBackground(PaymentEntity... params) {
        return buyChapters(params);
    }

    @Override
    protected void onPostExecute(ResultMessage resultMessage) {
        dispatchResult(resultMessage);
    }

    protected ResultMessage buyChapters(PaymentEntity... params) {
        // With no entities, -20 is returned unchanged. Otherwise each purchase overwrites result,
        // so only the last entity's outcome reaches the listener.
        ResultMessage result = new ResultMessage(-20);

        if (params != null && params.length > 0) {
            for (PaymentEntity entity : params) {
                String chapterId = entity.getChapterId();
                // The chapter id needs at least three parts separated by "_". For example,
                // "x_101_2002" builds the URL from "101" and "2002". A null id or too few parts
                // throws out of doInBackground.
                String buyUrl = NetParameters.getChapterBuyUrl(chapterId.split("_")[1], chapterId.split("_")[2]);
                Logger2.debug(buyUrl);
                result = PaymentHelper.buyChapter(buyUrl, true);
            }
        }
        return result;
    }

    protected void dispatchResult(ResultMessage resultMessage) {
        super.onPostExecute(resultMessage);
        if (listener != null) {
            listener.onResult(resultMessage);
        }
    }
}
