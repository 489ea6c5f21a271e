/*
 * Handles the confirm button of ZineDialogActivity's dialog: it returns RESULT_OK with the
 * activity's own intent as result data, logs statistics event 61 when askForUpdate is set, then
 * dismisses the dialog and finishes the activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.app.Activity;
import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.common.statistics.StatisticsHelper;

/**
 * 确认后的事件监听器
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ZineDialogActivity activity;

    ConfirmClickListener(ZineDialogActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        if (activity.askForUpdate) {
            StatisticsHelper.onEvent(61, 0);
        }
        dialog.dismiss();
        activity.finish();
    }

}
