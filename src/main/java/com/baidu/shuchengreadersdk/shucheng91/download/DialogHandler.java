/*
 * Handler bound to one DownloadDialogActivity that resizes its window on request; any other
 * message code is ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/** Message 1000 sizes the message window like the download panels: 85% of the screen width. */
final class DialogHandler extends Handler {

    final DownloadDialogActivity activity;

    DialogHandler(DownloadDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A finishing activity is skipped, so its closing window is not touched.
        if (msg.what == 1000 && !activity.isFinishing()) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // For example, a 1080-pixel-wide display gives 918.
            params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85F);
            activity.getWindow().setAttributes(params);
        }
    }
}
