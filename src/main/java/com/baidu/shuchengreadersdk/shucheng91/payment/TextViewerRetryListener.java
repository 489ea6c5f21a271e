/*
 * Cancel handler for the purchase prompt. It closes the progress dialog, copies the temporary
 * purchase-hint flag into the show setting, sends status 5300 and clears a TextViewerActivity's
 * pending flag.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.OnCancelListener;

class TextViewerRetryListener implements OnCancelListener {
   final PaymentHandler handler;

   TextViewerRetryListener(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onCancel(View view) {
      if(this.handler.progressDialog != null) {
         this.handler.progressDialog.dismiss();
      }

      // As in CancelOrderClickListener, this is where a value set by ToggleSwitchListener reaches
      // the show-purchase-hint flag.
      AppUtils.setShowPurchaseHint(AppUtils.getTmpPurchaseHint());
      this.handler.sendStatus(5300);
      if(this.handler.activity != null && this.handler.activity instanceof TextViewerActivity) {
         ((TextViewerActivity)this.handler.activity).setPendingFlag(false);
      }

   }
}
