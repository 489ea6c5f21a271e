package com.news.yazhidao.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.news.sdk.activity.DetailsActivity;
import com.news.sdk.bean.NewsItem;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QidianMessageReceiverTest {

    @Test
    public void clickedPushOpensItsNewsInDetails() {
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        message.setDescription("Rain expected tomorrow");
        message.setContent("http://127.0.0.1:18080/news/42");

        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("key_message", message));
        shadowOf(Looper.getMainLooper()).idle();

        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, details.getFlags());
        assertEquals(0, details.getIntExtra("news_position", -1));
        assertEquals("from_notification", details.getStringExtra("extra_value_url"));
        @SuppressWarnings("unchecked")
        ArrayList<NewsItem> items = (ArrayList<NewsItem>) details.getSerializableExtra("news_list");
        assertEquals(1, items.size());
        assertEquals("Rain expected tomorrow", items.get(0).getTitle());
        assertEquals("http://127.0.0.1:18080/news/42", items.get(0).getUrl());
    }
}
