/*
 * Attaches the newly built history adapter to the suggestion list and sets its item click handler.
 */
package com.news.sdk.activity;

class SetSuggestionAdapterTask implements Runnable {
    final SearchHistoryTask task;

    SetSuggestionAdapterTask(SearchHistoryTask searchHistoryTask) {
        this.task = searchHistoryTask;
    }

    /**
     * Runs on the handler posted by SearchHistoryTask, after that task has set the adapter and
     * items.
     */
    public void run() {
        this.task.activity.searchHistoryList.setAdapter(this.task.activity.searchHistoryAdapter);
        this.task.activity.searchHistoryList.setOnItemClickListener(new SuggestionClickListener(this));
    }
}
