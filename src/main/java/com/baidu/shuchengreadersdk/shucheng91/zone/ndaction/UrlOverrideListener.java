/*
 * Fallback for URLs that neither an action nor an about: command handled; true means handled.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.webkit.WebView;

public interface UrlOverrideListener {

	public boolean shouldOverrideUrl(WebView view, String url);
	
}
