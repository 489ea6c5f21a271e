/*
 * PaymentHandler for the purchase hint screen in which every outcome sets the hint activity's
 * result and finishes it. Success, a handled result or a local file found give -1 (RESULT_OK), and
 * failure gives 0 (RESULT_CANCELED).
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.app.Activity;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

class LocalFilePaymentHandler extends PaymentHandler {
   final PurchaseHintClickListener owner;

   LocalFilePaymentHandler(PurchaseHintClickListener owner, Activity activity, PaymentEntity entity) {
      super(activity, entity);
      this.owner = owner;
   }

   @Override
   public boolean checkLocalFile(PaymentEntity entity) {
      boolean found = false;
      // The pay token is mapped to a local path. When that file exists, it is opened through the
      // activity's paymentBrowser before the activity closes, and true is returned.
      String path = PathUtil.getLocalPath(entity.getPayToken());
      File file = new File(path);
      if(file.exists()) {
         this.owner.activity.paymentBrowser.openFile(file);
         found = true;
         this.owner.activity.setResult(-1);
         this.owner.activity.finish();
      }

      return found;
   }

   @Override
   public void finishSuccess(PaymentEntity entity) {
      this.owner.activity.setResult(-1);
      this.owner.activity.finish();
   }

   @Override
   public void handleResult(ResultMessage message, PaymentEntity entity) {
      this.owner.activity.initFragmentManager();
      this.owner.activity.setResult(-1);
      this.owner.activity.finish();
   }

   @Override
   public void handleFailure(ResultMessage message, PaymentEntity entity) {
      this.owner.activity.setResult(0);
      this.owner.activity.finish();
   }
}
