package com.news.yazhidao.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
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
 * Widget Base Updates Help class.
 */
public class WidgetUpdateHelper {

    public final static String EXTRA_FROM_WIDGET = "from_widget";
    public static final String EXTRA_VALUE_URL = "extra_value_url";
    public static final String ACTION_REFRESH_TWO = WidgetProviderTwo.ACTION_REFRESH;
    public static final String ACTION_REFRESH_FOUR = WidgetProviderFour.ACTION_REFRESH;
    private static WidgetUpdateHelper instance = null;

    private WidgetUpdateHelper() {
    }

    /**
     * Created on first call; context, newsItems and the handler are then shared by every caller.
     */
    public static WidgetUpdateHelper getInstance() {
        if (instance == null) {
            instance = new WidgetUpdateHelper();
        }
        return instance;
    }

    private static long latestId = 0;
    Context context;
    ArrayList<NewsItem> newsItems = new ArrayList<>();
    /**
     * Bound to the looper of the thread that first creates the helper; delayed list fills run on
     * that thread.
     */
    Handler handler = new Handler();
    NewsApplication application = NewsApplication.getInstance();
    /**
     * This news type differs from the one the providers request.
     */
    private static final String NEWS_TYPE = "2";
    private static final int REFRESH_DELAY = 1000;

    /**
     * 为每个 widget 设置 RemoteViews 并交给 AppWidgetManager 更新。
     * @param appWidgetManager  通过对AppWidgetManager管理的东西进行操作，
     *                          可以管理你的app widget instance.
     * @param appWidgetIds      要更新的 widget ID
     * @param serviceClass      为列表提供内容的 RemoteViewsService
     * @param providerClass     接收刷新按钮广播的 AppWidgetProvider
     * @param action            刷新按钮广播的 action
     */
    public void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds,
                               Class<?> serviceClass, Class<?> providerClass, String action) {
        for (int i = 0; i < appWidgetIds.length; i++) {

            int appWidgetId = appWidgetIds[i];

            // The layout and view ids are fixed; serviceClass and providerClass only change who
            // supplies rows and who receives refresh clicks.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_listview_two);
            /**
             * The rows of the list are supplied by the given service class.
             */
            Intent intent = new Intent(context, serviceClass);
            /** remember to add appWidgetId for the intent mark */
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Using the intent's own URI as its data keeps intents for different widget ids
            // unequal, so each widget gets its own factory.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            views.setRemoteAdapter(R.id.widget_news_listview_two, intent);

            /**
             * When clicking on the refresh widget button.
             */
            Intent refreshIntent = new Intent(context, providerClass);
            refreshIntent.setAction(action);
            // Request code 0 with no flags, so widgets of one provider class share one refresh
            // PendingIntent.
            views.setOnClickPendingIntent(R.id.widget_refresh_two,
                    PendingIntent.getBroadcast(context, 0, refreshIntent, 0));

            /**
             * Clicks on list items open DetailsActivity; each row fills in its own
             * extras in RemoteViewsFactory#getViewAt(int).
             */
            views.setPendingIntentTemplate(R.id.widget_news_listview_two,
                                PendingIntent.getActivity(context, 0,new Intent(context, DetailsActivity.class),
                                PendingIntent.FLAG_UPDATE_CURRENT));

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Loads news when the intent is a widget update or carries the given refresh action.
     * @param context       Android Context
     * @param intent        Android Intent
     * @param action        Action for widget
     */
    public void handleReceive(Context context, Intent intent, String action) {
        // Kept for the listeners, which read it when the response arrives.
        this.context = context;
        String t_action = intent.getAction();

        final boolean isAppWidgetUpdate = AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(t_action);
        final boolean isRefreshClick = t_action.equals(action);
        final boolean performUpdate = (isAppWidgetUpdate || isRefreshClick);

        if (performUpdate) loadNews();
    }

    private Response.Listener successListener = new WidgetHelperDataListener(this);
    private Response.ErrorListener errorListener = new WidgetHelperErrorListener(this);

    private void loadNews(){
        // The anchor is the application's timestamp, unless a cached item exists; then it is that
        // list's first publish time.
        latestId = application.getTimestamp();
        newsItems = application.getNewsItems();
        int size = newsItems.size();
        if (size != 0){
            latestId = newsItems.get(0).getPublishTime();
        }
        NetInterfaceManager.getInstance().fetchNewsDataNoAd(latestId, NEWS_TYPE, successListener, errorListener);
    }

}
