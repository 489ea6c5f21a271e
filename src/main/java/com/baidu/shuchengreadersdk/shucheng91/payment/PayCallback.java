/*
 * Adapts the payment SDK's ICallback to PaymentCallback. It casts the data to PayOrderInfo and
 * shows a toast for the result code. Code 0 maps to onConfirm, and every other code maps to
 * onCancel.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.baidu.shuchengreadersdk.shucheng.api.PayOrderInfo;

final class PayCallback implements ICallback {
   final Activity activity;
   final PaymentCallback callback;

   PayCallback(Activity activity, PaymentCallback callback) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public void onCallback(int code, String description, Object data) {
      // The cast throws ClassCastException if data is not a PayOrderInfo; a null passes through.
      PayOrderInfo info = (PayOrderInfo)data;
      this.handlePayResult(code, description, info);
   }

   public void handlePayResult(int code, String description, PayOrderInfo info) {
      // On code 0, two local broadcasts go out before the success toast: one to refresh user info
      // and one that carries the money history URL to reload.
      if(code == 0) {
         LocalBroadcastManager.getInstance(ApplicationInit.appContext).sendBroadcast(new Intent("action_refresh_user_info"));
         Intent refreshIntent = new Intent("action.baidu.wx.refresh.by.url");
         refreshIntent.putExtra("url", NetParameters.getMoneyHistoryUrl());
         LocalBroadcastManager.getInstance(ApplicationInit.appContext).sendBroadcast(refreshIntent);
         // Duration 0 is Toast.LENGTH_SHORT. This toast uses the activity, while the other toasts
         // use the application context.
         Toast.makeText(this.activity, "支付成功", 0).show();
         if(this.callback != null) {
            this.callback.onConfirm();
         }
      } else if(-1002 == code) {
         Toast.makeText(ApplicationInit.appContext, "支付失败：描述=" + description, 0).show();
         if(this.callback != null) {
            this.callback.onCancel();
         }
      } else if(-1001 == code) {
         Toast.makeText(ApplicationInit.appContext, "支付取消：描述=" + description, 0).show();
         if(this.callback != null) {
            this.callback.onCancel();
         }
      } else if(-1003 == code) {
         Toast.makeText(ApplicationInit.appContext, "订单已提交：描述=" + description, 0).show();
         if(this.callback != null) {
            this.callback.onCancel();
         }
      } else {
         Toast.makeText(ApplicationInit.appContext, "支付失败：描述=" + description, 0).show();
         if(this.callback != null) {
            this.callback.onCancel();
         }
      }

   }
}
