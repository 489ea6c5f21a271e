/*
 * Restores the reading position once the reader view stops animating. A message 114 carries a
 * PageOverlay whose page offset is applied to the view, then the navigator is marked as restored
 * and reading progress is refreshed.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.PageOverlay;

import android.os.Handler;
import android.os.Message;

class ChapterOffsetHandler extends Handler {
    final TextViewerActivity activity;

    ChapterOffsetHandler(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // While the panel animates, a copy of the message is reposted every 500 ms until the panel
        // settles.
        if (this.activity.readerView == null || !this.activity.readerView.isPageAnimating()) {
            // Only a message 114 with a PageOverlay payload is applied; everything else falls
            // through to the base Handler.
            if (msg.what == 114 && msg.obj != null && (msg.obj instanceof PageOverlay)) {
                try {
                    PageOverlay offset = (PageOverlay) msg.obj;
                    if (offset != null) {
                        // The overlay's page offset is cast to long because setOffset takes a long
                        // position.
                        long position = (long) offset.getPageOffset();
                        this.activity.readerView.setOffset(position, 0, false, true);
                        this.activity.chapterNavigator.offsetRestored = true;
                        this.activity.updateReadProgress();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                super.handleMessage(msg);
            }
        } else {
            // The panel is still busy; retry later
            sendMessageDelayed(Message.obtain(msg), 500);
        }
    }
}
