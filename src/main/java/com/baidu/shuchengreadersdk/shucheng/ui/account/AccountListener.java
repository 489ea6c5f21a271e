/*
 * Callbacks that AccountManager fires to each registered listener when the sign-in need, avatar,
 * user info, recommendation list or one recommendation's icon changes.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import android.graphics.drawable.Drawable;

import com.baidu.shuchengreadersdk.netprotocol.SlideRecommandBean;
import com.baidu.shuchengreadersdk.netprotocol.UserInfoBean;

import java.util.List;

public interface AccountListener {
    /**
     * required carries AccountManager.needsRefresh, so it is also true when a recommendation entry
     * is unread.
     */
    void onLoginStateChanged(boolean required);

    void onAvatarChanged(Drawable avatar);

    void onUserInfoChanged(UserInfoBean info);

    void onRecommendChanged(List<SlideRecommandBean.RecommandEntry> recommendEntries);

    void onRecommendIconChanged(SlideRecommandBean.RecommandEntry entry, Drawable icon);
}
