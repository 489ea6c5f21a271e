/*
 * Told once the server has returned the logged-in user and that user has been saved through
 * UserManager.
 */
package com.news.yazhidao.view;

import android.content.Context;

import com.news.sdk.bean.UserInfoBean;

public interface UcenterLoginCallback {
    void onLoginSuccess(Context context, UserInfoBean userInfoBean);
}
