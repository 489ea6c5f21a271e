/*
 * Shows a network error page inside a given layout by inflating a web view that loads a local HTML
 * asset. create checks the thread, stores the activity, layout and retry listener, then inflates
 * and configures the web view; show and hide only toggle the inflated view. Both ways the page
 * offers to retry, a finished action and a reload request, end in the same
 * ErrorRetryListener.onRetry call.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.appcache.AppCacheCompat;
import com.baidu.shuchengreadersdk.shucheng91.common.view.WebGroup;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.SimpleWebClient;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionHandler;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.ReloadNdAction;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

/**
 * 错误显示页 - 使用WebView方式实现
 */
public class ErrorPageView {

    private WebGroup.InnerWebView webView;

    private WebGroup webGroup;

    private Activity activity;

    private LinearLayout layout;

    private LinearLayout view;

    /**
     * Package-visible so ErrorPageNdActionListener and ErrorPageReloadListener can call back into
     * the caller's retry logic.
     */
    ErrorRetryListener retryListener;

    /**
     * @param layout target layout
     * @return errorPage  Return null if layout is null.
     */
    public static ErrorPageView create(Activity context, LinearLayout layout,
            ErrorRetryListener retryListener) {
        ErrorPageView errorPage = null;
        // The thread check comes before the null test, so calling off the main thread throws even
        // when layout is null.
        if (!AppUtils.isMainThread()) {
            throw new RuntimeException("ErrorPage need to running in main thread!");
        }
        if (layout != null) {
            errorPage = new ErrorPageView();
            errorPage.init(context, layout, retryListener);
            errorPage.setupWebView();
        }
        return errorPage;
    }

    private void init(Activity context,
            LinearLayout layout,
            ErrorRetryListener retryListener) {
        this.activity = context;
        this.layout = layout;
        this.retryListener = retryListener;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void setupWebView() {
        // Inflated with the application context and added to layout filling it both ways; each
        // create call adds another such view.
        this.view = (LinearLayout) View.inflate(ApplicationInit.appContext, R.layout.sc_error_page, null);
        this.layout.addView(this.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        this.webGroup = (WebGroup) this.view.findViewById(R.id.error_webview);
        this.webView = this.webGroup.getWebView();
        WebSettings webSettings = this.webView.getSettings();
        // JavaScript is on, form data and passwords are not saved, and the app cache goes to a
        // temp folder under the storage root path.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        AppCacheCompat.setAppCacheEnabled(webSettings, true);
        AppCacheCompat.setAppCachePath(webSettings, PathUtil.getRootPath() + File.separator + "temp");

        // The page content is a bundled asset, so it loads without any network connection.
        this.webView.loadUrl("file:///android_asset/NetConnectError.htm");
        SimpleWebClient simpleWebClient = new SimpleWebClient((BaseActivity) this.activity);
        NdActionHandler ndActionHandler = new NdActionHandler();
        // Actions triggered from the page go through this handler, whose listener calls
        // retryListener.onRetry when an action finishes.
        ndActionHandler.setListener(new ErrorPageNdActionListener(this));
        simpleWebClient.setNdActionHandler(ndActionHandler);
        this.webView.setWebViewClient(simpleWebClient);
        this.webView.setTag(ReloadNdAction.tagKey, ReloadNdAction.reloadExpandTag);
        this.webView.setOnReloadListener(new ErrorPageReloadListener(this));
        this.webView.setScrollBarStyle(33554432);
    }

    //////////// Operations ////////////

    /**
     * 显示
     */
    public void show() {
        if (this.view != null) {
            this.view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        if (this.view != null) {
            this.view.setVisibility(View.GONE);
        }
    }
}
