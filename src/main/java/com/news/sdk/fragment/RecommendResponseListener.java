/*
 * Receives the recommendation response, casts it to a list of NewsItem and shows the first item's
 * title after the news_detail_recommend prefix, keeping that item in recommendItem. A null or
 * empty list hides the recommendation instead.
 */
package com.news.sdk.fragment;

import android.view.View;

import com.android.volley.Response;
import com.news.sdk.R;
import com.news.sdk.bean.NewsItem;

import java.util.List;

class RecommendResponseListener implements Response.Listener<Object> {

    final DetailFragment fragment;

    RecommendResponseListener(DetailFragment detailFragment) {
        fragment = detailFragment;

    }

    @Override
    public void onResponse(Object response) {
        showRecommend((List<NewsItem>) response);
    }

    public void showRecommend(List<NewsItem> newsItems) {
        if (newsItems != null && newsItems.size() > 0) {
            // Only the first item is used; any others are ignored.
            fragment.recommendItem = newsItems.get(0);
            fragment.recommendText.setText(
                    fragment.recommendText.getResources().getString(R.string.news_detail_recommend) + fragment.recommendItem.getTitle());
        } else {
            fragment.recommendText.setVisibility(View.GONE);
            fragment.hideRecommend();
        }
    }
}
