package com.news;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.a.a.a.c;
import com.nostra13.universalimageloader.b.i;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.g;
import com.nostra13.universalimageloader.core.j;
import com.nostra13.universalimageloader.core.l;

import java.io.File;

public class NewsApp {
    public static Application application;

    public static final String CACHE_DIR = "qidiannews/Cache";

    private NewsApp() {
        initImageLoader(application);
    }

    /**
     * The field is assigned before the constructor runs because the constructor reads it to
     * configure image loading. Every call repeats that setup.
     */
    public static void setApplication(Application application) {
        NewsApp.application = application;
        new NewsApp();
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Can also be called directly with any context. setApplication calls it once per call.
     */
    public static void initImageLoader(Context context) {
        File cacheDir = i.b(context, CACHE_DIR);
        j config = new l(context).a(3).b(3).a()
                .b(new com.nostra13.universalimageloader.a.a.b.c())
                .a(QueueProcessingType.LIFO)
                .b(new c(cacheDir)).b().c();
        g.a().a(config);
    }

    public static Class activityClass;

    public static void setActivityClass(Class clazz){
        activityClass = clazz;
    }
}
