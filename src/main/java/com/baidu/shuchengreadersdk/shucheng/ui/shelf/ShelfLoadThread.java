/*
 * Runs initShelfData off the UI thread, then sends message 2 so the handler rebinds the adapter
 * without reloading.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

class ShelfLoadThread
  extends Thread
{
  final ShelfHandler handler;
  
  ShelfLoadThread(ShelfHandler handler)
  {
    this.handler = handler;
  }
  
  @Override
  public void run()
  {
    this.handler.fragment.initShelfData();
    if (this.handler.fragment.handler != null) {
      this.handler.fragment.handler.sendEmptyMessage(2);
    }
  }
}
