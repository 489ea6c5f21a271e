/*
 * Tracks the outcome of each page load for BaseWebView and turns it into listener callbacks.
 * onReceivedError records the failing URL and reports onError once; onPageStarted clears stale
 * state; onPageFinished decides whether the finished page is an error page or a real one. A real
 * page schedules message 1 on an ErrorRecoveryHandler 200 ms later, which reports onRecovered, and
 * any start, finish or error before then cancels that message. isInErrorState is shared with that
 * handler so that onError and onRecovered alternate instead of repeating. Links that are not
 * http(s) are handed to other apps through intents.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 书城WebView加载状态回调
 */
class BaseWebViewClient extends WebViewClient {

    /**
     * 显示错误视图
     */
    private final int SHOW_ERROR_VIEW = 0;

    /**
     * 清除错误视图
     */
    private final int REMOVE_ERROR_VIEW = 1;

    /**
     * 在无可回退页面时加载默认首页数据，返回是否已加载
     */
    private boolean handlerDefaultHomeData(BaseWebView view, String url) {
        boolean homePageLoaded = false;
        final String defaultUrlData = view.getDefaultUrlData();
        if (defaultUrlData != null && !view.canGoBack()) {
            view.loadDataWithBaseURL(url, defaultUrlData, "text/html", "utf-8", null);
            homePageLoaded = true;
        }
        return homePageLoaded;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    /**
     * 页面加载完成后回调的方法
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        BaseWebView baseWebView = (BaseWebView) view;
        // Any pending recovery is cancelled first; it is scheduled again below only if this finish
        // turns out to be a good page.
        if (handler != null && handler.hasMessages(REMOVE_ERROR_VIEW)) {
            handler.removeMessages(REMOVE_ERROR_VIEW);
        }

        // History clearing requested by loadUrlWithCache(url, true) happens here, after the new
        // page is in history, so that page remains as the only entry; the flag is then reset so
        // later finishes keep their history.
        if (baseWebView.isClearHistory()) {
            view.clearHistory();
            baseWebView.setClearHistory(false);
        }
        super.onPageFinished(view, url);

        try {
            WebBackForwardList copyBackForwardList = view.copyBackForwardList();
            if (copyBackForwardList == null || copyBackForwardList.getSize() == 0) {
                return;
            }

            WebHistoryItem currentItem = copyBackForwardList.getCurrentItem();
            if (currentItem == null) {
                return;
            }

            String finalUrl = currentItem.getUrl();
            if (url == null || finalUrl == null || !finalUrl.equals(url)) {
                return;
            }
            baseWebView.setPageFinished(true);

            String viewTitle = baseWebView.getTitle();
            String title = currentItem.getTitle();
            // Both titles must be non-null and equal, or the method returns without a title
            // callback. A title that is just part of the URL, as when the WebView shows the URL
            // for a page with no title, is not reported either.
            if (title != null && viewTitle != null && viewTitle.equals(title)) {
                if (url.contains(viewTitle) || url.contains(title)) {
                    return;
                }
            } else {
                return;
            }

            OnItemChangeListener onItemChangeListener = ((BaseWebView) view).getOnItemChangeListener();
            // The page counts as failed if its URL is the one last passed to onReceivedError or
            // WebErrorHelper judges its title an error title. The title then becomes "网络不畅", and
            // an error is raised through onReceivedError unless the client is already in error
            // state.
            if (url.equals(failingUrl) || WebErrorHelper.isErrorTitle(baseWebView.getContext(), title)) {
                title = "网络不畅";
                if (!isInErrorState) {
                    onReceivedError(baseWebView, ERROR_CONNECT, "网络不畅", url);
                }
            } else if (onItemChangeListener != null) {
                // The handler is created lazily here. The 200 ms delay lets a late onReceivedError
                // cancel recovery before it is reported.
                initHandler(baseWebView);
                handler.sendEmptyMessageDelayed(REMOVE_ERROR_VIEW, 200);
            }
            if (onItemChangeListener != null) {
                onItemChangeListener.onTitle(title);
            }
        } catch (Throwable e) {
            Log.e("BaseWebViewClient", "onPageFinished failed", e);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        ((BaseWebView) view).setPageFinished(false);
        if (handler != null && handler.hasMessages(REMOVE_ERROR_VIEW)) {
            handler.removeMessages(REMOVE_ERROR_VIEW);
        }
        // Restarting the failing URL clears failingUrl, so a retry that succeeds is not taken for
        // the error page.
        if (url.equals(failingUrl)) {
            failingUrl = "";
        }
        super.onPageStarted(view, url, favicon);
    }

    /**
     * 处理Http错误
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The failing URL is recorded even when already in error state, so onPageFinished can
        // still match it.
        this.failingUrl = failingUrl;

        if (handler != null && handler.hasMessages(REMOVE_ERROR_VIEW)) {
            handler.removeMessages(REMOVE_ERROR_VIEW);
        }

        // onError is reported only on the transition into error and only when a listener exists;
        // without a listener isInErrorState stays false.
        if (!isInErrorState) {
            OnItemChangeListener onItemChangeListener = ((BaseWebView) view).getOnItemChangeListener();
            if (onItemChangeListener != null) {
                isInErrorState = true;
                onItemChangeListener.onError();
            }
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时不继续加载
        handler.cancel();
    }

    /**
     * 处理页面内跳转，非http(s)链接交给系统处理
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns true when the URL was dispatched as an intent and false to let the WebView load
        // http(s) itself. Any exception, such as startActivity finding no app for the intent, also
        // returns false, so the WebView tries the URL itself.
        try {
            if (url.startsWith("smsto:")) {
                Uri smsToUri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                view.getContext().startActivity(intent);

                return true;
            } else if (url.startsWith("wtai://wp/mc;")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + url.substring("wtai://wp/mc;".length())));
                view.getContext().startActivity(intent);

                return true;

            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                view.getContext().startActivity(intent);

                return true;
            } else if (url.startsWith("baiduboxapp:")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri boxUri = Uri.parse(url);
                intent.setData(boxUri);
                view.getContext().startActivity(intent);

                return true;
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                return false;
            } else {
                // Any other scheme goes out as a VIEW intent restricted to the BROWSABLE category.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri boxUri = Uri.parse(url);
                intent.setData(boxUri);
                view.getContext().startActivity(intent);

                return true;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Package-private so ErrorRecoveryHandler can clear it after reporting onRecovered.
     */
    boolean isInErrorState;

    /**
     * Null until the first good page finishes, which is why every use elsewhere checks it first.
     */
    private Handler handler;

    private void initHandler(BaseWebView webView) {
        if (handler == null) {
            handler = new ErrorRecoveryHandler(this, webView);
        }
    }

    @TargetApi(11)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * 连接失败的URL地址
     */
    private String failingUrl;

    BaseWebViewClient() {
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        super.onFormResubmission(view, dontResend, resend);
    }
}
