/*
 * Runs the activity's message codes on the thread that created it. The activity creates it in a
 * field initializer, which puts it on the main thread, so LoadThread and the callbacks can update
 * views by sending codes here. The codes chain: 1600 and 1200 send 1000, 1000 starts LoadThread,
 * and 1100 and 1500 send 1400.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;

class UiHandler extends Handler {
  final TypefaceActivity activity;

  UiHandler(final TypefaceActivity activity) {
    // The no-argument Handler constructor binds to the current thread's looper.
    super();
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1000:
        // Each 1000 message starts a separate LoadThread.
        new LoadThread(UiHandler.this).start();
        break;
      case 1100:
        if (activity.adapter != null) {
          activity.adapter.setLimit(activity.itemCount);
          activity.adapter.setItems(activity.entities);
          activity.adapter.notifyDataSetChanged();
        }
        if (activity.refreshGroup != null) {
          activity.refreshGroup.finishHeaderRefresh();
        }
        // Clearing loading lets ScrollListener page again.
        activity.loading = false;
        if (activity.handler != null) {
          activity.handler.sendEmptyMessage(1400);
        }
        break;
      case 1200:
        final Object obj = msg.obj;
        // A 1200 message may carry error text to show; an empty string or a non-text object is
        // skipped.
        if (obj != null && obj instanceof String) {
          final String errorText = (String) obj;
          if (!TextUtils.isEmpty(errorText)) {
            ToastUtil.showShort(errorText);
          }
        }
        TypefaceConfig.reset();
        TypefaceConfig.getTypefaceList(10, false);
        activity.handler.sendEmptyMessage(1000);
        break;
      case 1300:
        activity.showWaitingCancelable(true, 0);
        break;
      case 1400:
        activity.hideWaiting();
        break;
      case 1500:
        if (activity.handler != null) {
          activity.loading = false;
          activity.handler.sendEmptyMessage(1400);
          // Enables pull-to-refresh and shows the footer row with the current entities.
          activity.refreshGroup.setRefreshEnable(true);
          activity.refreshGroup.finishHeaderRefresh();
          activity.adapter.setShowFooterRow(true);
          activity.adapter.setItems(activity.entities);
          activity.adapter.notifyDataSetChanged();
        }
        break;
      case 1600:
        activity.handler.sendEmptyMessage(1000);
        break;
      case 1700:
        if (activity.adapter != null && activity.adapter.isShowFooterRow()) {
          activity.adapter.setShowFooterRow(false);
          activity.refreshGroup.finishHeaderRefresh();
          activity.refreshGroup.setRefreshEnable(false);
        }
        break;
      case 1800:
        if (activity.adapter != null && activity.adapter.isShowFooterRow()) {
          activity.refreshGroup.finishHeaderRefresh();
        }
        break;
      case 1900:
        // With no scroll listener attached, no further page loads are requested.
        activity.listView.setOnScrollListener(null);
        break;
      default:
        break;
    }
  }
}
