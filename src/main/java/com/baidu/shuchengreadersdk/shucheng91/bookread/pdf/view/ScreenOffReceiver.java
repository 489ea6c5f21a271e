package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The screen going off hides the menu, so the page shows alone when it comes back.
 */
class ScreenOffReceiver extends BroadcastReceiver {
    final PdfViewActivity activity;

    ScreenOffReceiver(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && activity.menuShown) {
            activity.hideMenu();
        }
    }
}
