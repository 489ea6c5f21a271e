/*
 * Dialog key listener: a back-key press sets the temporary purchase-hint flag and sends status
 * 4900 to the payment handler.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

class BackKeyListener implements DialogInterface.OnKeyListener {
   final PaymentHandler handler;

   BackKeyListener(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      // 4 is the back key
      if(keyCode == 4) {
         AppUtils.setTmpPurchaseHint(true);
         this.handler.sendStatus(4900);
      }

      // Returning false leaves the event unconsumed, so the dialog still handles the back key
      // itself.
      return false;
   }
}
