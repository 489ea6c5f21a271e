/*
 * Handles a successful news fetch for WidgetUpdateHelper in two steps. A non-empty response first
 * empties the helper's list, publishes it to the application and notifies the WidgetProviderFour
 * list so it shows no rows. A WidgetDelayedUpdate posted one second later then fills the list and
 * notifies again. A null or empty response only shows a toast.
 */
package com.news.yazhidao.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.Toast;

import com.android.volley.Response;
import com.news.sdk.bean.NewsItem;
import com.news.up.R;

import java.util.List;

/**
 * 先清空列表并通知 widget，一秒后再填入新数据。
 */

class WidgetHelperDataListener implements Response.Listener<Object> {
    final WidgetUpdateHelper helper;
    WidgetHelperDataListener(WidgetUpdateHelper widgetHelper) {
        helper = widgetHelper;
    }
    @Override
    public void onResponse(Object object) {
        List list = (List<NewsItem>) object;
        updateNews(list);
    }

    public void updateNews (List<NewsItem> newsItems){
        if (newsItems != null && newsItems.size() != 0){
            helper.newsItems.clear();
            helper.application.setNewsItems(helper.newsItems);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(helper.context);
            int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(helper.context, WidgetProviderFour.class));
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetIds, R.id.widget_news_listview_four);
            // The runnable gets the raw response list and the same IDs, and it runs on the Looper
            // that the helper's Handler was created on.
            helper.handler.postDelayed(new WidgetDelayedUpdate(this, newsItems, appWidgetManager, widgetIds), 1000L);
        }else {
            String toast_string = helper.context.getResources().getString(R.string.no_update_news);
            Toast.makeText(helper.context, toast_string, Toast.LENGTH_SHORT).show();
        }
    }
}
