/*
 * Matches an activity whose type is note_share, ro_chapter, epub_info, chm_viewer2 or ndz_chapter;
 * the listen button uses it to pick one activity to finish.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;

class NonReadingActivityFilter implements ActivityMatcher {
    final ListenGotoClickListener listenClickListener;
    
    NonReadingActivityFilter(ListenGotoClickListener listenGotoClickListener) {
        this.listenClickListener = listenGotoClickListener;
    }
    
    @Override
    public boolean matches(BaseActivity top) {
        ActivityType topType = top.getActivityType();
        
        // ro_chapter matches here for every activity of that type, unlike isInReadingView, which
        // excludes TROChapterActivity.
        return (top != null)
                && (topType == ActivityType.note_share
                        || topType == ActivityType.ro_chapter
                        || topType == ActivityType.epub_info
                        || topType == ActivityType.chm_viewer2
                        || topType == ActivityType.ndz_chapter);
    }
    
}
