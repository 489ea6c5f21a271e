/*
 * Exit dialog with two tabs, each showing a ViewPager of books: recommendations for the open book
 * and unfinished books from the reading history. The constructor wires both tab buttons and the
 * main button to one listener and opens on the unfinished tab. The first show creates a
 * ContentLoader, which starts the recommend request and the history scan that fill the two book
 * lists. The show methods build or refresh each pager. release drops posted work and stops the
 * unfinished adapter's loading.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.RecommendBean;
import com.baidu.shuchengreadersdk.shucheng91.SuperViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.bookmark.FavoriteEntry;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The reader's exit dialog: a tab of books recommended for the open book and a tab of unfinished
 * books from the reading history. Both load when the dialog is first shown.
 */
public class ExitMenuDialog extends Dialog {
	View recommendPage;
	View unfinishedPage;
	RecommendPagerAdapter recommendAdapter;
	BookCoverPagerAdapter unfinishedAdapter;
	ArrayList<RecommendBean.RecommendData> recommendBooks;
	ArrayList<FavoriteEntry> unfinishedBooks;
	Handler recommendRefreshHandler = new ListRefreshHandler(this);
	Handler unfinishedRefreshHandler = new AdapterRefreshHandler(this);
	final TabSwitcher tabSwitcher = new TabSwitcher();
	RecommendPanel.BookOpenCallback bookClickListener;
	/** True until the first result arrives; an empty history then turns to the recommend tab. */
	boolean initialLoad = true;
	private final String bookPath;
	private final String bookId;
	private Activity hostActivity;
	private final Handler handler = new Handler();
	private ContentLoader loader;

	public ExitMenuDialog(Activity host, String bookPath, String bookId,
			RecommendPanel.BookOpenCallback callback) {
		super(host);
		this.hostActivity = host;
		this.bookPath = bookPath;
		this.bookId = bookId;
		this.bookClickListener = callback;
		setContentView(R.layout.sc_textbrowser_recommend);
		recommendPage = findViewById(R.id.layout_recommend);
		unfinishedPage = findViewById(R.id.layout_end_recommend);
		View.OnClickListener buttons = new DialogButtonListener(this);
		findViewById(R.id.btn_tab_recommend).setOnClickListener(buttons);
		findViewById(R.id.btn_tab_unfinish).setOnClickListener(buttons);
		findViewById(R.id.btn_main).setOnClickListener(buttons);
		switchTab(1);
	}

	@Override
	public void show() {
		super.show();
		// The loader is created only once, so showing the dialog again after a dismiss does not
		// load the lists a second time.
		if (loader == null) {
			loader = new ContentLoader(this);
			loader.load();
		}
	}

	public Activity getHostActivity() {
		return hostActivity;
	}

	public void setHostActivity(Activity activity) {
		this.hostActivity = activity;
	}

	public void runDelayed(Runnable task, long delayMillis) {
		handler.postDelayed(task, delayMillis);
	}

	public void hideMenuWithoutAnimation() {
		dismiss();
	}

	/** Stops the cover loader and drops pending refreshes; the dialog is not shown again after. */
	public void release() {
		// Passing null removes every runnable posted through runDelayed.
		handler.removeCallbacksAndMessages(null);
		recommendRefreshHandler.removeMessages(0);
		unfinishedRefreshHandler.removeMessages(0);
		// The unfinished adapter may still be null if no history result has arrived.
		if (unfinishedAdapter != null) {
			unfinishedAdapter.release();
		}
	}

	/** 0 is the recommend tab, 1 the unfinished tab. */
	public void switchTab(int index) {
		// Any index other than 0 shows the unfinished page.
		recommendPage.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		unfinishedPage.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
		onTabPageSelected(index);
	}

	public void onTabPageSelected(int index) {
		findViewById(R.id.btn_tab_recommend).setSelected(index == 0);
		findViewById(R.id.btn_tab_unfinish).setSelected(index != 0);
	}

	public void showRecommendPages() {
		// The adapter is built on the first call and reused, so later calls only hand it the
		// current list. It gets a cover loader only when the host is a SuperViewerActivity.
		if (recommendAdapter == null) {
			recommendAdapter = new RecommendPagerAdapter(getContext());
			recommendAdapter.itemClickListener = new RecommendItemClickListener(this);
			if (hostActivity instanceof SuperViewerActivity) {
				recommendAdapter.imageLoader = ((SuperViewerActivity) hostActivity).getDrawablePullover();
			}
		}
		recommendAdapter.setBooks(recommendBooks);
		showPages(recommendPage, recommendAdapter);
	}

	public void showUnfinishedPages() {
		// Requires unfinishedAdapter to exist already, since this method does not create it. Each
		// call attaches a new click listener.
		unfinishedAdapter.setOnItemClickListener(new MenuItemClickListener(this));
		unfinishedAdapter.setBooks(unfinishedBooks);
		showPages(unfinishedPage, unfinishedAdapter);
	}

	public void appendUnfinishedBooks(FavoriteEntry[] entries) {
		// Each batch is appended to the books already listed, and the whole list is shown again.
		if (unfinishedBooks == null) {
			unfinishedBooks = new ArrayList<FavoriteEntry>();
		}
		unfinishedBooks.addAll(Arrays.asList(entries));
		showUnfinishedPages();
	}

	private void showPages(View page, android.support.v4.view.PagerAdapter adapter) {
		ViewPager pager = (ViewPager) page.findViewById(R.id.pager_layout);
		// The adapter is set only the first time, which keeps the pager's position. Later calls
		// just notify the adapter that its list changed.
		if (pager.getAdapter() != adapter) {
			pager.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	class TabSwitcher {
		void showRecommendTab() {
			switchTab(0);
		}

		void showUnfinishedTab() {
			switchTab(1);
		}
	}

	/** Starts the recommend request and the history scan that fill the two tabs. */
	static class ContentLoader {
		final ExitMenuDialog dialog;

		ContentLoader(ExitMenuDialog dialog) {
			this.dialog = dialog;
		}

		void load() {
			// Both tasks start at once with no ordering between them. The recommend request
			// reports through RecommendLoadCallback.
			new RecommendTask(dialog.bookId, new RecommendLoadCallback(this)).execute();
			new RecommendLoadTask(this, dialog.bookPath, null, -1).execute();
		}
	}
}
