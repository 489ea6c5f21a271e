/*
 * A POST request for the ad list, with its body parameters taken from RequestParams. parseJson
 * delegates to AdJsonParser.parseAdList. When no listener is passed, the result goes to
 * AdListListener, which stores and preloads the first ad. After parsing, onParseComplete resets
 * the splash ad timestamp to 0.
 */
package com.news.sdk.net.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.net.parser.AdJsonParser;

import java.util.List;
import java.util.Map;

public class AdListRequest extends BaseRequest {

	private Response.Listener listener = new AdListListener(this);
	private RequestParams params;

	public AdListRequest(RequestParams params,
			Response.Listener<List<AdItem>> listener) {
		super(Method.POST, params.buildUrl(), DEFAULT_ERROR_LISTENER);
		this.params = params;
		if (listener != null) {
			this.listener = listener;
		}
	}

	@Override
	protected Object parseJson(String content) {
		return parseBody(content);
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Falls back to the base class parameters when params is null.
		return params == null ? super.getParams() : params.getExtraParams();
	}

	@Override
	public Priority getPriority() {
		return Priority.HIGH;
	}

	protected List<AdItem> parseBody(String content) {

		List<AdItem> newsItemsList = null;
		// Any exception during parsing is swallowed, and null is returned.
		try {
			newsItemsList = AdJsonParser.getInstance().parseAdList(content);
		} catch (Exception e) {

		}
		return newsItemsList;
	}

	@Override
	protected void onParseComplete() {
		AdJsonParser.getInstance().saveSplashAdTimestamp(0L);
	}

	@Override
	protected Response.Listener<List<AdItem>> getListener() {
		return listener;
	}

}
