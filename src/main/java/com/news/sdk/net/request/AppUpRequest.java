/*
 * A GET request that checks for an app upgrade and yields at most one AppUpItem. parseBody passes
 * the stored upgradeCallback to the shared AppUpJsonParser, parses the list and keeps its first
 * entry; onParseComplete then commits the parser's timestamp. onBeforeDeliver and onAfterParse
 * route to onUpdateAvailable and deliverUpdate, which are protected and empty here.
 */
package com.news.sdk.net.request;

import com.android.volley.Response;
import com.news.sdk.bean.AppUpItem;
import com.news.sdk.net.parser.AppUpJsonParser;
import com.news.sdk.upgrade.UpgradeCallBack;

import java.util.List;

import org.json.JSONException;

public class AppUpRequest extends BaseRequest {

	private Response.Listener<AppUpItem> listener;
	private UpgradeCallBack upgradeCallback;

	public AppUpRequest(RequestParams params, Response.Listener<AppUpItem> listener,
			Response.ErrorListener errorListener) {
		super(Method.GET, params.buildUrl(), errorListener);
		this.listener = listener;
	}

	@Override
	protected Object parseJson(String content) {
		return parseBody(content);
	}

	@Override
	public Priority getPriority() {
		return Priority.HIGH;
	}

	@Override
	protected void onBeforeDeliver(Object data) {
		onUpdateAvailable((AppUpItem) data);
	}

	@Override
	protected void onAfterParse(Object newobject) {
		deliverUpdate((AppUpItem) newobject);
	}

	protected void deliverUpdate(AppUpItem initial) {

	}

	protected void onUpdateAvailable(AppUpItem initial) {

	}

	protected AppUpItem parseBody(String content) {
		List<AppUpItem> appUpInfoList = null;
		AppUpItem appUpInfo = null;
		try {
			AppUpJsonParser parser = AppUpJsonParser.getInstance();
			// setUpgradeCallback has to be called before parsing runs for the callback to reach
			// the parser. Because the parser is a shared singleton, the callback stays set on it
			// afterwards.
			parser.setCallBack(upgradeCallback);
			appUpInfoList = parser.parseList(content);
			// A null or empty list gives a null result, as does a JSONException.
			if (appUpInfoList != null && !appUpInfoList.isEmpty()) {
				appUpInfo = appUpInfoList.get(0);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return appUpInfo;
	}

	@Override
	protected void onParseComplete() {
		AppUpJsonParser.getInstance().commitTimestamp();
	}

	@Override
	protected Response.Listener<AppUpItem> getListener() {
		return listener;
	}

	public void setUpgradeCallback(UpgradeCallBack upgradeCallback) {
		this.upgradeCallback = upgradeCallback;

	}

}
