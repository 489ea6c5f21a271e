/*
 * Login callback for LoginCheckTask. Once the user is logged in, it starts payment with no order
 * info and the task's callback; otherwise it only shows a toast asking the user to log in first.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginCallback;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;

class LoginCheckCallback extends LoginCallback {
   final LoginCheckTask task;

   LoginCheckCallback(LoginCheckTask task) {
      this.task = task;
   }

   @Override
   public void onLoggedIn() {
      PaymentHelper.startPayment(this.task.activity, null, this.task.callback);
   }

   @Override
   public void onNotLoggedIn() {
      ToastUtil.showShort("请您先登录!");
   }
}
