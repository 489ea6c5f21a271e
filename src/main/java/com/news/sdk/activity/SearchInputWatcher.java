/*
 * Keeps the clear button and the history list of NewsSearchNewsActivity in step with the keyword
 * field. Only afterTextChanged acts, once per edit, on the whole text.
 */
package com.news.sdk.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * While the keyword is typed, the clear button shows and the history is filtered by it.
 */
class SearchInputWatcher implements TextWatcher {
    final NewsSearchNewsActivity activity;

    SearchInputWatcher(NewsSearchNewsActivity newsSearchNewsActivity) {
        this.activity = newsSearchNewsActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // The activity's isEmptyInput decides what counts as empty; for empty input the button is
        // hidden and null, not the text, is passed to showSearchHistory.
        boolean empty = activity.isEmptyInput(keyword);
        activity.cleanInputButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.showSearchHistory(empty ? null : keyword);
    }
}
