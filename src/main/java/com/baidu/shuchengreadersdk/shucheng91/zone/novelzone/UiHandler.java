/*
 * On any message, calls handleResultFlags(2) and, only when the activity is busy and not
 * initialized, refreshes the list and clears isBusy. It then always resets initialized to false,
 * so a second message while busy refreshes the list again. The message's what value is never
 * examined.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.os.Handler;
import android.os.Message;

class UiHandler extends Handler {

    final ROChapterActivity activity;

    UiHandler(ROChapterActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.handleResultFlags(2);
        if (activity.isBusy) {
            if (!activity.initialized) {
                activity.refreshList();
                activity.isBusy = false;
            }
        }
        activity.initialized = false;
    }

}
