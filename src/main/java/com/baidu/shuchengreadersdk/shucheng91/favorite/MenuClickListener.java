/*
 * Click handler that calls openOptionsMenu on the given BookMarkDetailActivity, showing its
 * options menu.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.view.View;

class MenuClickListener
  implements View.OnClickListener
{
  final BookMarkDetailActivity activity;

  MenuClickListener(BookMarkDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.openOptionsMenu();
  }
}
