/*
 * Sends clicks on the detail screen's recommend, next-news, close and back controls to
 * DetailFragment. For the two navigation buttons it also reports two statistics events, each
 * labelled with the current item's channel.
 */
package com.news.sdk.fragment;

import android.view.View;

import com.news.sdk.R;
import com.news.sdk.util.StatisticsUtil;

class DetailClickListener implements View.OnClickListener {

    final DetailFragment fragment;

    DetailClickListener(DetailFragment detailFragment) {
        fragment = detailFragment;

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.news_recomment) {


            fragment.loadRecommend();
            fragment.resetPageFlags();

            fragment.hideRecommend();
            // When currentItem is null, the load still happens but no statistics are reported.
            if (fragment.currentItem != null) {
                // Appending an empty string turns the channel into a label string, whatever type
                // getChannel returns.
                StatisticsUtil.reportEventWithLabel("readnews_tab", fragment.currentItem.getChannel() + "");
                StatisticsUtil.reportEventWithLabel("news_recommend_click", fragment.currentItem.getChannel() + "");
            }

        } else if (i == R.id.next_news) {
            fragment.loadNextNews();

            fragment.hideRecommend();
            if (fragment.currentItem != null) {
                StatisticsUtil.reportEventWithLabel("readnews_tab", fragment.currentItem.getChannel() + "");
                StatisticsUtil.reportEventWithLabel("news_next_click", fragment.currentItem.getChannel() + "");
            }

        } else if (i == R.id.news_detail_recommend_close) {

            // Closing only hides the recommend layout; unlike the navigation buttons, it does not
            // call hideRecommend.
            fragment.recommendLayout.setVisibility(View.GONE);
        } else if (i == R.id.back) {
            fragment.goBack();
        }
    }
}
