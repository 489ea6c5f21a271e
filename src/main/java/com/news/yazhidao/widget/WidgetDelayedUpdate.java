/*
 * Second step of a widget news refresh, posted to a Handler after the list was emptied: it copies
 * the valid response items into the helper's list, gives that list to the application and asks the
 * given widgets to reload their list view.
 */
package com.news.yazhidao.widget;

import android.appwidget.AppWidgetManager;
import android.text.TextUtils;

import com.news.sdk.bean.NewsItem;
import com.news.up.R;

import java.util.Iterator;
import java.util.List;

class WidgetDelayedUpdate implements Runnable {
    final List items;
    final WidgetHelperDataListener outer;
    final AppWidgetManager manager;
    final int[] appWidgetIds;
    WidgetDelayedUpdate(WidgetHelperDataListener listener, List list, AppWidgetManager appWidgetMgr, int[] awIds) {
        outer = listener;
        items = list;
        manager = appWidgetMgr;
        appWidgetIds = awIds;
    }
    @Override
    public void run() {
        List list = items;
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            NewsItem newsitem = (NewsItem) iterator.next();
            // An item is kept only when title, thumbnail and URL are all non-empty and its publish
            // time is positive; an item with publish time 0 is dropped.
            boolean flag = !TextUtils.isEmpty(newsitem.getTitle()) && !TextUtils.isEmpty(newsitem.getThumbnail()) && !TextUtils.isEmpty(newsitem.getUrl()) && newsitem.getPublishTime() > 0L;
            if (flag)
                outer.helper.newsItems.add(newsitem);
        }

        // Publishing before the notify matters, because the list factory reloads its rows from the
        // application.
        outer.helper.application.setNewsItems(outer.helper.newsItems);
        manager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_news_listview_four);
    }
}
