/*
 * Dialog button handler that sends status 5200 to the payment handler and then dismisses the
 * dialog.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.content.DialogInterface;

class PaymentCancelListener implements android.content.DialogInterface.OnClickListener {
   final PaymentHandler handler;

   PaymentCancelListener(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.handler.sendStatus(5200);
      dialog.dismiss();
   }
}
