package com.news.yazhidao.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.news.yazhidao.NewsApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTwoTest {

    @Test
    public void refreshLoadsTheNewsAndTheServiceFillsTheRows() throws Exception {
        newsserver.NewsServer.start();
        NewsApplication app = (NewsApplication) RuntimeEnvironment.getApplication();
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetProviderTwo.class,
                com.news.up.R.layout.widget_listview_two);

        // As on a device, the refresh goes to a provider made for it once the application is up.
        new WidgetProviderTwo().onReceive(app, new Intent(WidgetProviderTwo.ACTION_REFRESH));
        for (int i = 0; i < 100 && app.getNewsItems().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(app.getNewsItems().size() > 0);

        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(WidgetServiceTwo.class).create().get()
                .onGetViewFactory(new Intent());
        rows.onDataSetChanged();
        assertEquals(app.getNewsItems().size(), rows.getCount());
        RemoteViews first = rows.getViewAt(0);
        assertEquals(com.news.up.R.layout.widget_listview_item, first.getLayoutId());
    }
}
