/*
 * Locks the TabGroup while a tab animation runs and then hands the result to its handler. When the
 * animation ends it posts message 1000 carrying the tab position in arg1, and message 1020.
 * TabGroupHandler clears the lock when it handles 1000.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.os.Message;
import android.view.animation.Animation;

class TabAnimationListener implements Animation.AnimationListener {

    final TabGroup tabGroup;
    final int position;

    TabAnimationListener(TabGroup tabGroup, int i) {
        this.tabGroup = tabGroup;
        this.position = i;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.tabGroup.handler != null) {
            // Both messages are delayed 10 ms, and 1000 is queued first, so the tab change is
            // handled before 1020.
            Message msg = this.tabGroup.handler.obtainMessage(1000, this.position, 0, null);
            this.tabGroup.handler.sendMessageDelayed(msg, 10L);
            this.tabGroup.handler.sendEmptyMessageDelayed(1020, 10L);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The lock stays set until the handler processes message 1000.
        this.tabGroup.locked = true;
    }
}
