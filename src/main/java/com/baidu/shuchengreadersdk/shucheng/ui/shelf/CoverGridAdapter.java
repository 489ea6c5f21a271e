/*
 * Shows the shelf as a grid of book covers inside a ListView. Each list item is a horizontal row
 * holding columnCount NewBookCoverStyleView cells. Column count and cell width come from the
 * screen width, computed once after the base constructor has loaded the books. getView maps a row
 * position to a run of book indices. It reuses row views tagged with rowTagKey and binds each cell
 * to a BookInfo. Covers load asynchronously through CoverLoadCallback, which checks the cell's tag
 * before drawing.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.CoverCallback;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.ShelfDeleter;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

public class CoverGridAdapter extends BookShelfAdapter {

	protected GridState gridState;
	/**
	 * Shared by every cell; it checks the view's tag so covers that arrive late for a recycled
	 * cell are dropped.
	 */
	protected CoverCallback coverLoadCallback = new CoverLoadCallback(this);

	public CoverGridAdapter(Activity activity, ShelfDeleter shelfManager,
			boolean manageMode) {
		super(activity, shelfManager, manageMode);
		// Has to run after super(), which needs activity set, and before any getView call, since
		// cells are created with cellWidth.
		computeLayout();
		gridState = new GridState(this);
	}

	private void computeLayout() {
		WindowManager wm = (WindowManager) activity.getSystemService("window");
		int screenWidth = wm.getDefaultDisplay().getWidth();
		float dpValue = (float) screenWidth;
		dpValue = AppUtils.pxToDip(activity, dpValue);
		// Example: a 1080 px wide screen at density 3 is 360 dp, and 360 / 120 gives 3 columns. At
		// 720 dp it would be 6 columns. Narrower screens are raised to 3.
		columnCount = (int) dpValue / 120;
		if (columnCount < 3) {
			columnCount = 3;
		}
		// Subtracts a fixed 18 dp margin before dividing. Example: 1080 px at density 3 gives
		// (1080 - 54) / 3 = 342 px per cell.
		cellWidth = (screenWidth - AppUtils.dpToPxInContext(activity,25 - 7))
				/ columnCount;
		// Half the leftover width. In the example above, (1080 - 3 * 342) / 2 = 27 px.
		sidePadding = (wm.getDefaultDisplay().getWidth() - columnCount
				* cellWidth) / 2;
	}

	@Override
	public int getCount() {
		// Rows are books divided by columns, rounded up. Example: 7 books in 3 columns give 3
		// rows, the last holding one book.
		int rowCount = (int) Math.ceil((shelfManager.getBookInfos().size() * 1.0)
				/ columnCount);
		// An empty shelf still yields one row when an empty view is set, so that view can be
		// shown.
		if (rowCount == 0 && emptyView != null) {
			rowCount = 1;
		}
		return rowCount;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowRootView = null;
		if (shelfManager == null || shelfManager.getBookInfos().size() == 0) {
			rowRootView = emptyView;
			int parentHeight = 0;
			if (parent.getChildCount()>0) {
				parentHeight = parent.getChildAt(0).getHeight();
			}
			// Stretches the empty view to fill the list height below its first child.
			emptyView.setMinimumHeight(parent.getHeight() - parentHeight);
		} else {
			// Row n starts at book index n * columnCount.
			rowRootView = getRowView(convertView, position * columnCount);
			// Inner rows get the normal row spacing; the last row gets the larger bottom padding.
			if (position < getCount() - 1) {
				rowRootView.setPadding(0, 0, 0, rowSpacing);
			} else {
				rowRootView.setPadding(0, 0, 0, bottomPadding);
			}
			rowRootView.setTag(rowTagKey);

			// A single row is stretched to the list's height minus its first child's height.
			// Otherwise the minimum is reset, since recycled rows may carry an earlier stretch.
			if (getCount() == 1) {
				int parentHeight = 0;
				if (parent.getChildCount()>0) {
					parentHeight = parent.getChildAt(0).getHeight();
				}
				rowRootView.setMinimumHeight(parent.getHeight() - parentHeight);
			} else {
				rowRootView.setMinimumHeight(0);
			}

		}

		return rowRootView;
	}

	private LinearLayout getRowView(View v, int startCol) {
		LinearLayout rowView = null;
		// Reference comparison: only views tagged by this adapter with this same string object are
		// reused.
		if (v != null && v.getTag() == rowTagKey) {
			rowView = (LinearLayout) v;
		} else {
			rowView = (LinearLayout) inflater.inflate(
					R.layout.sc_bookshelf_row_item, null);
		}
		// Cells are created and added on demand, so a row inflated from the layout gains up to
		// columnCount cells the first time it is filled.
		for (int i = 0; i < columnCount; i++) {
			NewBookCoverStyleView cellView = getCellAt(rowView, i);
			int cellPosition = startCol + i;
			if (cellView == null) {
				cellView = createCell();
				rowView.addView(cellView);
			}
			// Cells past the end of the list, such as the two spare cells when the last row holds
			// one book, are kept but hidden. The row's layout stays the same.
			if (cellPosition < shelfManager.getBookInfos().size()) {
				final BookInfo bookInfo = shelfManager.getBookInfos().get(
						startCol + i);
				cellView.setVisibility(View.VISIBLE);
				/** 管理模式下隐藏添加书籍的占位项 */
				if ("-1".equals(bookInfo.getTitle())
						&& manageMode) {
					// INVISIBLE, not GONE, keeps the placeholder's slot so the other cells do not
					// shift.
					cellView.setVisibility(View.INVISIBLE);
				}

				// The row argument receives startCol, the list index of the row's first book, not
				// the row number.
				this.bindBook(bookInfo, cellView, startCol, i);
			} else {
				cellView.setVisibility(View.INVISIBLE);
			}
		}
		return rowView;
	}

	private NewBookCoverStyleView createCell() {// 返回好的实例
		NewBookCoverStyleView cellView = new NewBookCoverStyleView(
				activity);
		cellView.setFocusable(true);
		cellView.setWidth(cellWidth);
		cellView.setOnLongClickListener(longClickListener);
		cellView.setOnClickListener(clickListener);
		return cellView;
	}

	private NewBookCoverStyleView getCellAt(LinearLayout rowView, int columnIndex) {
		try {
			if (rowView == null) {
				return null;
			}
			// A column index beyond the existing children returns null, telling the caller to
			// create a cell.
			if (columnIndex >= rowView.getChildCount()) {
				return null;
			} else {
				return (NewBookCoverStyleView) rowView
						.getChildAt(columnIndex);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private void bindBook(final BookInfo bookInfo, NewBookCoverStyleView cellView,
			int row, int col) {
		// The flag passed with the name is whether the book's status is 0.
		cellView.setBookName(bookInfo.getFilePath(),bookInfo.getStatus()==0);
		if(!manageMode) {
			cellView.setUpdateCount(bookInfo.getReadPercent());
		}else{
			cellView.setSelStatus(true,bookInfo.isSelected());
		}

		cellView.setRowIndex(row);
		cellView.setColumeIndex(col);
		// The placeholder gets a null tag, which BookClickListener treats as the add-book entry
		// and BookLongClickListener ignores.
		cellView.setTag("-1".equals(bookInfo.getTitle()) ? null : bookInfo);
		// Directories show the shelf's folder cover with default text type 0 and no border. Files
		// request their cover asynchronously. An entry with no file shows the add-book image.
		if (bookInfo.getFile() != null) {
			if (bookInfo.getFile().isDirectory()) {
				cellView.setDefaultCoverName(bookInfo.getFilePath(), 0);
				cellView.setCoverBorderVisible(false);
				cellView.setCoverImageView(shelfManager.getFolderCover());
			} else {
				cellView.setCoverBorderVisible(true);
				// The callback may run after this cell has been rebound; CoverLoadCallback
				// compares tags to catch that.
				shelfManager.loadCover(bookInfo, cellView, true, coverLoadCallback);
			}

		} else {
			cellView.setCoverBorderVisible(false);
			cellView.setCoverImageView(R.drawable.sc_book_shelf_add_book);
		}
	}

}
