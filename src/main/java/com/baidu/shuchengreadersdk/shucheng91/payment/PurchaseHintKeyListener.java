/*
 * Closes the purchase hint screen on Back. On key-down it cancels the dialog, sets RESULT_CANCELED
 * and finishes the activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

class PurchaseHintKeyListener implements DialogInterface.OnKeyListener {

    final PurchaseHintActivity activity;

    PurchaseHintKeyListener(PurchaseHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface,
                         int keyCode, KeyEvent keyEvent) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                dialogInterface.cancel();
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        }

        // Returning false leaves every key event unconsumed, so the dialog's default handling
        // still runs.
        return false;
    }
}
