package com.baidu.shuchengreadersdk.shucheng91.common.content;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.activity.ActivityDelegate;
import com.baidu.shuchengreadersdk.shucheng91.activity.ActivityFactory;
import com.baidu.shuchengreadersdk.shucheng91.favorite.BookMarkListFragment;
import com.baidu.shuchengreadersdk.shucheng91.favorite.FavoriteListFragment;

/**
 * Base of the contents screens (CHM index, TXT chapters, UMD chapters, online catalogue): a title,
 * three categories (contents, bookmarks, notes), the contents list paged by a bar with previous,
 * next and a page number to jump to, and a state line for loading, empty and error.
 * Subclasses fill the list and answer the hooks; bookmarks and notes show the favourites of the
 * book that getBookInfo and getNoteInfo describe.
 */
public abstract class ContentActivity extends BaseActivity {
    public static final int CATEGORY_CONTENTS = 0;
    public static final int CATEGORY_BOOKMARKS = 1;
    public static final int CATEGORY_NOTES = 2;

    public TextView titleView;
    public TextView captionView;
    public ListView listView;
    public View contentPanel;
    public View progressBar;
    public TextView stateView;
    public View pageBar;
    public TextView prevButton;
    public TextView nextButton;
    public TextView pageText;
    public EditText jumpEdit;

    private View[] tabs;
    private FrameLayout favoritePanel;
    private ActivityDelegate[] delegates = new ActivityDelegate[3];
    private int category = -1;
    private final int[] categoryPageCount = new int[3];
    private final int[] categoryPageIndex = new int[3];
    private boolean contentViewReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragmentManager();
        initContentView(true);
    }

    /** Set-up a subclass does before the view is built. */
    protected void initFragmentManager() {
    }

    /** Builds the screen once; withCategories shows the bookmark and note tabs. */
    protected void initContentView(boolean withCategories) {
        if (contentViewReady) {
            return;
        }
        contentViewReady = true;
        setContentView(R.layout.sc_layout_content);
        titleView = (TextView) findViewById(R.id.title);
        captionView = (TextView) findViewById(R.id.caption);
        listView = (ListView) findViewById(R.id.listView);
        contentPanel = findViewById(R.id.contentPanel);
        progressBar = findViewById(R.id.panel_loading);
        stateView = (TextView) findViewById(R.id.tv_state);
        pageBar = findViewById(R.id.jump_panel);
        prevButton = (TextView) findViewById(R.id.btn_page_pre);
        nextButton = (TextView) findViewById(R.id.btn_page_next);
        pageText = (TextView) findViewById(R.id.text_jump);
        jumpEdit = (EditText) findViewById(R.id.jump_edit);
        favoritePanel = (FrameLayout) findViewById(R.id.frame);
        tabs = new View[]{findViewById(R.id.layout_tab_1), findViewById(R.id.bookmark_1),
                findViewById(R.id.booknote_1)};

        View.OnClickListener clicks = new ContentClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(clicks);
        prevButton.setOnClickListener(clicks);
        nextButton.setOnClickListener(clicks);
        findViewById(R.id.btn_jump).setOnClickListener(clicks);
        stateView.setOnClickListener(clicks);
        for (View tab : tabs) {
            tab.setOnClickListener(clicks);
            tab.setVisibility(withCategories ? View.VISIBLE : View.GONE);
        }
        listView.setOnItemClickListener(new ContentItemListener(this));
        listView.setOnItemLongClickListener(new ContentItemListener(this));
        listView.setOnScrollListener(new ContentItemListener(this));
        selectTab(CATEGORY_CONTENTS);
    }

    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            onBackClicked();
        } else if (id == R.id.btn_page_pre) {
            onPrevPageClick(view);
        } else if (id == R.id.btn_page_next) {
            onNextPageClick(view);
        } else if (id == R.id.btn_jump) {
            onPageNumberInput(jumpEdit.getText().toString().trim());
        } else if (id == R.id.tv_state) {
            onRetry();
        } else {
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i] == view) {
                    selectTab(i);
                }
            }
        }
    }

    // ---- categories ----

    /** Marks tab index as chosen and shows its category. */
    public void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        setViewMode(index);
    }

    /** Shows the contents list, or the bookmarks or notes of the book. */
    public void setViewMode(int mode) {
        if (mode == category) {
            return;
        }
        category = mode;
        boolean contents = mode == CATEGORY_CONTENTS;
        contentPanel.setVisibility(contents ? View.VISIBLE : View.GONE);
        favoritePanel.setVisibility(contents ? View.GONE : View.VISIBLE);
        if (!contents) {
            showFavorites(mode);
        }
        onCategorySelected(mode);
    }

    public int getViewMode() {
        return category;
    }

    private void showFavorites(int mode) {
        for (int i = 0; i < delegates.length; i++) {
            if (delegates[i] != null && i != mode) {
                delegates[i].hide(false);
            }
        }
        if (delegates[mode] == null) {
            delegates[mode] = mode == CATEGORY_BOOKMARKS
                    ? ActivityFactory.create(BookMarkListFragment.class, this, getBookInfo())
                    : ActivityFactory.create(FavoriteListFragment.class, this, getNoteInfo());
            if (delegates[mode] != null && delegates[mode].getContentView() != null) {
                favoritePanel.addView(delegates[mode].getContentView(), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            delegates[mode].onReload();
        }
        if (delegates[mode] != null) {
            delegates[mode].show2();
        }
    }

    public void setCategoryPageCount(int count) {
        categoryPageCount[Math.max(category, 0)] = count;
    }

    public void setCategoryPageIndex(int index) {
        categoryPageIndex[Math.max(category, 0)] = index;
    }

    // ---- paging and state ----

    /** Shows "index/count" in the page bar; the bar is hidden for a single page. */
    public void updatePageInfo(int index, int count) {
        pageText.setText(index + "/" + count);
        pageBar.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        prevButton.setEnabled(index > 1);
        nextButton.setEnabled(index < count);
    }

    /**
     * 0 shows the list; 1 says the list is empty; 2 shows the loading panel; anything else is an
     * error the user can retry by tapping the state line.
     */
    public void showContentState(int code) {
        listView.setVisibility(code == 0 ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(code == 2 ? View.VISIBLE : View.GONE);
        stateView.setVisibility(code == 0 || code == 2 ? View.GONE : View.VISIBLE);
        if (code == 1) {
            stateView.setText(R.string.sc_content_none);
        } else if (code != 0 && code != 2) {
            stateView.setText(R.string.sc_label_retry);
        }
        onStateChanged(code);
    }

    /** Called once the subclass has set its list and content state, which stays as set. */
    public void refreshStatus(int code) {
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    public void setLoadingVisible(int visibility) {
        progressBar.setVisibility(visibility);
    }

    protected void setTitleResource(int titleRes) {
        titleView.setText(titleRes);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && onBackKey()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        for (ActivityDelegate delegate : delegates) {
            if (delegate != null) {
                delegate.onDestroy();
            }
        }
        super.onDestroy();
    }

    // ---- hooks ----

    /** Starts loading the contents; the list is set up first. */
    protected void loadContent() {
        onListInit();
    }

    /** The back key; true when the screen handled it. */
    protected boolean onBackKey() {
        return false;
    }

    /** The title bar's back button. */
    protected void onBackClicked() {
    }

    protected void onPrevPageClick(View view) {
    }

    protected void onNextPageClick(View view) {
    }

    /** The page number typed into the page bar, 1-based. */
    protected void onPageNumberInput(String input) {
    }

    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    protected void onListItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    }

    protected void onListScrollStateChanged(AbsListView view, int scrollState) {
    }

    /** The contents are about to load into the list. */
    protected void onListInit() {
    }

    protected void onCategorySelected(int category) {
    }

    protected void onMenuClicked() {
    }

    protected void onStateChanged(int code) {
    }

    /** The error line was tapped. */
    protected void onRetry() {
    }

    /** Arguments of the bookmark list: type, bookName, bookID, url, chapterIndex, chapterName. */
    protected Bundle getBookInfo() {
        return getIntent().getExtras();
    }

    /** Arguments of the note list, in the same form. */
    protected Bundle getNoteInfo() {
        return getIntent().getExtras();
    }
}
