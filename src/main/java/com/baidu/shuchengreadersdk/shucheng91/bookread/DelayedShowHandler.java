/*
 * Runs once on the UI thread, 500 ms after the eye-strain screen is created. It shows that
 * screen's listen panel only if the activity stack holds an activity whose type is text_view, and
 * hides it otherwise.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;

class DelayedShowHandler extends Handler {
    final EyestrainActivity activity;
    
    DelayedShowHandler(EyestrainActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        BaseActivity readingTxtActivity = ActivityStack.getInstance().find(new TextViewerFilter(this));
        // show
        if (activity.listenPanel != null) {
            activity.listenPanel.setVisibility((readingTxtActivity != null) ? View.VISIBLE : View.GONE);
        }
    }
    

}
