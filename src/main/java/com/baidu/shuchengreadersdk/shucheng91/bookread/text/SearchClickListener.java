/*
 * Runs a keyword search in the open text when the search button is clicked. It ignores clicks
 * while the reader view is busy, clears the highlights of an earlier search and checks the
 * keyword. It then either starts a new search from the current paragraph or continues the current
 * one for the same keyword. All search state, meaning the keyword, offsets, match count, flags and
 * paging reader, lives in fields of the reader activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.reader.PagingTextReader;

import java.io.IOException;

public class SearchClickListener implements View.OnClickListener {

    final TextViewerActivity activity;

    public SearchClickListener(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (!activity.readerView.isIdle()) {
            return;
        }

        // Old highlights and the match count are cleared before the keyword is checked, so even an
        // invalid keyword removes earlier results.
        if (activity.hasSearched) {
            // 之前有查找操作
            activity.searchKeyword = null;
            activity.readerView.clearKeywords();
            activity.readerView.clearKeywords();
            activity.readerView.invalidate();
            activity.searchMatchCount = 0;
        }

        // The keyboard is hidden before the keyword is read, so it closes even when validation
        // fails.
        AppUtils.hideSoftInputForView(activity.searchBar.getKeywordText());

        String keyword = activity.searchBar.getKeywordText().getText().toString();

        // 检查搜索关键字的合法性
        if (isValidKeyword(keyword)) {

            // A new search starts when one is forced, when no keyword is stored, or when the
            // keyword differs. A finished search has already nulled searchKeyword above, so only
            // an unfinished search with the same keyword reaches the else branch and continues.
            if (((activity.needNewSearch) || activity.searchKeyword == null || !activity.searchKeyword.equals(keyword))) {

                activity.needNewSearch = false;
                activity.hasSearched = false;

                // Earlier match state is cleared only when there was at least one match.
                if (activity.searchMatchCount != 0) {
                    activity.clearSearchState();
                    activity.searchMatchCount = 0;
                }

                // The keyword is stored trimmed, and the search starts from the paragraph offset
                // now on screen.
                activity.searchKeyword = keyword.trim();
                activity.searchStartOffset = activity.readerView.getCurrentParagraphOffset();

                // 记录查找的起始段落号
                if (activity.searchStartIndex == 0) {
                    activity.searchStartIndex = activity.readerView.getIndex();
                }

                // The reader is created once, then reused and moved to each new start offset. A
                // reader that fails to prepare is dropped, so the next search makes a new one; a
                // failed move is only printed.
                if (activity.searchReader == null) {

                    activity.searchReader = new PagingTextReader(activity.textPath, activity.searchStartOffset);
                    if (activity.chmBook != null) {
                        // read in the page's charset, as openText reads the page
                        activity.searchReader.setCharset(activity.chmBook.getCharset());
                    }

                    try {
                        activity.searchReader.prepare();

                    } catch (IOException e) {

                        e.printStackTrace();
                        activity.searchReader = null;
                        // Setting needNewSearch sends the next click down the new-search path so
                        // that a fresh reader is built.
                        activity.needNewSearch = true;
                        return;
                    }

                } else {

                    try {
                        activity.searchReader.moveTo(activity.searchStartOffset, true);

                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                }

                if (!activity.searchKeyword.equals("")) {
                    activity.searching = true;
                    activity.runSearch();
                }
            } else {
                activity.searching = true;
                activity.runSearch();
            }

            // The search views refresh after both the new and the continued path. They are skipped
            // for an invalid keyword or a failed prepare.
            activity.updateSearchViews();

        }
    }

    /**
     * 检查搜索关键字的合法性
     *
     * @param keyword 关键字
     * @return 合法返回true，不合法返回false
     */
    private boolean isValidKeyword(String keyword) {
        // Accepts 1 to 10 characters, each an ASCII digit, an ASCII letter or any character at
        // code 128 or above. For example, "ab中" passes, "a b" fails on the space, and 11
        // characters fail as too long. Empty input fails without a toast, and the first bad
        // character shows one toast and stops the check.
        boolean isLegal = false;
        if (keyword == null || keyword.length() == 0) {
            return isLegal;
        }

        if (keyword.length() <= 10) {
            isLegal = true;
            int len = keyword.length();
            for (int i = 0; i < len; i++) {
                char ch = keyword.charAt(i);
                if ((ch < '0' || ch > '9') && (ch < 'a' || ch > 'z')

                        && (ch < 'A' || ch > 'Z') && ch < 128) {
                    isLegal = false;
                    ToastUtil.showShort(activity
                            .getString(R.string.sc_keywordError));
                    break;
                }
            }
        } else {
            ToastUtil.showShort(activity.getString(R.string.sc_keywordLone));
        }
        return isLegal;
    }
}
