/*
 * Exercises the SDK's public entry points under Robolectric against a local book server. The tests
 * cover init storing the host keys, a registered host login completing a login request and
 * announcing it by local broadcast, binding with no account being refused, and paying without a
 * host handler opening the recharge page. Every test starts from connected Wi-Fi, a fresh init, no
 * login or pay handler and no current user.
 */
package com.baidu.shuchengreadersdk.shucheng.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.AuthorizeLoginBean;
import com.baidu.shuchengreadersdk.shucheng.common.SdkConfig;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginCallback;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.baidu.shuchengreadersdk.shucheng.Wifi;

import com.baidu.shuchengreadersdk.shucheng.TestServers;

import bookserver.BookServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShuchengTest {

    @BeforeClass
    public static void startServer() {
        // Runs once per class; an already running server is tolerated.
        TestServers.startBookServer();
    }

    @Before
    public void initSdk() {
        Wifi.connect();
        Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        // Clearing the handlers and the user before each test keeps one test's login or pay state
        // out of the next.
        Shucheng.getInstance().unRegisterLogin();
        Shucheng.getInstance().unRegisterPay();
        UserSession.clearCurrentUser();
    }

    /**
     * Polls at most 400 times at 25 ms, about 10 seconds, idling the main looper so posted
     * callbacks run. On timeout it returns quietly and leaves the asserts to fail.
     */
    private static void waitFor(boolean[] flag) throws InterruptedException {
        for (int i = 0; i < 400 && !flag[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void initStartsTheSdkWithTheHostKeys() {
        assertNotNull(ApplicationInit.appContext);
        assertEquals("testapp", SdkConfig.appId);
    }

    @Test
    public void hostLoginBindsTheUserAndAnnouncesIt() throws Exception {
        // One-element arrays let the anonymous callbacks set results, since they can only capture
        // effectively final locals.
        final boolean[] announced = new boolean[1];
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Stores the "login" extra, or false when it is absent.
                announced[0] = intent.getBooleanExtra("login", false);
            }
        }, new IntentFilter("action_login"));
        ISCLogin host = new ISCLogin() {
            @Override
            public void login(ICallback<Bind> callback) {
                // This host answers at once: after super.login it sets the key, user id and
                // nickname, then reports code 0.
                super.login(callback);
                setSecretKey("oauth-1");
                setUserId("reader-1");
                setNickName("Reader One");
                onCallback(0, "ok", null);
            }
        };
        Shucheng.getInstance().registerLogin(host);

        final boolean[] loggedIn = new boolean[1];
        LoginGate.getInstance().requireLogin(null, new LoginCallback() {
            @Override
            public void onLoggedIn() {
                loggedIn[0] = true;
            }
        });
        waitFor(loggedIn);

        assertTrue(loggedIn[0]);
        assertTrue(UserSession.isLoggedIn());
        assertTrue(announced[0]);
    }

    @Test
    public void bindUserWithoutAnAccountIsRefused() throws Exception {
        // Starting at Integer.MIN_VALUE keeps an untouched value from looking like a result code.
        final int[] code = {Integer.MIN_VALUE};
        final boolean[] done = new boolean[1];
        Shucheng.getInstance().bindUser("oauth-2", "", "nobody", new ICallback<AuthorizeLoginBean>() {
            @Override
            public void onCallback(int c, String msg, AuthorizeLoginBean data) {
                code[0] = c;
                done[0] = true;
            }
        });
        waitFor(done);

        assertTrue(done[0]);
        // Any code other than OK passes, as long as no user ends up signed in.
        assertTrue(code[0] != ResultCode.RESULT_CODE_OK);
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void payWithoutAHostHandlerOpensTheRechargePage() {
        // A created activity's shadow records the intents it starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No pay handler is registered, because initSdk cleared it, so pay falls back to the
        // recharge page.
        Shucheng.getInstance().getPay().pay(activity, null, null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommWebViewActivity.class.getName(), started.getComponent().getClassName());
        // The page is recognised only by "needmoney" appearing in its url extra.
        assertTrue(started.getStringExtra("url").contains("needmoney"));
    }
}
