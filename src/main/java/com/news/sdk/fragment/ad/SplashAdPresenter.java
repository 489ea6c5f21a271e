/*
 * Shows the stored splash ad. The constructor calls show, which loads the ad saved under the "ad"
 * key and finds its image URL and first click event. The ad is shown only if its image is already
 * in ImageCache; a fade-in then plays and SplashCountdownThread drives the skip ring until the
 * splash finishes. Without a usable ad, it preloads for a later launch and finishes after
 * DELAY_MILLIS.
 */
package com.news.sdk.fragment.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.news.sdk.R;
import com.news.sdk.net.NetInterfaceManager;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.net.bean.adbean.Creative;
import com.news.sdk.net.bean.adbean.Event;
import com.news.sdk.util.AdItemHelper;
import com.news.sdk.util.ImageCache;
import com.news.sdk.util.ObjectStorage;

import java.util.ArrayList;

public class SplashAdPresenter extends SplashAdController{

	Activity activity3;
	private String imageUrl = "";

	private Bitmap bitmap;

	LYSkipView skipView;

	int progress = 0;

	public final static int DELAY_MILLIS = 1000;

	private ImageView imageView;

	private AdItem adItem;

	public SplashAdPresenter(Activity rootView, SplashAdCallback callback) {
		super(rootView, callback);
		// Field initializers, including countdownThread, skipped and clickListener, have already
		// run once super returns, so show can use them here.
		activity3 = rootView;
		show();
	}

	/**
	 * 用于控制广告的显示
	 */
	@Override
	public void show() {
		logoLayout.setVisibility(View.VISIBLE);
		if (prepareAd()) {
			shown = true;
		    imageView = (ImageView) adLayout.findViewById(R.id.splash_ad_iamge);
		    skipView = (LYSkipView) adLayout.findViewById(R.id.splash_ad_skip);
			imageView.setOnClickListener(clickListener);
			skipView.setOnClickListener(clickListener);
			// If the cached file cannot be decoded, the skip ring is hidden, but the countdown
			// below still runs and finishes the splash.
			bitmap = ImageCache.loadBitmap(imageUrl);
			if (bitmap != null) {
				try {
					skipView.setVisibility(View.VISIBLE);
					imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
					reportImpression();
				} catch (Exception e) {

				}
			}
			else {
				skipView.setVisibility(View.GONE);
			}

			adLayout.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(activity3,
					R.anim.gnsplash_bootpage_fade_in);
			adLayout.startAnimation(animation);
			countdownThread.start();
		} else {
			shown = false;
			// Only an ad that reached parseAd has a non-empty URL here, and such an ad has already
			// started AdPreloadThread in prepareAd, so the same image is requested again here.
			if (!TextUtils.isEmpty(imageUrl)) {
				cacheImage(imageUrl);
			}
			new Handler().postDelayed(new SplashAdFinishRunnable(this), DELAY_MILLIS);
		}
	}

	Thread countdownThread = new SplashCountdownThread(this);

	/**
	 * 是否跳过
	 */
	boolean skipped = false;

	public void markSkipped() {
		skipped = true;
	}

	/**
	 * 解析广告数据，为广告的显示做准备
	 * 
	 * @return boolean
	 */
	private boolean prepareAd() {
		// A null item, a missing adspace or an empty creative list means there is no ad to show.
		adItem = (AdItem) ObjectStorage.getInstance().loadObject("ad");

		if (adItem == null || adItem.adspace == null || adItem.adspace.creatives == null
				|| adItem.adspace.creatives.size() <= 0) {
			return false;
		}
		else {
			parseAd(adItem);
			// checkFile throwing means the image is not cached yet: the preload thread starts, and
			// this launch shows no ad.
			try {
				ImageCache.checkFile(ImageCache
						.getPath(imageUrl));
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				AdPreloadThread adPreloadThread = new AdPreloadThread(adItem);
				adPreloadThread.start();
				return false;
			}
		}

	}

	public final static int ACTION_OPEN_URL = 1;
	public final static int ACTION_DEEP_LINK = 2;
	public final static int TYPE_BANNER = 3;
	public final static int TYPE_IMAGE = 5;
	private String actionUrl;
	private int actionType;

	/**
	 * Type 3 takes the banner image and type 5 asks AdItemHelper; other types keep the empty
	 * initial URL. Only the first creative and its first event are used.
	 */
	private void parseAd(AdItem item) {
		int type = item.adspace.type;
		Creative ct = item.adspace.creatives.get(0);
		switch (type) {
		case TYPE_BANNER:
			if (ct.banner != null) {
				imageUrl = ct.banner.imageUrl;
			}
			break;
		case TYPE_IMAGE:
			imageUrl = AdItemHelper.getInstance().getImageUrl(item);
			break;
		default:
			break;
		}

		ArrayList<Event> evlist = ct.events;
		if (evlist != null && evlist.size() > 0) {
			actionType = evlist.get(0).type;
			actionUrl = evlist.get(0).url;
		}
	}

	private void reportImpression() {
		AdItemHelper.getInstance().reportImpressions(adItem, null, 0);
	}

	private View.OnClickListener clickListener = new SplashAdClickListener(this);

	/**
	 * 广告点击时候的处理
	 * 
	 * @return void
	 */
	final void handleClick() {
		AdItemHelper.getInstance().reportClick(adItem, 0);
		// An open-URL action stores the parsed URL in uri for ADFragment's launch intent; a deep
		// link replaces actionUrl and sends the ad event; other types only report the click.
		switch (actionType) {
		case ACTION_OPEN_URL:
			String url = actionUrl;
			if (!TextUtils.isEmpty(url)) {
				uri = Uri.parse(url);
			}
			break;
		case ACTION_DEEP_LINK:
			actionUrl = AdItemHelper.getInstance().getNormalizedActType(adItem);
			NetInterfaceManager.getInstance().sendAdEvent(activity3, adItem, 0);
			break;
		}
	}

	private void cacheImage(String imgUrl) {
		String localPath = ImageCache.getPath(imgUrl);
		NetInterfaceManager.getInstance().sendPostRequest(imgUrl, localPath, null);
	}

	/**
	 * 释放资源
	 * 
	 * @return void
	 */
	@Override
	public void release() {
		// The bitmap is recycled once and the field cleared, so a second release call does
		// nothing.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}

}
