/*
 * Click handler that closes the given BookMarkDetailActivity by calling finish on it when the view
 * is clicked.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.view.View;

class BackClickListener
  implements View.OnClickListener
{
  final BookMarkDetailActivity activity;

  BackClickListener(BookMarkDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
