/*
 * Requests the next ten typefaces when the list is scrolled to its end.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
  final TypefaceActivity activity;

  ScrollListener(final TypefaceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Stored so onScroll can skip callbacks that arrive while the list is idle.
    activity.scrollState = scrollState;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // The end counts as reached when first + visible >= total, e.g. 5 + 5 >= 10. A running
    // refresh, a shown waiting dialog or a load started within 200 ms also blocks it.
    if (firstVisibleItem + visibleItemCount < totalItemCount || activity.scrollState == SCROLL_STATE_IDLE
            || activity.isWaiting() || activity.loading
            || System.currentTimeMillis() - activity.lastLoadTime <= 200) {
      return;
    }
    activity.lastLoadTime = System.currentTimeMillis();
    // The limit grows before message 1000 so LoadThread fetches the larger page; LoadThread
    // shrinks it again if nothing new arrives.
    activity.itemCount += 10;
    activity.handler.sendEmptyMessage(1000);
  }
}
