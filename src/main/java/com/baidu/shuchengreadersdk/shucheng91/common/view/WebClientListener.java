/*
 * Receives page load start, finish, error and navigation events from SuperWebViewClient.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

public interface WebClientListener {
	public void onLoadStart();
	public void onLoadFinish();
	public void onLoadError();
	public boolean handleUrl(String url);
	public void onUrlLoading();
}
