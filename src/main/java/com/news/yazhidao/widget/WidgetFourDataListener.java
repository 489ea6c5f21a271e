/*
 * Handles a successful news fetch for WidgetProviderFour. A non-empty response replaces the
 * provider's list with the items that have a title, thumbnail, URL and positive publish time. It
 * stores that list in the application and notifies every WidgetProviderFour instance, so each list
 * factory reloads its rows from the application. A null or empty response leaves the current rows
 * in place and only shows a toast.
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
 * Stores the loaded news of {@link WidgetProviderFour} and refreshes its list.
 */
class WidgetFourDataListener implements Response.Listener<Object> {
    final WidgetProviderFour provider;
    WidgetFourDataListener(WidgetProviderFour widgetprovider) {
        provider = widgetprovider;
    }
    @Override
    public void onResponse(Object object) {
        // The response is expected to be a list of NewsItem.
        List list = (List<NewsItem>) object;
        updateNews(list);
    }

    public void updateNews (List<NewsItem> newsItems){
        // Null and empty responses both take the toast branch, so an empty result never clears the
        // rows already shown.
        if (newsItems != null && newsItems.size() != 0){
            provider.newsItems.clear();
            Object obj_item = AppWidgetManager.getInstance(provider.context);
            // IDs are looked up for the whole WidgetProviderFour component, so every placed
            // instance is refreshed, not only the one whose button was tapped.
            int awIds[] = ((AppWidgetManager) (obj_item)).getAppWidgetIds(new ComponentName(provider.context, WidgetProviderFour.class));
            Iterator iterator = newsItems.iterator();
            do{
                if (!iterator.hasNext()) break;
                NewsItem newsitem = (NewsItem) iterator.next();
                boolean flag;
                // Example: of three items where one has publish time 0 and another an empty URL,
                // only the third is added.
                if (!TextUtils.isEmpty(newsitem.getTitle()) && !TextUtils.isEmpty(newsitem.getThumbnail()) && !TextUtils.isEmpty(newsitem.getUrl()) && newsitem.getPublishTime() > 0L)
                    flag = true;
                else
                    flag = false;
                if (flag)
                    provider.newsItems.add(newsitem);
            } while (true);
            // This has to happen before the notify, because the factory's onDataSetChanged reads
            // the list from the application.
            provider.application.setNewsItems(provider.newsItems);
            ((AppWidgetManager) (obj_item)).notifyAppWidgetViewDataChanged(awIds, R.id.widget_news_listview_four);
        }else {
            String toast_string = provider.context.getResources().getString(R.string.no_update_news);
            Toast.makeText(provider.context, toast_string, Toast.LENGTH_SHORT).show();
        }
    }
}
