/*
 * Dialog button handler that cancels the dialog, sets both the handler and the entity to status 4,
 * and passes the stored result message to handleResult.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;

class PaymentFailureListener implements android.content.DialogInterface.OnClickListener {
   final PaymentHandler handler;

   PaymentFailureListener(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
      this.handler.paymentStatus = 4;
      this.handler.paymentEntity.setStatus(4);
      ResultMessage message = (ResultMessage)this.handler.resultBundle.getParcelable("code_result_message");
      // When the result bundle holds no message under "code_result_message", a ResultMessage with
      // code -90 is used instead, so handleResult still gets one.
      if(message == null) {
         message = new ResultMessage(-90);
      }

      this.handler.handleResult(message, this.handler.paymentEntity);
   }
}
