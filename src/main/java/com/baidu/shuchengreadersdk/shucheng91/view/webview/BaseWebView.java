/*
 * A WebView subclass that fixes its own settings, clients and JavaScript bridge at construction
 * and routes page loads through a Handler bound to the Looper of the constructing thread. loadUrl
 * and reload only post a LoadUrlTask or ReloadTask. Those tasks call back into applyCacheMode,
 * loadUrlDirectly and reloadDirectly, so each load picks its cache mode from targetCacheMode and
 * current connectivity just before it starts. The pageFinished and clearHistory flags are shared
 * with BaseWebViewClient and ProgressTitleChromeClient, which set and read them during load
 * callbacks. The overrides of addJavascriptInterface, setWebViewClient and setWebChromeClient
 * reject anything but the package's own types by printing a stack trace instead of throwing.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.shuchengreadersdk.wx.pagerlib.adapter.HorizontalScrollChecker;

import java.lang.reflect.Method;
import java.util.Locale;

public class BaseWebView extends WebView implements HorizontalScrollChecker {

    private JsBridge jsBridge;
    private String defaultHomeData;
    /**
     * Package-private so LoadUrlTask can write it directly; BaseWebViewClient.onPageFinished reads
     * it, clears the history once, then resets it to false.
     */
    boolean clearHistory;
    private OnItemChangeListener onItemChangeListener;         //webView进度、标题、错误回调
    /**
     * Defaults to 0, which matches neither explicit case in applyCacheMode, so until this is set
     * the network check alone decides the mode.
     */
    private int targetCacheMode;                               //加载页面时指定的缓存策略
    private Handler handler;
    private boolean pageFinished;                              //当前页面是否加载完成
    /**
     * Looper of the thread that ran the constructor; the Handler built from it needs a non-null
     * Looper, so construction must happen on a thread that has one, such as the main thread.
     */
    private final Looper webViewThread;
    /**
     * Set from outside through setCanScrollHorizontally and cleared in onInterceptTouchEvent;
     * canScrollHorizontally reports it for every direction.
     */
    private boolean canScrollHorizontally = false;

    public BaseWebView(Context context) {
        super(context);
        webViewThread = Looper.myLooper();
        handler = new Handler(webViewThread);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webViewThread = Looper.myLooper();
        handler = new Handler(webViewThread);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        webViewThread = Looper.myLooper();
        handler = new Handler(webViewThread);
        init(context);
    }

    public boolean isClearHistory() {
        return clearHistory;
    }

    public void setClearHistory(boolean clearHistory) {
        this.clearHistory = clearHistory;
    }

    public void setPageFinished(boolean pageFinished) {
        this.pageFinished = pageFinished;
    }

    public boolean isPageFinished() {
        return pageFinished;
    }

    @Override
    public void addJavascriptInterface(Object object, String interfaceName) {
        //只允许注册名称包含BaiDuShuCheng的内部Js接口，避免JavaScript回调影响其他网页
        if (!(object instanceof JsMarker) || !interfaceName.contains("BaiDuShuCheng")) {
            // A rejection is only reported as a printed stack trace; the call returns normally and
            // nothing is registered.
            new IllegalArgumentException("若要修改Js回调接口，请仔细阅读源码，确保不会对其他网页产生影响").printStackTrace();
            return;
        }
        super.addJavascriptInterface(object, interfaceName);
    }

    /**
     * 默认首页数据
     */
    String getDefaultUrlData() {
        // Returns whatever setDefaultHomeData stored, or null if it was never called.
        return defaultHomeData;
    }


    @Override
    public void goBack() {
        super.goBack();
    }

    @Override
    public void goBackOrForward(int steps) {
        super.goBackOrForward(steps);
    }

    @Override
    public void goForward() {
        super.goForward();
    }

    private void init(Context context) {
        // Must run first: it creates jsBridge, which setJsCall and the interface registration rely
        // on.
        setupWebSettings();
        // Starts cookie syncing and, where the platform allows, puts SqliteCrashFilter on the
        // cookie sync thread.
        CookieSyncHelper.getInstance(getContext()).startCookieSync();
        try {
            // Reflection looks up the hidden android.webkit.WebViewWorker class and its handler
            // thread so SqliteCrashFilter can become that thread's uncaught-exception handler;
            // where the class or method is missing, the catch branch runs instead.
            Class<?> workerClazz = Class.forName("android.webkit.WebViewWorker");
            Method getHandlerMethod = workerClazz.getDeclaredMethod("getHandler");
            getHandlerMethod.setAccessible(true);
            Handler handler = (Handler) getHandlerMethod.invoke(null);
            Looper looper = handler.getLooper();
            looper.getThread().setUncaughtExceptionHandler(new SqliteCrashFilter());
        } catch (Exception e) {
            // Only in the failure branch, and only on API 11 or later with hardware containing
            // mt6589 or a model containing "MI 2", does rendering switch to a software layer;
            // Locale.ENGLISH keeps the lowercasing independent of the device locale.
            if ((Build.HARDWARE.toLowerCase(Locale.ENGLISH).contains("mt6589")
                    || Build.MODEL.contains("MI 2")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebSettings() {
        setHorizontalScrollBarEnabled(false);// 水平不显示小方块
        setVerticalScrollBarEnabled(false); // 垂直不显示小方块

        setFocusableInTouchMode(true);
        final WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);//开启js功能

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);//代表将页面自适应手机屏幕的dpi（自适应不一定能适应好）
        webSettings.setLoadWithOverviewMode(true);//按比例加载。上面两个属性组合起来才能达到WebView自适应手机屏幕的作用
        webSettings.setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setAllowContentAccess(true);
        }

        webSettings.setDatabaseEnabled(true);
        // Web databases go to a private app directory named "database", resolved through the
        // application context.
        final String dbPath = getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dbPath);
        webSettings.setAllowFileAccess(true);

        setInitialScale(100);//等比例缩放，需要和WebSettings.setUseWideViewPort(true)一起使用
        setDownloadListener(new NoopDownloadListener(this));

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级


        // DOM storage and an app cache of 1024 * 1024 * 8 = 8,388,608 bytes are enabled only when
        // a cache directory exists, and the app cache is placed in that directory.
        if (getContext() != null && getContext().getCacheDir() != null) {
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
            webSettings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
        }

        jsBridge = new JsBridge(this);
        // Passes the check in addJavascriptInterface because JsBridge implements JsMarker and the
        // name contains BaiDuShuCheng.
        addJavascriptInterface(jsBridge, "BaiDuShuCheng");
        // Replaces the JsBridgeHandler that the JsBridge constructor already created with a new
        // one.
        setJsCall(new JsBridgeHandler());

        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);

        // Both clients are the package's own types, so the overrides below accept them; any other
        // client set later is ignored.
        setWebViewClient(new BaseWebViewClient());
        setWebChromeClient(new ProgressTitleChromeClient());
    }

    /**
     * Returns true when the active network is CONNECTED. Otherwise it returns true only if some
     * network is connected and the active network's type is mobile. A null active network or an
     * exception during the lookup yields false.
     */
    private boolean isNetworkAvailable() {
        Context context = getContext().getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo currentNetworkInfo;
        try {
            currentNetworkInfo = cm.getActiveNetworkInfo();
            if (currentNetworkInfo == null) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (currentNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        NetworkInfo[] allNetworkInfos = cm.getAllNetworkInfo();
        if (allNetworkInfos == null) {
            return false;
        }
        // Example: if the active network is mobile and not connected while Wi-Fi is connected, the
        // result is true; if the active network is Wi-Fi and not connected while mobile is
        // connected, the result is false, because the check uses the active network's type.
        for (NetworkInfo info : allNetworkInfos) {
            if (info.getState() == NetworkInfo.State.CONNECTED) {
                if (currentNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void loadUrl(String url) {
        // Even a plain loadUrl is posted to the handler with clearHistory false, so it runs
        // asynchronously on the looper thread after anything already queued.
        loadUrlWithCache(url, false);
    }

    public void loadUrlWithCache(String url, boolean clearHistory) {
        // With clearHistory true, the finished page wipes the back history so the new page becomes
        // its only entry.
        handler.post(new LoadUrlTask(this, clearHistory, url));
    }


    @Override
    public void reload() {
        // ReloadTask forces LOAD_NO_CACHE for this reload.
        handler.post(new ReloadTask(this));
    }

    // 绕过投递到Handler的流程，直接交给WebView加载
    void loadUrlDirectly(String url) {
        // Calling super here is needed; the overridden loadUrl would post the load back to the
        // handler again.
        super.loadUrl(url);
    }

    // 绕过投递到Handler的流程，直接交给WebView重新加载
    void reloadDirectly() {
        super.reload();
    }

    /**
     * 根据目标缓存策略和网络状态设置加载时的缓存模式
     */
    final void applyCacheMode() {
        // Example: a targetCacheMode of LOAD_NO_CACHE is used as is. Any other value, such as the
        // default 0, gives LOAD_DEFAULT when online and LOAD_CACHE_ELSE_NETWORK when offline. The
        // chosen mode stays in the settings until the next load or reload changes it.
        int cacheMode = WebSettings.LOAD_DEFAULT;
        switch (targetCacheMode) {
            case WebSettings.LOAD_CACHE_ELSE_NETWORK:
            case WebSettings.LOAD_NO_CACHE:
                cacheMode = targetCacheMode;
                break;
            default:
                if (!isNetworkAvailable()) {
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK;
                }
                break;
        }
        if (getSettings() != null) {
            getSettings().setCacheMode(cacheMode);
        }
        // Resets the finished flag so progress callbacks don't treat the upcoming load as already
        // done.
        setPageFinished(false);
    }

    public void setDefaultHomeData(String defaultHomeData) {
        this.defaultHomeData = defaultHomeData;
    }

    public void setJsCall(JsApiHandler jsCallHandler) {
        // The handler is invoked from page JavaScript through JsBridge.getJsCall; null makes those
        // calls do nothing.
        jsBridge.setJsCallHandler(jsCallHandler);
    }

    public void setTargetCacheMode(int targetCacheMode) {
        this.targetCacheMode = targetCacheMode;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        //只接受内部的进度&标题回调客户端
        if (!(client instanceof ProgressTitleChromeClient)) {
            new IllegalArgumentException("若要修改WebChromeClient，请仔细阅读源码，确保不会对其他网页产生影响").printStackTrace();
            return;
        }
        super.setWebChromeClient(client);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        //只接受内部的加载状态回调客户端
        if (!(client instanceof BaseWebViewClient)) {
            new IllegalArgumentException("若要修改WebViewClient，请仔细阅读源码，确保不会对其他网页产生影响").printStackTrace();
            return;
        }
        super.setWebViewClient(client);
    }


    //===========================================页面加载及错误状态相关监听========================================================

    public OnItemChangeListener getOnItemChangeListener() {
        return onItemChangeListener;
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    //=========================================display events start====================
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops loading and blanks the view after detaching; any Throwable is swallowed so that
        // detaching itself never fails.
        try {
            stopLoading();
            clearView();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Takes focus on a touch when the view lacks it, so key input reaches this view.
        if (!hasFocus()) {
            requestFocus();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The flag stays set only through ACTION_MOVE events; any other action passing here clears
        // it, so it must be set again through setCanScrollHorizontally for each gesture that
        // should scroll.
        if (canScrollHorizontally) {
            if (event.getAction() != MotionEvent.ACTION_MOVE) {
                canScrollHorizontally = false;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    public Looper getWebViewThread() {
        return webViewThread;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Ignores direction and returns the externally set flag.
        return canScrollHorizontally;
    }

    public void setCanScrollHorizontally(boolean canScrollHorizontally) {
        this.canScrollHorizontally = canScrollHorizontally;
    }
}
