/*
 * Refreshes the exit dialog's recommendation adapter on message 0 and hands other messages to the
 * base Handler; the click listeners cancel and reschedule message 0 to push this refresh back.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

class ListRefreshHandler extends Handler {
    final ExitMenuDialog dialog;

    ListRefreshHandler(ExitMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // With no adapter built yet, message 0 is consumed without effect.
                if (this.dialog.recommendAdapter != null) {
                    this.dialog.recommendAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                super.handleMessage(msg);
                return;
        }
    }
}
