/*
 * No-op WebClientListener for callers that need a listener but ignore load events.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone;

import com.baidu.shuchengreadersdk.shucheng91.common.view.WebClientListener;
import com.baidu.shuchengreadersdk.shucheng91.common.view.SuperWebViewClient;

/**
 * WebView加载事件回调的空实现
 * 
 *
 */
public class EmptyWebViewListener implements WebClientListener {

    @Override
	public void onLoadFinish() {
		
	}

	@Override
	public void onLoadStart() {
		
	}

	@Override
	public void onLoadError() {
		
	}

	@Override
	public void onUrlLoading() {
		
	}

	/**
	 * Always reports the URL as not handled by this listener.
	 */
	@Override
	public boolean handleUrl(String url) {
		return false;
	}

}
