/*
 * Stores the Application in a static field and sets up Universal Image Loader when setApplication
 * is called. Creating the private instance only serves to run initImageLoader. setApplication must
 * therefore run before getApplication or anything that needs the context. activityClass is a
 * separate static slot filled by setActivityClass.
 */
package com.news;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class NewsApp {
    public static Application application;

    public static final String CACHE_DIR = "qidiannews/Cache";

    private NewsApp() {
        initImageLoader(application);
    }

    public static void setApplication(Application application) {
        NewsApp.application = application;
        // The instance is thrown away. Creating it runs initImageLoader with the application
        // stored on the line above, so that assignment has to come first.
        new NewsApp();
    }

    public static Application getApplication() {
        return application;
    }

    public static void initImageLoader(Context context) {
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, CACHE_DIR);
        // Uses three loader threads. LIFO order serves the newest request first. The memory cache
        // keeps one size per image. The disk cache has no size limit, lives under CACHE_DIR and
        // names its files by MD5.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(3).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(new UnlimitedDiskCache(cacheDir)).writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
    }

    public static Class activityClass;

    public static void setActivityClass(Class clazz){
        activityClass = clazz;
    }
}
