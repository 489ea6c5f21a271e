/*
 * Abstract base activity for the book viewers. It restores retained or saved state, copies intent
 * extras into fields, works out whether the book is read online, and posts messages 4 and 2 to its
 * message handler. loadBookFromIntent turns the intent into a file path, a lower-cased extension
 * and a display path for text, HTML, CHM, NDB, UMD or EPUB content. loadAdjacentFiles then fills
 * the previous/next file and chapter fields that hasNextChapter, hasPrevChapter, navigateNext and
 * navigatePrev use to launch a fresh TextViewerActivity. Reading history and bookmarks are written
 * through ReadHistoryDao and BookmarkDatabase, with history access serialised on one static lock
 * and each operation opening and closing its database. Because getIntent is overridden,
 * reloadFromIntent can swap in a new intent that every later lookup reads.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.SettingSenior;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.ReaderActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.book.Book;
import com.baidu.shuchengreadersdk.shucheng91.bookread.chm.index.ChmIndexFactory;
import com.baidu.shuchengreadersdk.shucheng91.bookread.chm.index.list.ChmIndexList;
import com.baidu.shuchengreadersdk.shucheng91.bookread.epub.ChapterItem;
import com.baidu.shuchengreadersdk.shucheng91.bookread.epub.ChapterLoader;
import com.baidu.shuchengreadersdk.shucheng91.bookread.loader.BookLoader;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookPacker;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.PushRecord;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo.BookCacheManager;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo.NoteSource;
import com.baidu.shuchengreadersdk.shucheng91.bookread.umd.UMDContents;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.browser.comparator.PinyinComparator;
import com.baidu.shuchengreadersdk.shucheng91.chapterbuy.ChapterBuyState;
import com.baidu.shuchengreadersdk.shucheng91.chapterbuy.ShareCallback;
import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.db.BookImporter;
import com.baidu.shuchengreadersdk.shucheng91.favorite.BookmarkDatabase;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentEntity;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterManager;
import com.baidu.shuchengreadersdk.shucheng91.zone.push.ChapterPushScheduler;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.UrlCodec;
import com.nd.android.pandareaderlib.util.storage.PathUtil;
import com.nd.android.pandareaderlib.parser.chm.CHMIndex;
import com.nd.android.pandareaderlib.parser.chm.ChmParser;
import com.nd.android.pandareaderlib.parser.ndb.NdbDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Subclasses supply the history hooks and message handling; this class owns path resolution,
 * neighbour lookup, history and bookmark records, and online chapter loading.
 */
public abstract class ViewerActivity extends ReaderActivity implements ShareCallback {

	/**
	 * Static, so every viewer instance shares it; saveReadingRecord, getFavoriteRecord and
	 * buildReaderArguments hold it while the history database is open.
	 */
	protected static final Object bookmarkLock = new Object();
	/**
	 * Shared across instances; set to null when opening an EPUB in loadBookFromIntent throws.
	 */
	public static String cachedTempPath;
	/**
	 * Lower-cased extension including the dot, for example ".epub". It stays empty until
	 * loadBookFromIntent or reloadFromIntent sets it, and isExtension compares against it exactly.
	 */
	protected String fileExtension = "";	
	protected String filePath;
	/**
	 * The path actually opened for display. It equals filePath for text and HTML, is an extracted
	 * page for CHM, a cached temp .txt for NDB and UMD, and a cached chapter file for EPUB;
	 * getFavoriteRecord looks history up by it.
	 */
	protected String displayPath;
	protected String pageTitle = "";

	protected Bundle extras = null;
	protected boolean purchaseHint;	
	protected Handler messageHandler;
	/**
	 * When non-null, getIntent returns this instead of the launching intent; only reloadFromIntent
	 * sets it.
	 */
	protected Intent overrideIntent = null;
	
	protected ArrayList<String> filePathList = null;
	/**
	 * Starts at -1, but readIntentExtras overwrites it with Bundle.getInt, which yields 0 when the
	 * key is absent.
	 */
	protected int filePosition = -1;
	protected String compressFilePath = null;
	protected String pendingIndex = null;

	protected ReadHistoryDao favoriteDatabase;
	protected int currentChapterIndex = 0;
	/**
	 * Chapter index written as the sort index of history records and as the type of bookmarks; -1
	 * until a CHM or EPUB load sets it.
	 */
	protected int bookmarkChapterIndex = -1;
	protected ChapterLoader epubBook;
	protected ChapterManager novelZoneSession;
	
	protected ChmParser chmBook;
	protected ChmIndexList chmIndexList;
	/**
	 * Indices into chmIndexList of the nearest earlier and later entries that have a path, set by
	 * loadAdjacentFiles. They keep their previous value when a scan finds nothing.
	 */
	protected int chmNextIndex = -1;
	protected int chmPrevIndex = -1;
	
	protected boolean isOnlineBook;
	protected long magazineId;
	protected String magazineName;
	protected int sourceType = 0;
	protected String sourceName;
	protected String bookId;
	protected String chapterName;
	protected ArrayList<String> zoneChapterNames = null;
	protected ArrayList<String> compressEntryIdList = null;
	/**
	 * Neighbour files; null means no neighbour in that direction. loadAdjacentFiles resets them
	 * together with the two chapter ids below.
	 */
	protected File prevFile;
	protected File nextFile;
	/**
	 * For EPUB these hold the neighbour chapter hrefs. hasNextChapter and hasPrevChapter require
	 * them for every format except CHM.
	 */
	protected String nextChapterId;
	protected String prevChapterId;
	protected ArrayList<String> fileList;
	protected ArrayList<String> chapterTitles;
	protected String nextChapterName;
	protected String prevChapterName;

	protected String primevalUrl = null;
	protected int actualOffset = 0;
	protected String fromSource = null;
	
	protected ViewerDataHolder dataHolder = null;
	protected RetainedViewerState retainedInstance = null;
	/**
	 * Copied from the retained instance in onCreate; otherwise false.
	 */
	protected boolean retainedFlagOne = false;
	protected boolean retainedFlagTwo = false;
	protected boolean retainedFlagThree = false;
	
	/**
	 * Set only by resolveOnlineFlag and read through isOnlineRead.
	 */
	private boolean onlineRead = false;
	/**
	 * Cleared by startChmViewer and startEpubViewer just before this activity finishes.
	 */
	protected boolean recordProgress = true;
	
	/**
	 * Volatile so that a write on one thread is visible to reads on other threads.
	 */
	protected volatile boolean isLoading = false;
	protected NoteSource textPanel;
	
	protected String destineRelativeDirectory;
	protected PaymentEntity paymentEntity;

	/**
	 * Receives -3 when a CHM file or its first page cannot be opened, and -2 when opening an EPUB
	 * throws.
	 */
	private Handler errorHandler = new ViewerHandler(this);
	

	protected String destination;
	protected String magazineIndexPath;
	
	protected boolean pendingFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (!orientationLocked) {
			// State handed over from the previous instance across a configuration change; its data
			// holder is reused so it is not rebuilt.
			retainedInstance = (RetainedViewerState) getLastCustomNonConfigurationInstance();
			if (retainedInstance != null) {
				dataHolder = retainedInstance.getDataHolder();
				retainedFlagOne = retainedInstance.getRetainedFlagOne();
				retainedFlagTwo = retainedInstance.getRetainedFlagTwo();
			}	
			if (dataHolder == null) {
				dataHolder = new ViewerDataHolder(this);
			}	
			
			// The saved bundle is used only when nothing was retained. A nested "bundle" entry is
			// copied into the intent extras so later getIntent() lookups see it, and is then
			// removed from the saved state.
			if (retainedInstance == null && savedInstanceState != null) {
				Bundle bundle = savedInstanceState.getBundle("bundle");
				if (bundle != null && bundle instanceof Bundle) {
					extras = bundle;
					getIntent().putExtras(extras);
					savedInstanceState.remove("bundle");
				} else {
					// Without a nested bundle, the whole saved state serves as the extras.
					extras = savedInstanceState;
				}
			}
			messageHandler = new ViewerMessageHandler(this);
			
			favoriteDatabase = new ReadHistoryDao();
			// readIntentExtras keeps extras already taken from saved state and falls back to the
			// intent's extras only when none were set.
			readIntentExtras();
			resolveOnlineFlag();
			
			// Message 4 is delayed 100 ms and carries obj 0, so message 2 is handled first;
			// onDestroy drops a still-pending 4.
			messageHandler.sendMessageDelayed(Message.obtain(messageHandler, 4, 0), 100); 
			messageHandler.sendEmptyMessage(2);
		}
	}

	/**
	 * With no "key_primeval_url", any "key_entity" extra marks the read as online. With a URL, the
	 * lower-cased text must contain the readonline or listenonline action, so
	 * "NDAction:ReadOnline(...)" counts as online.
	 */
	protected void resolveOnlineFlag() {
		String url = getIntent().getStringExtra("key_primeval_url");
		if (url == null) {
			Object entity = getIntent().getSerializableExtra("key_entity");
			onlineRead = (entity != null);
		} else {
			onlineRead = url != null && (url.toLowerCase().contains("ndaction:readonline") || url.toLowerCase().contains("ndaction:listenonline"));
		}
		
	}

	/**
	 * Copies launch parameters into fields. Missing keys give null, false or 0, so a missing
	 * "filePosition" becomes 0 rather than -1.
	 */
	protected void readIntentExtras() {
		if (extras == null) {
			extras = getIntent().getExtras();
		}
		
		if (extras != null) {
			chapterName = extras.getString("chapterName");
			isOnlineBook = extras.getBoolean("ndb1_online");
			purchaseHint = extras.getBoolean("key_purchase_hint");
			
			// These four values come from the intent even when extras came from saved state; the
			// nested saved bundle was already merged into the intent in onCreate.
			destineRelativeDirectory = getIntent().getStringExtra("code_destine_relative_directory");
			paymentEntity = (PaymentEntity) getIntent().getParcelableExtra("code_payment_entity");
			destination = getIntent().getStringExtra("code_des");
			magazineIndexPath = getIntent().getStringExtra("code_magazine_index_path");
			
			magazineId = extras.getLong("magazineId");
			magazineName = extras.getString("magazineName");
			
			filePathList = extras.getStringArrayList("filePathList");
			filePosition = extras.getInt("filePosition");
			compressFilePath = extras.getString("compressFileAbsolutePath");
			compressEntryIdList = extras.getStringArrayList("compressEntryIdList");
			
			primevalUrl = extras.getString("key_primeval_url");
			fromSource = extras.getString("from");
			actualOffset = extras.getInt("actualOffset");
	
			
			// For online books the shared BookLoader is marked ready and given the magazine id as
			// a string.
			BookLoader bookLoader = BookLoader.getInstance();
			if (isOnlineBook) {
				bookLoader.setReady(true);
				bookLoader.setInfo(String.valueOf(magazineId));
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (messageHandler != null) {
			// Removes the delayed message 4 so the handler does not act on it after the activity
			// is gone.
			messageHandler.removeMessages(4);
		}
		
		super.onDestroy();
	}


	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Returns true here; the throws clause lets overrides fail.
	 */
	protected boolean restorePowerLock() throws Exception {
	    return true;
	  }

	protected abstract HistoryEntry getHistoryEntry();

	protected abstract void restoreHistory(String path, long position, int offset, int chapter);

	protected abstract void onHistoryRestored();

	/**
	 * Synchronized on the activity. It resolves filePath, fileExtension, displayPath and the
	 * chapter fields, then loads neighbours, except on an EPUB failure, which returns early.
	 */
	protected synchronized void loadBookFromIntent() {
		extras = getIntent().getExtras();
		// 获取文件路径
		if (extras != null) {
			filePath = extras.getString("absolutePath");
			displayPath = filePath;
			fromSource = extras.getString("from");
			// bookId, sourceName and currentChapterIndex keep their current values when the keys
			// are absent.
			bookId = extras.getString("bookID", bookId);
			sourceName = extras.getString("siteID", sourceName);
			currentChapterIndex = extras.getInt("chapterIndex", currentChapterIndex);
		}
		
		// Falls back to the path of the intent's data URI; a URI without a path gives "" so later
		// string calls have a value.
		if (filePath == null && getIntent().getData() != null) {
			filePath = getIntent().getData().getPath();
			if (filePath == null) {
				filePath = "";
			}
			displayPath = filePath;
		}
		
		// The extension is computed only while it is still empty, so the first resolution wins.
		// For example, "/sd/Book.TXT" gives ".txt". A path with no dot leaves it empty, and online
		// reads are always treated as ".txt".
		if (TextUtils.isEmpty(fileExtension) && filePath != null) {
			int index = filePath.lastIndexOf('.');
			fileExtension = (index >= 0) ? filePath.toLowerCase(Locale.getDefault()).substring(index) : fileExtension;
			if (isOnlineRead()) {
				fileExtension = ".txt";
			}
		}

		// Still null here means neither extras nor a data path were given, so the raw data string
		// is used as the path.
		if (filePath == null) {
			filePath = getIntent().getDataString();
			displayPath = filePath;
		} else if (isFileEndingOf(R.array.sc_fileEndingText)) {
			displayPath = filePath;
		} else if (isFileEndingOf(R.array.sc_fileEndingHTML)) {
			displayPath = filePath;
		} else if (isExtension(".chm")) { // 过滤CHM文件
			try {
				this.chmBook = ChmParser.open(filePath);
				if (chmBook == null) {// 打开当前chm文件失败
					// Signals the error and closes the viewer without loading neighbours.
					errorHandler.sendEmptyMessage(-3);
					finish();
					return;
				}

				ReadHistoryDao dao = new ReadHistoryDao();
				dao.openDatabase();
				try {
					// Image endings are given to the parser only for files not yet in reading
					// history.
					if (dao.isNotInHistory(filePath)) {
						String[] extensions = getResources().getStringArray(R.array.sc_fileEndingImage);
						chmBook.setImageEndings(extensions);
					}

				} catch (Exception e) {
					Logger2.error(e);
				} finally {
					dao.closeDatabase();
				}

				chmIndexList = ChmIndexFactory.create(chmBook);
				// Must follow creating chmIndexList, which findFirstReadableChapter scans.
				currentChapterIndex = findFirstReadableChapter();
				bookmarkChapterIndex = currentChapterIndex;
				CHMIndex chapterIndex = chmIndexList.getIndex(currentChapterIndex);
				if (chapterIndex != null) {
					chapterName = chapterIndex.getTitle();
					String indexPath = chapterIndex.getPath();
					// An index entry without a path shows the CHM file itself.
					if (TextUtils.isEmpty(indexPath)) {
						displayPath = filePath;
					} else {
						// Index paths use backslashes; they are turned into forward slashes before
						// extraction.
						displayPath = chmBook.extractFile(indexPath.replace('\\', '/'));
						if (displayPath == null) {// a page that can't be read ends as a book that can't be opened
							errorHandler.sendEmptyMessage(-3);
						}
					}
				} else {
					displayPath = filePath;
				}
			} catch (Exception e) {
				Logger2.error(e);
			}
		} else if (isExtension(".ndb")) {
			// NDB text is read from a cached copy, for example "/sd/a.ndb" becomes "temp/a.txt".
			// An existing full path is preferred, otherwise the relative name is kept.
			String cacheFile = "temp/" + filePath.substring(filePath.lastIndexOf("/") + 1).replace(".ndb", ".txt");
			String path=PathUtil.findExistingPath(cacheFile);
			displayPath = path!=null?path:cacheFile;
		} else if (isExtension(".umd")) {
			// UMD drops everything from the last dot, so "/sd/b.umd" becomes "temp/b.txt", with
			// the same existing-path fallback.
			String cacheFile = "temp/" + filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf(".")) + ".txt";
			displayPath = PathUtil.findExistingPath(cacheFile);
			if(displayPath==null){displayPath=cacheFile;} 
		} else if (isExtension(".epub")) {
			try {
				// EPUB opens at the intent's "chapterIndex", default 0, and displays that
				// chapter's cached file under temp/ plus the book's cache name plus the chapter
				// href.
				epubBook = ChapterLoader.open(filePath);
				currentChapterIndex = getIntent().getIntExtra("chapterIndex", 0);
				bookmarkChapterIndex = currentChapterIndex;
				ChapterItem chapterItem = epubBook.getChapter(currentChapterIndex);				
				chapterName = chapterItem.getTitle();				
				displayPath = PathUtil.resolvePath("temp/" + epubBook.getCacheName() + chapterItem.getHref());
			} catch (Exception e) {
				// On any failure the error is signalled and the method returns before neighbours
				// are loaded.
				cachedTempPath = null;
				Logger2.error(e);
				errorHandler.sendEmptyMessage(-2);
				return;
			}
		}

		if (filePath != null) {
			loadAdjacentFiles(true);
		}
	}
	
	/**
	 * The start index is the intent's "chapterIndex", else the history sort index, else 0. It then
	 * moves forward to the first index entry with a non-null path, so with start 2, where entries
	 * 2 and 3 have no path and 4 has one, the result is 4. If none is found, start is returned
	 * unchanged.
	 */
	private int findFirstReadableChapter() {
		int start = getIntent().getIntExtra("chapterIndex", -1);
		
		if (start < 0) {
			// Looked up by displayPath, which at this point still equals filePath.
			FavoriteItem favorite = getFavoriteRecord();
			if (favorite != null) {
				start = favorite.getSortIndex();
			}
		}
		
		if (start < 0) {
			start = 0;
		}
		
		for (int i = start; i < chmIndexList.getCount(); i++) {
			if (chmIndexList.getIndex(i).getPath() != null) {
				start = i;
				break;
			}
		}
		return start;
	}

	/**
	 * Exact, case-sensitive comparison against the lower-cased fileExtension, so callers pass
	 * lower-case values with a leading dot.
	 */
	public boolean isExtension(String extension) {
		return fileExtension.equals(extension);
	}
	
	protected boolean isFileEndingOf(int fileEndingId) {
		return matchesFileEnding(fileExtension, fileEndingId);
	}

	/**
	 * Checks the path against the suffixes in the given string-array resource via AppUtils.
	 */
	protected boolean matchesFileEnding(String path, int fileEndingId) {
        return AppUtils.endsWithResourceSuffix(path, fileEndingId);
    }
	
	/**
	 * Returns true on the first matching resource; an empty array gives false.
	 */
	protected boolean matchesAnyFileEnding(String path, int[] fileEndingIds) {
        for (int i = 0; i < fileEndingIds.length; i++) {
            if (matchesFileEnding(path, fileEndingIds[i])) {
                return true;
            }
        }
        return false;
    }
	
	/**
	 * Created and opened lazily. Callers still call openDatabase and closeDatabase around each
	 * use.
	 */
	protected ReadHistoryDao getFavoriteDatabase() {
		if (favoriteDatabase == null) {
			favoriteDatabase = new ReadHistoryDao();
			favoriteDatabase.openDatabase();
		}
		
		return favoriteDatabase;
	}

	/**
	 * Replaces the history record for the current file. It deletes the old rows, builds a
	 * FavoriteItem from the reading position and the launch URL, and saves it; online or
	 * chapter-list reads also save a chapter record. Any exception is logged and the database is
	 * always closed.
	 */
	protected void saveReadingRecord(String cover, long updateTime, float progress, int offset) {
		synchronized (bookmarkLock) {
			getFavoriteDatabase().openDatabase();
			try {
				// Without intent extras nothing is written; the finally block still closes the
				// database.
				if ((getIntent() == null) || (getIntent().getExtras() == null)) {
					return;
				}
				String from = getIntent().getExtras().getString("from");
				if (isFileEndingOf(R.array.sc_fileEndingText) || isFileEndingOf(R.array.sc_fileEndingHTML) || isExtension(".ndz") || isExtension(".ndb") || isExtension(".epub")
						|| isExtension(".umd") || isExtension(".chm")) {
					// Online or chapter-list text reads with a bookId also drop history matched by
					// book and its chapter records, so one book does not gain a row per chapter
					// file.
					if (isFileEndingOf(R.array.sc_fileEndingText) && (isOnlineRead() || (from != null && from.equals("chapteractivity")))
							&& bookId != null && !bookId.equals("")) {
						getFavoriteDatabase().deleteHistoryByFile(filePath);
						getFavoriteDatabase().deleteHistoryByBookId(sourceType, sourceName, bookId);
						getFavoriteDatabase().deleteChapterRecordsByFile(filePath);
					} else {
						getFavoriteDatabase().deleteHistoryByFile(filePath);
					}
				} else {
					// Formats outside the list mark the file and chapter history as deleted rather
					// than deleting it.
					getFavoriteDatabase().markHistoryDeleted(filePath, chapterName);
				}
				
				FavoriteItem item = new FavoriteItem();
				item.setName(filePath);
				item.setLastModified(updateTime);
				item.setDescription(cover);
				// The fraction is truncated to a percentage, so 0.456 is stored as 45.
				item.setType((int)(progress * 100)); // progress in percent
				item.setCreateTime(System.currentTimeMillis());
				
				item.setCount(offset);
				item.setSortIndex(bookmarkChapterIndex);
				item.setSubtitle(bookId);
				item.setCategory(sourceName);
				item.setRating(sourceType);
				
				// normalizeUrl maps a missing URL to "", so such records get state -1 below.
				String primevalUrl = normalizeUrl(getIntent().getStringExtra("key_primeval_url"));
				if (item.getSubtitle() == null || item.getSubtitle().equals("")) {
					item.setSubtitle(extractBookId(primevalUrl));
				}
				item.setTags(primevalUrl);
				if (primevalUrl != null && !primevalUrl.equals("")) {
					// State codes: 0 for online read or listen, 1 for comic, 2 for book read or
					// listen, 3 for magazine, -1 for anything else; addBookmark uses the same
					// mapping.
					if (primevalUrl.contains("ndaction:readonline")||primevalUrl.contains("ndaction:listenonline")) {
						item.setState(0);
					} else if (primevalUrl.contains("ndaction:readcomic")) {
						item.setState(1);
					} else if (primevalUrl.contains("ndaction:readbook")||primevalUrl.contains("ndaction:listenbook")) {
						item.setState(2);
					} else if (primevalUrl.contains("ndaction:readmag")) {
						item.setState(3);
					} else {
						item.setState(-1);
					}
				} else {
					item.setState(-1);
				}
				
				item.setVisibility(1);
				item.setPriority(actualOffset);
				
				if (isFileEndingOf(R.array.sc_fileEndingText) || isFileEndingOf(R.array.sc_fileEndingHTML)) {
					item.setUrl(filePath.substring(filePath.lastIndexOf('/') + 1));
				} else if (isExtension(".umd")) {
					// UMD adds offset and updateTime as longs to look up the chapter name.
					item.setUrl(UMDContents.getChapterName(offset + updateTime));
				} else {
					item.setUrl(chapterName);
				}
				
				getFavoriteDatabase().saveHistory(item);
				if (isOnlineRead() || (from != null && from.equals("chapteractivity"))) {
					getFavoriteDatabase().saveChapterRecord(item);
				}
			} catch (Exception e) {
				Logger2.error(e);
			} finally {
				getFavoriteDatabase().closeDatabase();
			}
		}
	}

	/**
	 * Runs HistoryRestoreTask on a new thread and returns at once, without waiting for it.
	 */
	protected void navigateNextFileLoader() {
		Thread dateThread = new Thread(new HistoryRestoreTask(this));
		dateThread.start();
	}
	
	/**
	 * Runs on the calling thread. With a launch URL, and when AppUtils.shouldShowPurchaseHint is
	 * false, it makes sure the importer holds the URL and book id with status 1: status -1
	 * inserts, any other status except 1 updates, and 1 is left alone.
	 */
	protected void startPrefetchThread() {
		if (getIntent().getStringExtra("key_primeval_url") != null && !AppUtils.shouldShowPurchaseHint()) {
			String url = normalizeUrl(getIntent().getStringExtra("key_primeval_url"));
			String bookId = extractBookId(url);

			BookImporter importer = new BookImporter();
			importer.open(this);
			try {
				int status = importer.queryStatus(url, bookId);
				if (status == -1) {
					importer.insert(url, bookId, 1);
				} else if (status != 1) {
					importer.update(url, bookId, 1);
				}
			} finally {
				importer.close();
			}
		}
	}

	/**
	 * Looks history up by displayPath under the shared lock, opening and closing the database
	 * around the query.
	 */
	protected FavoriteItem getFavoriteRecord() {
		synchronized (bookmarkLock) {
			getFavoriteDatabase().openDatabase();
			try {
				return getFavoriteDatabase().findHistoryByFile(displayPath);
			} finally {
				getFavoriteDatabase().closeDatabase();
			}
		}
	}

	/**
	 * Builds a BookRecord for the current position, rejects duplicates with a toast, stores it,
	 * and on success adds it to textPanel. Success therefore needs textPanel to be set. Only
	 * Resources.NotFoundException is caught.
	 */
	protected boolean addBookmark(String content, long updateTime, float progressRate, int position) {
		boolean isOK = false;

		BookmarkDatabase bookmarkDb = new BookmarkDatabase();
		BookRecord bookRecord = new BookRecord();
		bookRecord.setUpdateTime(updateTime);
		bookRecord.setCover(content);
		// Same truncation as history: a progressRate of 0.5 is stored as 50.
		bookRecord.setProgress((int) (progressRate * 100));
		bookRecord.setLastRead(System.currentTimeMillis());
		bookRecord.setOffset(position);
		
		bookRecord.setTitle(bookId);
		String url = normalizeUrl(getIntent().getStringExtra("key_primeval_url"));
		// With no bookId, the title falls back to the "bookid=" parameter of the launch URL, or
		// "".
		if (bookRecord.getTitle() == null || bookRecord.getTitle().equals("")) {
			bookRecord.setTitle(extractBookId(url));
		}
		
		bookRecord.setAuthor(url);
		
		int pageType = -1;
		if (url != null && !url.equals("")) {
			if (url.contains("ndaction:readonline") || url.contains("ndaction:listenonline")) {
				pageType = 0;
			} else if (url.contains("ndaction:readcomic")) {
				pageType = 1;
			} else if (url.contains("ndaction:readbook") || url.contains("ndaction:listenbook")) {
				pageType = 2;
			} else if (url.contains("ndaction:readmag")) {
				pageType = 3;
			}
		}
		
		bookRecord.setPageCount(pageType);
		bookRecord.setGroup(1);
		bookRecord.setStatus(actualOffset);
		
		String path = filePath;
		// Online books get a path built from the magazine id, chapter index, time, position and
		// name in the intent, and their type is the intent's chapter index.
		if (isOnlineBook) {
			bookRecord.setNote(getIntent().getStringExtra("chapterName"));

			String magName = getIntent().getStringExtra("magazineName");
			long magId = getIntent().getLongExtra("magazineId", -1);
			int chapter = getIntent().getIntExtra("chapterIndex", 0);
			bookRecord.setType(chapter);
			path = NdbDocument.buildBookmarkPath(201, magId, chapter, updateTime, position, magName);
		} else if (isExtension(".chm")) {
			bookRecord.setType(bookmarkChapterIndex);
			bookRecord.setNote(chapterName);
		} else if (isExtension(".epub")) {
			bookRecord.setType(bookmarkChapterIndex);
			bookRecord.setNote(chapterName);
		} else if (isExtension(".txt")) {
			bookRecord.setType(bookmarkChapterIndex);
			bookRecord.setNote(filePath.substring(filePath.lastIndexOf('/') + 1));
		} else {
			bookRecord.setNote(chapterName);
		}
		bookRecord.setPath(path);
		
		try {
			bookmarkDb.openDatabase();
			// if exists the record
			if ((bookRecord.getAuthor() != null) && !bookRecord.getAuthor().equals("")) {
				if (bookmarkDb.hasOnlineBookmark(bookRecord.getTitle(), bookRecord.getType(), content, bookRecord.getUpdateTime(), bookRecord.getOffset(), bookRecord.getStatus())) {
					ToastUtil.showResAt(R.string.sc_textBrowser_label_bookMarkExistAlready, 17, 1);
					// The finally block still closes the database on this early return.
					return false;
				}
			} else if (bookmarkDb.hasLocalBookmark(path, content, bookRecord.getType(), bookRecord.getNote(), bookRecord.getUpdateTime(), bookRecord.getOffset(), bookRecord.getStatus())) {
				ToastUtil.showResAt(R.string.sc_textBrowser_label_bookMarkExistAlready, 17, 1);
				return false;
			}

			// add new record to database
			if (bookmarkDb.addBookmark(bookRecord)) {
				isOK = true;
				ToastUtil.showResAt(R.string.sc_textBrowser_label_addSuccess, 17, 1);
			} else {
				isOK = false;
				ToastUtil.showResAt(R.string.sc_textBrowser_label_addFail, 17, 1);
			}
		} catch (Resources.NotFoundException e) {
			Logger2.error(e);
		} finally {
			bookmarkDb.closeDatabase();
		}

		if (isOK) {
			textPanel.addNote(bookRecord);
		}

		return isOK;
	}

	/**
	 * Hook called by navigateNext when there is no next target; empty here.
	 */
	protected void onNoNavigationTarget() {
	}
	
	/**
	 * Recomputes the previous and next neighbours of the current file or chapter. Online reads
	 * leave all four neighbour fields null. Any exception is logged at debug level, and fields
	 * already set are kept.
	 */
	protected void loadAdjacentFiles(boolean flag) {
		try {
			prevFile = null;
			nextFile = null;
			nextChapterId = null;
			prevChapterId = null;
			if (!isOnlineRead()) {
				if (isExtension(".ndz")) {
					// ".ndz" neighbours come from the "chaptersList" extra. With [a, b, c] and
					// chapterName "b", the index is 1, so prev is temp/a and next is temp/c. An
					// index below 1 leaves no previous file.
					ArrayList<String> chapterIds = extras.getStringArrayList("chaptersList");
					int index = chapterIds.indexOf(chapterName);
					if (index < 1) {
						prevFile = null;
					} else {
						prevFile = new File(PathUtil.resolvePath("temp/" + chapterIds.get(index - 1)));
					}
					
					if (index > chapterIds.size() - 2) {
						nextFile = null;
					} else {
						nextFile = new File(PathUtil.resolvePath("temp/" + chapterIds.get(index + 1)));
					}
				} else if (isFileEndingOf(R.array.sc_fileEndingText) || isFileEndingOf(R.array.sc_fileEndingHTML)) {
					// The "fileList" extra is used when present. Otherwise sibling files accepted
					// by TextFileFilter are sorted with PinyinComparator and their absolute paths
					// are used.
					fileList = extras.getStringArrayList("fileList");
					if (fileList == null) {
						File[] files = new File(filePath).getParentFile().listFiles(new TextFileFilter(this));
						if ((files == null) || (files.length == 0)) {
							nextFile = null;
							prevFile = null;
						}
						Arrays.sort(files, new PinyinComparator());
						fileList = new ArrayList<String>();
						for (int i = 0; i < files.length; i++) {
							fileList.add(files[i].getAbsolutePath());
						}
					}
					
					if (fileList.size() <= 1) {
						nextFile = null;
						prevFile = null;
					} else {
						// Neighbours are found by exact match of filePath. With [x, y, z] and
						// filePath y, prev is x and next is z; a path not in the list leaves both
						// null.
						for (int i = 0; i < fileList.size(); i++) {
							if (fileList.get(i).equals(filePath)) {
								if (i == fileList.size() - 1) {
									nextFile = null;
								} else {
									nextFile = new File(fileList.get(i + 1));
								}
								if (i == 0) {
									prevFile = null;
								} else {
									prevFile = new File(fileList.get(i - 1));
								}
							}
						}
					}
					
					// Text and HTML neighbours carry no chapter ids.
					nextChapterId = null;
					prevChapterId = null;
				} else if (isExtension(".epub")) {
					// The bounds check uses index minus or plus one, but the actual neighbour
					// index comes from the loader's getPrevIndex or getNextIndex.
					if (currentChapterIndex - 1 >= 0 && currentChapterIndex - 1 < epubBook.getChapterCount()) {
						int prevIndex = epubBook.getPrevIndex(currentChapterIndex);
						ChapterItem prevItem = epubBook.getChapter(prevIndex);
						if (prevItem != null) {
							// The href serves as the chapter id, and the file is the cached copy
							// under temp/ plus the cache name plus the href.
							prevChapterId = prevItem.getHref();
							prevChapterName = prevItem.getTitle();
							String filename = "temp/" + epubBook.getCacheName() + prevItem.getHref();
							prevFile = new File(PathUtil.resolvePath(filename));
						} else {
							prevFile = null;
						}
					}
					
					if (currentChapterIndex + 1 >= 0 && currentChapterIndex + 1 < epubBook.getChapterCount()) {
						int nextIndex = epubBook.getNextIndex(currentChapterIndex);
						ChapterItem nextItem = epubBook.getChapter(nextIndex);
						if (nextItem != null) {
							nextChapterId = nextItem.getHref();
							nextChapterName = nextItem.getTitle();
							String filename = "temp/" + epubBook.getCacheName() + nextItem.getHref();
							nextFile = new File(PathUtil.resolvePath(filename));
						} else {
							nextFile = null;
						}
					}
				} else if (isExtension(".chm")) {
					prevFile = null;
					nextFile = null;
					if (chmIndexList != null) {
						int count = chmIndexList.getCount();
						// Walks backwards from the chapter before the current one to the first
						// entry with a non-empty path. If extraction throws, it logs the error and
						// keeps looking at earlier entries.
						for (int i = currentChapterIndex - 1; i >= 0 && i < count; --i) {
							CHMIndex chmIndex = chmIndexList.getIndex(i);
							if (chmIndex != null) {
								String indexPath = chmIndex.getPath();
								if (!TextUtils.isEmpty(indexPath)) {
									try {
										prevFile = new File(chmBook.extractFile(indexPath.replace('\\', '/')));
										chmPrevIndex = i;
										break;
									} catch (Exception e) {
										Logger2.error(e);
									}
								}
							}
						}

						// Same search forwards; the `i > 0` guard keeps a current index of -1 from
						// starting at entry 0.
						for (int i = currentChapterIndex + 1; i > 0 && i < count; ++i) {
							CHMIndex chmIndex = chmIndexList.getIndex(i);
							if (chmIndex != null) {
								String indexPath = chmIndex.getPath();
								if (!TextUtils.isEmpty(indexPath)) {
									try {
										nextFile = new File(chmBook.extractFile(indexPath.replace('\\', '/')));
										chmNextIndex = i;
										break;
									} catch (Exception e) {
										Logger2.error(e);
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Logger2.debug(e);
		}
	}

	/**
	 * CHM needs only a next file. Other formats also need nextChapterId, which only the EPUB
	 * branch of loadAdjacentFiles sets.
	 */
	protected boolean hasNextChapter() {
		if (isExtension(".chm")) {
			return nextFile != null;
		} else {
			return (nextFile != null && nextChapterId != null);
		}
	}

	/**
	 * If a next file or chapter id exists, it starts the history-restore thread, resets the shelf
	 * entry, and launches a viewer for the next target. Jump state -2 is passed for EPUB and CHM.
	 * Returns true whenever a target existed.
	 */
	protected boolean navigateNext(boolean isAutoScroll, int autoPlayBook) {
		boolean isOK = false;
		if (nextFile == null && nextChapterId == null) {
			onNoNavigationTarget();
		} else {
			navigateNextFileLoader();
			BookShelfManager2.resetFile(nextFile);
			if (isExtension(".epub")) {	
				if (epubBook == null) {
					// Reopens the EPUB loader if it is gone, because the next index comes from it.
					epubBook = ChapterLoader.open(filePath);
				}
				int index = epubBook.getNextIndex(currentChapterIndex);
				startEpubViewer(index, isAutoScroll, -2, autoPlayBook);
			} else if (isExtension(".chm")) {
				startChmViewer(chmNextIndex, isAutoScroll, -2, autoPlayBook);
			} else if (matchesFileEnding(nextFile.getAbsolutePath(), R.array.sc_fileEndingText)) {
				// Text and HTML finish here; the EPUB and CHM starters call finish themselves.
				startTextViewer(nextFile.getAbsolutePath(), null, isAutoScroll, 0, autoPlayBook);
				finish();
			} else if (matchesFileEnding(nextFile.getAbsolutePath(), R.array.sc_fileEndingHTML)) {
				startHtmlViewer(nextFile.getAbsolutePath(), null, isAutoScroll, 0, autoPlayBook);
				finish();
			}
			isOK = true;
		}

		return isOK;
	}

	/**
	 * Returns false for local .txt files without a launch URL, HTML files, read mode 1, the CHM,
	 * EPUB, UMD and NDB formats, and any read with a launch URL. True is left only for URL-less
	 * files of other formats outside read mode 1.
	 */
	protected boolean shouldSkipRecord() {
		if (TextUtils.isEmpty(getIntent().getStringExtra("key_primeval_url")) && isExtension(".txt")) {
			return false;
		} else if (matchesFileEnding(filePath, R.array.sc_fileEndingHTML)) {
			return false;
		} else if (settings.getReadMode() == 1 || isExtension(".chm") || isExtension(".epub") || isExtension(".umd") || isExtension(".ndb")) {
			return false;
		} else if (!TextUtils.isEmpty(getIntent().getStringExtra("key_primeval_url"))) {
			return false;
		} else {
			return true;
		}
	}

	protected boolean hasPrevChapter() {
		if (isExtension(".chm")) {
			return prevFile != null;
		} else {
			return (prevFile != null && prevChapterId != null);
		}
	}
	
	/**
	 * Mirrors navigateNext but calls onPrepareReading first and passes the caller's jumpState. It
	 * shows a "start of book" toast when there is nothing before. Text and HTML targets do not
	 * finish this activity, and an unknown file type returns false.
	 */
	protected boolean navigatePrev(int jumpState) {
		boolean isOK = false;
		if (prevFile == null && prevChapterId == null) {
			ToastUtil.showShortRes(R.string.sc_textBrowser_label_isHead);
		} else {
			onPrepareReading(true);
			BookShelfManager2.resetFile(prevFile);
			if (isExtension(".epub")) {
				if (epubBook == null) {
					epubBook = ChapterLoader.open(filePath);
				}
				int index = epubBook.getPrevIndex(currentChapterIndex);
				startEpubViewer(index, false, jumpState, 0);
			} else if (isExtension(".chm")) {
				startChmViewer(chmPrevIndex, false, jumpState, 0);
			} else if (matchesFileEnding(prevFile.getAbsolutePath(), R.array.sc_fileEndingText)) {
				startTextViewer(prevFile.getAbsolutePath(), null, false, 0, 0);
			} else if (matchesFileEnding(prevFile.getAbsolutePath(), R.array.sc_fileEndingHTML)) {
				startHtmlViewer(prevFile.getAbsolutePath(), null, false, 0, 0);
			} else {
				return isOK;
			}
			isOK = true;
		}
		
		return isOK;
	}

	/**
	 * Hook run before going to the previous chapter; empty here.
	 */
	protected void onPrepareReading(boolean flag) {
	}

	/**
	 * Launches a text viewer with the arguments from buildReaderArguments; the offset argument is
	 * sent as "key_jump_state".
	 */
	protected void startTextViewer(String path, String name, boolean isAutoScroll, int offset, int autoPlayBook) {
		Intent intent = new Intent(this, TextViewerActivity.class);
		intent.putExtras(buildReaderArguments(path, name));
		intent.putExtra("key_auto_scroll", isAutoScroll);
		intent.putExtra("key_auto_playbook", autoPlayBook);
		intent.putExtra("key_jump_state", offset);
		startActivity(intent);
	}
	
	/**
	 * Restarts the viewer on the same CHM file at the given index entry with section offset 0 and
	 * "from" set to "filebrowser". It drops the current book cache entry first and finishes this
	 * activity.
	 */
	protected void startChmViewer(int index, boolean isAutoScroll, int offset, int autoPlayBook) {
		BookCacheManager.getInstance().removeCurrent();
		recordProgress = false;
		
		Intent intent = new Intent(this, TextViewerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("from", "filebrowser");
		bundle.putString("absolutePath", this.filePath);
		bundle.putInt("sectOffset", 0);
		bundle.putInt("chapterIndex", index);
		bundle.putBoolean("key_auto_scroll", isAutoScroll);
		bundle.putInt("key_auto_playbook", autoPlayBook);
		bundle.putInt("key_jump_state", offset);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Same as startChmViewer for EPUB, except that it keeps the original "from" value.
	 */
	protected void startEpubViewer(int index, boolean isAutoScroll, int offset, int autoPlayBook) {
		BookCacheManager.getInstance().removeCurrent();
		Intent intent = new Intent(this, TextViewerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("from", fromSource);
		bundle.putString("absolutePath", filePath);
		bundle.putInt("sectOffset", 0);
		bundle.putInt("chapterIndex", index);
		bundle.putBoolean("key_auto_scroll", isAutoScroll);
		bundle.putInt("key_auto_playbook", autoPlayBook);
		bundle.putInt("key_jump_state", offset);
		intent.putExtras(bundle);
		startActivity(intent);
		recordProgress = false;
		finish();
	}
	
	/**
	 * Identical in form to startTextViewer; both open TextViewerActivity.
	 */
	protected void startHtmlViewer(String path, String name, boolean isAutoScroll, int offset, int autoPlayBook) {
		Intent intent = new Intent(this, TextViewerActivity.class);
		intent.putExtras(buildReaderArguments(path, name));
		intent.putExtra("key_auto_scroll", isAutoScroll);
		intent.putExtra("key_auto_playbook", autoPlayBook);
		intent.putExtra("key_jump_state", offset);
		startActivity(intent);
	}
	
	/**
	 * Builds launch extras for a file. It passes on the file list and, for EPUB, the chapter
	 * titles. Under the shared lock it reads the last reading position from history: by chapter
	 * when one is given, otherwise by file. Column 2 of the first row becomes "location" and
	 * column 3 becomes "sectOffset"; with no rows, neither key is set.
	 */
	protected Bundle buildReaderArguments(String filePath, String chapter) {
		synchronized (bookmarkLock) {
			Bundle bundle = new Bundle();
			bundle.putString("absolutePath", filePath);

			getFavoriteDatabase().openDatabase();
			if (fileList != null) {
				bundle.putStringArrayList("fileList", fileList);
			}
			
			if (isExtension(".epub") && chapterTitles != null) {
				bundle.putStringArrayList("cTitleList", chapterTitles);
			}

			Cursor cursor = null;
			if (chapter != null) {
				bundle.putString("chapterName", chapter);
				cursor = getFavoriteDatabase().queryHistoryByChapter(filePath, chapter);
			} else {
				cursor = getFavoriteDatabase().queryHistoryByFile(filePath);
			}

			if (cursor != null) {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					bundle.putLong("location", cursor.getLong(2));
					bundle.putInt("sectOffset", cursor.getInt(3));
				}
				cursor.close();
			}

			getFavoriteDatabase().closeDatabase();
			return bundle;
		}
	}

	/**
	 * Runs the onBeforeLoad hook, then opens the advanced settings screen with request code 1655.
	 */
	public void openSettings() {
		Intent settingIntent = new Intent(this, SettingSenior.class);
		onBeforeLoad();
		startActivityForResult(settingIntent, 1655);
	}

	protected void onBeforeLoad() {
	}
	
	protected boolean isOnlineRead() {
		return onlineRead;
	}

	/**
	 * Null or empty gives "". For "name(args)" with '(' after position 0 and a later ')', it
	 * returns the trimmed name plus "('" plus the UTF-8 encoding of the trimmed args plus "')".
	 * When there is no '(' or it is first, the whole string is encoded. A '(' with no later ')' is
	 * returned unchanged.
	 */
	protected String normalizeUrl(String url) {
		if (url != null && !url.equals("")) {
			int index1 = url.indexOf('(');
			if (index1 > 0) {
				int index2 = url.lastIndexOf(')');
				if (index2 > index1) {
					return url.substring(0, index1).trim() + "('" + UrlCodec.encode(url.substring(index1 + 1, index2).trim(), "utf-8") + "')";
				}
			} else {
				url = UrlCodec.encode(url, "utf-8");
			}
		} else {
			url = "";
		}
		return url;
	}

	protected String extractBookId(String url) {
		if (url != null && !url.equals("")) {
			NdActionRequest request = NdActionRequest.parse(url);
			if (request != null) {
				url = request.getUrl();
			}
			String[] args = url.split("[?&]");
			for (int i = 0; i < args.length; i++) {
				if (args[i].toLowerCase(Locale.getDefault()).startsWith("bookid=")) {
					return args[i].substring("bookid=".length());
				}
			}
			return "";
		} else {
			return "";
		}
	}

	/**
	 * Handles only online chapter reads, either online with sourceType 1 or a launch URL with a
	 * read or listen online action, and returns null otherwise. It loads the previous chapter (-1
	 * or -3), the next (-2) or the current one (0); any other offset loads nothing but still
	 * refreshes push data and chapter names.
	 */
	protected ChapterBuyState loadChapter(int offset, boolean recordProgress, boolean showNextChapter, boolean isNotify, boolean isAutoScroll, boolean autoPlayBook) {
		ChapterBuyState buyState = null;
		if (zoneChapterNames == null) {
			zoneChapterNames = new ArrayList<String>();
		}
		
		String url = getIntent().getStringExtra("key_primeval_url");
		if ((isOnlineRead() && sourceType == 1) || (url != null && (url.toLowerCase(Locale.getDefault()).contains("ndaction:readonline") || url.toLowerCase(Locale.getDefault()).contains("ndaction:listenonline")))) {
			loadZoneSession();
			switch (offset) {
			case -1:// 上一章
			case -3:
				buyState = novelZoneSession.loadChapter(this, this, currentChapterIndex - 1, false, sourceType, recordProgress, showNextChapter, false, isAutoScroll, autoPlayBook, drawablePullover);
				break;
			case -2:// 下一章
				buyState = novelZoneSession.loadChapter(this, this, currentChapterIndex + 1, false, sourceType, recordProgress, showNextChapter, false, isAutoScroll, autoPlayBook, drawablePullover);
				break;
			case 0: // jump to specific point
				buyState = novelZoneSession.loadChapter(this, this, currentChapterIndex, false, sourceType, recordProgress, showNextChapter, isNotify, isAutoScroll, autoPlayBook, drawablePullover);
				break;
			}
			
			// Saves a push record for the book when isZoneActive allows it.
			if (isZoneActive()) {
				PushRecord info = buildZoneInfo();
				ChapterPushScheduler.savePushRecord(info, true);
			}
			
			if (novelZoneSession != null) {
				ChapterInfo[] chapterInfoList = novelZoneSession.getChapters();
				// The cached chapter names are replaced only when the session returns a non-empty
				// list.
				if ((chapterInfoList != null) && (chapterInfoList.length > 0)) {
					zoneChapterNames.clear();
					for (ChapterInfo info : chapterInfoList) {
						zoneChapterNames.add(info.getChapterName());
					}
				}
			}
		}
		return buyState;
	}

	/**
	 * Without a session, this is the text panel's editable flag, or true if there is no panel;
	 * with a session, it is the session's push setting.
	 */
	protected boolean isZoneActive() {
		return (novelZoneSession == null ? 
				(textPanel != null ? textPanel.isEditable() : true) 
			: novelZoneSession.isPushEnabled());
	}

	/**
	 * Reuses the shared ChapterManager. When there is none, it builds one from the "info" file in
	 * the book's directory, so "/sd/book/ch1.txt" reads "/sd/book/info". It then recreates the
	 * session whenever the session's book id differs from this.bookId.
	 */
	protected void loadZoneSession() {
		novelZoneSession = ChapterManager.getInstance();
		if (novelZoneSession == null) {
			Book book = Book.readFromFile(new File(filePath.substring(0, filePath.lastIndexOf('/') + 1) + "info"));

			String onlineUrl = AppUtils.getBookName(getIntent().getStringExtra("key_primeval_url"));
			NdActionRequest request = NdActionRequest.parse(getIntent().getStringExtra("key_primeval_url"));
			String bookId = this.bookId;
			// The session key is the parsed URL when there is one. Otherwise it is "" when
			// this.bookId is null, or the id from the info file.
			if (request != null) {
				bookId = request.getUrl();
			} else {
				if (this.bookId == null) {
					bookId = "";
				} else {
					bookId = book.getBookId();
				}
			}
			
			String source = this.sourceName;
			// An empty name from the launch URL is replaced by the info file's URL, but a null one
			// becomes "".
			if (TextUtils.isEmpty(onlineUrl)) {
				onlineUrl = onlineUrl == null ? "" : book.getUrl();
			}
			novelZoneSession = ChapterManager.create(this.bookId, bookId, source, onlineUrl);
			novelZoneSession.setCurrentIndex(currentChapterIndex);
		}

		String bookId = novelZoneSession.getBookId();
		if (bookId == null || !bookId.equals(this.bookId)) {
			String onlineUrl = AppUtils.getBookName(getIntent().getStringExtra("key_primeval_url"));
			NdActionRequest request = NdActionRequest.parse(getIntent().getStringExtra("key_primeval_url"));
			String source = this.sourceName;
			novelZoneSession = ChapterManager.create(this.bookId, request == null ? "" : request.getUrl(), source, onlineUrl);
			novelZoneSession.setCurrentIndex(currentChapterIndex);
		}
	}
	
	/**
	 * Returns null without a session. Otherwise the record is built from the session's book id,
	 * name and chapter total, the start of today in seconds, and the launch URL.
	 */
	protected PushRecord buildZoneInfo() {
		if (novelZoneSession == null) {
			return null;
		} else {
			return new PushRecord(null, novelZoneSession.getBookId(), novelZoneSession.getBookName(), 5, BookPacker.getTodayStartSeconds(), getIntent().getStringExtra("key_primeval_url"), false, novelZoneSession.getChapterTotal(), 0, "");
		}
	}
	
	@Override
	public Intent getIntent() {
		return overrideIntent != null ? overrideIntent : super.getIntent();
	}

	/**
	 * Switches to a new intent and re-reads the same extras as readIntentExtras plus
	 * "absolutePath", without touching BookLoader. The extension is always recomputed here. It
	 * requires a resolvable filePath and the messageHandler created in onCreate, and it posts the
	 * same 4 and 2 messages.
	 */
	public void reloadFromIntent(Bundle savedInstanceState, Intent intent) {
		this.overrideIntent = intent;

		extras = getIntent().getExtras();
		if (extras != null) {
			filePath = extras.getString("absolutePath");
			chapterName = extras.getString("chapterName");
			isOnlineBook = extras.getBoolean("ndb1_online");
			purchaseHint = extras.getBoolean("key_purchase_hint");
			
			destineRelativeDirectory = getIntent().getStringExtra("code_destine_relative_directory");
			paymentEntity = (PaymentEntity) getIntent().getParcelableExtra("code_payment_entity");
			destination = getIntent().getStringExtra("code_des");
			magazineIndexPath = getIntent().getStringExtra("code_magazine_index_path");
			
			magazineId = extras.getLong("magazineId");
			magazineName = extras.getString("magazineName");
			
			filePathList = extras.getStringArrayList("filePathList");
			filePosition = extras.getInt("filePosition");
			compressFilePath = extras.getString("compressFileAbsolutePath");
			compressEntryIdList = extras.getStringArrayList("compressEntryIdList");
			
			primevalUrl = extras.getString("key_primeval_url");
			fromSource = extras.getString("from");
			actualOffset = extras.getInt("actualOffset");
		}
		
		if (filePath == null && getIntent().getData() != null) {
			filePath = getIntent().getData().getPath();
		}
		
		int index = filePath.lastIndexOf('.');
		fileExtension = (index >= 0) ? filePath.toLowerCase(Locale.getDefault()).substring(index) : fileExtension;
		
		messageHandler.sendMessageDelayed(Message.obtain(messageHandler, 4, 0), 100); 
		messageHandler.sendEmptyMessage(2);
	}

	/**
	 * Empty hook for subclasses.
	 */
	protected void initFragmentManager() {
	}

	protected abstract void onViewerMessage(int what, Object obj, Bundle data);

	public void setPendingFlag(boolean pendingFlag) {
		this.pendingFlag = pendingFlag;
	}
	
}
