/*
 * Shows a web page for a URL passed in its arguments, with pull-to-refresh, loading and error
 * views wired together by a WebPageController. The URL is read in onCreate, and onViewCreated
 * finds the views and loads the page. onDestroy tears down the web view. Two local broadcast
 * receivers are registered with the view and dropped on destroy: one reloads the saved URL after a
 * successful login, the other reloads the page when a broadcast URL is a prefix of the current
 * one.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.common.WebPageController;
import com.baidu.shuchengreadersdk.shucheng91.common.view.RefreshGroup;
import com.baidu.shuchengreadersdk.shucheng91.view.webview.BaseWebView;

public class BookStoreWebFragment extends BaseFragment2 {

	LinearLayout loadingView;
	BaseWebView webView;
	String url;

	/**
	 * Stores the URL under the "url" argument key, so it is kept when the framework recreates the
	 * fragment; onCreate reads it back.
	 */
	public static BookStoreWebFragment newInstance(String url) {
		BookStoreWebFragment fragment = new BookStoreWebFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState ) {		
		super.onCreate(savedInstanceState);	    
	    if (null != getArguments()) {
    	    url = getArguments().getString("url"); 
    	} 
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sc_bookstore_web_view, container,false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		try {
			// Registration failures are swallowed, so the page still loads, just without login or
			// refresh updates.
			LocalBroadcastManager.getInstance(ApplicationInit.appContext).registerReceiver(loginReceiver, new IntentFilter("action_login"));
			LocalBroadcastManager.getInstance(ApplicationInit.appContext).registerReceiver(refreshReceiver, new IntentFilter("refresh_tab_webview_by_url"));
		} catch (Exception e) {
		}
		
		refreshGroup = (RefreshGroup) view.findViewById(R.id.book_store_pulllayout);
		webView = (BaseWebView) view.findViewById(R.id.book_store_webview);
		View errorView = view.findViewById(R.id.book_store_errorview);
		// Must run after refreshGroup is assigned, since the loading view is added into it and
		// then hidden.
		addLoadingView();
		new WebPageController(webView, null,
				refreshGroup, loadingView,errorView).setupListeners();
		loadUrl(url);
	}
	
	@Override
	public boolean goBack(){
		// Returns true only when the web view had history to step back through, telling the caller
		// the back press was consumed.
		if (null != webView && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}
	
	RefreshGroup refreshGroup;

	private void addLoadingView() {
		Activity context = getActivity();
		if (context != null) {
			LayoutInflater inflater = context.getLayoutInflater();
			loadingView = (LinearLayout) inflater.inflate(R.layout.sc_text_shucheng_loading, null);
			refreshGroup.addView(loadingView);
			loadingView.setVisibility(View.GONE);
		}
	}
	
	protected void loadUrl(final String url) {
		// Skips empty URLs and the URL already shown, so a repeated call does not reload the same
		// page.
		if (TextUtils.isEmpty(url) || url.equals(webView.getUrl())) {
			return;
		}
		String path = NetParameters.getUrl(url);
		webView.loadUrlWithCache(path, true);
	}
    
	@Override
	public void onDestroy() {	
		try {
			LocalBroadcastManager.getInstance(ApplicationInit.appContext).unregisterReceiver(loginReceiver);
			LocalBroadcastManager.getInstance(ApplicationInit.appContext).unregisterReceiver(refreshReceiver);
		} catch (Exception e) {
		}
		destroyWebView();
		super.onDestroy();
	}
	
    public void destroyWebView() {
        try {
            // The web view is detached from its parent before being destroyed; any error in either
            // step is ignored.
            refreshGroup.removeView(webView);
            webView.destroy();
        } catch (Throwable e) {
        }
    }
    private BroadcastReceiver loginReceiver = new LoginBroadcastReceiver(this);
  
  private final BroadcastReceiver refreshReceiver = new RefreshUrlReceiver(this);
}
