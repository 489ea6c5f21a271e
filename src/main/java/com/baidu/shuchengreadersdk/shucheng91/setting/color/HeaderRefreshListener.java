/*
 * Starts a pull-to-refresh reload of the typeface list through the activity's finishRefresh.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import com.baidu.shuchengreadersdk.shucheng91.common.view.RefreshGroup;

class HeaderRefreshListener implements RefreshGroup.RefreshListener {
  final TypefaceActivity activity;

  HeaderRefreshListener(final TypefaceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void pullHeader(int state) {

  }

  @Override
  public void addHeaderView() {
    // Set first so that ScrollListener starts no page load until message 1100 clears it.
    activity.loading = true;
    activity.finishRefresh();
  }
}
