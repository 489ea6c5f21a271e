/*
 * Handles clicks on the search screen's search button, clear-history button and clear-input
 * button. Each branch is chosen by the clicked view's id.
 */
package com.news.sdk.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.news.sdk.R;
import com.news.sdk.dao.SearchHistoryDao;
import com.news.sdk.util.StatisticsUtil;

class SearchClickListener implements View.OnClickListener {
    final NewsSearchNewsActivity activity;

    SearchClickListener(NewsSearchNewsActivity newsSearchNewsActivity) {
        this.activity = newsSearchNewsActivity;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start_search) {
            String keyword = this.activity.searchInput.getText().toString();
            // An empty box starts no search and sends no statistics event.
            if (!TextUtils.isEmpty(keyword)) {
                this.activity.startSearch(keyword);
                StatisticsUtil.onEvent("search_click");
            }
        } else if (id == R.id.search_history_delete) {
            // The in-memory list, its adapter and the stored history are all cleared, so the list
            // and storage stay in step.
            this.activity.searchHistoryItems.clear();
            this.activity.searchHistoryAdapter.notifyDataSetChanged();
            SearchHistoryDao.getInstance().clear();
            Toast.makeText(this.activity.context, R.string.delete_history, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.clean_search_inputview) {
            // Resetting the input returns the screen to its history view, hiding the clear button
            // and any loading indicator.
            this.activity.hideLoading();
            this.activity.searchInput.setText("");
            this.activity.cleanInputButton.setVisibility(View.GONE);
            this.activity.showSearchHistory(null);
        }
    }
}
