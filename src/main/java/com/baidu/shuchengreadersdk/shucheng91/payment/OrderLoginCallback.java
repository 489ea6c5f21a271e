/*
 * Login callback for CreateOrderTask. After login it requests the create-order URL asynchronously
 * and hands the BDWXResponse to CreateOrderResponseHandler; without login it only shows a toast
 * asking the user to log in.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginCallback;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadSource;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;

class OrderLoginCallback extends LoginCallback {
   final CreateOrderTask task;

   OrderLoginCallback(CreateOrderTask task) {
      this.task = task;
   }

   /**
    * Request code 7001 comes back to CreateOrderResponseHandler. The URL carries the task's price,
    * product id, product name and channel.
    */
   @Override
   public void onLoggedIn() {
      (new ResourceLoader()).loadAsync(LoadSource.ACT, 7001, NetParameters.getCreateOrderUrl(this.task.price, this.task.productId, this.task.productName, this.task.channel), BDWXResponse.class, null, null, new CreateOrderResponseHandler(this), true);
   }

   @Override
   public void onNotLoggedIn() {
      ToastUtil.showShort("请您先登录!");
   }
}
