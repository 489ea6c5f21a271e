package com.baidu.shuchengreadersdk.shucheng91.payment;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;

/**
 * onResult is called on the UI thread from onPostExecute. onBookAction is called from
 * PurchaseTask.doInBackground, on a worker thread.
 */
public interface PaymentListener {
    /**
     * 结果处理
     *
     * @param message 参数
     */
    void onResult(ResultMessage message);

    /**
     * 相应操作处理
     *
     * @param defaultUrl 链接
     * @param entityName 名称
     * @param actionType 操作类型
     */
    void onBookAction(String defaultUrl, String entityName, int actionType);
}
