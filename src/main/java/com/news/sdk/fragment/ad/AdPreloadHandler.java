/*
 * When message 300 arrives, runs the preload on the handler's thread, using the owner's ad item
 * rather than msg.obj.
 */
package com.news.sdk.fragment.ad;

import android.os.Handler;
import android.os.Message;

class AdPreloadHandler extends Handler{
	final AdPreloadThread owner;

	AdPreloadHandler(AdPreloadThread owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 300:
			owner.cacheAd(owner.adItem);
			break;
		default:
			break;
		}
	}
}
