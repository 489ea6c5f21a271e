/*
 * Receives the host login result and, on success, asks Shucheng to bind the current login's secret
 * key, user id and nickname. The outcome goes to a LoginAuthorizeCallback that holds this object
 * as its parent.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.account;

import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.baidu.shuchengreadersdk.shucheng.api.ISCLogin;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;

class LoginBindCallback implements ICallback {

    final LoginGate gate;
    final LoginCallback callback;

    LoginBindCallback(LoginGate gate, LoginCallback callback) {
        this.gate = gate;
        this.callback = callback;
    }

    @Override
    public void onCallback(int result, String msg, Object data) {
        // The payload is cast to ISCLogin.Bind; null is allowed and is carried through to
        // LoginAuthorizeCallback unchanged.
        onLoginResult(result, msg, (ISCLogin.Bind) data);
    }

    /**
     * Only result 0 continues to bindUser. Any other result (the login declined or failed) goes to
     * the caller's onNotLoggedIn.
     */
    public void onLoginResult(int result, String msg, final ISCLogin.Bind bind) {
        if (result == 0) {
            final ISCLogin login = Shucheng.getInstance().getLogin();
            Shucheng.getInstance().bindUser(login.getSecretKey(), login.getUserId(), login.getNickName(),
                    new LoginAuthorizeCallback(this, login, bind));
        } else {
            callback.onNotLoggedIn();
        }
    }
}
