/*
 * Application entry point that sets up every third-party SDK once in onCreate and keeps a static
 * reference to itself for global access. It also holds a shared timestamp and a news list that
 * other code can read and replace. initSdks fixes the order: the static instance is set first,
 * then the live SDK, the news SDK and the crash handler, followed by feedback, the reader,
 * analytics and push.
 */
package com.news.yazhidao;

import android.app.ActivityManager;
import android.content.Context;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.mob.MobApplication;
import com.news.NewsApp;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.util.StatisticsUtil;
import com.news.up.R;
import com.news.yazhidao.manager.NewsSdkInit;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

public class NewsApplication extends MobApplication {
    private long timestamp;
    private static NewsApplication instance;
    private static final String MI_PUSH_TAG = "MI_PUSH";

    public long getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    /**
     * Starts empty; setNewsItems replaces the list object itself, not its contents.
     */
    private ArrayList<NewsItem> newsItems = new ArrayList<NewsItem>();
    public ArrayList<NewsItem> getNewsItems() {
        return newsItems;
    }
    public void setNewsItems(ArrayList<NewsItem> newsItems) {
        this.newsItems = newsItems;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initSdks();
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private void initSdks() {
        NewsApp.setApplication(this);
        // Set before CrashHandler.register, because CrashHandler.killApp reads getInstance.
        setInstance(this);
        initLiveManager(this);
        NewsSdkInit.init(this, true);
        CrashHandler.getInstance().register();

        // 百川意见反馈初始化
        FeedbackAPI.initAnnoy(this, this.getResources().getString(R.string.ali_baichuan_feedback_key));



        //阅读器 sdk 接入
        Shucheng.getInstance().init(this, "YOUR_SHUCHENG_APP_ID", "YOUR_SHUCHENG_APP_KEY");
        // 打开或关闭SDK日志输出，开发时建议开启，发布时建议关闭
        Shucheng.getInstance().setDebug(false);

        // 友盟统计配置
        StatisticsUtil.enableDebugMode();
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // 小米推送
        initPush();
    }

    private void initPush() {
        // Push registration runs only in the main process, while the logger below is installed in
        // every process the app starts.
        if (isMainProcess()) {
            MiPushClient.registerPush(this,
                    this.getResources().getString(R.string.mi_push_appid),
                    this.getResources().getString(R.string.mi_push_appkey));
        }
        Logger.setLogger(this, new MiPushLogger(this));
    }

    /**
     * Finds this process by pid in the running-process list and checks that its name equals the
     * package name. A secondary process has a different name, so it returns false.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = this.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    private void initLiveManager(NewsApplication context) {
        new LiveManager(context);
    }

    private void setInstance(NewsApplication context) {
        NewsApplication.instance = context;
    }

    /**
     * Null until onCreate has run; getApp returns the same reference.
     */
    public static NewsApplication getInstance() {
        return instance;
    }

    public static NewsApplication getApp() {
        return instance;
    }
}
