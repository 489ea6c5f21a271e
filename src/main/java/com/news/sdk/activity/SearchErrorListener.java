/*
 * Reacts to a failed search request by showing a server-error notice and hiding the loading
 * indicator.
 */
package com.news.sdk.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.news.sdk.R;

class SearchErrorListener implements Response.ErrorListener {
    final NewsSearchNewsActivity activity;

    SearchErrorListener(NewsSearchNewsActivity newsSearchNewsActivity) {
        this.activity = newsSearchNewsActivity;
    }

    /**
     * Used for both the first search and load-more requests, since LoadMoreTask passes the
     * activity's error listener.
     */
    public void onErrorResponse(VolleyError error) {
        this.activity.showNotify(this.activity.getString(R.string.server_error));
        this.activity.hideLoading();
    }
}
