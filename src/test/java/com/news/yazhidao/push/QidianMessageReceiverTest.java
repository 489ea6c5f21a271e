package com.news.yazhidao.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.news.sdk.activity.DetailsActivity;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.dao.NewsHistoryDao;
import com.news.yazhidao.activity.SplashActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QidianMessageReceiverTest {

    @Test
    public void clickedPushOpensItsNewsInDetailsAndBackReturnsToTheApp() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        message.setDescription("Rain expected tomorrow");
        message.setContent("http://127.0.0.1:18080/news/42");

        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("key_message", message));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertEquals(0, started.getIntExtra("news_position", -1));
        assertEquals("from_notification", started.getStringExtra("extra_value_url"));
        @SuppressWarnings("unchecked")
        ArrayList<NewsItem> items = (ArrayList<NewsItem>) started.getSerializableExtra("news_list");
        assertEquals(1, items.size());
        assertEquals("Rain expected tomorrow", items.get(0).getTitle());
        assertEquals("http://127.0.0.1:18080/news/42", items.get(0).getUrl());

        // Back from that news returns to the app; the item, which has no news id, is kept out of the history.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, started).setup().get();
        // A device's web view hands a key the page leaves to View's dispatch, which asks the
        // page's key listener; the host's web view drops keys, so the test takes that last step.
        View page = ((ViewGroup) ((ViewGroup) details.findViewById(com.news.sdk.R.id.content_root)).getChildAt(0)).getChildAt(0);
        MethodHandles.privateLookupIn(View.class, MethodHandles.lookup()).findSpecial(View.class, "dispatchKeyEvent",
                MethodType.methodType(boolean.class, KeyEvent.class), View.class)
                .invoke(page, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(details.isFinishing());
        Thread.sleep(300);
        // the history may hold what other tests read (its store keeps the first test's context)
        for (NewsItem read : NewsHistoryDao.getInstance().getHistory(0)) {
            assertNotEquals(message.getContent(), read.getUrl());
        }
    }

    @Test
    public void theDetailPagesBackButtonFromAPushReturnsToTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        message.setDescription("Rain expected tomorrow");
        message.setContent("http://127.0.0.1:18080/news/42");
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("key_message", message));
        shadowOf(Looper.getMainLooper()).idle();

        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        details.findViewById(com.news.sdk.R.id.back).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertTrue(details.isFinishing());
    }
}
