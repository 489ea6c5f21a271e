/*
 * Delivers a loaded recommendation icon together with the entry it was requested for, so listeners
 * can match icon to entry; only null is filtered, unlike the avatar callbacks, which use
 * BitmapUtils.isDrawableInvalid.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import android.graphics.drawable.Drawable;

import com.baidu.shuchengreadersdk.netprotocol.SlideRecommandBean;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.DrawableCallback;

class RecommendIconCallback implements DrawableCallback {
    final AccountManager manager;
    final SlideRecommandBean.RecommandEntry entry;

    RecommendIconCallback(AccountManager manager, SlideRecommandBean.RecommandEntry entry) {
        this.manager = manager;
        this.entry = entry;
    }

    @Override
    public void onDrawableLoaded(int id, Drawable drawable, String source) {
        if (drawable != null) {
            manager.notifyRecommendIconChanged(entry, drawable);
        }
    }
}
