package com.news.yazhidao.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.news.sdk.bean.NewsItem;
import com.news.sdk.util.TimeUtils;
import com.news.up.R;
import com.news.yazhidao.NewsApplication;

import java.util.ArrayList;

/**
 * @see RemoteViewsService
 */
class WidgetFourViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private int appWidgetId;
    private Context context;
    /**
     * Represent collection data source
     */
    private ArrayList<NewsItem> items = new ArrayList<>();

    public WidgetFourViewsFactory(Context context, Intent intent) {
        this.context = context;
        // A missing extra yields 0.
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
    }

    @Override
    public void onCreate() {
    }

    /**
     * This is called when notifyAppWidgetViewDataChanged on AppWidgetManager
     */
    @Override
    public void onDataSetChanged() {
        /**
         * Reload the news list shared through the application.
         */
        items = NewsApplication.getInstance().getNewsItems();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Returns the number of news rows.
     *
     * @return Counts
     */
    @Override
    public int getCount() {
        // The list last loaded in onDataSetChanged; it starts empty, so the widget shows no rows
        // until the first load.
        return items.size();
    }

    /**
     * In position, return RemoteView associated data
     * @param position  The position of the data
     * @return          RemoteViews object
     */
    @Override
    public RemoteViews getViewAt(int position) {
        // Construct a remote view item based on the app widget item XML file, and set text based on the position.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_listview_item);
        // set data for Views.
        NewsItem newsItem = items.get(position);
        String title = newsItem.getTitle();
        String thumbnail = newsItem.getThumbnail();
        // Formatted from the same publish time the data listeners require to be positive.
        String authDate = TimeUtils.getFormattedTime(context, items.get(position).getPublishTime());
        views.setTextViewText(R.id.widget_item_title,title);
        views.setTextViewText(R.id.widget_item_source, thumbnail);
        views.setTextViewText(R.id.widget_item_pub, authDate);
        // set a fill-intent to fill-in the pending intent template.
        Intent fillInIntent = new Intent();
        // The whole list and this row's position go with every click; the extras fill in the
        // DetailsActivity template set by the provider.
        fillInIntent.putExtra("news_list", items);
        fillInIntent.putExtra("news_position", position);
        // The from-widget value is stored under the EXTRA_VALUE_URL key.
        fillInIntent.putExtra(WidgetUpdateHelper.EXTRA_VALUE_URL, WidgetUpdateHelper.EXTRA_FROM_WIDGET);
        views.setOnClickFillInIntent(R.id.widget_item_layout, fillInIntent);
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the host use its default loading view.
        return null;
    }


    @Override
    public int getViewTypeCount() {
        // Every row uses widget_listview_item, so one view type is enough.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay stable only while a reload keeps the list order.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
