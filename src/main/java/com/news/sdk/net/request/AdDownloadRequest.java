/*
 * A Volley GET request that fetches an ad's download link and click id, then starts or offers the
 * download depending on the network type. parseNetworkResponse decodes the body and reads
 * data.clickid and data.dstlink into an AdKeyValue, which deliverResponse routes through
 * deliverAd. On network type 1 the listener runs at once with state 2. On type 2 the value is kept
 * in adResponse and a dialog is shown, whose AdClickListener later sets state 1 and runs the same
 * listener.
 */
package com.news.sdk.net.request;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.news.sdk.dialog.ClickCallback;
import com.news.sdk.dialog.DialogHelper;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.net.bean.adbean.AdKeyValue;
import com.news.sdk.util.AdItemHelper;
import com.news.sdk.util.NetworkStateManager;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDownloadRequest extends Request {

	public static final int MAX_RETRIES = 1;
	/**
	 * Under DefaultRetryPolicy's backoff, with MAX_RETRIES 1 and a multiplier of 1.0, the one
	 * retry after a timeout gets 25000 + 25000 * 1.0 = 50000 ms.
	 */
	public static final int TIMEOUT_MS = 25000;
	Context context;
	AdItem adItem;
	int position;
	AdKeyValue adResponse;
	int state;
	/**
	 * Both helpers get this during field initialization, before the constructor body sets context,
	 * adItem and position; they read those fields only when invoked later.
	 */
	private ClickCallback clickListener = new AdClickListener(this);
	Response.Listener responseListener = new AdDownloadListener(this);

	@Override
	protected void deliverResponse(Object response) {
		deliverAd((AdKeyValue) response);
	}

	public AdDownloadRequest(Context context,AdItem adItem,int position) {
		// The URL is AdItemHelper's normalized action type for the item, and no error listener is
		// passed.
		super(Method.GET, AdItemHelper.getInstance().getNormalizedActType(adItem), null);
		System.out.println("download url:"+AdItemHelper.getInstance().getNormalizedActType(adItem));
		this.context = context;
		this.adItem = adItem;
		this.position = position;
		setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, MAX_RETRIES, 1.0f));
	}

	@Override
	public Priority getPriority() {
		return Priority.HIGH;
	}

	/**
	 * Returns null, after printing the stack trace, when the body is not valid JSON.
	 */
	@Override
	protected Response<AdKeyValue> parseNetworkResponse(NetworkResponse response) {
		String parsed = decodeBody(response);
		Response<AdKeyValue> result = null;
		try {
			JSONObject js = new JSONObject(parsed);
			JSONObject jo = js.optJSONObject("data");
			AdKeyValue kv = new AdKeyValue();
			kv.setKey(jo.optString("clickid"));
			kv.setValue(jo.optString("dstlink"));
			result = Response
					.success(kv, HttpHeaderParser.parseCacheHeaders(response));
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
		}
		return result;
	}

	/**
	 * Uses the charset from the response headers and falls back to the platform default on an
	 * unsupported charset. A missing response or body gives an empty string, which then fails JSON
	 * parsing.
	 */
	private String decodeBody(NetworkResponse response) {
		String parsed;
		if (response != null && response.data != null) {
			try {
				parsed = new String(response.data,
						HttpHeaderParser.parseCharset(response.headers));
			} catch (UnsupportedEncodingException e) {
				parsed = new String(response.data);
			}
		} else {
			parsed = "";
		}
		return parsed;
	}

	// type 1 starts the download at once, type 2 asks the user first
	protected void deliverAd(AdKeyValue adResponse) {
		// Any other network type matches no case, so nothing further happens with the response.
		switch (NetworkStateManager.getInstance().getNetworkType(context)) {
		case 1:
			state = 2;
			responseListener.onResponse(adResponse);
			break;
		case 2:
			this.adResponse = adResponse;
			DialogHelper.showNativeAdDialog(context, clickListener);
			break;
		}
	}
}
