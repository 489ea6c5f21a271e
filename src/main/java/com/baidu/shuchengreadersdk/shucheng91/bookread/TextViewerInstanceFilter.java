/*
 * Matches by class rather than by reported type: any TextViewerActivity instance, subclasses
 * included, while null candidates never match. EyestrainActivity.onResume uses it to show or hide
 * the listen panel.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;

class TextViewerInstanceFilter implements ActivityMatcher {
    final EyestrainActivity activity;
    
    TextViewerInstanceFilter(EyestrainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean matches(BaseActivity candidate) {
        return  (candidate != null && (candidate instanceof TextViewerActivity));
    }
    
}
