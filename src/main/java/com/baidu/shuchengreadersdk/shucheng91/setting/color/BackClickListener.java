/*
 * Closes the typeface list when its back button is clicked, reporting RESULT_CANCELED to whichever
 * activity started it for a result.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
  final TypefaceActivity activity;

  BackClickListener(final TypefaceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The caller sees no typeface change.
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }
}
