/*
 * Caches a history row's title view and the adapter that created it.
 */
package com.news.sdk.adapter;

import android.widget.TextView;

class SearchHistoryHolder {
    final SearchHistoryAdapter adapter;
    TextView title;

    SearchHistoryHolder(SearchHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
