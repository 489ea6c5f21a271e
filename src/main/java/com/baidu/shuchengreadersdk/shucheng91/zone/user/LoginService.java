/*
 * Sends the login request and copies reply fields onto a UserInfo. requestLogin loads a
 * BDWXResponse synchronously and, on code 0, hands the parsed LoginBean to applyLoginBean.
 * applyAuthorizeBean does the same copying for an AuthorizeLoginBean. Both appliers store the uid
 * in DeviceSdk when one is present.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.user;

import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadSource;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.AuthorizeLoginBean;
import com.baidu.shuchengreadersdk.netprotocol.LoginBean;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;
import com.baidu.shuchengreadersdk.shucheng91.login.LoginPrefs;

import app.channel.DeviceSdk;

public class LoginService {

    /**
     * After requestLogin this holds the token on success or the server message on a nonzero code.
     * It stays unchanged, initially null, when no response arrives.
     */
    private String lastError = null;

    /**
     * Does nothing if either argument is null. User type, login mode, login flag and bind state
     * are always set to 1. String fields are copied only when non-empty, so earlier values survive
     * blank ones.
     */
    public static void applyLoginBean(final UserInfo user, final LoginBean loginBean) {
        if (user != null && loginBean != null) {
            user.setUserType(1);

            user.setLoginMode(1);
            user.setHasPassword(loginBean.isHas_Psw());      // 设置了密码
            user.setLoginFlag(1);

            if (!TextUtils.isEmpty(loginBean.getToken()))
                user.setLoginToken(loginBean.getToken());

            if (!TextUtils.isEmpty(loginBean.getBind_Phone()))
                user.setBindPhone(loginBean.getBind_Phone());

            if (!TextUtils.isEmpty(loginBean.getNick()))
                user.setNickName(loginBean.getNick());

            user.setBindState(1);

            if (!TextUtils.isEmpty(loginBean.getUID())) {
                user.setUid(loginBean.getUID());
                DeviceSdk.saveUserId(ApplicationInit.appContext, loginBean.getUID());
            }


            // The bean's login type is stored as the exp level, and the same token fills both
            // loginToken and accessToken.
            user.setExpLevel(loginBean.getLogin_Type());

            if (!TextUtils.isEmpty(loginBean.getToken()))
                user.setAccessToken(loginBean.getToken());

            user.setVipLevel(loginBean.getUserVipLevel());
        }
    }

    /**
     * Unlike applyLoginBean, hasPassword is always true here. The session key comes from the
     * session's current user, and is an empty string when none is set.
     */
    public static void applyAuthorizeBean(final UserInfo user, final AuthorizeLoginBean authorizeLoginBean) {
        if (user != null && authorizeLoginBean != null) {
            user.setSessionKey(UserSession.getAccessToken());
            user.setUserType(1);

            user.setLoginMode(1);
            user.setHasPassword(true);      // 设置了密码
            user.setLoginFlag(1);

            if (!TextUtils.isEmpty(authorizeLoginBean.getToken()))
                user.setLoginToken(authorizeLoginBean.getToken());

            if (!TextUtils.isEmpty(authorizeLoginBean.getNickName()))
                user.setNickName(authorizeLoginBean.getNickName());

            user.setBindState(1);

            if (!TextUtils.isEmpty(authorizeLoginBean.getAccount())) {
                user.setUid(authorizeLoginBean.getAccount());
                DeviceSdk.saveUserId(ApplicationInit.appContext, authorizeLoginBean.getAccount());
            }

            if (!TextUtils.isEmpty(authorizeLoginBean.getToken()))
                user.setAccessToken(authorizeLoginBean.getToken());

            if (!TextUtils.isEmpty(authorizeLoginBean.getUserHeadImg())) {
                user.setHeadImg(authorizeLoginBean.getUserHeadImg());
            }
            // A value of -1 marks a count the reply did not carry, so the user's existing value is
            // kept; 0 is copied like any other value.
            if (authorizeLoginBean.getCollectCount() != -1) {
                user.setCollectCount(authorizeLoginBean.getCollectCount());
            }

            if (authorizeLoginBean.getConsumeCount() != -1) {
                user.setConsumeCount(authorizeLoginBean.getConsumeCount());
            }

            if (authorizeLoginBean.getUserTotalCoin() != -1) {
                user.setTotalCoin(authorizeLoginBean.getUserTotalCoin());
            }

            if (authorizeLoginBean.getUserTotalGiftCoin() != -1) {
                user.setGiftCoin(authorizeLoginBean.getUserTotalGiftCoin());
            }
        }
    }

    /**
     * Blocks on the load call. Returns 0 only for a response with code 0, and -1 otherwise,
     * including when the response is null.
     */
    public int requestLogin(UserInfo user, boolean autoCreateUser) {
        String url = NetParameters.getUserLoginUrl(user, autoCreateUser);
        BDWXResponse response = new ResourceLoader(Looper.getMainLooper())
                .load(LoadSource.ACT, 7001, url, BDWXResponse.class);
        if (response != null) {
            if (response.getCode() == 0) {
                // lastError is set to the token before applyLoginBean runs, and LoginManager
                // checks it for non-null after a 0 result.
                LoginBean loginBean = LoginBean.getIns(response.getResult());
                lastError = loginBean.getToken();
                applyLoginBean(user, loginBean);
                LoginPrefs.getInstance().setLoginType(false);
                return 0;
            } else {
                lastError = response.getMsg();
                return -1;

            }
        }
        return -1;

    }

    public String getLastError() {
        return lastError;
    }
}
