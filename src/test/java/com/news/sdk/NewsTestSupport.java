package com.news.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.news.NewsApp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import newsserver.NewsServer;

import org.robolectric.RuntimeEnvironment;

/**
 * Test set-up for the news SDK: the news server stand-in, the application the SDK is given, and
 * the SDK's singletons rebuilt for this test's application (Robolectric keeps static state between
 * tests).
 */
public final class NewsTestSupport {

    private NewsTestSupport() {
    }

    public static Application setUp() throws Exception {
        NewsServer.start();
        NewsServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        NewsApp.setApplication(app);
        clear("com.news.sdk.dao.ChannelManager", "instance");
        clear("com.news.sdk.dao.NewsDao", "instance");
        clear("com.news.sdk.dao.NewsHistoryDao", "instance");
        clear("com.news.sdk.dao.SearchHistoryDao", "instance");
        clear("com.news.sdk.db.DbManager", "instance");
        clear("com.news.sdk.util.ObjectStorage", "instance");
        clear("com.news.sdk.util.AdItemHelper", "instance");
        clear("com.news.sdk.adapter.NewsViewHolderFactory", "instance");
        clear("com.news.sdk.upgrade.UpgradeManager", "instance");
        Constructor<?> c = Class.forName("com.news.sdk.net.NetInterfaceManager").getDeclaredConstructor();
        c.setAccessible(true);
        set("com.news.sdk.net.NetInterfaceManager", "INSTANCE", c.newInstance());
        return app;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Lets main-looper tasks posted up to ms from now run. */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    private static void clear(String cls, String field) throws Exception {
        set(cls, field, null);
    }

    private static void set(String cls, String field, Object value) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
