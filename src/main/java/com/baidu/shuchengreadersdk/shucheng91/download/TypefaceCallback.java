/*
 * Activity matcher that accepts any non-null BaseActivity whose activity type is typeface; matches
 * does not read the stored DownloadData.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;

/** Finds the open typeface screen, which takes over a finished font download. */
final class TypefaceCallback implements ActivityMatcher {

    final DownloadData data;

    TypefaceCallback(DownloadData data) {
        this.data = data;
    }

    @Override
    public boolean matches(BaseActivity activity) {
        // The constant comes first, so a null activity type just fails the match.
        return activity != null && ActivityType.typeface.equals(activity.getActivityType());
    }
}
