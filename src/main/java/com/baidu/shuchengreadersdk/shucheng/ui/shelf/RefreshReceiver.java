/*
 * Turns shelf refresh broadcasts into a delayed message 4 on the fragment's handler.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver
  extends BroadcastReceiver
{
  final BookShelfFragment fragment;
  
  RefreshReceiver(BookShelfFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    // debounce refresh requests
    if (this.fragment.handler != null)
    {
      // Each broadcast drops any queued message 4 and schedules a new one 400 ms out, so a burst
      // ends in one refresh 400 ms after the last broadcast.
      if (this.fragment.handler.hasMessages(4)) {
        this.fragment.handler.removeMessages(4);
      }
      this.fragment.handler.sendEmptyMessageDelayed(4, 400L);
    }
  }
}
