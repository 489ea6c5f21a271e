/*
 * Login callback used for the shelf's consumption click; after login it only writes a log entry
 * and keeps no fragment reference.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.util.Log;

import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginCallback;

class ConsumptionLoginCallback
  extends LoginCallback
{
  ConsumptionLoginCallback(BookShelfFragment fragment) {}
  
  @Override
  public void onLoggedIn()
  {
    Log.e("test", "login success");
  }
}
