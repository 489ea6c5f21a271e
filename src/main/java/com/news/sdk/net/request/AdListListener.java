/*
 * Default success handler for AdListRequest: it keeps only the first ad of the list, saving it to
 * ObjectStorage under the key "ad" and starting an AdPreloadThread for it.
 */
package com.news.sdk.net.request;

import com.android.volley.Response;
import com.news.sdk.fragment.ad.AdPreloadThread;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.util.ObjectStorage;

import java.util.List;

class AdListListener implements Response.Listener {
	final AdListRequest owner;

	AdListListener(AdListRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		showAds((List<AdItem>) response);
	}

	public void showAds(List<AdItem> response) {

		// An empty list or a null first element skips both steps.
		if (!response.isEmpty() && response.get(0) != null) {
			ObjectStorage.getInstance().saveAdItem(response.get(0), "ad");
			new AdPreloadThread(response.get(0)).start();
		}
	}
}
