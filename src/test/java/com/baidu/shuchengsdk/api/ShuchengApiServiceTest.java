/*
 * Drives the reader SDK's binder service the way a second app would. Each test binds
 * ShuchengApiService and wraps the binder with remote, so every call is marshalled through
 * Parcels. The host's login and pay callbacks are registered through that binder. The SDK side is
 * reached through the Shucheng singleton and LoginGate, and their requests travel back over those
 * host callbacks. The user the host signs in comes from setAppInfo; without it a login fails.
 * Every test ends with quit, which the first test shows turns pay off and drops the registered
 * login.
 */
package com.baidu.shuchengsdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.shuchengreadersdk.shucheng.TestServers;
import com.baidu.shuchengreadersdk.shucheng.Wifi;
import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginCallback;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShuchengApiServiceTest {

    /** The binder as another process holds it: calls cross as Parcels and no local object is found. */
    public static IBinder remote(final IBinder local) {
        // Forwarding through transact instead of handing back local keeps the in-process shortcut
        // out, so the AIDL marshalling code of both ends runs as it would across processes.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void secondAppSignsItsUserInThroughTheBinder() throws Exception {
        TestServers.startBookServer();
        Wifi.connect();
        UserSession.clearCurrentUser();
        // onBind on a service that Robolectric built and created gives the binder a bound client
        // would receive.
        IBinder service = Robolectric.buildService(ShuchengApiService.class).create().get().onBind(new Intent());
        IShuchengApi api = ShuchengApiStub.asInterface(remote(service));
        // The session was cleared above, so no user is signed in yet.
        assertFalse(api.isLoggedIn());

        // the host answers every login request with success
        api.registerLoginCallback(ISCLoginStub.asInterface(remote(new ISCLoginStub() {
            @Override
            public void login(IRemoteCallback callback) throws RemoteException {
                // The host's answer also goes through remote, so the callback binder the SDK sent
                // is used as a cross-process proxy. Code 0 with an empty Bundle reports success
                // but carries no user data.
                RemoteCallbackStub.asInterface(remote(callback.asBinder())).onResult(0, "ok", new Bundle());
            }
        })));
        api.registerPayCallback(ISCPayStub.asInterface(remote(new ISCPayStub() {
            @Override
            public void pay(PayOrderInfo info, IRemoteCallback callback) {
            }
        })));
        // Registering a pay callback is what turns pay on; quit at the end turns it off again.
        assertTrue(api.isPayEnabled());

        // no user came from the host: the login fails
        final int[] code = {0};
        Shucheng.getInstance().getLogin().login(new ICallback<com.baidu.shuchengreadersdk.shucheng.api.ISCLogin.Bind>() {
            @Override
            public void onCallback(int c, String msg, com.baidu.shuchengreadersdk.shucheng.api.ISCLogin.Bind data) {
                code[0] = c;
            }
        });
        assertTrue(code[0] != 0);

        // The user the host signs in comes from these three app-info keys. Once they are set, the
        // same login path succeeds and the nickname lands on the current UserSession user.
        api.setAppInfo("userId", "u-1");
        api.setAppInfo("secretKey", "key-1");
        api.setAppInfo("nickName", "Reader One");
        // The result of requireLogin is not checked here; isLoggedIn below is the check.
        requireLogin();
        assertTrue(api.isLoggedIn());
        assertEquals("Reader One", UserSession.getCurrentUser().getNickName());

        api.quit();
        assertFalse(api.isPayEnabled());
        assertFalse(Shucheng.getInstance().hasRegisterLogin());
    }

    @Test
    public void eachPayRequestReachesTheHostWithItsOwnOrder() throws Exception {
        // No book server, Wi-Fi or session set-up is needed: paying only needs the registered pay
        // callback.
        IShuchengApi api = ShuchengApiStub.asInterface(remote(
                Robolectric.buildService(ShuchengApiService.class).create().get().onBind(new Intent())));
        final List<PayOrderInfo> orders = new ArrayList<>();
        api.registerPayCallback(ISCPayStub.asInterface(remote(new ISCPayStub() {
            @Override
            public void pay(PayOrderInfo info, IRemoteCallback callback) {
                orders.add(info);
            }
        })));
        // quit runs in finally, so a failing assertion still undoes the pay registration.
        try {
            // two orders in a row, each as the order response sets it before asking to pay
            for (String id : new String[] {"order-1", "order-2"}) {
                // The order id goes through a static setter on the SDK's PayOrderInfo, not through
                // the object passed to pay. So each host-side PayOrderInfo must take the id at the
                // time of its own call; an id read after both calls would show order-2 twice.
                com.baidu.shuchengreadersdk.shucheng.api.PayOrderInfo.setPayOrderId(id);
                Shucheng.getInstance().getPay().pay(RuntimeEnvironment.getApplication(),
                        new com.baidu.shuchengreadersdk.shucheng.api.PayOrderInfo(), null);
            }
            // Indexes 0 and 1 also require the host to receive the requests in call order.
            assertEquals("order-1", orders.get(0).orderId);
            assertEquals("order-2", orders.get(1).orderId);
        } finally {
            api.quit();
        }
    }

    /** The SDK asks its login, as a screen that needs a user does, and waits for the answer. */
    private static boolean requireLogin() throws Exception {
        // LoginGate gets no context, only a callback that flips the flag.
        final boolean[] loggedIn = {false};
        LoginGate.getInstance().requireLogin(null, new LoginCallback() {
            @Override
            public void onLoggedIn() {
                loggedIn[0] = true;
            }
        });
        // Polls at most 200 times with a 25 ms sleep, about 5 s, idling the main looper each round
        // so work posted there runs. It stops as soon as the callback fires and returns false on
        // timeout instead of failing.
        for (int i = 0; i < 200 && !loggedIn[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return loggedIn[0];
    }

    @Test
    public void aHostUserWhoSignsInAgainIsBoundAgain() throws Exception {
        TestServers.startBookServer();
        Wifi.connect();
        UserSession.clearCurrentUser();
        IShuchengApi api = ShuchengApiStub.asInterface(remote(
                Robolectric.buildService(ShuchengApiService.class).create().get().onBind(new Intent())));
        api.registerLoginCallback(ISCLoginStub.asInterface(remote(new ISCLoginStub() {
            @Override
            public void login(IRemoteCallback callback) throws RemoteException {
                RemoteCallbackStub.asInterface(remote(callback.asBinder())).onResult(0, "ok", new Bundle());
            }
        })));
        // A second user and key, distinct from the first test's.
        api.setAppInfo("userId", "u-2");
        api.setAppInfo("secretKey", "key-2");
        api.setAppInfo("nickName", "Reader Two");
        try {
            assertTrue(requireLogin());

            // the host logs its user out, and the same user signs in again with the same key
            api.logout();
            assertFalse(api.isLoggedIn());
            // Binding the same userId and key again after a logout must succeed; that is what this
            // test covers.
            assertTrue(requireLogin());
            assertTrue(api.isLoggedIn());
        } finally {
            // userId is cleared before quit, also when an assertion above failed.
            api.setAppInfo("userId", null);
            api.quit();
        }
    }
}
