/*
 * Confirm click for the purchase prompt. It closes the progress dialog, sets both purchase-hint
 * flags to true and sends status 4900. It then lets dialogHelper handle the chapter click and
 * clears a TextViewerActivity's pending flag.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

class PurchaseConfirmClickListener implements View.OnClickListener {
   final PaymentHandler handler;

   PurchaseConfirmClickListener(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(View view) {
      if(this.handler.progressDialog != null) {
         this.handler.progressDialog.dismiss();
      }

      // The null checks on progressDialog, dialogHelper and activity let this run when the handler
      // has none of them.
      AppUtils.setTmpPurchaseHint(true);
      AppUtils.setShowPurchaseHint(true);
      this.handler.sendStatus(4900);
      if(this.handler.dialogHelper != null) {
         this.handler.dialogHelper.onChapterClick(view, this.handler.chapterListener);
      }

      if(this.handler.activity != null && this.handler.activity instanceof TextViewerActivity) {
         ((TextViewerActivity)this.handler.activity).setPendingFlag(false);
      }

   }
}
