/*
 * Load callback for the create-order request. It parses the response result into an OrderBean and
 * fills the static PayOrderInfo fields from it. It then starts payment with the activity and
 * callback of the CreateOrderTask, which it reaches through its OrderLoginCallback owner.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.OrderBean;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.shucheng.api.PayOrderInfo;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadCallback;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadOptions;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import app.channel.DeviceSdk;

class CreateOrderResponseHandler implements LoadCallback<BDWXResponse> {
   final OrderLoginCallback owner;

   CreateOrderResponseHandler(OrderLoginCallback owner) {
      this.owner = owner;
   }

   @Override
   public void onLoaded(int requestCode, BDWXResponse response, LoadOptions options) {
      // If the result is empty, or OrderBean.getIns returns null for it, the method ends without
      // starting payment or calling the callback.
      if(!TextUtils.isEmpty(response.getResult())) {
         OrderBean order = OrderBean.getIns(response.getResult());
         if(order != null) {
            PayOrderInfo info = new PayOrderInfo();
            PayOrderInfo.setPayOrderId(order.getOrder_id());
            PayOrderInfo.setProductName(order.getOrder_name());
            // order money is given in cents
            PayOrderInfo.setAmount(order.getOrder_money() / 100.0);
            // The extra info joins the app id and the user id with a hyphen, so app id A and uid 7
            // give "A-7".
            PayOrderInfo.setExtInfo(DeviceSdk.getAppId(ApplicationInit.appContext) + "-" + UserSession.getUid());
            PaymentHelper.startPayment(this.owner.task.activity, info, this.owner.task.callback);
         }
      }

   }

   /**
    * A load error does nothing here, so the task's callback is not called.
    */
   @Override
   public void onError(int requestCode, int errorCode, LoadOptions options) {
   }
}
