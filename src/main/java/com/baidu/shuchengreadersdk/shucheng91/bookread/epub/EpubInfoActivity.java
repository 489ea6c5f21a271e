package com.baidu.shuchengreadersdk.shucheng91.bookread.epub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.content.ContentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Contents of an EPUB book: its table of contents as a tree, twenty top-level chapters a page,
 * the chapter last read selected. A tap opens the chapter in the reader.
 */
public class EpubInfoActivity extends ContentActivity {
    String bookPath;
    EpubBook bookInfo;
    int lastReadIndex;
    /** 1-based page shown. */
    int currentPage = 1;
    int topLevelCount;
    final List<Integer> pageStartIndices = new ArrayList<Integer>();
    Handler loadHandler = new ScrollRestoreHandler(this);
    /** The page bar, shown only when the contents take more than one page. */
    View pageBar;
    private EpubChapterAdapter adapter;
    /** Chapter index (in bookInfo) of the first row of the page shown. */
    private int pageStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookPath = getIntent().getStringExtra("absolutePath");
        if (bookPath == null) {
            bookPath = getIntent().getStringExtra("filepath");
        }
        lastReadIndex = getIntent().getIntExtra("chapterIndex", 0);
        pageBar = super.pageBar;
        if (bookPath == null) {
            finish();
            return;
        }
        titleView.setText(new File(bookPath).getName());
        setLoaded(false);
        new ChapterLoadThread(this).start();
    }

    void setLoaded(boolean loaded) {
        setLoadingVisible(loaded ? View.GONE : View.VISIBLE);
        if (loaded && (bookInfo == null || bookInfo.getChapters().isEmpty())) {
            showContentState(1);
        }
    }

    /** Shows page (1-based) of the contents. */
    void switchPage(int page) {
        if (bookInfo == null) {
            return;
        }
        List<EpubChapter> chapters = bookInfo.getChapters();
        int pages = Math.max(1, pageStartIndices.size());
        currentPage = Math.max(1, Math.min(page, pages));
        pageStart = pageStartIndices.isEmpty() ? 0 : pageStartIndices.get(currentPage - 1);
        int end = currentPage < pageStartIndices.size() ? pageStartIndices.get(currentPage) : chapters.size();
        adapter = new EpubChapterAdapter(this);
        int topLevel = 0;
        for (int i = pageStart; i < end; i++) {
            EpubChapter chapter = chapters.get(i);
            chapter.setHasChild(i + 1 < chapters.size() && chapters.get(i + 1).getLevel() > chapter.getLevel());
            chapter.setExpanded(false);
            if (chapter.getLevel() == 1) {
                topLevel++;
            }
            adapter.addChapter(chapter);
        }
        adapter.setCount(topLevel);
        listView.setAdapter(adapter);
        updatePageInfo(currentPage, pages);
    }

    /** Marks the contents tab chosen. */
    void updateTabState(int tab) {
        selectTab(tab);
    }

    /** Selects and scrolls to the chapter last read when it is on the page shown. */
    void updateListState(int offset) {
        if (adapter != null) {
            int position = adapter.selectPosition(lastReadIndex - pageStart);
            if (position >= 0) {
                listView.setSelection(Math.max(0, position + offset));
            }
        }
    }

    @Override
    protected void onPrevPageClick(View view) {
        if (currentPage > 1) {
            switchPage(currentPage - 1);
        }
    }

    @Override
    protected void onNextPageClick(View view) {
        if (currentPage < pageStartIndices.size()) {
            switchPage(currentPage + 1);
        }
    }

    @Override
    protected void onPageNumberInput(String input) {
        try {
            switchPage(Integer.parseInt(input));
        } catch (NumberFormatException e) {
            updatePageInfo(currentPage, Math.max(1, pageStartIndices.size()));
        }
    }

    /**
     * Opens the chapter: back to the reader that asked for the contents, or a new reader.
     */
    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        EpubChapter chapter = (EpubChapter) adapter.getItem(position);
        int index = chapter.getSortIndex();
        if (getCallingActivity() != null) {
            Intent data = new Intent();
            data.putExtra("chapterIndex", index);
            setResult(RESULT_OK, data);
        } else {
            Intent intent = new Intent(this, TextViewerActivity.class);
            intent.putExtra("absolutePath", bookPath);
            intent.putExtra("chapterIndex", index);
            intent.putExtra("from", "epubinfo");
            startActivity(intent);
        }
        finish();
    }

    /** The bookmarks of this book: type 1, bookName the path its bookmarks are stored under. */
    @Override
    protected Bundle getBookInfo() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("bookName", bookPath);
        bundle.putInt("chapterIndex", lastReadIndex);
        return bundle;
    }

    /** The notes of this book, in the same form. */
    @Override
    protected Bundle getNoteInfo() {
        return getBookInfo();
    }
}
