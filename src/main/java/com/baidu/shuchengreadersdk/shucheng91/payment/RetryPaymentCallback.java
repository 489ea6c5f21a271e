/*
 * Payment callback whose confirm sends status 5300 to the handler; its other methods are inherited
 * unchanged.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

class RetryPaymentCallback extends PaymentCallback {
   final PaymentHandler handler;

   RetryPaymentCallback(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onConfirm() {
      this.handler.sendStatus(5300);
   }
}
