/*
 * Handles taps on push notifications. It turns the message into a one-item news list, with the
 * description as title and the content as url, and opens DetailsActivity at that item with
 * FROM_NOTIFICATION passed under extra_value_url.
 */
package com.news.yazhidao.push;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.news.sdk.activity.DetailsActivity;
import com.news.sdk.bean.NewsItem;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.ArrayList;

public class QidianMessageReceiver extends PushMessageReceiver {
    /**
     * Marker value placed in the extra_value_url slot of the launch intent.
     */
    public static final String FROM_NOTIFICATION = "from_notification";

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        ArrayList<NewsItem> items = createNewsItems(message);
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("news_list", items);
        // Always 0, because the list built from the message holds exactly one item.
        intent.putExtra("news_position", 0);
        intent.putExtra("extra_value_url", FROM_NOTIFICATION);
        // The new-task flag is required because a receiver context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private
    @NonNull
    ArrayList<NewsItem> createNewsItems(MiPushMessage message) {
        // Never returns null; a message with null description or content still yields one item
        // carrying those nulls.
        ArrayList<NewsItem> items = new ArrayList<>();
        NewsItem item = new NewsItem();
        String description = message.getDescription();
        String url = message.getContent();
        item.setTitle(description);
        item.setUrl(url);
        items.add(item);
        return items;
    }
}
