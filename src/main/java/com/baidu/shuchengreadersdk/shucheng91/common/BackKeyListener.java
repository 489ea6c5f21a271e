/*
 * Handles the back key on a dialog shown by ZineDialogActivity the same way as its cancel button:
 * it reports RESULT_CANCELED, logs statistics event 62 when askForUpdate is set, then dismisses
 * the dialog and finishes the activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.baidu.shuchengreadersdk.shucheng91.common.statistics.StatisticsHelper;

/**
 * 返回键事件监听器
 */
class BackKeyListener implements DialogInterface.OnKeyListener {
    final ZineDialogActivity activity;

    BackKeyListener(ZineDialogActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-down event acts, so one press runs these steps once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.setResult(Activity.RESULT_CANCELED);
            if (activity.askForUpdate) {
                StatisticsHelper.onEvent(62, 0);
            }
            dialog.dismiss();
            activity.finish();
        }
        // Returning false leaves the event unconsumed, so the dialog's own key handling still
        // runs.
        return false;
    }

}
