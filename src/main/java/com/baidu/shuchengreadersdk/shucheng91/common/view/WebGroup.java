/*
 * Pull-to-refresh container that holds one full-size InnerWebView and reloads it from the header
 * callback. InnerWebView works through the enclosing group. It turns the group's refresh off while
 * a non-empty URL loads, ends a header refresh from enableLoads and setupSettings, and shares
 * visibility with the group. A ReloadInterceptor can veto reloads, and the placeholder pages go
 * back in history instead of reloading. A Scroller drives scrolling from computeScroll.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

import java.util.Locale;

public class WebGroup extends RefreshLayout implements RefreshGroup.RefreshListener {
    private InnerWebView webView;

    public WebGroup(Context context) {
        super(context);
        initView(context);
    }

    public WebGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public void pullHeader(int scroll) {

    }

    public InnerWebView getWebView() {
        return webView;
    }

    /**
     * Builds the single child web view, filling the container from the top-left with no margins,
     * after registering this group as the header refresh listener.
     */
    private void initView(Context context) {
        setMode(3);
        setOnHeaderViewRefreshListener(this);//下拉刷新时刷新网页

        webView = new InnerWebView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.setMargins(0, 0, 0, 0);
        addView(webView, lp);
    }

    @Override
    public void addHeaderView() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Web view owned by the enclosing group. It reads and changes the group's refresh state and
     * visibility through WebGroup.this.
     */
    public class InnerWebView extends SuperWebView {
        private Scroller scroller;
        private ReloadInterceptor reloadInterceptor;
        private LoadUrlInterceptor loadUrlInterceptor;

        public InnerWebView(Context context) {
            super(context);
            initScroller(context);
        }

        public void initState() {
        }

        /**
         * Both enableLoads and setupSettings end any header refresh in progress on the group.
         */
        public void enableLoads() {
            WebGroup.this.finishHeaderRefresh();
        }

        public void setupSettings() {
            WebGroup.this.finishHeaderRefresh();
        }

        public void setOnReloadListener(ReloadInterceptor listener) {
            this.reloadInterceptor = listener;
        }

        public void setOnLoadUrlListener(LoadUrlInterceptor listener) {
            this.loadUrlInterceptor = listener;
        }

        @Override
        public void loadUrl(String url) {
            // A non-empty URL turns the group's pull-to-refresh off before loading.
            boolean empty = TextUtils.isEmpty(url);
            if(!empty){
                WebGroup.this.setRefreshEnable(false);
            }
            // When this combined check is false, UrlUtils.appendParams rewrites the URL before
            // loading. Because || short-circuits, shouldLoadUrl runs only when the terms before it
            // are false.
            boolean loaded = isJavascriptUrl(url) || !empty || ( null != loadUrlInterceptor && !loadUrlInterceptor.shouldLoadUrl(this, url))
                    || TextUtils.isEmpty(url) || TextUtils.isEmpty("") || url.contains("") || url.equals("about:sc_blank") || url.startsWith("file:///android_asset/");
            if (!loaded) {
                url = UrlUtils.appendParams(url);
            }
            super.loadUrl(url);
        }

        @Override
        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType,
                                        String encoding, String historyUrl) {
            // Extra parameters from UrlUtils.appendParams go on the history URL, not on the base
            // URL.
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, UrlUtils.appendParams(historyUrl));
        }

        @Override
        public void reload() {
            try {
                String url = getUrl();
                // A true result means the interceptor has dealt with the reload itself, so nothing
                // else runs.
                boolean should = reloadInterceptor != null && reloadInterceptor.shouldReload(this, url);
                if (should) {
                    return;
                }

                // The network-error asset page and about:sc_blank are placeholders, and reloading
                // them would only show the placeholder again. Going back returns to the page
                // before it.
                boolean isForwardToLastPage = "file:///android_asset/NetConnectError.htm".equals(url) || "about:sc_blank".equals(url);
                if (isForwardToLastPage) {
                    goBack();
                } else {
                    super.reload();
                }
            } catch (Exception e) {
                // Any exception from the interceptor or WebView is logged instead of being thrown
                // to the caller.
                com.nd.android.pandareaderlib.util.Logger2.logException(e);
            }
        }

        /**
         * Showing or hiding the view shows or hides the whole group with it.
         */
        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
            getWebGroup().setVisibility(visibility);
        }

        public final WebGroup getWebGroup() {
            return WebGroup.this;
        }

        /**
         * Reports the group's visibility, so a hidden group makes the view read as hidden whatever
         * its own flag says.
         */
        @Override
        public int getVisibility() {
            return getWebGroup().getVisibility();
        }

        private void initScroller(Context context) {
            this.scroller = new Scroller(context);
            setFocusableInTouchMode(true);
        }

        /**
         * While the Scroller is active, each frame scrolls to its current position, or to its
         * final position once it has finished. It then invalidates to request the next frame. When
         * computeScrollOffset returns false, nothing moves.
         */
        @Override
        public void computeScroll() {
            super.computeScroll();
            if (scroller.computeScrollOffset()) {
                if (scroller.isFinished()) {
                    scrollTo(scroller.getFinalX(), scroller.getFinalY());
                } else {
                    scrollTo(scroller.getCurrX(), scroller.getCurrY());
                }
                invalidate();
            }
        }

        /**
         * Case-insensitive test for the javascript: scheme, using the default locale to lowercase.
         * Null or empty input gives false.
         */
        private boolean isJavascriptUrl(String url) {
            return !TextUtils.isEmpty(url) && url.toLowerCase(Locale.getDefault()).startsWith("javascript:");
        }
    }

}
