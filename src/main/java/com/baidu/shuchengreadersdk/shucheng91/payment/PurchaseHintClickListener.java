/*
 * Handles "Buy now": it dismisses the dialog, creates a LocalFilePaymentHandler for the activity's
 * entity, passes the target directory as source and starts payment at state 5000.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.content.DialogInterface;

class PurchaseHintClickListener implements DialogInterface.OnClickListener {

    final PurchaseHintActivity activity;

    PurchaseHintClickListener(PurchaseHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.paymentHandler = new LocalFilePaymentHandler(this, activity, activity.paymentEntity);
        activity.paymentHandler.setSource(activity.destineDirectory);
        activity.paymentHandler.startPayment();
    }
}
