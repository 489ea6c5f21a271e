/*
 * Handles the result of binding a logged-in user. On success it broadcasts a local login intent,
 * stores the returned key on the login object, notifies the optional bind and then the caller held
 * by the parent. On failure it clears the key and still notifies the bind. It is created by
 * LoginBindCallback, whose callback field it reaches through parent.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.account;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.AuthorizeLoginBean;
import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.baidu.shuchengreadersdk.shucheng.api.ISCLogin;

class LoginAuthorizeCallback implements ICallback {

    final LoginBindCallback parent;
    final ISCLogin login;
    final ISCLogin.Bind bind;

    LoginAuthorizeCallback(LoginBindCallback parent, ISCLogin login, ISCLogin.Bind bind) {
        this.parent = parent;
        this.login = login;
        this.bind = bind;
    }

    @Override
    public void onCallback(int handleCode, String msg, Object data) {
        // The cast is unchecked, so a payload that is not an AuthorizeLoginBean throws
        // ClassCastException. A null payload passes and takes the failure branch.
        onAuthorized(handleCode, msg, (AuthorizeLoginBean) data);
    }

    public void onAuthorized(int result, String msg, AuthorizeLoginBean bean) {
        if (result == 0 && bean != null) {
            Intent intent = new Intent("action_login");
            intent.putExtra("login", true);
            LocalBroadcastManager.getInstance(ApplicationInit.appContext).sendBroadcast(intent);

            login.setSecretKey(bean.getOauthKey());
            if (bind != null) {
                bind.onBind(login);
            }
            parent.callback.onLoggedIn();
        } else if (bind != null && result != 6) {
            login.setSecretKey(null);
            bind.onBind(login);
        }
    }
}
