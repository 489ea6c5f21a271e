/*
 * Links UserSession to AccountManager: every user-info change starts a fresh user-info request,
 * while the loaded-info callback does nothing.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfoListener;

class LoginStateListener implements UserInfoListener {
    final AccountManager manager;

    LoginStateListener(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUserInfoLoaded(UserInfo info) {
    }

    @Override
    public void onUserInfoChanged() {
        manager.refreshUserInfo();
    }
}
