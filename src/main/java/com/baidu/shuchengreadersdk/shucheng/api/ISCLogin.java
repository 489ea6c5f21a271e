package com.baidu.shuchengreadersdk.shucheng.api;

import android.support.annotation.CallSuper;

import java.lang.ref.SoftReference;

/**
 * Login hook, shaped like ISCPay. Overrides of login must call super.login so that onCallback can
 * reach the listener; the host answers through onCallback with the user it signed in.
 */
public abstract class ISCLogin {

    private SoftReference<ICallback<Bind>> iCallbackRef;

    private String secretKey;

    private String userId;

    private String nickName;

    @CallSuper
    public void login(ICallback<Bind> callback) {
        iCallbackRef = new SoftReference<>(callback);
    }

    /** Answers the login request waiting, once; with none waiting it does nothing. */
    public void onCallback(int code, String message, Bind data) {
        ICallback<Bind> callback = iCallbackRef == null ? null : iCallbackRef.get();
        iCallbackRef = null;
        if (callback != null) {
            callback.onCallback(code, message, data);
        }
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public interface Bind {
        void onBind(ISCLogin login);
    }
}
