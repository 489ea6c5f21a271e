package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final TypefaceActivity activity;

  BackClickListener(final TypefaceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Result code 0 is RESULT_CANCELED, so the caller sees no typeface change.
    activity.setResult(0);
    activity.finish();
  }
}
