/*
 * Receives the list rebuilt by TypefaceConfig.updateTypefaceList and stores it on the activity,
 * then sends 1100 so the handler redraws the adapter from that list.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import java.util.ArrayList;

class LoadCallback implements LoadListener {
  final TypefaceActivity activity;
  LoadCallback(final TypefaceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(ArrayList<TypefaceEntity> result) {
    activity.entities = result;
    activity.handler.sendEmptyMessage(1100);
  }
}
