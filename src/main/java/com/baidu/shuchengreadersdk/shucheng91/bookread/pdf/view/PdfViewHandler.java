/*
 * Dispatches messages by their what code. 3124 hides the menu and 3120 shows it, 3122 and 3121
 * move the reader view to the next or previous page, and 3123 shows the screen controller using
 * the full-screen setting. The first four codes reset pendingIndex to 0, and any other code goes
 * to the default Handler.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.os.Handler;
import android.os.Message;

class PdfViewHandler extends Handler {
    final PdfViewActivity activity;

    PdfViewHandler(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message m) {
        if (m.what == 3124) {
            activity.hideMenu();
            activity.pendingIndex = 0;
        } else if (m.what == 3120) {
            activity.showMenu();
            activity.pendingIndex = 0;
        } else if (m.what == 3122) {
            // When the reader view is null, the page move is skipped, but pendingIndex is still
            // reset.
            if (activity.readerView != null)
                activity.readerView.showNext();
            activity.pendingIndex = 0;
        } else if (m.what == 3121) {
            if (activity.readerView != null)
                activity.readerView.showPrevious();
            activity.pendingIndex = 0;
        } else if (m.what == 3123) {
            if (activity.screenController != null) {
                activity.screenController.show(activity.settings.isFullScreen());
            }
        } else {
            super.handleMessage(m);
        }
    }
}
