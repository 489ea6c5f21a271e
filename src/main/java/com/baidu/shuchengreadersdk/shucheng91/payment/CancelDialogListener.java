/*
 * Cancel-button handler: cancels the dialog, sets the temporary purchase-hint flag to true and
 * sends status 4900, the same end state a back-key press produces.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
   final PaymentHandler handler;

   CancelDialogListener(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
      AppUtils.setTmpPurchaseHint(true);
      this.handler.sendStatus(4900);
   }
}
