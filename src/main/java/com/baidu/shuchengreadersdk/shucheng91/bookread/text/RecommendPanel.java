package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.netprotocol.RecommendBean.RecommendData;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.bookmark.FavoriteEntry;

/**
 * The exit dialog's panels of recommended and unfinished books.
 */
public class RecommendPanel {

	/** Told which unfinished book or recommendation was tapped. */
	public interface BookOpenCallback {
		void onBookOpened(FavoriteEntry entry);

		void onRecommendClicked(RecommendData item);
	}
}
