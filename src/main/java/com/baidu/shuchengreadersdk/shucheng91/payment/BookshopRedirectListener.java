/*
 * Dialog button handler that re-enables zone settings when a bookshop activity sits in the
 * activity stack just below, or one slot further down behind a magazine_online activity, and then
 * verifies the payment.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.zone.ZoneSettings;

class BookshopRedirectListener implements android.content.DialogInterface.OnClickListener {
   final PaymentHandler handler;

   BookshopRedirectListener(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // Each check guards against getAt returning null. If neither stack slot 1 nor, behind a
      // magazine_online entry, slot 2 is a bookshop, the zone setting is left as it is.
      BaseActivity previous = ActivityStack.getInstance().getAt(1);
      if(previous != null && previous.getActivityType().equals(ActivityType.bookshop)) {
         ZoneSettings.getInstance().setEnabled(true);
      } else if(previous != null && previous.getActivityType().equals(ActivityType.magazine_online)) {
         previous = ActivityStack.getInstance().getAt(2);
         if(previous != null && previous.getActivityType().equals(ActivityType.bookshop)) {
            ZoneSettings.getInstance().setEnabled(true);
         }
      }

      // verifyPayment(true) runs whatever the stack held.
      this.handler.verifyPayment(true);
   }
}
