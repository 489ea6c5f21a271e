/*
 * Connects the page seek bar to the reader. Dragging updates the page indicator. On release, it
 * either jumps the reader to the chosen page and commits that page to the navigator, or, when the
 * page is unchanged and a navigation step was begun, cancels that step.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PdfViewActivity activity;
    /**
     * True from a begin() in onStartTrackingTouch until the next release, and reset after every
     * release.
     */
    private boolean seekStarted;

    SeekBarListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int position = seekBar.getProgress();
        // With a null reader view, control falls through to the cancel branch, where the navigator
        // null check applies.
        if (activity.readerView != null && activity.readerView.getDisplayedViewIndex() != position) {
            activity.sectOffset = seekBar.getProgress();
            activity.readerView.setDisplayedViewIndex(activity.sectOffset);
            activity.navigator.commit(activity.sectOffset);
            activity.updatePageIndicator(activity.sectOffset);
        } else if (activity.navigator  == null || !seekStarted) {

        } else {
            activity.navigator.cancel();
            activity.updateNavButtons();
        }
        seekStarted = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // begin is called only when there is history to move back or forward through. Otherwise
        // seekStarted stays false, and release will not cancel anything.
        if (activity.navigator.hasHistory() || activity.navigator.canGoForward()) {
            activity.navigator.begin(seekBar.getProgress());
            activity.updateNavButtons();
            seekStarted = true;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.updatePageIndicator(progress);

    }

}
