/*
 * Screen for managing shelf books. It selects books and deletes them, switches between list and
 * cover layouts, and picks the sort order. The screen owns a single ShelfDeleter, created lazily
 * and shared by both adapters. It is released in onDestroy. Style and sort choices are stored in
 * ReaderSettings and read back on creation. Adapters call back into updateSelectionUi after
 * selection changes. That method updates the count and buttons, and closes the screen once the
 * shelf has no books.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.SlidingBackActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.ShelfDeleter;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

import java.util.ArrayList;
import java.util.List;

public class ShelfManagerActivity extends SlidingBackActivity implements View.OnClickListener{
	private TextView selectAllButton; // 全选
	private Button deleteButton; // 删除

	private TextView styleText; // 显示大图标和列表显示
	private TextView countText; // 全选选中的个数
	private ImageButton coverStyleButton; // 封面按钮
	private ImageButton listStyleButton; // 列表按钮
	private TextView sortText; // 排序类型
	/**
	 * Index to sort type is reversed: entry 0 is sort type 2, entry 1 is type 1, entry 2 is type
	 * 0. onClick and applySortOrder both rely on this mapping.
	 */
	private static final String[] sortOptions = new String[] { "按阅读时间排序", "按收藏时间排序",
			"按书籍名称排序" };
	private PopupWindow sortPopup; // 排序
	private ListView bookList; // 书架列表

	private BookListAdapter listStyleAdapter; // 列表模式adapter
	private CoverGridAdapter coverStyleAdapter; // cover模式adapter
	private BookShelfAdapter adapter; // bookList 的adapter

	/**
	 * Path of the long-pressed book, passed to filterBooks once the adapter exists.
	 */
	private String bookFile;

	private ShelfDeleter shelfManager = null;

	/**
	 * Callers pass the file path of the book that was long-pressed.
	 */
	public static void start(Context context, String file) {
		Intent intent = new Intent(context, ShelfManagerActivity.class);
		intent.putExtra("book_file", file);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			bookFile = bundle.getString("book_file");
		}
		setContentView(R.layout.sc_activity_bookmanager);

		/* binding views */
		bookList = (ListView) findViewById(R.id.book_list);
		styleText = (TextView) findViewById(R.id.text_style);
		countText = (TextView) findViewById(R.id.text_num);
		selectAllButton = (TextView) findViewById(R.id.btn_all);
		deleteButton = (Button) findViewById(R.id.btn_del);
		Button cancelButton = (Button) findViewById(R.id.btn_cancel);
		coverStyleButton = (ImageButton) findViewById(R.id.cover_style);
		listStyleButton = (ImageButton) findViewById(R.id.list_style);
		LinearLayout sortButton = (LinearLayout) findViewById(R.id.layout_sort);
		sortText = (TextView) findViewById(R.id.txt_sort);

		/* 绑定监听器 */
		selectAllButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		coverStyleButton.setOnClickListener(this);
		listStyleButton.setOnClickListener(this);
		sortButton.setOnClickListener(this);
		// Runs before any adapter exists. shelfManager is still null here, so the close check is
		// skipped and getShelfManager creates the deleter.
		updateSelectionUi();// 更新全选按钮、删除按钮的状态

		// 设置排序
		applySortOrder(ReaderSettings.getInstance().getSortType());

		final int viewStyle = ReaderSettings.getInstance().getViewStyle();
		// init true sets only the buttons and the stored style; the adapter is attached a few
		// lines below.
		applyStyle(viewStyle, true);

		// Picks the adapter from the style just stored and attaches it to the list.
		updateAdapter();

		// Marks the long-pressed book through the deleter's scan, then refreshes counts. A missing
		// extra leaves nothing changed.
		adapter.filterBooks(bookFile);
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 切换显示adapter
	 */
	private void updateAdapter() {
		// 0代表列表模式，1代表封面模式
		if (ReaderSettings.getInstance().getViewStyle() == 1) {
			// Each adapter is built once with manage mode on and kept, so switching style back
			// reuses it and its listener on the shared deleter.
			if (coverStyleAdapter == null) { // 没有创建过，首次进入进行创建
				coverStyleAdapter = new CoverGridAdapter(this, getShelfManager(), true);
			}
			if (adapter != coverStyleAdapter) {
				adapter = coverStyleAdapter;
			}
		} else {
			if (listStyleAdapter == null) {
				listStyleAdapter = new BookListAdapter(this, getShelfManager(), true);
			}
			if (adapter != listStyleAdapter) {
				adapter = listStyleAdapter;
			}
		}
		if (bookList != null) {
			bookList.setAdapter(adapter);
		}
	}

	private ShelfDeleter getShelfManager() {
		if (shelfManager == null) {
			// The only place the deleter is created; onDestroy sets it back to null after
			// releasing it.
			shelfManager = new ShelfDeleter(this,false);
		}
		return shelfManager;
	}

	@Override
	public void onWaitingStateChanged(boolean isWaiting) {
		// Re-picks the adapter first, so a style change takes effect before the refresh. isWaiting
		// is passed through as the forced-reload flag.
		updateAdapter();
		if(adapter != null){
			adapter.refresh(isWaiting);
		}
	}

	/** 清除所有书籍的选中状态 */
	public void initFragmentManager(){
		if (adapter != null) {
			adapter.deselectAll();
		}
	}

	@Override
	public void onDestroy() {
		// Detaching the adapter first keeps the list from drawing while the deleter is released.
		bookList.setAdapter(null);
		adapter = null;
		if (shelfManager != null) {
			shelfManager.release();
			shelfManager = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		/* process coverview button click */
		if (viewId == R.id.cover_style) {
			applyStyle(1, false);

			/* process listview button click */
		} else if (viewId == R.id.list_style) {
			applyStyle(0, false);

			/* process select all button click */
		} else if (viewId == R.id.btn_all) {
			adapter.toggleSelectAll();
			/* process delete action button click */
		} else if (viewId == R.id.btn_del) {
			// The delete button hands off to the deleter's mergeFileLists.
			getShelfManager().mergeFileLists();
			/* process cancel button click */
		} else if (viewId == R.id.btn_cancel) {
			finish();

		} else if (viewId == R.id.layout_sort) {

			/* show sort options popup window */
			showSortPopup(v);

		} else if (viewId == R.id.sort1 || viewId == R.id.sort2 ) {

			/* bookshelf sort options popup window */
			String curSortName = ((TextView) v).getText().toString();

			// Matched by displayed text, so the popup labels must match sortOptions exactly.
			// Example: "按书籍名称排序" is entry 2 and stores sort type 0.
			if (sortOptions[0].equals(curSortName)) {
				ReaderSettings.getInstance().setSortType(2);
			} else if (sortOptions[1].equals(curSortName)) {
				ReaderSettings.getInstance().setSortType(1);
			} else if (sortOptions[2].equals(curSortName)) {
				ReaderSettings.getInstance().setSortType(0);
			}

			sortText.setText(curSortName);

			// Changing the sort order clears every selection and lists the shelf in the new order.
			initFragmentManager();
			// Selections are cleared first; refresh(true) then reloads the folder so the list
			// comes back in the new order.
			adapter.refresh(true);
			updateSelectionUi();

			dismissSortPopup();
		}
	}

	/**
	 * Called from onCreate, both adapters and BookClickListener after selection changes.
	 */
	public void updateSelectionUi() {
		// A shelf with no book left closes the screen. The null check lets the first call from
		// onCreate through so the deleter gets created.
		if (shelfManager != null && shelfManager.getBookCount() == 0) {
			finish();
		} else {
			String selectedStr = getResources().getString(R.string.sc_delete_count);
			// The value refreshFiles returns is used as the selected count: it enables delete and
			// fills the count text.
			int size = getShelfManager().refreshFiles();
			if (size == 0) {
				deleteButton.setEnabled(false);
			} else {
				deleteButton.setEnabled(true);
			}
			// The count is padded with spaces, so for 3 selected books the format argument is " 3
			// ".
			String str = String.format(selectedStr, " " + size + " ");
			countText.setText(str);
			// The label becomes cancel-all only when every book is selected. A count of zero
			// always shows select-all.
			if (size == 0 || size != shelfManager.getBookCount()) {
				selectAllButton.setText("全选");
			} else {
				selectAllButton.setText("取消全选");
			}
		}
	}

	/**
	 * 改变页面显示
	 *
	 * @param defaultValue
	 */
	private void applyStyle(int defaultValue, boolean init) {
		// Only 0 (list) and 1 (cover) are handled; any other value changes nothing.
		switch (defaultValue) {
			case 0: // 列表模式

				ReaderSettings.getInstance().setViewStyle(0);
				styleText.setText(getResources().getString(R.string.sc_list_style));
				coverStyleButton.setSelected(false);
				coverStyleButton.setClickable(true);
				listStyleButton.setSelected(true);
				listStyleButton.setClickable(false);
				// Outside init, the adapter is switched and refreshed immediately, without a
				// forced reload.
				if (!init) {
					onWaitingStateChanged(false);
				}
				break;

			case 1: // 封面模式
				ReaderSettings.getInstance().setViewStyle(1);
				styleText.setText(getResources().getString(R.string.sc_cover_style));
				coverStyleButton.setSelected(true);
				coverStyleButton.setClickable(false);
				listStyleButton.setSelected(false);
				listStyleButton.setClickable(true);
				if (!init) {
					onWaitingStateChanged(false);
				}
				break;
		}
	}

	private void applySortOrder(int value) {
		// Shows the label for a stored sort type using the reversed mapping. Unknown values leave
		// the label as the layout set it.
		switch (value) {
		case 0:
			sortText.setText(sortOptions[2]);
			break;
		case 1:
			sortText.setText(sortOptions[1]);
			break;
		case 2:
			sortText.setText(sortOptions[0]);
			break;
		}
	}

	/**
	 * 显示排序选项
	 *
	 * @param parent
	 */
	private void showSortPopup(View parent) {
		View popView = LayoutInflater.from(this).inflate(R.layout.sc_shelf_manager_sort_pop, null);
		TextView sortOption1 = (TextView) popView.findViewById(R.id.sort1);
		TextView sortOption2 = (TextView) popView.findViewById(R.id.sort2);
		try {
			List<String> opts = new ArrayList<String>();
			// Leaves out the currently shown option, so the two popup entries are the other two
			// orders. If the label matched none, the first two are shown.
			for (int i = 0; i < sortOptions.length; i++) {
				if (!sortText.getText().toString().equals(sortOptions[i])) {
					opts.add(sortOptions[i]);
				}
			}
			sortOption1.setText(opts.get(0));
			sortOption2.setText(opts.get(1));
		} catch (Exception e) {
			// An index failure, should fewer than two options remain, is printed and the popup
			// keeps its layout's own labels.
			e.printStackTrace();
		}
		// Popup entries route back to this activity's onClick, where their ids select the sort
		// branch.
		sortOption1.setOnClickListener(this);
		sortOption2.setOnClickListener(this);

		sortPopup = new PopupWindow(popView, getResources().getDimensionPixelOffset(
				R.dimen.sc_shelf_mgr_sort_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		sortPopup.setTouchable(true);
		// The touch interceptor is given this activity.
		sortPopup.setTouchInterceptor(new com.baidu.shuchengreadersdk.shucheng.ui.shelf.ShelfManagerTouchListener(this));
		sortPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.sc_shelf_mgr_sort_more_bg));
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		// Placed at the sort button's left edge, just below it, overlapping its bottom by 2 px.
		sortPopup.showAtLocation(parent, Gravity.LEFT | Gravity.TOP, x, y + parent.getHeight() - 2);
	}

	private void dismissSortPopup() {
		if (sortPopup != null) {
			sortPopup.dismiss();
			// Cleared so a later dismiss call does nothing.
			sortPopup = null;
		}
	}
}
