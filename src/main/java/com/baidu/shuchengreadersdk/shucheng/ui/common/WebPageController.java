/*
 * Holds the page views and the loadingVisible flag, which the listener classes in this package
 * read and change through their controller reference. setupListeners connects the web view
 * callbacks, the pull-to-refresh header and both error-view actions. It must therefore run after
 * all the views exist.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.view.View;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.text.format.HtmlTextFormatter;
import com.baidu.shuchengreadersdk.shucheng91.common.view.RefreshGroup;
import com.baidu.shuchengreadersdk.shucheng91.view.webview.BaseWebView;

public class WebPageController {
    final BaseWebView webView;
    final TextView titleView;
    final RefreshGroup refreshGroup;
    final View loadingView;
    final View errorView;
    /**
     * True means the loading overlay may be shown on the next progress callback. It becomes false
     * once the overlay is shown and goes back to true whenever the overlay is hidden.
     */
    boolean loadingVisible = true;

    public WebPageController(BaseWebView webView, TextView titleView, RefreshGroup refreshGroup, View loadingView, View errorView) {
        this.webView = webView;
        this.titleView = titleView;
        this.refreshGroup = refreshGroup;
        this.loadingView = loadingView;
        this.errorView = errorView;
    }

    /**
     * The web view, refresh group and error view are used here with no null checks, so all three
     * must be set when this method is called.
     */
    public void setupListeners() {
        this.webView.setOnItemChangeListener(new WebViewCallbackAdapter(this));

        this.refreshGroup.setMode(3);
        this.refreshGroup.setOnHeaderViewRefreshListener(new RefreshCallback(this));

        View retryBtn = this.errorView.findViewById(R.id.custom_webview_error_btn_retry);
        TextView tip2 = (TextView)this.errorView.findViewById(R.id.tip2);
        // The tip is HTML passed through HtmlTextFormatter so the word for settings appears in
        // blue. A tap anywhere on the tip opens settings.
        tip2.setText(HtmlTextFormatter.format("请检查网络<font color=\"#277fcd\">设置</font>"));
        retryBtn.setOnClickListener(new RetryClickListener(this));
        tip2.setOnClickListener(new SettingsClickListener(this));
    }
}
