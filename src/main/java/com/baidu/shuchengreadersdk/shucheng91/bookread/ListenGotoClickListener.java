/*
 * Handles the listen button. It sets the manager's suppressed flag and finishes the activity that
 * the stack's find returns for NonReadingActivityFilter, if there is one. It then closes the
 * eye-strain screen itself.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;

class ListenGotoClickListener implements View.OnClickListener {
    final EyestrainActivity activity;
    
    ListenGotoClickListener(EyestrainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        EyestrainManager.setSuppressed(true);
        
        BaseActivity top = ActivityStack.getInstance().find(new NonReadingActivityFilter(this));
        if (top != null) {
            top.finish();
        }
        
        activity.finish();
    }
    
    
}
