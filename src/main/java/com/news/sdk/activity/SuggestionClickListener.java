/*
 * Puts a tapped history suggestion into the search box and starts a search for it.
 */
package com.news.sdk.activity;

import android.view.View;
import android.widget.AdapterView;

class SuggestionClickListener implements AdapterView.OnItemClickListener {
    final SetSuggestionAdapterTask task;

    SuggestionClickListener(SetSuggestionAdapterTask setSuggestionAdapterTask) {
        this.task = setSuggestionAdapterTask;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the activity's current searchHistoryItems, which SearchHistoryTask
        // set along with this list's adapter.
        String keyword = this.task.task.activity.searchHistoryItems.get(position).getName();
        this.task.task.activity.searchInput.setText(keyword);
        // Places the cursor after the last character of the filled-in keyword.
        this.task.task.activity.searchInput.setSelection(keyword.length());
        this.task.task.activity.startSearch(keyword);
    }
}
