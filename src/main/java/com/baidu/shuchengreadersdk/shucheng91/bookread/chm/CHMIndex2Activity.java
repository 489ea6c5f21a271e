/*
 * Shows the table of contents of a CHM file as a paged list and hands the chosen chapter back to
 * the caller or to the text viewer. onCreate parses the file named by the absolutePath extra into
 * chmIndex, then loadContent starts an IndexThread whose message makes IndexHandler build
 * pageAdapter and attach it to the list on the main thread. Page buttons, typed page numbers and
 * item clicks all act on pageAdapter, so they depend on that message having been handled.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.chm;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.chm.index.ChmIndexFactory;
import com.baidu.shuchengreadersdk.shucheng91.bookread.chm.index.adapter.ChmIndexList;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.content.ContentActivity;
import com.nd.android.pandareaderlib.parser.chm.ChmParser;
import com.nd.android.pandareaderlib.util.LogUtil;

public class CHMIndex2Activity extends ContentActivity {

    /**
     * The full parsed index; IndexHandler wraps it in pageAdapter.
     */
    ChmIndexList chmIndex;

    private String filePath;

    ChapterPageAdapter pageAdapter;

    /**
     * Chapter to highlight, taken from the chapterIndex extra; -1 means none was given.
     */
    int startChapter = -1;

    /**
     * Created during construction, so its messages are handled on the main thread.
     */
    Handler uiHandler = new IndexHandler(this);

    @Override
    public ActivityType getActivityType() {
        return ActivityType.chm_index2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        loadContent();
    }

    private void initData() {
        filePath = getIntent()
                .getStringExtra("absolutePath");
        startChapter = getIntent().getIntExtra("chapterIndex", -1);

        chmIndex = ChmIndexFactory.create(ChmParser.parse(filePath));
        // An index with one entry or none is treated as a failed extraction: a toast is shown and
        // the activity finishes.
        if (chmIndex == null || chmIndex.getCount() <= 1) {
            ToastUtil.showLongRes(R.string.sc_unzip_fail);
            finish();
        }

    }

    /**
     * Clamps a zero-based page: with 3 pages, -1 becomes 0 and 5 becomes 2, before jumping,
     * scrolling to the top and refreshing the one-based page label.
     */
    public void gotoPage(int page) {
        if (page < 0)
            page = 0;
        else if (page >= pageAdapter.getPageCount())
            page = pageAdapter.getPageCount() - 1;
        pageAdapter.jumpTo(page);
        listView.setSelection(0);
        pageAdapter.notifyDataSetInvalidated();
        updatePageInfo(pageAdapter.getPageIndex() + 1, pageAdapter
                .getPageCount());
    }

    @Override
    protected void initFragmentManager() {
        super.initFragmentManager();
    }

    @Override
    protected void loadContent() {
        super.loadContent();
        new IndexThread(this).start();

    }

    @Override
    protected boolean onBackKey() {
        // The result code comes from the key_end_content_list extra, 0 when absent.
        setResult(getIntent().getIntExtra("key_end_content_list", 0));
        finish();
        return true;
    }

    @Override
    protected void onBackClicked() {
        super.onBackClicked();
        finish();
    }

    @Override
    protected void onPrevPageClick(View v) {
        super.onPrevPageClick(v);
        // At the first page this wraps to the last: gotoPage receives the page count and clamps it
        // to count minus one.
        if (pageAdapter.previousPage()) {
            listView.setSelection(0);
            pageAdapter.notifyDataSetInvalidated();
            nextButton.setEnabled(true);
            updatePageInfo(pageAdapter.getPageIndex() + 1, pageAdapter
                    .getPageCount());
        } else
            gotoPage(pageAdapter.getPageCount());
    }

    @Override
    protected void onNextPageClick(View v) {
        super.onNextPageClick(v);
        // At the last page this wraps back to page 0.
        if (pageAdapter.nextPage()) {
            listView.setSelection(0);
            pageAdapter.notifyDataSetInvalidated();
            prevButton.setEnabled(true);
            updatePageInfo(pageAdapter.getPageIndex() + 1, pageAdapter
                    .getPageCount());
        } else
            gotoPage(0);
    }

    @Override
    protected void onPageNumberInput(String input) {
        super.onPageNumberInput(input);
        // Input is one-based, so 3 selects index 2; text that is not a number becomes the page
        // count and is then clamped to the last page.
        if (!input.equals("")) {
            pageAdapter.getPageIndex();
            int nextPage = 0;
            try {
                nextPage = Integer.parseInt(input) - 1;
            } catch (NumberFormatException e) {
                nextPage = pageAdapter.getPageCount();
                LogUtil.debug(e);
            }
            if (nextPage < 0)
                nextPage = 0;
            else if (nextPage >= pageAdapter.getPageCount())
                nextPage = pageAdapter.getPageCount() - 1;
            // Only moves when the target differs from the page shown.
            if (nextPage != pageAdapter.getPageIndex())
                gotoPage(nextPage);
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position,
                     long id) {
        super.onListItemClick(parent, view, position, id);
        // pageAdapter is null until IndexHandler has run; once set, the clicked row is highlighted
        // and its page-relative position becomes the chapter index, so row 5 on page 2 gives 45.
        if (pageAdapter != null) {
            pageAdapter.setCurrentIndex(position);
            pageAdapter.notifyDataSetChanged();
        }
        if (pageAdapter != null) {
            position = pageAdapter.toAbsolutePosition(position);
        }

        // Opened from outside, it starts the text viewer at that chapter with offset 0; otherwise
        // it returns the path and chapter index as RESULT_OK data. Both paths then finish.
        if (this.getIntent().getBooleanExtra("isFromExternal", false)) {
            Intent intent = new Intent(this, TextViewerActivity.class);
            intent.putExtra("absolutePath", filePath);
            intent.putExtra("chapterIndex", position);
            intent.putExtra("from", "filebrowser");
            intent.putExtra("sectOffset", 0);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("absolutePath", filePath);
            intent.putExtra("chapterIndex", position);
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    @Override
    protected void onListItemLongClick(AdapterView<?> parent, View view, int position,
                     long id) {
        super.onListItemLongClick(parent, view, position, id);
    }

    @Override
    protected void onListScrollStateChanged(AbsListView view, int scrollState) {
        super.onListScrollStateChanged(view, scrollState);
    }

    @Override
    protected void onListInit() {
        super.onListInit();
        // Passes startChapter to the full index; ChapterPageAdapter highlights a row only where
        // its entry equals source.getCurrentIndex().
        chmIndex.setCurrentIndex(startChapter);
    }

    @Override
    protected void onCategorySelected(int category) {
        super.onCategorySelected(category);
    }

    @Override
    protected Bundle getBookInfo() {
        Bundle bundle = new Bundle();
        // Type 1 describes a file-based book; its name comes from the filepath extra, not from
        // absolutePath.
        bundle.putInt("type", 1);
        bundle.putString("bookName", getIntent().getStringExtra(
                "filepath"));
        bundle.putString("bookID", getIntent().getStringExtra(
                "markBookId"));
        bundle.putString("url", getIntent().getStringExtra("key_primeval_url"));
        bundle.putInt("chapterIndex",
                getIntent().getIntExtra("chapterIndex", -1));
        bundle.putString("chapterName", getIntent().getStringExtra(
                "chapterName"));
        return bundle;
    }

    @Override
    protected Bundle getNoteInfo() {
        Bundle bundle = new Bundle();// 根据不同类型切换显示
        String filePath = getIntent().getStringExtra("filepath");
        String markBookId = getIntent().getStringExtra("markBookId");
        String bookUrl = getIntent().getStringExtra("key_primeval_url");
        int chapterIndex = getIntent().getIntExtra("chapterIndex", -1);
        String chapterName = getIntent().getStringExtra("chapterName");
        // With a filepath extra the bundle matches getBookInfo; without it the type is 0 and
        // bookName holds the booknoteids extra.
        if (!TextUtils.isEmpty(filePath)) {
            bundle.putInt("type", 1);
            bundle.putString("bookName", filePath);
            bundle.putString("bookID", markBookId);
            bundle.putString("url", bookUrl);
            bundle.putInt("chapterIndex", chapterIndex);
            bundle.putString("chapterName", chapterName);

        } else {
            bundle.putInt("type", 0);
            bundle.putString("bookName", getIntent().getStringExtra(
                    "booknoteids"));
        }
        return bundle;
    }
}
