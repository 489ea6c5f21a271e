/*
 * Confirms a pending ad download from the dialog: it sets the request's state to 1 and passes its
 * stored adResponse to its response listener.
 */
package com.news.sdk.net.request;

import android.view.View;

import com.news.sdk.dialog.ClickCallback;

class AdClickListener extends ClickCallback {
	final AdDownloadRequest request;
	
	AdClickListener(AdDownloadRequest request) {
		this.request = request;
	}

	@Override
	public void onClick(View v) {
		request.state = 1;
		request.responseListener.onResponse(request.adResponse);
	}
}
