/*
 * Callback pair driven by UserSession: loaded from setCurrentUser, changed from
 * notifyUserInfoListeners.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.user;

public interface UserInfoListener {

    /**
     * 当登录用户信息加载完毕后调用
     *
     * @param currentUser 当前登录用户
     */
    void onUserInfoLoaded(UserInfo currentUser);

    /**
     * 当登录用户信息发生变化时调用
     */
    void onUserInfoChanged();
}
