/*
 * Loads a book's chapter pages ten at a time through BookListLoader and, for a chosen page number,
 * downloads that page with DownloadTask and hands the file to BookImporter. loadPage maps a page
 * number to a group and an index within it, reloading the group when the group changes. The loaded
 * pages, current page, active downloader and downloaded path are shared between calls.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.app.Activity;
import android.content.Context;

import com.baidu.shuchengreadersdk.shucheng91.bookread.book.BookArchive;
import com.baidu.shuchengreadersdk.shucheng91.booklist.BookListLoader;
import com.baidu.shuchengreadersdk.shucheng91.common.db.BookImporter;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadTask;

/**
 * Loads chapter pages in groups of ten and downloads the selected page.
 */

public class ChapterLoader {

    private Activity activity;
	private String downloadKey;
    private String bookId;
	private String bookTitle;
	/**
	 * Entries of the loaded group, at most ten, indexed by (page - 1) % 10.
	 */
	private BookArchive[] pages;
	private int pageCount, currentPage, pageTotal;
	/**
	 * One-based group number: pages 1 to 10 are group 1, pages 11 to 20 are group 2.
	 */
	private int chapterGroup;
	/**
	 * Keeps loadGroup from starting a second load while one is running; loadPages clears it.
	 */
	private boolean loading;
	private DownloadTask downloader;
	private String downloadedFile;
	
	private static volatile ChapterLoader instance = null;

	public static ChapterLoader getInstance(Context context) {
		if (instance == null) {
			return null;
		}
		return instance;
	}

	public static void reset() {
		instance = null;
	}

	public void loadGroup(int group) {
		if (!loading) {
			loading = true;
			this.chapterGroup = group;
			loadPages(group);
		}
	}

	/**
	 * Example: page 23 gives group 22 / 10 + 1 = 3 and index 22 % 10 = 2. Returns true only when
	 * the download succeeds and the reader is launched.
	 */
	public synchronized boolean loadPage(int page, boolean forDownload) {
		// Only non-download calls record the page that launchReader passes on as the current page.
		if (!forDownload) {
			currentPage = page;
		}
		int group = (page - 1) / 10 + 1;
		if (group != chapterGroup) {
			loadGroup(group);
		}
		if (pages != null) {
			int index = (page - 1) % 10;
			// The last group can hold fewer than ten pages, so an index past its end returns
			// false.
			if (index < pages.length) {
				downloader = new DownloadTask(activity, pages[index].getFileName(),  "/download/" + downloadKey,   pages[index].getUrl() + pages[index].getExtension());
				if (downloader.download(true)) {
					downloadedFile = downloader.getFilePath();
                    launchReader();
					return true;
				}
			}

		}
		return false;
	}
	
	/**
	 * Cancels the latest download and removes its temporary files; does nothing before any
	 * download.
	 */
	public void stopDownload(){
		if (downloader!=null) {
			downloader.cancel();
            downloader.deleteTempFiles();
		}
	}

	private void loadPages(int chapterGroup) {
		BookListLoader loader = new BookListLoader(activity);

		pages = loader.loadBooks(bookTitle, bookId, chapterGroup,10, 0);
		pageCount = loader.getTotalCount();
        pageTotal = loader.getPageIndex();
		loading = false;
	}

	public String getDownloadKey() {
		return downloadKey;
	}

	public String getBookId() {
		return bookId;
	}

	public String getDownloadedFile() {
		return downloadedFile;
	}

	public int getCurrentPage() {
		return currentPage;
	}

    /**
     * init and prepare run before setBookInfo and start on the new importer.
     */
    private void launchReader() {
        BookImporter importer = new BookImporter();
        importer.init(activity);
        importer.prepare(getDownloadedFile(), null);
        importer.setBookInfo(getDownloadedFile(),null, getBookId(), getDownloadKey(),getCurrentPage());
        importer.start();
    }
}
