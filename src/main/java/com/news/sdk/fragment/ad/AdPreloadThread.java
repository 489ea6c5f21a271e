/*
 * Preloads a splash ad image. The background thread clears the image cache and posts a message to
 * a Handler, whose callback finds the creative's image URL and requests it into its cache path.
 */
package com.news.sdk.fragment.ad;

import android.os.Handler;
import android.os.Message;

import com.news.sdk.net.NetInterfaceManager;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.net.bean.adbean.Creative;
import com.news.sdk.util.AdItemHelper;
import com.news.sdk.util.ImageCache;

/**
 * <p>
 * 预加载广告
 */
public class AdPreloadThread extends Thread {
	private static final int MSG_PRELOAD = 300;
	/**
	 * Built with the no-argument Handler constructor while the thread object is constructed, so
	 * cacheAd runs on the constructing thread's Looper, not on this thread.
	 */
	private Handler handler = new AdPreloadHandler(this);
	private String imageUrl;
	AdItem adItem;

	public AdPreloadThread(AdItem adItem) {
		this.adItem = adItem;
	}

	@Override
	public void run() {
		clearCache();
		Message msg = handler.obtainMessage();
		msg.what = MSG_PRELOAD;
		msg.obj = adItem;
		handler.sendMessage(msg);
	}

	/**
	 * <p>
	 * 清除图片缓存
	 */
	private void clearCache() {
		ImageCache.clear();
	}

	/**
	 * <p>
	 * 广告资源预加载
	 */
	final void cacheAd(final AdItem ai) {

		try {
			// A null item or an ad with no creatives returns without a request, and any exception
			// below is swallowed.
			if (ai == null || ai.adspace.creatives.size() == 0) {
				return;
			}
			Creative creative = ai.adspace.creatives.get(0);
			int type = ai.adspace.type;
			switch (type) {
			case SplashAdPresenter.TYPE_BANNER:
				if (creative.banner != null) {
					imageUrl = creative.banner.imageUrl;
				}
				break;
			case SplashAdPresenter.TYPE_IMAGE:
				imageUrl = AdItemHelper.getInstance().getImageUrl(ai);
				break;
			default:
				break;
			}
			final String localPath = ImageCache.getPath(imageUrl);
			NetInterfaceManager.getInstance().sendPostRequest(imageUrl, localPath, null);
		} catch (Exception e) {
			return;
		}
	}

}
