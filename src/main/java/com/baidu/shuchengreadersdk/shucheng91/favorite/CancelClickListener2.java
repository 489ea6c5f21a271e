/*
 * Cancel handler of BookMarkAddDiaActivity: it sets result code 1684 with no data intent, then
 * finishes the activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.view.View;

class CancelClickListener2
  implements View.OnClickListener
{
  final BookMarkAddDiaActivity activity;

  CancelClickListener2(BookMarkAddDiaActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.setResult(1684);
    this.activity.finish();
  }
}
