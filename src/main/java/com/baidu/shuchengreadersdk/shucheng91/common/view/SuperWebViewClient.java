package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.view.WebGroup.InnerWebView;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentCache;
import com.baidu.shuchengreadersdk.shucheng91.zone.EmptyWebViewListener;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionHandler;
import com.nd.android.pandareaderlib.util.Logger;

import java.net.URLDecoder;

@SuppressLint("Override")
public abstract class SuperWebViewClient extends WebViewClient {

	private NdActionHandler ndActionHandler=null;
	/**
	 * Volatile so the double-checked null test in getWebClientListener sees a fully published
	 * listener across threads.
	 */
	private volatile WebClientListener webClientListener;
	private BaseActivity baseActivity = null;
	
	public SuperWebViewClient(BaseActivity a) {
		super();
		baseActivity = a;
	}
	
	public void setWebClientListener(WebClientListener webClientListener) {
		this.webClientListener = webClientListener;
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Only InnerWebView instances get their per-load state reset; other WebViews just notify
		// the listener.
		if (view != null && view instanceof InnerWebView) {
			((InnerWebView) view).initState();
		}
		getWebClientListener().onLoadStart();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (view != null && view instanceof InnerWebView) {
			((InnerWebView) view).enableLoads();
		}
		getWebClientListener().onLoadFinish();
		view.requestFocus();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		if (view != null && view instanceof InnerWebView) {
			((InnerWebView) view).setupSettings();
		}
		getWebClientListener().onLoadError();
		view.requestFocus();
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Any certificate error cancels the load; there is no prompt or proceed path.
		handler.cancel();
	}

	/**
	 * WebView加载的每个URL都将触发此函数.
	 * alipays:// 链接直接返回true，不做处理。
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.log("url=" + url);
		if (!TextUtils.isEmpty(url) && url.startsWith("alipays://")) {
			return true;
		}

		PaymentCache.clear(url);
		// "sms:123?body=hi%20there" opens the SMS app for "smsto:123" with the body "hi there".
		// The body is set only when the query starts with "body=".
		if (url != null && url.startsWith("sms:")) {
			// "sms:123" with no '?' splits into one part, and two or more '?' give three or more
			// parts, so both cases fall through to the dispatcher.
			String[] ss = url.split("\\?");
			if (ss != null && ss.length == 2) {
				Uri smsToUri = Uri.parse("smsto:" + ss[0].substring("sms:".length()));
				Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
				if (ss[1].startsWith("body=")) {
					sendIntent.putExtra("sms_body", URLDecoder.decode(ss[1].substring("body=".length())));
				}
				// Returning true stops the WebView from loading the sms: URL itself.
				baseActivity.startActivity(sendIntent);
				return true;
			}
		}

		getWebClientListener().onUrlLoading();
		// The dispatcher's boolean becomes the WebView's answer, where true suppresses loading;
		// ndActionHandler is still null if setNdActionHandler was never called.
		return NdActionDispatcher.create(getBaseActivity()).handleUrl(view, url, new UrlActionAdapter(this), ndActionHandler, false);
	}
	
	protected BaseActivity getBaseActivity() {
		return this.baseActivity;
	}
	
	protected WebClientListener getWebClientListener() {
		if (webClientListener == null) {
			// Locks on the class, so all instances share one lock; the second null check keeps two
			// threads from each creating a listener.
			synchronized(SuperWebViewClient.class) {
				if (webClientListener == null) {
					webClientListener = new EmptyWebViewListener();
				}
			}
		}
		return webClientListener;
	}

	public void setNdActionHandler(NdActionHandler handler){
        ndActionHandler=handler;
    }
}
