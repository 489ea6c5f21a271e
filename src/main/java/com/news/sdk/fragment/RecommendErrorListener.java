/*
 * When the recommendation request fails, it hides the recommendation text and calls hideRecommend,
 * the same steps RecommendResponseListener takes for an empty result.
 */
package com.news.sdk.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RecommendErrorListener implements Response.ErrorListener {

    final DetailFragment fragment;

    RecommendErrorListener(DetailFragment detailFragment) {
        fragment = detailFragment;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.recommendText.setVisibility(View.GONE);
        fragment.hideRecommend();
    }
}
