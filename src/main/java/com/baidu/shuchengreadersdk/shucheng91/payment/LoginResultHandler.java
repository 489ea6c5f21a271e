/*
 * Login callback for a payment handler that resumes the interrupted payment through retryPayment
 * once the user is logged in.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginCallback;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;

class LoginResultHandler extends LoginCallback {
   final PaymentHandler handler;

   LoginResultHandler(PaymentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onLoggedIn() {
      // Only a successful login re-enters the payment from here.
      this.handler.retryPayment();
   }

   @Override
   public void onNotLoggedIn() {
      // 17 is Gravity.CENTER. The payment ends as the buy prompt's cancel ends it.
      ToastUtil.showResAt(R.string.sc_login_fail, 17, 0);
      this.handler.sendStatus(4900);
   }
}
