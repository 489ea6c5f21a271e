/*
 * Finishes AccountManager.loadAvatar: a valid drawable is sent to listeners as the new avatar,
 * otherwise the manager's default avatar for the stored sexy value is sent, so every completed
 * load yields an avatar notification.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import android.graphics.drawable.Drawable;

import com.baidu.shuchengreadersdk.netprotocol.NdDataConst;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.DrawableCallback;

class AvatarLoadCallback implements DrawableCallback {
    final AccountManager manager;
    final NdDataConst.USexy sexy;

    AvatarLoadCallback(AccountManager manager, NdDataConst.USexy sexy) {
        this.manager = manager;
        this.sexy = sexy;
    }

    @Override
    public void onDrawableLoaded(int id, Drawable drawable, String source) {
        if (!BitmapUtils.isDrawableInvalid(drawable)) {
            manager.notifyAvatarChanged(drawable);
        } else {
            manager.notifyAvatarChanged(manager.getDefaultAvatar(sexy));
        }
    }
}
