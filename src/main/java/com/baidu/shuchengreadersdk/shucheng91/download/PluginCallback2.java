package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;

/** Finds the open plugin detail screen, which takes over a finished plugin download. */
final class PluginCallback2 implements ActivityMatcher {

    final DownloadData data;

    PluginCallback2(DownloadData data) {
        this.data = data;
    }

    @Override
    public boolean matches(BaseActivity activity) {
        return activity != null && ActivityType.plugin_detail.equals(activity.getActivityType());
    }
}
