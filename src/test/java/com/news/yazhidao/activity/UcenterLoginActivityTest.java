/*
 * Exercises the app's login screen through two of its social sign-in buttons. The WeChat path goes
 * to the news server and must end with the activity finishing and the user it returns saved as the
 * current user. The Sina Weibo path is set by a system property to report a cancelled
 * authorization, and must show a toast and keep the screen open.
 */
package com.news.yazhidao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.news.sdk.bean.UserInfoBean;
import com.news.up.R;
import com.news.yazhidao.manager.UserManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UcenterLoginActivityTest {

    @Test
    public void wechatLoginSavesTheServerUserAndCloses() throws Exception {
        newsserver.NewsServer.start();
        UcenterLoginActivity login = Robolectric.buildActivity(UcenterLoginActivity.class).setup().get();
        login.findViewById(R.id.ucenter_login_wechat).performClick();
        // The sign-in answer arrives on another thread. Each round sleeps 20 ms in real time, then
        // gives the looper 100 ms, for at most 100 rounds, until the activity finishes.
        for (int i = 0; i < 100 && !login.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(login.isFinishing());
        UserInfoBean user = UserManager.getInstance().getCurrentUser();
        assertEquals(UserInfoBean.FORMAL_YES, user.getFormalFlag());
        assertEquals("WeChat Reader", user.getNickName());
        assertNotNull(user.getTokenInfo().getAccessToken());
    }

    @Test
    public void cancelledAuthorizationSaysSoAndStays() {
        // This property makes the Sina Weibo authorization come back as cancelled. The finally
        // block clears it, so later tests get the normal result.
        System.setProperty("sharesdk.SinaWeibo.result", "cancel");
        try {
            UcenterLoginActivity login = Robolectric.buildActivity(UcenterLoginActivity.class).setup().get();
            login.findViewById(R.id.ucenter_login_sinaweibo).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(login.getString(R.string.ucenter_authorization_cancel), ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
        } finally {
            System.clearProperty("sharesdk.SinaWeibo.result");
        }
    }
}
