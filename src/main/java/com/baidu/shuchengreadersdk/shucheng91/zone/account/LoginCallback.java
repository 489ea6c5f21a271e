/*
 * Caller hooks for LoginGate: onLoggedIn is required, and onNotLoggedIn does nothing by default.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.account;

/**
 * 登录回调
 */
public abstract class LoginCallback {

    /**
     * 网络不可用时回调
     */
    public void onNotLoggedIn(){}

    public abstract void onLoggedIn();
}
