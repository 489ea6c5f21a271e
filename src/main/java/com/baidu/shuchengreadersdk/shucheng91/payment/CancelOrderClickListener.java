/*
 * Dialog button handler that dismisses the dialog and sends status 5300 to the payment handler.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

class CancelOrderClickListener implements android.content.DialogInterface.OnClickListener {
   final PaymentHandler handler;

   CancelOrderClickListener(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // Copies the temporary purchase-hint flag into the show-purchase-hint flag, so a value set
      // with the toggle takes effect when this button is pressed.
      AppUtils.setShowPurchaseHint(AppUtils.getTmpPurchaseHint());
      this.handler.sendStatus(5300);
   }
}
