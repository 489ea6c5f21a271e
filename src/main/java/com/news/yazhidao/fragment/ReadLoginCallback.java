/*
 * Handles the reader's reply to bindUser for one user. On code 0 it stores the returned oauth key
 * on the user and saves it; when the key sent was empty it also uploads the user info, whose reply
 * ReadLoginResponseListener logs.
 */
package com.news.yazhidao.fragment;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.shuchengreadersdk.netprotocol.AuthorizeLoginBean;
import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.news.sdk.bean.UserInfoBean;
import com.news.yazhidao.manager.UserManager;

class ReadLoginCallback implements ICallback {
    final ReadFragment readFragment;
    final UserInfoBean userInfo;
    final String secretKey;

    ReadLoginCallback(ReadFragment readFragment, UserInfoBean userInfo, String secretKey) {
        this.readFragment = readFragment;
        this.userInfo = userInfo;
        this.secretKey = secretKey;
    }

    @Override
    public void onCallback(int codeResult, String message, Object result) {
        // The result is cast to AuthorizeLoginBean, so any other type throws ClassCastException.
        AuthorizeLoginBean userInfoResponse = (AuthorizeLoginBean) result;
        handleLoginResult(codeResult, message, userInfoResponse);
    }

    public void handleLoginResult(int codeResult, String message, AuthorizeLoginBean userInfoResponse) {
        Log.d("ReadFragment", "codeResult = " + codeResult);
        if (codeResult == 0) {
            String oauthKey = userInfoResponse.getOauthKey();
            userInfo.setBaiduSecretKey(oauthKey);
            UserManager.getInstance().saveUserInfo(userInfo);
            // An empty key at bind time means the user had no key stored before, so only that
            // first binding uploads the new key to the server.
            if (TextUtils.isEmpty(secretKey)) {
                UserManager.getInstance().uploadUserInfo(userInfo, new ReadLoginResponseListener(this));
            }
        }
    }
}
