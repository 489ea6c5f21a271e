/*
 * Opens DetailsActivity for a tapped history row, passing the whole newsItems list and the tapped
 * position so the detail screen receives the same items.
 */
package com.news.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.news.sdk.R;

class ReadHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final NewsReadHistoryActivity activity;

    ReadHistoryItemClickListener(NewsReadHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, DetailsActivity.class);
        // ArrayList goes through the Serializable extra, so each NewsItem must serialize.
        intent.putExtra(DetailsActivity.NEWS_LIST_KEY, activity.newsItems);
        intent.putExtra(DetailsActivity.NEWS_POSITION_KEY, position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
