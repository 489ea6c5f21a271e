/*
 * Touch listener that ignores the activity passed in and returns false, so every touch goes on to
 * the view.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.view.MotionEvent;
import android.view.View;

class ShelfManagerTouchListener
  implements View.OnTouchListener
{
  ShelfManagerTouchListener(ShelfManagerActivity activity) {}
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    return false;
  }
}
