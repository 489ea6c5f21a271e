/*
 * Drives the account screen under Robolectric against the local book server, with the SDK
 * initialised and a login hook registered before each test. Every test opens the screen through
 * open, which keeps its controller so close can tear it down afterwards. The tests cover three
 * cases. The logged-out view sends a coin tap to the login hook. A seeded session user fills the
 * fields and the coin tap opens a history page. A purchase made on the server shows up when the
 * screen is reached from the shelf's user button.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.Wifi;
import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.baidu.shuchengreadersdk.shucheng.api.ISCLogin;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.main.MainActivity;
import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.baidu.shuchengreadersdk.shucheng.TestServers;

import bookserver.BookServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserActivityTest {

    /**
     * Slot 0 turns true once the registered login hook runs. JUnit builds a new test instance per
     * test, so it starts false in each one.
     */
    private final boolean[] loginAsked = new boolean[1];

    @Before
    public void initSdk() {
        Wifi.connect();
        TestServers.startBookServer();
        Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        // The hook calls the base login first and only then records the call.
        Shucheng.getInstance().registerLogin(new ISCLogin() {
            @Override
            public void login(ICallback<Bind> callback) {
                super.login(callback);
                loginAsked[0] = true;
            }
        });
        // Leaves no session user, so each test starts logged out unless it sets one itself.
        UserSession.clearCurrentUser();
    }

    private ActivityController<UserActivity> screen;

    /**
     * setup drives the activity through creation up to resumed and visible, so its views are
     * filled when this returns.
     */
    private UserActivity open(Intent intent) {
        screen = Robolectric.buildActivity(UserActivity.class, intent).setup();
        return screen.get();
    }

    /** A screen left open would go on answering login broadcasts in later tests. */
    @After
    public void close() {
        // Null when a test ends before opening the screen.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    private static String text(UserActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutEachCounterAsksForLogin() {
        UserActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.sc_user_activity_login).getVisibility());
        // With nobody logged in, the coin row's tap has to reach the registered login hook.
        activity.findViewById(R.id.sc_user_activity_coins_click).performClick();

        assertTrue(loginAsked[0]);
    }

    @Test
    public void loggedInShowsTheAccountAndOpensItsHistories() {
        UserInfo user = new UserInfo();
        user.setUid("42");
        user.setAccessToken("token-42");
        user.setNickName("Reader");
        user.setTotalCoin(120);
        user.setGiftCoin(30);
        user.setConsumeCount(2);
        user.setCollectCount(5);
        // Set before the screen opens, so the screen reads this user as it is created.
        UserSession.setCurrentUser(user);

        UserActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));

        // The id is shown with an ID: prefix and the two counts with a 部 suffix, while both coin
        // values are shown bare.
        assertEquals("Reader", text(activity, R.id.sc_user_activity_user_name));
        assertEquals("ID:42", text(activity, R.id.sc_user_activity_user_id));
        assertEquals("120", text(activity, R.id.sc_user_activity_coins_value));
        assertEquals("30", text(activity, R.id.sc_user_activity_coupon_value));
        assertEquals("2部", text(activity, R.id.sc_user_activity_consumption_value));
        assertEquals("5部", text(activity, R.id.sc_user_activity_collection_value));

        activity.findViewById(R.id.sc_user_activity_coins_click).performClick();
        // Once logged in, the same coin tap starts the web page activity instead of asking for
        // login.
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommWebViewActivity.class.getName(), history.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShelfsUserButtonOpensTheAccountAsTheServerHasItNow() throws Exception {
        // The balance shown must come from the server: the account is credited 40 and then buys
        // one chapter, and the buy call must return result code 5.
        BookTestSupport.signIn("account16");
        BookServer.credit("account16", 40);
        assertEquals(5, PaymentHelper.buyChapter(NetParameters.getChapterBuyUrl("1001", "12"), true).getResultCode());

        // The account screen is reached from the shelf's user button in the book centre, and the
        // started intent is built into a real screen.
        MainActivity centre = Robolectric.buildActivity(MainActivity.class).setup().get();
        centre.findViewById(R.id.sc_fragment_bookshelf2_user).performClick();
        UserActivity activity = open(shadowOf(centre).getNextStartedActivity());
        // Waits for the server's balance to show. Each round idles the main looper and sleeps 25
        // ms, for at most 200 rounds (about 5 s of sleep). The assertions after the loop fail if
        // 30 never appears.
        for (int i = 0; i < 200 && !"30".equals(text(activity, R.id.sc_user_activity_coins_value)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("30", text(activity, R.id.sc_user_activity_coins_value));
        assertEquals("1部", text(activity, R.id.sc_user_activity_consumption_value));
    }
}
