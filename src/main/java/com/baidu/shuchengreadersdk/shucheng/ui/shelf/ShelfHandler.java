/*
 * Runs the shelf's start-up and refresh steps, keyed by message code, on the thread that created
 * the handler.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.os.Handler;
import android.os.Message;

class ShelfHandler
  extends Handler
{
  final BookShelfFragment fragment;
  
  ShelfHandler(BookShelfFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    // Code 0 starts loading, 1 starts the background scan, 2 rebinds without reload and 4 posts a
    // list refresh; 3 and unknown codes are ignored.
    switch (message.what)
    {
    case 3: 
    default: 
      return;
    case 0: 
      if (this.fragment.handler != null) {
        // Message 1 is only queued here, so the scan thread starts after sync, the logo check and
        // the detail page have already been triggered.
        this.fragment.handler.sendEmptyMessage(1);
      }
      this.fragment.startSync();
      this.fragment.checkLogoVisibility();
      this.fragment.openBookDetail(this.fragment.h5BookId);
      return;
    case 4: 
      this.fragment.refreshList();
      return;
    case 2: 
      this.fragment.refreshData(false);
      return;
    case 1: 
      new ShelfLoadThread(this).start();
      return;
    }
  }
}
