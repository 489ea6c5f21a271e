/*
 * Broadcast receiver that calls setRestoreState(true) on its PdfViewActivity for any intent it
 * receives, ignoring the intent's contents.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ReloadReceiver extends BroadcastReceiver {
    final PdfViewActivity activity;

    ReloadReceiver(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.setRestoreState(true);
    }

}
