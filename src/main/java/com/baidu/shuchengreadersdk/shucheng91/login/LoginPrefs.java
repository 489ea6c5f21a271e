/*
 * Lazily created singleton that stores the login type flag as "LOGINTYPE" in the private
 * "THIRD_LOGIN_INFO" preferences of the application context.
 */
package com.baidu.shuchengreadersdk.shucheng91.login;

import android.content.Context;

import com.baidu.shucheng91.ApplicationInit;

public class LoginPrefs {

    private static LoginPrefs instance;

    public static LoginPrefs getInstance() {
        if (instance == null)
            instance = new LoginPrefs();
        return instance;
    }

    /**
     * 设置 登录类型 的持久化
     */
    public void setLoginType(boolean loginType) {
        // commit writes synchronously on the calling thread; its success result is ignored.
        ApplicationInit.appContext.getSharedPreferences("THIRD_LOGIN_INFO", Context.MODE_PRIVATE).edit().putBoolean("LOGINTYPE", loginType).commit();
    }
}
