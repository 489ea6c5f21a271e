/*
 * Dialog button handler that sends status 5300 before dismissing the dialog, in the same order
 * PaymentCancelListener uses with 5200.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.content.DialogInterface;

class RetryDismissListener implements android.content.DialogInterface.OnClickListener {
   final PaymentHandler handler;

   RetryDismissListener(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.handler.sendStatus(5300);
      dialog.dismiss();
   }
}
