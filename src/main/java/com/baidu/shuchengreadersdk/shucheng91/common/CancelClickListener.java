/*
 * Handles the cancel button of ZineDialogActivity's dialog: it reports RESULT_CANCELED, logs
 * statistics event 62 when askForUpdate is set, then dismisses the dialog and finishes the
 * activity, exactly as the back key does.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.app.Activity;
import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.common.statistics.StatisticsHelper;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ZineDialogActivity activity;

    CancelClickListener(ZineDialogActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
        if (activity.askForUpdate) {
            StatisticsHelper.onEvent(62, 0);
        }
        dialog.dismiss();
        activity.finish();
    }
}
