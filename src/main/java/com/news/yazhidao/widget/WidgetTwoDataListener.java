/*
 * Handles a successful news fetch for WidgetProviderTwo. With a non-empty response it refills the
 * provider's list with the items that have a title, thumbnail, URL and positive publish time. It
 * saves that list in the application and notifies every WidgetProviderTwo instance, so each list
 * factory reloads from the application. A null or empty response keeps the shown rows and displays
 * a toast.
 */
package com.news.yazhidao.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.news.sdk.bean.NewsItem;
import com.news.up.R;

import java.util.Iterator;
import java.util.List;

/**
 * Stores the loaded news of {@link WidgetProviderTwo} and refreshes its list.
 */
class WidgetTwoDataListener implements Response.Listener<Object> {
    final WidgetProviderTwo provider;
    WidgetTwoDataListener(WidgetProviderTwo widgetprovider) {
        provider = widgetprovider;
    }
    @Override
    public void onResponse(Object object) {
        List list = (List<NewsItem>) object;
        updateNews(list);
    }

    public void updateNews (List<NewsItem> newsItems){
        // A null or empty response goes to the toast branch, so the rows already shown are never
        // wiped by an empty result.
        if (newsItems != null && newsItems.size() != 0){
            provider.newsItems.clear();
            Object obj_item = AppWidgetManager.getInstance(provider.context);
            // Looking up IDs by component covers every placed WidgetProviderTwo instance, which
            // are all notified below.
            int awIds[] = ((AppWidgetManager) (obj_item)).getAppWidgetIds(new ComponentName(provider.context, WidgetProviderTwo.class));
            Iterator iterator = newsItems.iterator();
            do{
                if (!iterator.hasNext()) break;
                NewsItem newsitem = (NewsItem) iterator.next();
                boolean flag;
                // Example: a response of four items where one has an empty title and one a publish
                // time of 0 adds two items.
                if (!TextUtils.isEmpty(newsitem.getTitle()) && !TextUtils.isEmpty(newsitem.getThumbnail()) && !TextUtils.isEmpty(newsitem.getUrl()) && newsitem.getPublishTime() > 0L)
                    flag = true;
                else
                    flag = false;
                if (flag)
                    provider.newsItems.add(newsitem);
            } while (true);
            // Saved before the notify, because the factory's onDataSetChanged takes its rows from
            // the application.
            provider.application.setNewsItems(provider.newsItems);
            ((AppWidgetManager) (obj_item)).notifyAppWidgetViewDataChanged(awIds, R.id.widget_news_listview_two);
        }else {
            String toast_string = provider.context.getResources().getString(R.string.no_update_news);
            Toast.makeText(provider.context, toast_string, Toast.LENGTH_SHORT).show();
        }
    }
}
