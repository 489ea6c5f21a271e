/*
 * On confirm, hands a new ResetTask to showWaitingTask to run. The task reaches the activity
 * through this listener.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.content.DialogInterface;

class ResetConfirmListener implements DialogInterface.OnClickListener {
    final SettingSenior senior;

    ResetConfirmListener(SettingSenior settingSenior) {
        senior = settingSenior;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        senior.showWaitingTask(new ResetTask(this));
    }
}
