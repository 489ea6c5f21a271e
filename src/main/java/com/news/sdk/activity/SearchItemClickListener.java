/*
 * Opens the details screen for a tapped search result, with a slide-in animation.
 */
package com.news.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.news.sdk.R;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final NewsSearchNewsActivity activity;

    SearchItemClickListener(NewsSearchNewsActivity newsSearchNewsActivity) {
        this.activity = newsSearchNewsActivity;
    }

    /**
     * The whole result list and the tapped position are passed, so the details screen can page
     * through every result starting at the tapped one.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(this.activity, DetailsActivity.class);
        i.putExtra("news_list", this.activity.searchResults);
        i.putExtra("news_position", position);
        this.activity.startActivity(i);
        this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
