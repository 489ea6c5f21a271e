/*
 * Handles a click on an unfinished book. It reports the book at that position to the dialog's
 * listener and hides the menu after 400 ms. It also reschedules the unfinished-list refresh for 2
 * s later and cancels any pending recommendation refresh.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final ExitMenuDialog dialog;

    MenuItemClickListener(ExitMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.dialog.bookClickListener != null) {
            // position indexes unfinishedBooks directly, so that list must match what the adapter
            // shows.
            this.dialog.bookClickListener.onBookOpened(this.dialog.unfinishedBooks.get(position));
        }
        this.dialog.runDelayed(new MenuHideTask(this), 400L);
        if (this.dialog.unfinishedRefreshHandler != null) {
            // Removing before sending leaves at most one pending refresh, so rapid clicks push it
            // back instead of stacking.
            this.dialog.unfinishedRefreshHandler.removeMessages(0);
            this.dialog.unfinishedRefreshHandler.sendEmptyMessageDelayed(0, 2000L);
        }
        if (this.dialog.recommendRefreshHandler != null) {
            this.dialog.recommendRefreshHandler.removeMessages(0);
        }
    }
}
