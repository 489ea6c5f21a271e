/*
 * Back button handler for CommWebViewActivity: it steps back in web history, or closes the screen
 * when there is none.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CommWebViewActivity activity;

    BackClickListener(CommWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goBackOrFinish();
    }
}
