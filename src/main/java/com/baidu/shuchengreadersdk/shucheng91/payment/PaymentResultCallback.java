/*
 * Payment listener that ignores book actions. On a result, it fills in the entity's pay mode and
 * data source, hands the message to handleResult and hides the waiting indicator of a
 * BaseActivity.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;

class PaymentResultCallback implements PaymentListener {
   final PaymentHandler handler;

   PaymentResultCallback(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onBookAction(String mimeType, String coverUrl, int size) {
   }

   @Override
   public void onResult(ResultMessage message) {
      // Only a pay mode of 0 is replaced by the message type. The handler's source then becomes
      // the directory name for that type; a non-zero mode is kept.
      if(message != null && this.handler.paymentEntity.getPayMode() == 0) {
         int type = message.getType();
         this.handler.paymentEntity.setPayMode(type);
         this.handler.source = DownloadData.getDirName(type);
      }

      this.handler.paymentEntity.setDataSource(message.getUrl());
      this.handler.handleResult(message);
      if(this.handler.activity instanceof BaseActivity) {
         ((BaseActivity)this.handler.activity).hideWaiting();
      }

   }
}
