/*
 * Reads bookmarks from BookmarkDatabase, sorts them newest first and opens the book that a chosen
 * bookmark points at. The two static query methods each open a BookmarkDatabase, turn every cursor
 * row into a BookRecord, and close the cursor and database before returning. The instance methods
 * work on the activity field. showActionDialog builds confirm or action dialogs whose listeners
 * call back into onItemSelected, onItemDeleted, onItemsCleared or showActionDialog itself.
 * openFavorite either hands the bookmark back to the calling screen as a result or launches a
 * viewer through openBookFile. The three on* hooks are empty in this class.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view.PdfViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;
import com.nd.android.pandareaderlib.parser.umd.UmdParser;
import com.nd.android.pandareaderlib.parser.ndb.NdbDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * @desc 书签管理类，占用 Context 引用，管理方法包含：
 * 1. queryFavorites()/queryFavoritesFiltered( )查询某本书全部的书签/ 某一章内的书签;
 * 2. sortFavorites( )按创建时间由近到远排序.
 */
public class FavoriteManager extends FavoriteBase {

	/**
	 * Called by BookmarkOperationListener for row 0; it does nothing in this class.
	 */
	public void onItemSelected(BookRecord ext) {
	}
	
	/**
	 * Called by DeleteBookmarkListener after its dialog is dismissed; empty here.
	 */
	public void onItemDeleted(BookRecord ext) {
	}
	
	/**
	 * Called by DeleteAllBookmarksListener once the delete-all confirmation is accepted; empty
	 * here.
	 */
	public void onItemsCleared(BookRecord ext) {
	}

	/**
	 * @desc 展示 ActionDialog
	 * */
	protected final void showActionDialog(final int actionType, final BookRecord bookRecord) {
		// A null record shows no dialog, whatever the type.
		if (bookRecord == null) {
			return;
		}

		DialogBuilder builder;

		// 0 asks to confirm deleting one bookmark, 1 asks to confirm deleting all bookmarks of its
		// book, and 2 lists actions on the bookmark. Any other value shows nothing.
		switch (actionType) {
		case 0:
			//删除单个书签
			builder = new DialogBuilder(activity);
			builder.setTitle(R.string.sc_bookMark_message_isDelTheBookMark);
			builder.setPositiveButton(R.string.sc_common_btn_confirm, new DeleteBookmarkListener(this, bookRecord));
			builder.setNegativeButton(R.string.sc_cancel, new CancelDeleteListener(this));
			builder.show();

			break;

		case 1:
			//删除全部书签
			builder = new DialogBuilder(activity);
			builder.setTitle(R.string.sc_bookMark_message_isDelAllBookMark);
			builder.setPositiveButton(R.string.sc_common_btn_confirm, new DeleteAllBookmarksListener(this, bookRecord));
			builder.setNegativeButton(R.string.sc_cancel, new CancelDeleteAllListener(this));
			builder.show();

			break;

		case 2:
			//编辑当前书签
			builder = new DialogBuilder(activity);
			builder.setTitle(R.string.sc_fileoperationtitle);
			// BookmarkOperationListener maps the picked row index to an action, so the order of
			// the sc_history_operation_2 items must match its switch.
			builder.setItems(R.array.sc_history_operation_2, new BookmarkOperationListener(this, bookRecord));
			// Cancel in the action list reloads through onReload instead of only dismissing.
			builder.setNegativeButton(R.string.sc_cancel, new ReloadOnCancelListener(this));
			builder.create().show();

			break;

		default:
			break;
		}
	}

	/**
	 * @desc 查看某个书签
	 * */
	protected final void openFavorite(BookRecord bookRecord) {
		// With a null record nothing opens and no activity is finished.
		if (bookRecord == null) {
			return;
		}

		// When the current screen is a text_chapter list, the book is not opened here. The
		// bookmark position goes back to the caller in the result intent and this screen closes.
		if (((BaseActivity) activity).getActivityType().equals(ActivityType.text_chapter)) {
			String mBookId = bookRecord.getBookId();

			//将 fileAbsPath、bookId 重新加入 BookShelfManager2.
			if (!TextUtils.isEmpty(mBookId)) {
				// TextUtils.isEmpty treats null and "" alike. A non-empty book id is bound to the
				// file path; otherwise the path's entry is reset.
				BookShelfManager2.setBookId(bookRecord.getFilePath(), mBookId);
			} else {
				BookShelfManager2.resetPath(bookRecord.getFilePath());
			}

			final Intent intent = new Intent(activity, TextViewerActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("absolutePath", bookRecord.getFilePath());
			bundle.putString("chapterName", bookRecord.getChapterName());
			bundle.putLong("location", bookRecord.getLocation());
			bundle.putInt("sectOffset", bookRecord.getSectOffset());
			bundle.putInt("actualOffset", bookRecord.getActualOffset());
			bundle.putString("from", "FileBrowser");
			intent.putExtras(bundle);
			//试图查看活动中的书签，需要跳转至该活动
			activity.setResult(45, intent);
			activity.finish();
		} else {
			// Outside the detail and ROChapter screens, an open text or PDF reader found on the
			// activity stack is finished before the book is opened.
			if (!(activity instanceof BookMarkDetailActivity) && !(activity instanceof ROChapterActivity)) {
				BaseActivity baseActivity = ActivityStack.getInstance().find(new ViewerActivityFilter(this));
				if (baseActivity != null) {
					baseActivity.finish();
				}
			}
			openBookFile(bookRecord);
			// After the viewer has been started, the current screen closes one second later
			// through DelayedFinishTask. This is skipped for the detail screen and for the
			// ndbtype1, ndz_chapter and ndbtype1_online types.
			if (activity != null && !(activity instanceof BookMarkDetailActivity)) {
				final ActivityType type = ((BaseActivity) activity).getActivityType();
				if (type != ActivityType.ndbtype1 && type != ActivityType.ndz_chapter && type != ActivityType.ndbtype1_online) {
					new Handler(Looper.getMainLooper()).postDelayed(new DelayedFinishTask(this), 1000);
				}
			}
		}
	}

	/**
	 * Every branch that starts the text reader passes the file path, the bookmark's location,
	 * sectOffset and actualOffset; which other extras are added depends on the branch.
	 */
	private void openBookFile(BookRecord bookRecord) {
		// Registers the path with BookShelfManager2, then picks a viewer. A readable NDB book opens
		// in the text reader, a non-empty ndAction goes to NdActionDispatcher, otherwise the file
		// extension decides.
		if (bookRecord == null) {
			return;
		}

		//将 fileAbsPath、bookId 重新加入 BookShelfManager2.
		String mBookId = bookRecord.getBookId();

		if (!TextUtils.isEmpty(mBookId)) {
			BookShelfManager2.setBookId(bookRecord.getFilePath(), mBookId);
		} else {
			BookShelfManager2.resetPath(bookRecord.getFilePath());
		}
		// The NDB check runs on every record before the ndAction and file-existence checks. A
		// readable NDB file therefore opens even when the record also has an ndAction.
		NdbDocument ndbDocument = new NdbDocument(bookRecord.getFilePath());
		if (ndbDocument.isValid() && !ndbDocument.isLocked() && ndbDocument.getInfo() != null) {
			// A readable NDB book opens in the text reader at the mark, as the store opens it.
			final Intent intent = new Intent(activity, TextViewerActivity.class);
			intent.putExtra("absolutePath", bookRecord.getFilePath());
			intent.putExtra("location", bookRecord.getLocation());
			intent.putExtra("sectOffset", bookRecord.getSectOffset());
			intent.putExtra("actualOffset", bookRecord.getActualOffset());
			activity.startActivity(intent);
			return;
		}
		//打开后续界面
		if (bookRecord.getNdAction() != null && !bookRecord.getNdAction().equals("")) {
			NdActionDispatcher.create(activity).openBookItem(bookRecord);
		} else {
			// Reached when ndAction is null or empty.
			String filePath = bookRecord.getFilePath();
			final File fileTest = new File(filePath);
			// A missing file shows a short toast and opens nothing.
			if (!fileTest.exists()) {
				ToastUtil.showShortRes(R.string.sc_common_message_fileNotExist);
				return;
			}
			Bundle bundle = new Bundle();
			final String path = bookRecord.getFilePath();
			// The extension is the text from the last dot on, lowercased: "/books/A.TXT" gives
			// ".txt". With no dot the index is -1, Math.max turns it into 0, and the whole path is
			// compared instead.
			int index = path.lastIndexOf('.');
			final String s = path.substring(Math.max(0, index)).toLowerCase(Locale.getDefault());

			// .txt, .html, .htm and .chm must equal the extension exactly, while .umd, .epub and
			// .pdf are tested with endsWith. A PDF opens through PdfViewActivity with only the
			// path and chapter index. An extension that matches none of these opens nothing.
			if (s.equals(".txt")) {
				final Intent intent = new Intent(activity, TextViewerActivity.class);
				bundle.putString("absolutePath", bookRecord.getFilePath());
				bundle.putLong("location", bookRecord.getLocation());
				bundle.putInt("sectOffset", bookRecord.getSectOffset());
				bundle.putInt("actualOffset", bookRecord.getActualOffset());
				intent.putExtras(bundle);
				// Only the plain-text branch resets ChapterLoader before starting the reader.
				ChapterLoader.reset();
				activity.startActivity(intent);
			} else if (s.equals(".html") || s.equals(".htm")) {
				final Intent intent = new Intent(activity, TextViewerActivity.class);
				bundle.putString("absolutePath", bookRecord.getFilePath());
				bundle.putLong("location", bookRecord.getLocation());
				bundle.putInt("sectOffset", bookRecord.getSectOffset());
				bundle.putInt("actualOffset", bookRecord.getActualOffset());
				// The HTML, CHM and EPUB branches also pass chapterIndex; the TXT and UMD branches
				// do not.
				bundle.putInt("chapterIndex", bookRecord.getChapterIndex());
				intent.putExtras(bundle);
				activity.startActivity(intent);
			} else if (s.equals(".chm")) {
				final Intent intent = new Intent(activity, TextViewerActivity.class);
				bundle.putString("absolutePath", bookRecord.getFilePath());
				bundle.putLong("location", bookRecord.getLocation());
				bundle.putInt("sectOffset", bookRecord.getSectOffset());
				bundle.putInt("actualOffset", bookRecord.getActualOffset());
				bundle.putInt("chapterIndex", bookRecord.getChapterIndex());
				intent.putExtras(bundle);
				activity.startActivity(intent);
			} else if (s.endsWith(".umd")) {
				final UmdParser parser = new UmdParser(bookRecord.getFilePath());
				// The reader starts only when parse() returns 1. Any other result, or a file that
				// cannot be read, opens nothing and shows no message.
				int umdType;
				try {
					umdType = parser.parse();
				} catch (java.io.IOException e) {
					umdType = 0;
				}
				switch (umdType) {
				case 1:
					final Intent intent = new Intent(activity, TextViewerActivity.class);
					bundle.putString("chapterName", bookRecord.getChapterName());
					bundle.putString("absolutePath", bookRecord.getFilePath());
					bundle.putLong("location", bookRecord.getLocation());
					bundle.putInt("sectOffset", bookRecord.getSectOffset());
					bundle.putInt("actualOffset", bookRecord.getActualOffset());
					intent.putExtras(bundle);
					activity.startActivity(intent);
					break;
				default:
					break;
				}

			} else if (s.endsWith(".epub")) {
				final Intent intent = new Intent(activity, TextViewerActivity.class);
				bundle.putString("absolutePath", bookRecord.getFilePath());
				bundle.putLong("location", bookRecord.getLocation());
				bundle.putInt("sectOffset", bookRecord.getSectOffset());
				bundle.putInt("actualOffset", bookRecord.getActualOffset());
				bundle.putInt("chapterIndex", bookRecord.getChapterIndex());
				intent.putExtras(bundle);
				activity.startActivity(intent);
			} else if (s.endsWith(".pdf")) {
				// 跳转到PdfViewActivity
				PdfViewActivity.openPdf(activity, bookRecord.getFilePath(), bookRecord.getChapterIndex());
			}
		}
	}

	/**
	 * @desc 通过 fileAbsPath, bookId 查询书签
	 * */
	public static final ArrayList< BookRecord > queryFavorites(String fileAbsPath, String bookId) {
		// Returns null, not an empty list, when neither query yields a row or an exception is
		// thrown before the first row is read. Rows read before an exception are kept.
		BookmarkDatabase dbHelper = null;
		
		Cursor cursor = null;

		ArrayList< BookRecord > favorites = null;

		try {
			dbHelper = new BookmarkDatabase();
			dbHelper.openDatabase();

			// The first query looks bookmarks up by file path; its rows come first in the returned
			// list.
			cursor = dbHelper.queryBookmarksByFile(fileAbsPath);

			if (cursor != null) {
				if (cursor.getCount() > 0) {
					final int count = cursor.getCount();
					// Rows are read from last to first, so the list holds the cursor's rows in
					// reverse order: a cursor with rows 1, 2, 3 yields 3, 2, 1.
					cursor.moveToLast();

					favorites = null == favorites ? new ArrayList< BookRecord >() : favorites;
					for (int i = 0; i < count; i++) {
						BookRecord temp = new BookRecord();
						// When PathUtil returns null for the stored path, the stored value is kept
						// unchanged.
						String filePath = PathUtil.toAbsolutePath(cursor.getString(0));
						temp.setFilePath(filePath == null ? cursor.getString(0) : filePath);//filePath
						// Fixed column indices: 0 path, 1 summary, 2 location, 3 sectOffset, 4
						// time, 6 loaded length, 7 chapter name, 8 chapter index, 10 book id, 11
						// chapter id, 12 ndAction, 13 actualOffset.
						temp.setChapterId(cursor.getString(11));//lastReadTime
						temp.setChapterIndex(cursor.getInt(8));//chapIndex
						temp.setLocation(cursor.getLong(2));//location
						temp.setTime(cursor.getLong(4));//time
						temp.setChapterName(cursor.getString(7));//chapterName
						temp.setSectOffset(cursor.getInt(3));//sectOffset
						temp.setSummary(cursor.getString(1));//summary(书签内容)
						temp.setLoadedLength(cursor.getInt(6));//loadedlen
						temp.setNdAction(cursor.getString(12));//ndAction
						temp.setBookId(cursor.getString(10));//bookid
						temp.setActualOffset(cursor.getInt(13));//actualOffset
						cursor.moveToPrevious();
						favorites.add(temp);
					}
				}
			}
			
			//查询联网书籍书签
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}

			// The file cursor is closed just above because this variable is reused and the finally
			// block closes only the last cursor. Rows of this query by book id are mapped exactly
			// as above and appended after the file's rows.
			cursor = dbHelper.queryOnlineBookmarks(bookId);

			if (cursor != null) {
				if (cursor.getCount() > 0) {
					final int count = cursor.getCount();
					cursor.moveToLast();

					favorites = null == favorites ? new ArrayList< BookRecord >() : favorites;
					for (int i = 0; i < count; i++) {
						BookRecord temp = new BookRecord();
						String filePath = PathUtil.toAbsolutePath(cursor.getString(0));
						temp.setFilePath(filePath == null ? cursor.getString(0) : filePath);//filePath
						temp.setChapterId(cursor.getString(11));//lastReadTime
						temp.setChapterIndex(cursor.getInt(8));//chapIndex
						temp.setLocation(cursor.getLong(2));//location
						temp.setTime(cursor.getLong(4));//time
						temp.setChapterName(cursor.getString(7));//chapterName
						temp.setSectOffset(cursor.getInt(3));//sectOffset
						temp.setSummary(cursor.getString(1));//summary(书签内容)
						temp.setLoadedLength(cursor.getInt(6));//loadedlen
						temp.setNdAction(cursor.getString(12));//ndAction
						temp.setBookId(cursor.getString(10));//bookid
						temp.setActualOffset(cursor.getInt(13));//actualOffset
						cursor.moveToPrevious();
						favorites.add(temp);
					}
				}
			}
		} catch (Exception e) {
			// Errors are logged and not rethrown; the finally block closes the cursor and the
			// database either way.
			Logger2.error(e);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}

			if (dbHelper != null && dbHelper.isOpen()) {
				dbHelper.closeDatabase();
			}
		}

		return favorites;
	}
	
	/**
	 * @desc 查询某本书在某一章内的书签
	 * */
	public static final ArrayList< BookRecord > queryFavoritesFiltered(String fileAbsPath, String chapterId,
			String chapterName, int offset, String summary) {
		// Works like queryFavorites, but with one query by file path, chapter id and chapter name.
		// It returns null when no row is found, and rows come in reverse cursor order.
		Cursor cursor = null;

		BookmarkDatabase dbHelper = null;
		ArrayList< BookRecord > favorites = null;

		try {
			dbHelper = new BookmarkDatabase();
			dbHelper.openDatabase();

			cursor = dbHelper.queryBookmarks(fileAbsPath, chapterId, chapterName);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					final int count = cursor.getCount();
					cursor.moveToLast();

					favorites = null == favorites ? new ArrayList< BookRecord >() : favorites;
					for (int i = 0; i < count; i++) {
						BookRecord temp = new BookRecord();
						String filePath = PathUtil.toAbsolutePath(cursor.getString(0));
						temp.setFilePath(filePath == null ? cursor.getString(0) : filePath);
						temp.setChapterId(cursor.getString(11));
						temp.setChapterIndex(cursor.getInt(8));
						temp.setLocation(cursor.getLong(2));
						temp.setTime(cursor.getLong(4));
						temp.setChapterName(cursor.getString(7));
						temp.setSectOffset(cursor.getInt(3));
						temp.setSummary(cursor.getString(1));
						temp.setLoadedLength(cursor.getInt(6));
						temp.setNdAction(cursor.getString(12));
						temp.setBookId(cursor.getString(10));
						temp.setActualOffset(cursor.getInt(13));
						cursor.moveToPrevious();
						favorites.add(temp);
					}
				}
			}
		} catch (Exception e) {
			// Failures are only logged, so the caller gets null or a partial list rather than an
			// exception.
			Logger2.error(e);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}

			if (dbHelper != null && dbHelper.isOpen()) {
				dbHelper.closeDatabase();
			}
		}

		return favorites;
	}
		
	//书签按时间排序
	protected final void sortFavorites(ArrayList<BookRecord> favorites) {
		// have a check first
		if (favorites == null || favorites.isEmpty()) {
			return;
		}

		// Sorts in place, newest time first, with null times last. A null or empty list has
		// already returned above unchanged.
		BookmarkDateComparator comparator = new BookmarkDateComparator(this);
		
		if (favorites != null) {
			// Collections.sort is stable, so records with equal times keep their relative order.
			Collections.sort(favorites, comparator);
		}
	}

}
