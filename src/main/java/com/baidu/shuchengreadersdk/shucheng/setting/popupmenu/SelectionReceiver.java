/*
 * Broadcast receiver that, for any intent, moves the selected state from previousView to
 * currentView and then calls the owner SelectionMenu's runAction with false. When previousView is
 * null the broadcast is ignored, so neither view changes and no action runs.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class SelectionReceiver extends BroadcastReceiver {
    final TextView currentView;
    final View previousView;
    final SelectionMenu owner;

    SelectionReceiver(SelectionMenu owner, View previousView, TextView currentView) {
        this.owner = owner;
        this.previousView = previousView;
        this.currentView = currentView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.previousView != null) {
            this.previousView.setSelected(false);
            this.currentView.setSelected(true);
            this.owner.runAction(false);
        }
    }
}
