/*
 * Shared click handler for NewsMainView's search bar and more-channels button, told apart by view
 * id; clicks from any other view do nothing. Each handled click opens an activity with a
 * slide-in-from-right animation and logs a statistics event. Launching through the fragment, when
 * one is set, sends the channel editor's result to the fragment; otherwise it goes to the
 * activity, which must forward it to NewsMainView.onActivityResult.
 */
package com.news.sdk.view;

import android.content.Intent;
import android.view.View;

import com.news.sdk.R;
import com.news.sdk.activity.ChannelActivity;
import com.news.sdk.activity.NewsSearchNewsActivity;
import com.news.sdk.util.Logger2;
import com.news.sdk.util.StatisticsUtil;

class ToolbarClickListener implements View.OnClickListener {
    final NewsMainView outer;
    ToolbarClickListener(NewsMainView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View i) {
        Intent intent = null;
        int id = i.getId();
        if (id == R.id.more_channel) {
            intent = new Intent(outer.activity, ChannelActivity.class);
            if (outer.fragment != null) {
                // Started for a result with REQUEST_CHANNEL_EDIT, the code onActivityResult checks
                // for.
                outer.fragment.startActivityForResult(intent, NewsMainView.REQUEST_CHANNEL_EDIT);
                // Called right after the launch so the custom animation applies to that
                // transition.
                outer.fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Logger2.verbose(NewsMainView.TAG, "fragment is null, Activity receive the result @@@@@@@@@@@@@@");
                outer.activity.startActivityForResult(intent, NewsMainView.REQUEST_CHANNEL_EDIT);
                outer.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            StatisticsUtil.onEvent("channel_edit_click");
        } else if (id == R.id.toutiao_top_search_layout) {
            intent = new Intent(outer.activity, NewsSearchNewsActivity.class);
            if (outer.fragment != null) {
                // Search returns nothing to this view, so a plain start is used.
                outer.fragment.startActivity(intent);
                outer.fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Logger2.verbose(NewsMainView.TAG, "fragment is null, Activity receive the result @@@@@@@@@@@@@@");
                outer.activity.startActivity(intent);
                outer.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            StatisticsUtil.onEvent("newspage_search_click");
        }
    }
}
