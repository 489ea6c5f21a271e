/*
 * Cancel button of the purchase hint activity: cancels the dialog, then finishes the activity with
 * result code 0 (Activity.RESULT_CANCELED).
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.content.DialogInterface;

class CancelPurchaseClickListener implements android.content.DialogInterface.OnClickListener {
   final PurchaseHintActivity activity;

   CancelPurchaseClickListener(PurchaseHintActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
      this.activity.setResult(0);
      this.activity.finish();
   }
}
