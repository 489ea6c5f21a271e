/*
 * Base list adapter whose items are the BookInfo list held by a ShelfDeleter. The adapter reads
 * that list on each call and keeps no copy. The constructor registers a ShelfDataListener so that
 * list changes trigger a redraw. It loads the shelf root folder only when the list is still empty.
 * Fields are protected so the click listeners and CoverGridAdapter can share layout values, the
 * mode flag and the listeners. getView returns null here, so a subclass must supply the item
 * views.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.ShelfDeleter;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

/**
 * 说明:书架页的bookList的adapter类
 *
 */
public class BookShelfAdapter extends BaseAdapter {
	protected Activity activity;
	/**
	 * When true, taps toggle selection instead of opening books, and long presses do nothing.
	 */
	protected boolean manageMode;

	protected boolean selectAll; // 是否选择全部
	protected ShelfDeleter shelfManager;
	protected LayoutInflater inflater;
	protected View emptyView;
	protected int columnCount = 3; // 列数
	protected int cellWidth = 0;
	protected int sidePadding = 0;
	/**
	 * Set as the tag of every row view CoverGridAdapter builds. getRowView compares against this
	 * same reference to decide whether a recycled view can be reused.
	 */
	protected String rowTagKey = "TAG_ROW_BOOKVIEW";
	protected int rowSpacing = 0;
	protected int bottomPadding = 0;
	/**
	 * One listener instance of each kind is shared by every cell; each handler finds its book
	 * through the tapped view's tag.
	 */
	protected View.OnLongClickListener longClickListener = new BookLongClickListener(this);
	protected View.OnClickListener clickListener = new BookClickListener(this);


	public BookShelfAdapter(Activity activity, ShelfDeleter shelfManager, boolean manageMode) {
		this.activity = activity;
		this.shelfManager = shelfManager;
		this.manageMode = manageMode;
		// With a null deleter, getCount returns 0, getItem returns null and loadBooks does
		// nothing.
		if(shelfManager!=null) {
			this.shelfManager.addListener(new ShelfDataListener(this));
		}
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Uses the shelf path directly, since no root directory can be asked of a possibly null
		// deleter at this point.
		loadBooks(new File(PathUtil.getShelfPath()), false);

		rowSpacing = AppUtils.dpToPxInContext(activity,12.0F);
		bottomPadding = AppUtils.dpToPxInContext(activity,60.0F);
	}

	/**
	 * maxCount true forces the folder to be reloaded even when books are already listed. With
	 * false, it reloads only when the list is empty.
	 */
	public void refresh(boolean maxCount) {  //数据变化，开始加载
		loadBooks(shelfManager.getRootDir(), maxCount);
		notifyDataSetChanged();
	}


	public void deselectAll() { // 清除所有项目的勾选框
		shelfManager.selectAll(false);
	}

	/**
	 * 加载书籍
	 * @param dir
	 * @param withMax
	 */
	private void loadBooks(File dir, boolean withMax){
		if(shelfManager!=null) {
			// An empty list always triggers a load, so a fresh shelf gets filled on first use
			// whatever withMax is.
			if (shelfManager.getBookInfos().size() == 0 || withMax) {
				shelfManager.loadFolder(dir);
			}

		}
	}

	@Override
	public int getCount() { // 重写方法
		return shelfManager == null ? 0 : shelfManager.getBookInfos().size();
	}

	@Override
	public Object getItem(int position) {
		return shelfManager == null ?  null : ((Object)shelfManager.getBookInfos().get(position));
	}

	@Override
	public long getItemId(int position) {  //重写方法
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Returns null, so this class cannot serve as a ListView adapter by itself.
		return null;
	}

	public void toggleSelectAll() { // 实现全选功能和取消全选
		try {
			// Selects all if any book is unselected, otherwise clears all. An empty shelf ends up
			// cleared. The blank trailing entry (no file) is no book.
			selectAll = false;
			for (int i = 0; i < shelfManager.getBookInfos().size(); i++) {
				BookInfo b = shelfManager.getBookInfos().get(i);
				if (b.getFile() != null && !b.isSelected()) {
					selectAll = true;
					break;
				}
			}
			// Example: three books with one unselected leaves selectAll true, so all three become
			// selected. A second call finds none unselected and clears them all.
			shelfManager.selectAll(selectAll);

			((ShelfManagerActivity) activity).updateSelectionUi();
			this.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void filterBooks(String file) {
		// A null or empty path (no "book_file" extra) leaves the list unchanged.
		if (TextUtils.isEmpty(file)) {
			return;
		}

		if (shelfManager != null) {
			// The UI refresh and redraw after the scan happen only when a deleter exists.
			shelfManager.scanPath(file);

			((ShelfManagerActivity) activity).updateSelectionUi();

			this.notifyDataSetChanged();
		}
	}

	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
	}
}
