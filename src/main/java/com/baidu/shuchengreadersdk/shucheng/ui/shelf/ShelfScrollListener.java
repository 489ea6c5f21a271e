/*
 * Hides the user button while the shelf scrolls and shows it again once scrolling stops.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.widget.AbsListView;

class ShelfScrollListener
  implements AbsListView.OnScrollListener
{
  final BookShelfFragment fragment;
  
  ShelfScrollListener(BookShelfFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
  
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // States 1 and 2 are touch scroll and fling; the fabHidden check stops the hide animation from
    // restarting.
    if ((scrollState == 1) || (scrollState == 2)) {
      if (!this.fragment.fabHidden) {
        this.fragment.hideFab();
      }
    }
    // Any nonzero state returns here, so showFab runs only for state 0, which is idle.
    while (scrollState != 0) {
      return;
    }
    this.fragment.showFab();
  }
}
