/*
 * Volley error listener that only logs the error text under the splash ad request tag; it reports
 * nothing back to the request.
 */
package com.news.sdk.net.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.news.sdk.util.Logger2;

/**
 * 错误提示
 * <p><b>描述：</b>网络下载出错提示</p>
 */
final class SplashAdErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
		Logger2.debug("SplashADDownloadRequest", "onErrorResponse : "+ error.toString());
    }

}
