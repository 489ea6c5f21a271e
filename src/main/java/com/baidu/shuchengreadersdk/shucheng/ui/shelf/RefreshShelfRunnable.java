/*
 * Posted on the list view to reload the shelf: it clears the favorite cache, rebinds with reload,
 * then refreshes the shelf files.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import com.baidu.shuchengreadersdk.shucheng91.favorite.FavoriteCache;

class RefreshShelfRunnable
  implements Runnable
{
  final BookShelfFragment fragment;
  
  RefreshShelfRunnable(BookShelfFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void run()
  {
    try
    {
      if (this.fragment.listView != null)
      {
        FavoriteCache.getInstance().reset();
        this.fragment.refreshData(true);
        this.fragment.getShelfData().refreshFiles();
      }
    }
    catch (Throwable throwable)
    {
      // Any throwable is printed and dropped, so a failed refresh does not propagate out of the
      // posted task.
      throwable.printStackTrace();
    }
  }
}
