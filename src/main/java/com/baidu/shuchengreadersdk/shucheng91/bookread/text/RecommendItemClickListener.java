/*
 * Handles a click on a recommended book, mirroring the unfinished-book handler. It reports the
 * recommendation to the dialog's listener and hides the menu after 400 ms. It also delays the
 * recommendation refresh to 2 s and cancels the pending unfinished-list refresh.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;
import android.widget.AdapterView;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {
    final ExitMenuDialog dialog;

    RecommendItemClickListener(ExitMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.dialog.bookClickListener != null) {
            // position must be a valid index into recommendBooks, which RecommendLoadCallback
            // fills.
            this.dialog.bookClickListener.onRecommendClicked(this.dialog.recommendBooks.get(position));
        }
        this.dialog.runDelayed(new RecommendMenuHideTask(this), 400L);
        if (this.dialog.recommendRefreshHandler != null) {
            // Removing before sending leaves at most one pending refresh.
            this.dialog.recommendRefreshHandler.removeMessages(0);
            this.dialog.recommendRefreshHandler.sendEmptyMessageDelayed(0, 2000L);
        }
        if (this.dialog.unfinishedRefreshHandler != null) {
            this.dialog.unfinishedRefreshHandler.removeMessages(0);
        }
    }
}
