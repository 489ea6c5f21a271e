/*
 * Cuts the recommended books into pages of four covers for a ViewPager. getCount rounds the page
 * count up, instantiateItem builds one horizontal row for its slice of the list and adds it to the
 * container, and destroyItem removes that row again. setBooks only swaps the list, and
 * instantiateItem reads it without a null check, so pages are built only after setBooks has been
 * given a list. Each cover's click listener gets the adapter, the cover and the book's index in
 * the whole list.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.RecommendBean.RecommendData;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ImageCache;
import com.baidu.shuchengreadersdk.shucheng91.zone.style.view.StyleBookCoverView;

import java.util.ArrayList;

/**
 * Shows recommended books as one row of covers per page.
 */
public class RecommendPagerAdapter extends PagerAdapter {
	private static final int PAGE_SIZE = 4;
	private final Context context;
	private ArrayList<RecommendData> books;
	AdapterView.OnItemClickListener itemClickListener;
	/** The reader's cover loader; without it the default covers stay. */
	ImageCache imageLoader;

	public RecommendPagerAdapter(Context context) {
		this.context = context;
	}

	public void setBooks(ArrayList<RecommendData> books) {
		this.books = books;
	}

	@Override
	public int getCount() {
		// Rounds up. For example, 9 books give (9 + 3) / 4 = 3 pages, and a null list gives no
		// pages.
		return books == null ? 0 : (books.size() + PAGE_SIZE - 1) / PAGE_SIZE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page counts as changed, so notifyDataSetChanged after setBooks rebuilds all pages.
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LinearLayout page = new LinearLayout(context);
		// The last page may hold fewer covers. For example, page 2 of 9 books runs i from 8 to
		// min(9, 12) = 9, so it holds one cover.
		int end = Math.min(books.size(), (position + 1) * PAGE_SIZE);
		for (int i = position * PAGE_SIZE; i < end; i++) {
			StyleBookCoverView view = new StyleBookCoverView(context);
			view.setDefaultBookCoverResId(R.drawable.sc_default_cover_recommend);
			view.setBookName(books.get(i).bookname, false);
			view.setDrawablePullover(imageLoader);
			view.setImageUrl(books.get(i).imgurl);
			view.setOnClickListener(new ItemClickListener(this, view, i));
			// A width of 0 with weight 1 shares the row width equally among the covers.
			page.addView(view, new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
		}
		container.addView(page);
		return page;
	}
}
