/*
 * Keeps the reader view and activity flags in step with the rolling panel. Showing the panel turns
 * rolling display on. Hiding it clears rollingActive and autoScrolling, turns rolling display off
 * and removes rollingHandler's message 0, and an animated hide also loads the adjacent files. Any
 * progress on the panel marks the activity ready.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.common.RollingPanelListener;

class ReadPanelListener implements RollingPanelListener {
    final TextViewerActivity activity;

    ReadPanelListener(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onShown(View view, boolean open, boolean animation) {
        if (this.activity.readerView != null) {
            this.activity.readerView.setRollingShow(true);
        }
        // A show without animation cancels a pending message 0 at once; an animated show leaves it
        // queued.
        if (!animation && this.activity.rollingHandler != null) {
            this.activity.rollingHandler.removeMessages(0);
        }
    }

    @Override
    public void onProgress(int position) {
        this.activity.markReadyState();
    }

    @Override
    public void onHidden(View view, boolean animation) {
        this.activity.rollingActive = false;
        this.activity.autoScrolling = false;
        if (this.activity.readerView != null) {
            this.activity.readerView.setRollingShow(false);
        }
        if (this.activity.rollingHandler != null) {
            this.activity.rollingHandler.removeMessages(0);
        }
        if (animation) {
            // loadAdjacentFiles runs only after an animated hide, never after an instant one.
            this.activity.loadAdjacentFiles(false);
        }
    }
}
