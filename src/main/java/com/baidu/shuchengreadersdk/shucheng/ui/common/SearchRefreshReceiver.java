/*
 * Receives the local refresh broadcast for CommWebViewActivity and reloads its page when the
 * current URL starts with the broadcast's url extra.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class SearchRefreshReceiver extends BroadcastReceiver {

    final CommWebViewActivity activity;

    SearchRefreshReceiver(CommWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action.baidu.wx.refresh.by.url".equals(intent.getAction())) {
            String limitUrl = intent.getExtras().getString("url");
            // For example, a prefix "x/book" reloads "x/book/1" but not "x/shelf"; an empty extra
            // or a page with no URL does nothing.
            if (!TextUtils.isEmpty(limitUrl) && this.activity.webView.getUrl() != null
                    && this.activity.webView.getUrl().startsWith(limitUrl)) {
                this.activity.webView.post(new ReloadRunnable(this));
            }
        }
    }
}
