/*
 * Refreshes the exit dialog's unfinished-books adapter when message 0 arrives, and hands any other
 * message to the default Handler handling.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

class AdapterRefreshHandler extends Handler {
    final ExitMenuDialog dialog;

    AdapterRefreshHandler(ExitMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The adapter may not be built yet, and then a message 0 is consumed without
                // effect.
                if (this.dialog.unfinishedAdapter != null) {
                    this.dialog.unfinishedAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                super.handleMessage(msg);
                return;
        }
    }
}
