/*
 * Tap handler that closes the progress dialog, sets the temporary purchase-hint flag and sends
 * status 4900. In a TextViewerActivity, it also calls finishIfNotOpened before clearing the
 * pending flag.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.OnTapListener;

class TextViewerDismissListener implements OnTapListener {
   final PaymentHandler handler;

   TextViewerDismissListener(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onTap(View view) {
      if(this.handler.progressDialog != null) {
         this.handler.progressDialog.dismiss();
      }

      AppUtils.setTmpPurchaseHint(true);
      this.handler.sendStatus(4900);
      // Other activities get only the flag and status steps.
      if(this.handler.activity != null && this.handler.activity instanceof TextViewerActivity) {
         ((TextViewerActivity)this.handler.activity).finishIfNotOpened();
         ((TextViewerActivity)this.handler.activity).setPendingFlag(false);
      }

   }
}
