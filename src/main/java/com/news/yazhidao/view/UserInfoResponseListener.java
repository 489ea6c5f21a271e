/*
 * Receives the user returned by the platform login request, saves it through UserManager and then,
 * if the login view has a callback set, reports success with the view's context.
 */
package com.news.yazhidao.view;

import com.android.volley.Response;
import com.news.sdk.bean.UserInfoBean;
import com.news.yazhidao.manager.UserManager;

class UserInfoResponseListener implements Response.Listener<UserInfoBean> {
    final UcenterLoginBaseView loginView;

    UserInfoResponseListener(UcenterLoginBaseView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onResponse(UserInfoBean response) {
        handleUserInfo(response);
    }

    public void handleUserInfo(UserInfoBean response) {
        // Saved before the callback runs, so the callback can read the new user from UserManager.
        UserManager.getInstance().saveUserInfo(response);
        if (this.loginView.loginCallback != null) {
            this.loginView.loginCallback.onLoginSuccess(this.loginView.getContext(), response);
        }
    }
}
