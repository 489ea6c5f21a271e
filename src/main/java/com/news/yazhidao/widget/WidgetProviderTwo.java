/*
 * Drives the second news list widget. onUpdate gives each instance a list backed by
 * WidgetServiceTwo, a refresh button that broadcasts ACTION_REFRESH back here, and a row-tap
 * template that opens DetailsActivity. Update broadcasts and refresh clicks make onReceive store
 * the context and start a fetch. WidgetTwoDataListener or WidgetTwoErrorListener handle the
 * result, using this provider's context and newsItems and saving the list in the application.
 */
package com.news.yazhidao.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.RemoteViews;

import com.android.volley.Response;
import com.news.sdk.activity.DetailsActivity;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.net.NetInterfaceManager;
import com.news.up.R;
import com.news.yazhidao.NewsApplication;

import java.util.ArrayList;

/**
 * App widget showing a news list with a refresh button.
 * Widget update broadcasts and refresh clicks reload the news.
 */
public class WidgetProviderTwo extends AppWidgetProvider {

    public static final String ACTION_REFRESH = "com.news.yazhidao.widget.widgetprovider.refresh.two";
    /**
     * Shared by all instances of this class because it is static; it is recomputed at the start of
     * every loadNews call.
     */
    private static long latestId = 0;
    Context context;
    ArrayList<NewsItem> newsItems = new ArrayList<>();
    private Handler handler = new Handler();
    NewsApplication application = NewsApplication.getInstance();
    private static final String NEWS_TYPE  = "1";
    private static final int REFRESH_DELAY = 1000;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int i = 0; i < appWidgetIds.length; i++) {

            int appWidgetId = appWidgetIds[i];

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_listview_two);
            /**
             * The rows of the list are supplied by {@link WidgetServiceTwo}.
             */
            Intent intent = new Intent(context, WidgetServiceTwo.class);
            /** remember to add appWidgetId for the intent mark */
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The data URI embeds the extras, including the widget ID, so intents for different
            // IDs no longer compare equal and each instance is bound to its own list factory.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            views.setRemoteAdapter(R.id.widget_news_listview_two, intent);

            /**
             * When clicking on the refresh widget button.
             */
            Intent refreshIntent = new Intent(context, WidgetProviderTwo.class);
            refreshIntent.setAction(ACTION_REFRESH);
            // The broadcast targets this class explicitly, and onReceive recognises it only by the
            // ACTION_REFRESH action set above.
            views.setOnClickPendingIntent(R.id.widget_refresh_two, PendingIntent.getBroadcast(context, 0, refreshIntent, 0));

            /**
             * Clicks on list items open DetailsActivity; each row fills in its own
             * extras in RemoteViewsFactory#getViewAt(int).
             */
            views.setPendingIntentTemplate(
                    R.id.widget_news_listview_two,
                    PendingIntent.getActivity(context, 0,new Intent(context, DetailsActivity.class),
                            PendingIntent.FLAG_UPDATE_CURRENT));

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class turns ACTION_APPWIDGET_UPDATE into an onUpdate call, so on that broadcast
        // the views are bound before the fetch begins.
        super.onReceive(context, intent);
        // Kept in a field because the result listeners run later and read provider.context to
        // resolve strings, show toasts and look up widget IDs.
        this.context = context;
        String action = intent.getAction();

        final boolean isAppWidgetUpdate = AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action);
        final boolean isRefreshClick = action.equals(ACTION_REFRESH);
        final boolean performUpdate = (isAppWidgetUpdate || isRefreshClick);

        if (performUpdate) loadNews();
    }
    
    /**
     * Both listeners hold this provider, so a response is applied to the same instance whose
     * context was stored in onReceive.
     */
    private Response.Listener successListener = new WidgetTwoDataListener(this);
    private Response.ErrorListener errorListener = new WidgetTwoErrorListener(this);


    private void loadNews(){
        // Start from the application's timestamp unless cached news exists. In that case the first
        // cached item's publish time wins; for example, a cached list headed by an item with
        // publish time 2000 sends 2000.
        latestId = application.getTimestamp();
        newsItems = application.getNewsItems();
        int size = newsItems.size();
        if (size != 0){
           latestId = newsItems.get(0).getPublishTime();
        }
        NetInterfaceManager.getInstance().fetchNewsDataNoAd(latestId, NEWS_TYPE, successListener, errorListener);
    }
}
