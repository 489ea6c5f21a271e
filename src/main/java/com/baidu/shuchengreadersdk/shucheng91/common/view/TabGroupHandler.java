/*
 * Runs TabGroup's deferred work on the handler's thread. It handles the tab-change message 1000
 * and the message 1020.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class TabGroupHandler extends Handler {
    final TabGroup tabGroup;

    TabGroupHandler(TabGroup tabGroup) {
        this.tabGroup = tabGroup;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            // The tab index comes from arg1. The lock is released only when a change listener is
            // present.
            if (tabGroup.tabChangeListener != null) {
                tabGroup.tabChangeListener.onTabChanged(tabGroup, msg.arg1);
                tabGroup.locked = false;
            }
        } else if (msg.what != 1010) {
            // 1010 is ignored; 1020 shows the thumb if it is hidden.
            if (msg.what == 1020) {
                if (tabGroup.thumbView != null && tabGroup.thumbView.getVisibility() != View.VISIBLE) {
                    tabGroup.thumbView.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
