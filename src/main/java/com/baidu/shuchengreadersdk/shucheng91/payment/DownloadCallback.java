/*
 * Payment listener that turns a book action into a DownloadData message with what 6800 and posts
 * it to the payment handler. It forwards each result to handleResult.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;

class DownloadCallback implements PaymentListener {
   final PaymentHandler handler;

   DownloadCallback(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onBookAction(String mimeType, String coverUrl, int size) {
      DownloadData data = new DownloadData();
      // The MIME type is set unless status is 4 and pay mode is 12 at the same time; in that case
      // the download data carries none.
      if(this.handler.paymentEntity.getStatus() != 4 || this.handler.paymentEntity.getPayMode() != 12) {
         data.setMimeType(mimeType);
      }

      data.setFileName(this.handler.paymentEntity.getBookName());
      data.setCoverUrl(coverUrl);
      data.setSize(size);
      this.handler.sendMessage(this.handler.obtainMessage(6800, data));
   }

   @Override
   public void onResult(ResultMessage message) {
      this.handler.handleResult(message);
   }
}
