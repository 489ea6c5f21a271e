/*
 * Click listener that runs the reader's beforeExit step and then finishes the activity, so the
 * pre-exit work always runs first.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final TextViewerActivity activity;

    ExitClickListener(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.beforeExit();
        this.activity.finish();
    }
}
