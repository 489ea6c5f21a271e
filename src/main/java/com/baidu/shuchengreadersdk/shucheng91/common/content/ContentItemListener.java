/*
 * One object acts as the contents list's item-click, long-click and scroll listener. It hands each
 * event, with its arguments unchanged, to the ContentActivity it was built with. Scroll positions
 * are dropped; only scroll state changes are passed on.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.content;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

/** Passes the contents list's clicks, long clicks and scrolling to the screen's hooks. */
class ContentItemListener implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener {
    final ContentActivity activity;

    ContentItemListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onListItemClick(parent, view, position, id);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onListItemLongClick(parent, view, position, id);
        // Returning true consumes the long press, so the list does not also deliver an ordinary
        // item click for it.
        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        activity.onListScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
