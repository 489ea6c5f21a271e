/*
 * Runnable that asks LoginGate to require login for its activity. Through LoginCheckCallback, it
 * starts payment without an order once login succeeds.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.app.Activity;

import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;

final class LoginCheckTask implements Runnable {
   final Activity activity;
   final PaymentCallback callback;

   LoginCheckTask(Activity activity, PaymentCallback callback) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public void run() {
      LoginGate.getInstance().requireLogin(this.activity, new LoginCheckCallback(this));
   }
}
