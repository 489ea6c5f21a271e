/*
 * Keeps up to five laid-out pages around the current one and rotates them as the reader turns
 * pages. A forward turn takes slot 0 as the current page and shifts the rest down. A backward turn
 * takes slot 4 and shifts the rest up, or in other page-turn modes pops the last page.
 * recycleBitmaps clears every held page and empties the cache.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.BookCoverCache;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.nd.android.pandareaderlib.util.BitmapCacheManager;
import com.nd.android.pandareaderlib.util.Logger2;

public class PageCache {
	private PageLayout currentPage;
	private BookCoverCache<PageLayout> pages = new BookCoverCache<PageLayout>(5);

	public void setPages(BookCoverCache<PageLayout> pages) {
		this.pages = pages;
	}

	public void turnForward() {
		PageLayout page = pages.getRaw(0);
		if (page != null) {
			page.reset();
		}
		setCurrentPage(pages.getRaw(0));
		pages.setRaw(null, 0);
		// Example: slots [A, B, C, D, E] with A now current become [B, C, D, E, null].
		for (int i = 0; i < 4; i++) {
			pages.setRaw(pages.getRaw(i + 1), i);
		}
		pages.setRaw(null, 4);
	}

	public boolean turnBackward() {
		if (ReaderSettings.getInstance().getPageTurnMode() == 1) {
			PageLayout bitmap = pages.getRaw(4);
			if (bitmap != null) {
				bitmap.reset();
			}
			setCurrentPage(pages.getRaw(4));
			pages.setRaw(null, 4);
			for (int i = 4; i > 0; i--) {
				pages.setRaw(pages.getRaw(i - 1), i);
			}
			pages.setRaw(null, 0);
			return true;
		} else if (pages.size() >= 5) {
			PageLayout bitmap = pages.removeLast();
			bitmap.reset();
			setCurrentPage(bitmap);
			return true;
		}
		return false;
	}

	public void recycleBitmaps() {
		Logger2.e("resetBitmap");
		if (ReaderSettings.getInstance().getPageTurnMode() == 0) {
			if (pages.size() != 0) {
				for (int i = 0; i < pages.size(); i++) {
					if (pages.getRaw(i) != null) {
						pages.getRaw(i).clearAll();
					}
				}
			}
		} else {
			// Walks the fixed slots 0 to 4 regardless of size().
			for (int i = 0; i <= 4; i++) {
				PageLayout bitmap = pages.getRaw(i);
				if (bitmap != null) {
					bitmap.clearAll();
				}
			}
		}
		BitmapCacheManager.getInstance().release();
		pages.clear();
	}

	public PageLayout getCurrentPage() {
		return currentPage;
	}

	/**
	 * Every page that becomes current is reset here, including pages the turn methods have already
	 * reset.
	 */
	public void setCurrentPage(PageLayout currentPage) {
		this.currentPage = currentPage;
		if (currentPage != null) {
			currentPage.reset();
		}
	}

}
