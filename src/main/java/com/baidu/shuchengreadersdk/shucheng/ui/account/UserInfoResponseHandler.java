/*
 * Handles the user-info response started by AccountManager.refreshUserInfo: on success it stores
 * the parsed UserInfoBean, notifies listeners of the info and the recomputed login state, then
 * supplies an avatar from the image cache or starts a load for it.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import android.graphics.drawable.Drawable;

import com.baidu.shuchengreadersdk.netprotocol.UserInfoBean;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadCallback;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadOptions;

class UserInfoResponseHandler implements LoadCallback<BDWXResponse> {
    final AccountManager manager;

    UserInfoResponseHandler(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoaded(int id, BDWXResponse resp, LoadOptions options) {
        // Only code 0 with a parseable result updates state; failures and onError keep the
        // previous userInfo.
        if (resp != null && resp.getCode() == 0) {
            UserInfoBean info = UserInfoBean.getIns(resp.getResult());
            if (info != null) {
                manager.userInfo = info;
                manager.notifyUserInfoChanged(manager.userInfo);
                // Comes after userInfo is assigned because isSignInRequired reads it.
                manager.notifyLoginStateChanged();
                String src = manager.userInfo.getUserHeadImg();
                Drawable cache = manager.imageLoader.loadCached(src);
                // A usable cached avatar is sent at once; otherwise loadAvatar fetches it, and its
                // callback sends either the image or the default for the user's sexy value.
                if (BitmapUtils.isDrawableInvalid(cache)) {
                    manager.loadAvatar(src, manager.userInfo.getUSexy());
                } else {
                    manager.notifyAvatarChanged(cache);
                }
            }
        }
    }

    @Override
    public void onError(int id, int code, LoadOptions options) {
    }
}
