package com.baidu.shuchengsdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShuchengApiServiceTest {

    @Test
    public void boundHostRegistersItsLoginAndPayThroughTheBinder() throws Exception {
        UserSession.clearCurrentUser();
        IBinder binder = Robolectric.buildService(ShuchengApiService.class).create().get().onBind(new Intent());
        // the host's side of the binder: calls are marshalled through the proxy and the stub
        IShuchengApi api = new ShuchengApiProxy(binder);
        assertFalse(api.isLoggedIn());

        api.registerLoginCallback(new ISCLoginStub() {
            @Override
            public void login(IRemoteCallback callback) throws android.os.RemoteException {
                Bundle user = new Bundle();
                user.putString("secretKey", "key-1");
                user.putString("userId", "u-1");
                user.putString("nickName", "Reader One");
                callback.onResult(0, "ok", user);
            }
        });
        api.registerPayCallback(new ISCPayStub() {
            @Override
            public void pay(PayOrderInfo info, IRemoteCallback callback) throws android.os.RemoteException {
                callback.onResult(1, "unpaid", new Bundle());
            }
        });
        assertTrue(api.isPayEnabled());

        final int[] loginResult = {-9};
        com.baidu.shuchengreadersdk.shucheng.api.ISCLogin login = Shucheng.getInstance().getLogin();
        login.login(new ICallback<com.baidu.shuchengreadersdk.shucheng.api.ISCLogin.Bind>() {
            @Override
            public void onCallback(int code, String msg, com.baidu.shuchengreadersdk.shucheng.api.ISCLogin.Bind data) {
                loginResult[0] = code;
            }
        });
        assertEquals(0, loginResult[0]);
        assertEquals("u-1", login.getUserId());
        assertEquals("key-1", login.getSecretKey());

        api.quit();
        assertFalse(api.isPayEnabled());
        assertFalse(Shucheng.getInstance().hasRegisterLogin());
    }
}
