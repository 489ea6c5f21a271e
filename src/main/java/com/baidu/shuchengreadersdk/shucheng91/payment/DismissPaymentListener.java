/*
 * Dialog button handler that dismisses the dialog and sends status 4900. Unlike
 * CancelDialogListener, it leaves the temporary purchase-hint flag untouched.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.content.DialogInterface;

class DismissPaymentListener implements android.content.DialogInterface.OnClickListener {
   final PaymentHandler handler;

   DismissPaymentListener(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      this.handler.sendStatus(4900);
   }
}
