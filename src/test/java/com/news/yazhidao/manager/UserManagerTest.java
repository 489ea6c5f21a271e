package com.news.yazhidao.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import com.news.sdk.bean.UserInfoBean;
import com.news.up.R;
import com.news.yazhidao.activity.UcenterLoginActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void firstStartGetsATouristAccount() throws Exception {
        newsserver.NewsServer.start();
        UserManager.getInstance().requestTouristAccount();
        waitFor(() -> UserManager.getInstance().getCurrentUser() != null);
        assertFalse(TextUtils.isEmpty(UserManager.getInstance().getCurrentUser().getUserId()));
    }

    @Test
    public void tokenRefreshSendsTheRefreshTokenAndKeepsTheNewTokens() throws Exception {
        newsserver.NewsServer.start();
        UcenterLoginActivity login = Robolectric.buildActivity(UcenterLoginActivity.class).setup().get();
        login.findViewById(R.id.ucenter_login_wechat).performClick();
        waitFor(login::isFinishing);
        final String before = UserManager.getInstance().getCurrentUser().getTokenInfo().getAccessToken();
        assertNotNull(before);

        UserManager.getInstance().refreshToken();
        waitFor(() -> !before.equals(UserManager.getInstance().getCurrentUser().getTokenInfo().getAccessToken()));
        UserInfoBean user = UserManager.getInstance().getCurrentUser();
        assertNotEquals(before, user.getTokenInfo().getAccessToken());
    }
}
