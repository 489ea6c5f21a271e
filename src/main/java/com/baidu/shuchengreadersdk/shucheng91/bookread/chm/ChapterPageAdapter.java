/*
 * Presents a slice of a source ChmIndexList as the list adapter: pageIndex picks the window,
 * getCount and getChmIndex translate page-relative positions into source indices, and the
 * page-moving methods all go through selectInPage.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.chm;

import com.baidu.shuchengreadersdk.shucheng91.bookread.chm.index.adapter.ChmIndexList;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.parser.chm.CHMIndex;

// 将目录按每页20条分页显示
class ChapterPageAdapter extends ChmIndexList {
	private ChmIndexList source;

	private int pageIndex;

	private int total;

	private int initialPosition;

	
	public ChapterPageAdapter(ChmIndexList source) {
		super();
		itemHeight = AppUtils.dipToPx(60.0F);
		this.source = source;
		this.total = source.getCount();
		this.initialPosition = this.selectInPage(source.getCurrentIndex());
	}

	/**
	 * Takes an absolute entry index: 45 gives page 2 and position 5, and the inherited
	 * selectedIndex is 5 only if 45 is the source's current entry, else -1.
	 */
	public int selectInPage(int page) {
		pageIndex = page / 20;
		int position = page % 20;
		if(page == source.getCurrentIndex()){
			selectedIndex = position;
		}else{
			selectedIndex = -1;
		}

		return position;
	}

	public int getInitialPosition() {
		return this.initialPosition;
	}

	public int getPageIndex() {
		return this.pageIndex;
	}

	public int getPageCount() {
		// Ceiling division: 41 entries give 3 pages, 40 give 2.
		return total <= 0 ? 0 : ((total + 20 - 1) / 20);
	}

	public int toAbsolutePosition(int position) {
		return this.pageIndex * 20 + position;
	}

	public boolean hasNextPage() {
		// The last page index is total/20, minus one when total divides evenly, matching
		// getPageCount.
		return pageIndex < (total / 20) - ((total % 20) == 0 ? 1 : 0);
	}

	public boolean hasPrevPage() {
		return pageIndex > 0;
	}

	public boolean nextPage() {
		if (hasNextPage()) {
			this.selectInPage((pageIndex + 1) * 20);
			return true;
		}
		return false;
	}

	public boolean previousPage() {
		if (hasPrevPage()) {
			this.selectInPage((pageIndex - 1) * 20);
			return true;
		}
		return false;
	}

	public boolean jumpTo(int pageIndex) {
		if (pageIndex >= 0 && pageIndex < this.getPageCount()) {
			this.selectInPage(pageIndex * 20);
			return true;
		}
		return false;
	}

	@Override
	public CHMIndex getChmIndex(int position) {
		return source.getChmIndex(pageIndex * 20 + position);
	}

	@Override
	public int getCount() {
		// Full pages hold 20 entries; the final partial page holds the remainder.
		if (pageIndex < total / 20) {
			return 20;
		}
		return total % 20;
	}

}
