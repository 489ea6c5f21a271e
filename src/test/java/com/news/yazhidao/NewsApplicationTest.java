/*
 * Boots the application under Robolectric and checks that its startup set up the image loader, the
 * reader SDK's context, push registration and the crash handler. It then runs the splash screen's
 * clock until the splash launches the home screen. Every check here reads state left by the
 * application's own startup, which Robolectric runs before the test body.
 */
package com.news.yazhidao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.shucheng91.ApplicationInit;
import com.news.NewsApp;
import com.news.yazhidao.activity.HomeActivity;
import com.news.yazhidao.activity.SplashActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsApplicationTest {

    @Test
    public void startInitialisesTheSdksAndTheSplashLeadsHome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NewsApplication);
        // the news SDK reads the host application through NewsApp
        assertSame(app, NewsApp.getApplication());
        assertTrue(ImageLoader.getInstance().isInited());
        assertNotNull(ApplicationInit.appContext);
        // A push registration id must already exist for the app by the time startup returns.
        assertNotNull(MiPushClient.getRegId(app));
        // The crash handler must be the JVM-wide default, so an uncaught exception on any thread
        // reaches it.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // The splash moves on after a delay, so the main looper's clock advances 100 ms at a time,
        // at most 100 rounds (10 seconds of simulated time), and stops once an activity start is
        // recorded. If none is recorded, next stays null and the final assertion throws a
        // NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
