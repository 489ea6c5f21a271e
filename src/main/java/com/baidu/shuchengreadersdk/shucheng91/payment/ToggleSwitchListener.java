/*
 * Check-change listener that stores the inverse of the switch in the temporary purchase-hint flag,
 * so checked gives false and unchecked gives true.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.OnCheckChangeListener;

class ToggleSwitchListener implements OnCheckChangeListener {
   final PaymentHandler handler;

   ToggleSwitchListener(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onCheckChanged(View view, boolean checked) {
      AppUtils.setTmpPurchaseHint(!checked);
   }
}
