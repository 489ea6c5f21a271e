/*
 * Lays out a list of book entries as ViewPager pages of cover views, each page a grid of rows by
 * columns, and fills in the cover images off the UI thread. createPage builds one page and calls
 * createCoverView per slot. A cover comes from coverCache when a valid drawable is held there.
 * Otherwise the view shows the shared default cover and a CoverLoadTask is posted to the
 * CoverLoaderThread started in the constructor; that task caches the decoded bitmap and sends a
 * CoverMessage to CoverHandler, which sets it on the view. The running flag, cleared by release(),
 * gates both the task and the handler.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.bookmark.FavoriteEntry;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookFileNames;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.CoverDrawable;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.ScreenSize;
import com.baidu.shuchengreadersdk.shucheng91.common.view.BookCoverLayout;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.style.view.StyleBookCoverView;
import com.nd.android.pandareaderlib.util.storage.PathUtil;
import com.nd.android.pandareaderlib.parser.ndb.NdbDocument;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class BookCoverPagerAdapter extends PagerAdapter {
	private Context context;
	private ArrayList<FavoriteEntry> books;
	/**
	 * Cached size of books so getCount need not touch the list; kept in step only through
	 * setBooks.
	 */
	private int bookCount;
	/**
	 * Loaded once by loadDefaultCover and then shared by every cover view that has no cached image
	 * yet.
	 */
	private Bitmap defaultCover;
	int coverWidth;
	int coverHeight;
	private int rows;
	private int columns;
	/**
	 * Keyed by pickCoverKey(path, name); written from the loader thread and read on the UI thread.
	 * Soft references let the system reclaim covers under memory pressure, so every lookup checks
	 * the drawable again.
	 */
	HashMap<String, SoftReference<Drawable>> coverCache;
	/**
	 * Read by CoverLoadTask and CoverHandler; once release() sets it false, late loads are neither
	 * cached nor applied.
	 */
	final AtomicBoolean running = new AtomicBoolean(true);
	private CoverLoaderThread loaderThread;
	Handler handler = new CoverHandler(this);
	AdapterView.OnItemClickListener itemClickListener;

	public BookCoverPagerAdapter(Context context) {
		this.context = context;
		coverWidth = (int) context.getResources()
				.getDimension(R.dimen.sc_recommend_default_width);
		coverHeight = (int) context.getResources()
				.getDimension(R.dimen.sc_recommend_default_height);
		coverCache = new HashMap<String, SoftReference<Drawable>>();
		loaderThread = new CoverLoaderThread(this);
		loaderThread.start();
		ScreenSize screen = ScreenSize.getScreenSize();
		// In landscape one row holds as many covers as fit, capped at 7: with an 800 px screen, a
		// 150 px default cover and a 10 px margin, the step is 150 + 20 = 170 and 800 / 170 = 4
		// columns. Portrait is fixed at 2 rows of 4.
		if (screen.landscape) {
			rows = 1;
			int combinedWidth = BitmapUtils
					.getDrawableSize(BookCoverLayout.defaultCover).width
					+ (BookCoverLayout.coverMargin << 1);
			columns = Math.min(screen.width / combinedWidth, 7);
		} else {
			rows = 2;
			columns = 4;
		}
	}

	public void setBooks(ArrayList<FavoriteEntry> books) {
		this.books = books;
		bookCount = books != null ? books.size() : 0;
	}

	public void setOnItemClickListener(
			AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getCount() {
		// Rounds up so a partly filled last page still counts, e.g. 10 books at 8 per page give
		// (10 + 7) / 8 = 2 pages; no books give 0.
		int pageSize = rows * columns;
		return (bookCount + pageSize - 1) / pageSize;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone makes ViewPager rebuild all pages on notifyDataSetChanged,
		// so new data from setBooks shows at once.
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (object != null && object instanceof View) {
			container.removeView((View) object);
		}
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// When the page would be empty, null is returned and nothing is added to the container.
		View view = createPage(position, books);
		if (view != null) {
			container.addView(view);
		} else {
			view = null;
		}
		return view;
	}

	public void release() {
		// The flag is cleared first so that a CoverLoadTask still running neither caches nor posts
		// a bitmap that is about to be recycled.
		running.set(false);
		if (loaderThread != null) {
			loaderThread.destroy();
		}
		if (handler != null) {
			// Drops covers already queued for CoverHandler; CoverLoadTask sends them with what 0.
			handler.removeMessages(0);
		}
		if (coverCache != null) {
			Drawable drawable;
			Bitmap bitmap;
			for (String key : coverCache.keySet()) {
				drawable = coverCache.get(key).get();
				if (drawable == null) {
					continue;
				}
				if (drawable instanceof CoverDrawable) {
					bitmap = ((BitmapDrawable) ((CoverDrawable) drawable).getWrappedDrawable())
							.getBitmap();
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			}
			coverCache.clear();
		}
	}

	/**
	 * Uses the books argument rather than the field, and returns null when the list is empty or
	 * the position lies past its end.
	 */
	private View createPage(int position, ArrayList<FavoriteEntry> books) {
		if (books == null || books.isEmpty()) {
			return null;
		}
		int bookCount = books.size();
		int start = position * rows * columns;
		if (start >= bookCount) {
			return null;
		}
		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		page.setPadding(0, AppUtils.dipToPx(8.0F), 0,
				AppUtils.dipToPx(5.0F));
		LinearLayout.LayoutParams column = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// This weight is given to the spacers between covers, so the free width of a row is split
		// evenly among them.
		column.weight = 1.0F;
		LinearLayout.LayoutParams row = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		row.height = AppUtils.dipToPx(12.0F);
		int r = 0;
		View coverView;
		for (; r < rows; ++r) {
			LinearLayout rowContainer = new LinearLayout(context);
			rowContainer.setOrientation(LinearLayout.HORIZONTAL);
			rowContainer.setGravity(Gravity.CENTER_VERTICAL);
			int padding = AppUtils.dipToPx(12.5F);
			rowContainer.setPadding(padding, 0, padding, 0);
			int c = 0;
			for (; c < columns; ++c) {
				coverView = null;
				// Index into the whole list: with 2 rows of 4, page 1 starts at 8, so row 1,
				// column 2 is 8 + 4 + 2 = 14.
				int idx = start + columns * r + c;
				if (idx < bookCount) {
					FavoriteEntry favorite = books.get(idx);
					if (favorite != null) {
						coverView = createCoverView(idx, favorite);
						coverView
								.setOnClickListener(new ItemClickListener2(
										this, coverView, idx));
					}
				}
				// Slots past the end, or holding a null entry, get an invisible placeholder so the
				// last row keeps the same spacing as full rows.
				if (coverView == null) {
					coverView = createCoverView(idx, (FavoriteEntry) null);
					coverView.setVisibility(View.INVISIBLE);
				}
				rowContainer.addView(coverView, LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				if (c != columns - 1) {
					LinearLayout spacer = new LinearLayout(context);
					rowContainer.addView(spacer, column);
				}
			}
			page.addView(rowContainer, LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// A fixed 12 dp gap separates rows; none follows the last row.
			if (r != rows - 1) {
				LinearLayout spacer = new LinearLayout(context);
				page.addView(spacer, row);
			}
		}
		return page;
	}

	private View createCoverView(int position, FavoriteEntry book) {
		StyleBookCoverView view = new StyleBookCoverView(context);
		view.setBookNameSingleLine(true);
		view.setDefaultBookCoverResId(R.drawable.sc_default_cover_recommend);
		int textColor = ApplicationInit.appContext.getResources().getColor(
				ReaderSettings.getInstance().isNightMode() ? R.color.sc_black6
						: R.color.sc_black2);
		view.setBookNameTextColor(textColor);
		view.setNamePadding(-1, -1, -1,
						AppUtils.dipToPx(5.0F));
		String bookPath = null;
		String bookName = null;
		String cacheKey;
		if (book != null) {
			File file = book.file;
			// A history record wins over a plain file. When its tags yield a name, the path
			// becomes that name plus ".ndl", which also changes the cache key and the image
			// loaded.
			if (book.favorite != null) {
				bookName = resolveBookName(book.favorite);
				bookPath = PathUtil.resolveBookPath(book.favorite.getName());
				if (!TextUtils.isEmpty(book.favorite.getTags())) {
					String cover = AppUtils.getBookName(book.favorite.getTags());
					if (!TextUtils.isEmpty(cover)) {
						bookPath = PathUtil.resolvePath(cover + ".ndl");
					}
				}
			} else if (file != null) {
				bookName = BookFileNames.getDisplayName(file.getName());
				bookPath = file.getAbsolutePath();
			}
			view.setBookName(bookName, false);
			cacheKey = pickCoverKey(bookPath, bookName);
			// The cached drawable is fetched again after the check because the soft reference may
			// have been cleared meanwhile.
			if (coverCache != null && coverCache.get(cacheKey) != null
					&& !BitmapUtils.isDrawableInvalid(coverCache
							.get(cacheKey).get())) {
				view.setBookCover(coverCache.get(cacheKey).get());
			} else {
				view.setBookCover(BitmapUtils.toDrawable(
						loadDefaultCover(bookPath)));
				// The default cover shows until the loader thread delivers the real one through
				// CoverHandler.
				loadCoverAsync(position, bookPath, bookName, view);
			}
		} else {
			// A null entry yields a blank, cover-less view; createPage hides it.
			view.setBookName("", false);
		}
		return view;
	}

	private void loadCoverAsync(int position, String path, String name,
			StyleBookCoverView view) {
		if (loaderThread != null) {
			loaderThread.post(new CoverLoadTask(this, path, name,
					position, view));
		}
	}

	String pickCoverKey(String bookPath, String name) {
		// The path is the key when present; an entry without a path falls back to its display
		// name, so two such books with the same name share one cache slot.
		return !TextUtils.isEmpty(bookPath) ? bookPath : name;
	}

	private Bitmap loadDefaultCover(String bookPath) {
		// Only the first call's path is passed to getCoverBitmap; later calls reuse that bitmap
		// whatever path they are given.
		if (defaultCover == null) {
			defaultCover = BookShelfManager.getInstance().getCoverBitmap(bookPath,
					coverWidth, coverHeight);
		}
		return defaultCover;
	}

	private String resolveBookName(FavoriteItem favorite) {
		String url = favorite.getUrl();
		String internalName = favorite.getName();
		String tags = favorite.getTags();
		String bookName = null;
		NdbDocument doc = new NdbDocument(internalName);
		// A readable NdbDocument title takes priority. Every other branch starts from the last
		// path segment of the stored name; the second one replaces it with the name taken from the
		// tags when that is non-null.
		if (doc.isValid() && doc.getBookName() != null) {
			bookName = doc.getBookName();
		} else if (url != null
				&& (tags != null && !tags.equals("") || internalName.endsWith(".txt") || internalName
						.endsWith("gif"))) {
			bookName = internalName.substring(internalName.lastIndexOf("/") + 1);
			ReadHistoryDao dao = new ReadHistoryDao();
			dao.openDatabase();
			String name = AppUtils.getBookName(tags);
			bookName = name != null ? name : bookName;
			dao.closeDatabase();
		} else if (url != null && internalName.endsWith(".ndz")) {
			bookName = internalName.substring(internalName.lastIndexOf("/") + 1);
		} else {
			bookName = internalName.substring(internalName.lastIndexOf("/") + 1);
		}
		// Whichever name is chosen is passed through the same display-name conversion used for
		// plain files.
		return BookFileNames.getDisplayName(bookName);
	}
}
