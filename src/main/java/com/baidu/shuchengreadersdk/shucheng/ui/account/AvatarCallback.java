/*
 * Receives the avatar drawable requested by UserActivity.loadAvatar and hands it to setAvatar,
 * dropping any drawable that BitmapUtils reports as invalid, so the shown avatar stays as it was.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import android.graphics.drawable.Drawable;

import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.DrawableCallback;

class AvatarCallback implements DrawableCallback {
    final UserActivity activity;

    AvatarCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawableLoaded(int id, Drawable drawable, String source) {
        if (!BitmapUtils.isDrawableInvalid(drawable)) {
            activity.setAvatar(drawable);
        }
    }
}
