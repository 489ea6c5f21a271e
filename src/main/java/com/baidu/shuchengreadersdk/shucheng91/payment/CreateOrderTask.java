/*
 * Runnable that holds the details of one order. Running it asks LoginGate to require login and
 * passes itself to an OrderLoginCallback, which builds the create-order URL from these fields.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.app.Activity;

import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;

final class CreateOrderTask implements Runnable {
   final Activity activity;
   /**
    * The price goes to NetParameters.getCreateOrderUrl unchanged.
    */
   final float price;
   final String productId;
   final String productName;
   final String channel;
   final PaymentCallback callback;

   CreateOrderTask(Activity activity, float price, String productId, String productName, String channel, PaymentCallback callback) {
      this.activity = activity;
      this.price = price;
      this.productId = productId;
      this.productName = productName;
      this.channel = channel;
      this.callback = callback;
   }

   @Override
   public void run() {
      LoginGate.getInstance().requireLogin(this.activity, new OrderLoginCallback(this));
   }
}
