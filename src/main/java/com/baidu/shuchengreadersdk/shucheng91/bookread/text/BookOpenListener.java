/*
 * Callback from the recommend panel: a chosen entry is opened through a FileOpener, as a favorite
 * item when it has one and as a plain file otherwise, and the reader finishes when the opened name
 * ends in .pdf. A clicked recommendation goes to the app's read action with its online link.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.netprotocol.RecommendBean.RecommendData;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.bookmark.FavoriteEntry;
import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

import java.io.File;
import java.util.Locale;

class BookOpenListener implements RecommendPanel.BookOpenCallback {
	final TextViewerActivity activity;

	BookOpenListener(TextViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBookOpened(FavoriteEntry fc) {
		if (fc != null) {
			FileOpener opener = FileOpener.create(activity);
			// The favorite takes priority; the entry's file is opened only when the favorite is
			// null.
			if (fc.favorite != null) {
				FavoriteItem favorite = fc.favorite;
				opener.openBook(favorite);

				// The case-insensitive check means "Book.PDF" lower-cases to "book.pdf" and
				// finishes the reader; any other type leaves it open.
				if (favorite.getName().toLowerCase(Locale.getDefault())
						.endsWith(".pdf"))
					activity.finish();
			} else {
				File file = fc.file;
				opener.openFile(file);

				if (file.getName().toLowerCase(Locale.getDefault())
						.endsWith(".pdf"))
					activity.finish();
			}
		}
	}

	@Override
	public void onRecommendClicked(RecommendData item) {
		if (item != null)
			AppUtils.handleReadAction(activity, item.readOnlineHref, true);
	}
}
