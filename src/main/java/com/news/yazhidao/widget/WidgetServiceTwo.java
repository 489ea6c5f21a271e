package com.news.yazhidao.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * {@link RemoteViewsService} that supplies the list rows of {@link WidgetProviderTwo}
 * through a {@link RemoteViewsFactory}.
 */
public class WidgetServiceTwo extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each call builds a new factory bound to the widget id carried in the intent.
        return  new WidgetFourViewsFactory(getApplicationContext(),intent);
    }
}
