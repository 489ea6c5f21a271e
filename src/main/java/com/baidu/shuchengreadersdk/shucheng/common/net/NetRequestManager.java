/*
 * Builds signed GET URLs and sends them through one shared Netroid queue. enqueueRequest wraps the
 * callback in an ApiResponseListener. buildSignedUrl merges caller, device, user and URL query
 * parameters through buildParams, and signParams sorts them, encodes them and appends an MD5 sign.
 * The queue and the downloader are static and are created by the first getInstance call, so
 * getInstance must run before any enqueue.
 */
package com.baidu.shuchengreadersdk.shucheng.common.net;

import android.content.Context;
import android.text.TextUtils;

import app.channel.DeviceSdk;
import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.baidu.shuchengreadersdk.shucheng.common.SdkConfig;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.duowan.mobile.netroid.RequestQueue;
import com.duowan.mobile.netroid.request.StringRequest;
import com.duowan.mobile.netroid.toolbox.FileDownloader;
import com.nd.android.pandareaderlib.util.Md5;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

public class NetRequestManager {

	private static NetRequestManager instance;

	private Context appContext;

	private static RequestQueue requestQueue;

	private static FileDownloader netQueue;

	private NetRequestManager(Context context) {
		appContext = context;
		requestQueue = RequestQueueFactory.createQueue(appContext, null);
		// File downloads share the request queue, with a parallel task count of 2.
		netQueue = new FileDownloader(requestQueue, 2);
	}

	/**
	 * Later calls ignore their context; only the application context is kept, so no activity is
	 * held.
	 */
	public static synchronized NetRequestManager getInstance(Context context) {

		if (instance == null) {
			instance = new NetRequestManager(context.getApplicationContext());
		}
		return instance;
	}

	public <V, T extends ResultConverter> void enqueue(String url, Map<String, String> params,
			ICallback<V> callback, T parser) {
		// Common device and user parameters are always added on this path.
		enqueueRequest(url, params, true, callback, parser);
	}

	public <V, T extends ResultConverter> void enqueueRequest(String url, Map<String, String> params,
			boolean commonParams, ICallback<V> callback, T parser) {
		ApiResponseListener listener = new ApiResponseListener(NetRequestManager.this, callback, parser);
		String realUrl = buildSignedUrl(url, params, commonParams);
		StringRequest request = new StringRequest(0, realUrl, listener);
		requestQueue.add(request);
	}

	public String buildUrl(String url, Map<String, String> params) {
		return buildSignedUrl(url, params, true);
	}

	public String buildSignedUrl(String url, Map<String, String> params, boolean commonParams) {
		String realUrl = url;
		if (!TextUtils.isEmpty(url)) {
			Map<String, String> paramsMap = buildParams(url, params, commonParams);
			String paramsValue = signParams(paramsMap);
			if (TextUtils.isEmpty(paramsValue)) {
				realUrl = new String(url);
			} else {
				StringBuilder realUrlBuild = new StringBuilder();
				int index = url.indexOf("?");
				if (index == -1) {
					realUrlBuild.append(url).append("?").append(paramsValue);
				} else {
					realUrlBuild.append(url.substring(0, index)).append("?").append(paramsValue);
				}
				realUrl = realUrlBuild.toString();
			}
		}
		return realUrl;
	}

	/**
	 * Later puts win. Device fields override the caller params, then token and bduss (empty when
	 * null), xdebug and appid are set, and the URL's own query pairs override all of these.
	 */
	public Map<String, String> buildParams(String url, Map<String, String> params, boolean commonParams) {
		Map<String, String> paramStrings = new HashMap<String, String>();
		if (params != null) {
			paramStrings.putAll(params);
		}
		if (commonParams) {
			paramStrings.putAll(DeviceSdk.getParamsMap(appContext));
			UserInfo currentUser = UserSession.getCurrentUser();
			if (currentUser != null) {
				paramStrings.put("token", currentUser.getLoginToken() == null ? "" : currentUser.getLoginToken());
				paramStrings.put("bduss", currentUser.getSessionKey() == null ? "" : currentUser.getSessionKey());
			}
			if (SdkConfig.debugMode) {
				paramStrings.put("xdebug", "qa");
			}
		}
		// appid is put even when commonParams is false, so the map is never empty and signParams
		// does not return null for it.
		paramStrings.put("appid", SdkConfig.appId);

		if (!TextUtils.isEmpty(url)) {
			int index = url.indexOf("?");
			if (index != -1) {
				// A trailing "?" adds nothing, and neither does a query starting at index 0.
				if (index == url.length() - 1) {
				} else if (index > 0) {
					String mParams = url.substring(index + 1);
					if (!TextUtils.isEmpty(mParams)) {
						String[] mParamsArr = mParams.split("&");
						if (mParamsArr != null) {
							for (int i = 0; i < mParamsArr.length; i++) {
								// "k=v=w" splits into three parts and is stored as k="" like a
								// bare "k". Values are decoded here, so they are encoded only
								// once when the query is rebuilt; one that is not valid encoding,
								// such as a bare "%", is kept as written.
								String[] mParam = mParamsArr[i].split("=");
								if (mParam != null) {
									if (!TextUtils.isEmpty(mParam[0])) {
										if (mParam != null && mParam.length > 0) {
											if (mParam.length == 2) {
												String mValue = mParam[1];
												try {
													mValue = URLDecoder.decode(mParam[1], "utf-8");
												} catch (UnsupportedEncodingException | IllegalArgumentException e) {
													e.printStackTrace();
												}
												paramStrings.put(mParam[0], mValue);
											} else {
												paramStrings.put(mParam[0], "");
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return paramStrings;
	}

	/**
	 * Returns null only for a null or empty map. The TreeMap sorts the keys, and pairs with empty
	 * values or the key "sign" are skipped. The sign is the MD5 of the raw joined pairs plus the
	 * secret. For example, {b="x y", a="1"} hashes "a=1&b=x y" plus the secret, while the query
	 * reads "a=1&b=x+y&sign=<md5>".
	 */
	private String signParams(Map<String, String> params) {
		if (params == null || params.size() == 0) {
			return null;
		}
		StringBuilder paramsStrBuild = new StringBuilder();
		StringBuilder paramsBuild = new StringBuilder();
		Map<String, String> paramStrings = new TreeMap<String, String>(params);
		Set<Entry<String, String>> paramStringSets = paramStrings.entrySet();
		Iterator<Entry<String, String>> paramStringIterable = paramStringSets.iterator();
		while (paramStringIterable.hasNext()) {
			Entry<String, String> entry = paramStringIterable.next();
			// String.valueOf turns a null value into the text "null", which is then included.
			String paramValue = String.valueOf(entry.getValue());
			if (!TextUtils.isEmpty(paramValue) && !"sign".equals(entry.getKey())) {
				paramsStrBuild.append(entry.getKey()).append("=").append(paramValue).append("&");
				try {
					paramsBuild.append(entry.getKey()).append("=").append(URLEncoder.encode(paramValue, "utf-8"))
							.append("&");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		if (paramsStrBuild.length() > 0) {
			// Drops the trailing "&" from the raw string only; the encoded one keeps it so "sign="
			// can follow directly.
			paramsStrBuild.deleteCharAt(paramsStrBuild.length() - 1);
		}
		String result;
		// With no secret, the query carries encoded values and no sign.
		if (TextUtils.isEmpty(SdkConfig.appSecret)) {
			result = paramsBuild.length() > 0 ? paramsBuild.substring(0, paramsBuild.length() - 1) : "";
		} else {
			String sign = Md5.hash(paramsStrBuild + SdkConfig.appSecret);
			result = paramsBuild.append("sign=").append(sign).toString();
		}
		return result;
	}
}
