/*
 * Builds the book shelf for one folder and loads cover bitmaps for its entries. loadFolder runs a
 * fixed pipeline: refreshFiles lists and registers the folder's books, mergeFileLists sorts them
 * into allFiles, rebuildBookInfos turns them into BookInfo objects, and notifyBookInfosChanged
 * saves that list and hands it to the listeners. loadCover serves covers from an in-memory
 * LruCache or from the on-disk cover file, and queues a CoverLoadTask for books with an inline
 * cover that is not cached yet. That task posts a request to CoverHandler on the main looper,
 * which calls loadCover again without the background option.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookPacker;
import com.baidu.shuchengreadersdk.shucheng91.browser.comparator.ResettableComparator;
import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookFileFilter;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookFileNames;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfCoverManager;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.FileDisplayFilter;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.FileDisplayType;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.ItemState;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfItem;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.FileTypeChecker;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.ViewUtil;
import android.support.v4.util.LruCache;
import com.baidu.shuchengreadersdk.shucheng91.favorite.FavoriteCache;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.TimeUtil;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.baidu.shuchengreadersdk.shucheng91.zone.BookUpdateCache;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BookShelfManager {
	

	/**
	 * Folder currently shown. It stays null until the first successful loadFolder, and every later
	 * pipeline step and notifyBookInfosChanged read it.
	 */
	protected File rootDir;
	/**
	 * True when rootDir matches the external or internal storage root; this decides which listing
	 * path refreshFiles takes.
	 */
	private boolean isDefaultRoot = true;
	/**
	 * Output of mergeFileLists, with folders first and then files; rebuildBookInfos reads it.
	 */
	private ArrayList<File> allFiles = new ArrayList<File>();
	/**
	 * Books and folders found by refreshFiles, kept apart so that mergeFileLists can sort each one
	 * before joining them.
	 */
	private ArrayList<File> fileList = new ArrayList<File>();
	private ArrayList<File> folderList = new ArrayList<File>();
	
	/**
	 * Built once in initFilter from three resource string arrays; it decides which children of a
	 * default root are shown.
	 */
	private FileDisplayFilter bookFilter;

	/**
	 * Queue for CoverLoadTask runs. loadFolder replaces it, and release sets it to null, after
	 * which loadCoverAsync does nothing.
	 */
	private ViewUtil taskQueue = null;
	/**
	 * Keyed by the string loadCover builds from the file path, or from title plus author when
	 * there is no file.
	 */
	private LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(
			2 * 1024 * 1024);
	
	/**
	 * Registered receivers of the shelf list. addListener locks this list while it checks for
	 * duplicates and adds.
	 */
	protected List<BookInfosListener>listeners=new ArrayList<BookInfosListener>();


	/**
	 * Bound to the main looper, so the reload requests CoverLoadTask posts run loadCover on the
	 * main thread whatever thread posted them.
	 */
	Handler handler = new CoverHandler(this, Looper.getMainLooper());
	/**
	 * The published shelf list. Listeners get this same instance, and rebuildBookInfos clears and
	 * refills it in place.
	 */
	protected ArrayList<BookInfo> bookInfos = new ArrayList<BookInfo>();
	private ReadHistoryDao favorites;

	/**
	 * refreshFiles needs bookFilter, so the filter is built here before any folder can be loaded.
	 */
	public BookShelfManager() {		
		initFilter();
		taskQueue = new ViewUtil(1);
		favorites = new ReadHistoryDao();
	}
	/**
	 * Throws IllegalArgumentException for null and IllegalStateException for a listener already
	 * registered (matched by equals). Listeners are later called in registration order.
	 */
	public void addListener(BookInfosListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("bookInfosChangeListener不能为空");
		}

		synchronized (listeners) {
			if (listeners.contains(listener)) {
				throw new IllegalStateException("bookInfosChangeListener "
						+ listener + " 已经注册");
			}
			listeners.add(listener);
		}
	}

	/**
	 * Returns false and leaves the current shelf unchanged when the folder is null, missing or a
	 * plain file. On success the four steps below must run in this order, because each one reads
	 * the list the previous one filled.
	 */
	public boolean loadFolder(File folder) {
		boolean valid = folder != null && folder.exists() && !folder.isFile();
		if (valid) {			
			if (taskQueue != null) {
				// The old queue is cancelled and shut down and a fresh one is created, so covers
				// requested for the new folder go to a queue that holds none of the old folder's
				// tasks.
				taskQueue.cancelAll(); 
				taskQueue.shutdown();
				taskQueue = new ViewUtil(1);
			}
			rootDir = folder;
			
			refreshFiles();			
			mergeFileLists();
			rebuildBookInfos();
			notifyBookInfosChanged();
		}
		return valid;
	}

	/**
	 * Cancels and drops the queue, recycles each cached bitmap that is not already recycled, then
	 * sets the cache to null. loadCover reads the cache, so it must not run after this.
	 */
	public void release() {
		if (taskQueue != null) {
			taskQueue.cancelAll(); 
			taskQueue.shutdown();
		}
		taskQueue = null;
		ArrayList<String> listkey=new ArrayList<String>();
		if (bitmapCache != null) { 
			for(String key: bitmapCache.snapshot().keySet()){
				listkey.add(key);
			}
		}
		for(int i=0; i<listkey.size(); i++){
			Bitmap value=bitmapCache.get(listkey.get(i));
			if(value!=null && !value.isRecycled()){
				value.recycle();
			}
		}
		bitmapCache = null;
	}
	/**
	 * Stores the list for rootDir through BookFileNames before calling the listeners, so the
	 * stored copy matches what they receive. rootDir must already be set by loadFolder.
	 */
	public void notifyBookInfosChanged() {
		BookFileNames.saveBookInfos(rootDir.getAbsolutePath(), bookInfos);
		for(BookInfosListener l:listeners){
			l.onBookInfosChanged(bookInfos);
		}
	}
	public ArrayList<BookInfo> getBookInfos() {
		return bookInfos;
	}
	/**
	 * Tries sources in this order: the memory cache; no cover for entries with no file and for
	 * folders; the cover file for books without an inline cover; for books with one, the cached
	 * cover, or else a null placeholder followed by a background load. In that last case the
	 * callback runs twice: now with null, and again when CoverHandler reruns this method.
	 */
	public void loadCover(BookInfo bookInfo, View view, final boolean runOnNewThread, CoverCallback callback) {
		// Example key: a book at books/a.txt gets "books/a.txt", and the blank entry (null file,
		// title "-1", author "") gets "-1".
		StringBuffer keyvalue = new StringBuffer("");
		if (bookInfo.getFile() != null) {
			keyvalue.append(bookInfo.getFile().getPath());
		} else {
			if (bookInfo.getTitle() != null) {
				keyvalue.append(bookInfo.getTitle());
			}
			if (bookInfo.getAuthor() != null) {
				keyvalue.append(bookInfo.getAuthor());
			}
		}
		String key = keyvalue.toString();

		// A cache hit needs only the callback, and view may be null here; every later branch needs
		// both.
		if (callback != null && bitmapCache.get(key) != null) { //Cache cho bitmap
			callback.onCoverLoaded(bookInfo, view, bitmapCache.get(key));
			return;
		}
		if (callback == null || view == null) {
			return;
		}
		
		
		// Folders and the blank entry get a null bitmap, and nothing is cached or queued for them.
		if(bookInfo.getFile() == null || bookInfo.getFile().isDirectory()) {    
			callback.onCoverLoaded(bookInfo, view, null);
			
		}else if(!BookFileNames.hasInlineCover(bookInfo.getFile().getAbsolutePath())){			
				File f = new File(BookFileNames.getCoverPath(bookInfo.getFile().getAbsolutePath()));
				Bitmap bitmap = null;
				if(f.exists()){
					bitmap = getCoverBitmap(bookInfo);
					if(bitmap!=null && !bitmap.isRecycled()){
						bitmapCache.put(key, bitmap);
						callback.onCoverLoaded(bookInfo, view, bitmap);
						return;
					}
				}
				callback.onCoverLoaded(bookInfo, view, null);
		} else {
			Bitmap tempbitmap = getCoverBitmap(bookInfo);
			if (tempbitmap != null && !tempbitmap.isRecycled()) { //Đang lấy dữ liệu trong cache
				bitmapCache.put(key, tempbitmap);
				callback.onCoverLoaded(bookInfo, view, tempbitmap);
				
			} else { //Lấy dữ liệu để lưu cache
				// The null placeholder is delivered before any queuing. The background load is
				// skipped when runOnNewThread is false, which is how CoverHandler's rerun avoids
				// queuing the same book again, and also for paths that BookShelfCoverManager marks
				// ignored.
				callback.onCoverLoaded(bookInfo, view, null);
				if (runOnNewThread && !BookShelfCoverManager.getInstance().isIgnored(bookInfo.getFile().getAbsolutePath())) {					
					loadCoverAsync(bookInfo, view, callback);
				}
			}
		}	
			
	}
	
	public Bitmap getCoverBitmap(BookInfo bookInfo) {
		return getCoverBitmap(bookInfo, false);
	}

	/**
	 * Requires a non-null file. It reads through BookShelfCoverManager only when the cover file
	 * exists on disk, returns null rather than a recycled bitmap, and passes prefer565 through
	 * unchanged.
	 */
	public Bitmap getCoverBitmap(BookInfo bookInfo, boolean prefer565) { //Đang  lấy hình bìa đã cache từ ổ cứng
		Bitmap bitmap = null;
		String cachePath = BookFileNames.getCoverPath(bookInfo.getFile().getAbsolutePath());
		if (cachePath != null && new File(cachePath).exists()) {
			bitmap = BookShelfCoverManager.getInstance().getCachedCover(
					bookInfo.getFile().getAbsolutePath(), prefer565);
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			return bitmap;
		}
		return null;
	}
	

	/**
	 * Picks a bundled picture by the path's suffix, compared with case, so "a.TXT" gets the
	 * generic cover, as does a null path. Any Throwable during decoding, including an error, is
	 * printed and null is returned.
	 */
	public static Bitmap getDefaultCoverByType(String path) {
		Bitmap thumbnail = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 stores two bytes per pixel, half of what ARGB_8888 needs.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inJustDecodeBounds = false;
			if (path == null) {
				thumbnail = BitmapFactory.decodeResource(
						ApplicationInit.appContext.getResources(),
						R.drawable.sc_shelf_default_cover, options);
			} else {
				if (path.endsWith(".txt")) {
					thumbnail = BitmapFactory.decodeResource(
							ApplicationInit.appContext.getResources(),
							R.drawable.sc_cover_txt, options);
				} else if (path.endsWith(".epub")) {
					thumbnail = BitmapFactory.decodeResource(
							ApplicationInit.appContext.getResources(),
							R.drawable.sc_cover_epub, options);
				} else if (path.endsWith(".pdf")) {
					thumbnail = BitmapFactory.decodeResource(
							ApplicationInit.appContext.getResources(),
							R.drawable.sc_cover_pdf, options);
				} else if (path.endsWith(".umd")) {
					thumbnail = BitmapFactory.decodeResource(
							ApplicationInit.appContext.getResources(),
							R.drawable.sc_cover_umd, options);
				} else if (path.endsWith(".chm")) {
					thumbnail = BitmapFactory.decodeResource(
							ApplicationInit.appContext.getResources(),
							R.drawable.sc_cover_chm, options);
				} else if (path.endsWith(".html")) {
					thumbnail = BitmapFactory.decodeResource(
							ApplicationInit.appContext.getResources(),
							R.drawable.sc_cover_html, options);
				} else if (path.endsWith(".ndb")) {
					thumbnail = BitmapFactory.decodeResource(
							ApplicationInit.appContext.getResources(),
							R.drawable.sc_cover_ndb, options);
				} else if (path.endsWith(".ndz")) {
					thumbnail = BitmapFactory.decodeResource(
							ApplicationInit.appContext.getResources(),
							R.drawable.sc_cover_ndz, options);
				} else if (path.endsWith(".ndl")) {
					thumbnail = BitmapFactory.decodeResource(
							ApplicationInit.appContext.getResources(),
							R.drawable.sc_cover_ndl, options);
				} else {
					thumbnail = BitmapFactory.decodeResource(
							ApplicationInit.appContext.getResources(),
							R.drawable.sc_shelf_default_cover, options);
				}
			}
		} catch (java.lang.Throwable e) {
			e.printStackTrace();
		}
		return thumbnail;
	}


	/**
	 * Decoded again on every call in RGB_565; the result is not cached.
	 */
	public Bitmap getFolderCover() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(ApplicationInit.appContext.getResources(), R.drawable.sc_shelf_folder_cover, options);
	}

	public void openBook(BookInfo bookInfo) {
		ToastUtil.showShort("open Book process ");
	}
	

	/**
	 * Matches on File.equals between non-null files, removes only the first match, and never
	 * touches the blank entry because its file is null. The loop stops right after the remove,
	 * before the iterator is used again. No listener is notified.
	 */
	public void removeBookInfo(BookInfo bookInfo){
		for(BookInfo bi:bookInfos) {
			if (bookInfo.getFile() != null && bi.getFile() != null) {
				if (bi.getFile().equals(bookInfo.getFile())) {
					bookInfos.remove(bi);
					break;
				}
			}
		}
	}
	/**
	 * Does nothing once release has set the queue to null.
	 */
	private void loadCoverAsync(BookInfo bookInfo, View view, CoverCallback callback) {
		if (taskQueue != null) {
			File f = bookInfo.getFile();
			CoverLoadTask t = new CoverLoadTask(this, f, bookInfo, view, callback);
			taskQueue.submit(t);
		}
	}
	
	
	/**
	 * Called by CoverLoadTask for folders. A folder whose listing is empty or null goes to
	 * processFileList; a folder with books goes to BookShelfCoverManager.scanFolder.
	 */
	void scanPath(String path) {
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			ArrayList<File> files = BookFileNames.listBookFiles(file);
			boolean emptyFolder = files == null || files.size() <= 0 || files.size() == 0;
			if (emptyFolder) {
				processFileList(file, files);
			}else{
					BookShelfCoverManager.getInstance().scanFolder(new File(path), files, false);
			}
		}
	}

	// Removes the cache file generated for an empty folder
	private void processFileList(File file , ArrayList<File> fileList) {
		String s = BookShelfCoverManager.getInstance().createCacheFile(file, fileList, true);
		if (!TextUtils.isEmpty(s)) {
			File file1 = new File(s);
			if (file1.exists()) {
				file1.delete();
			}
		}
	}

	//region FileList
	private void refreshFiles() {
				
		// The comparison ignores case, so a root path that differs only in letter case still
		// counts as a default root.
		isDefaultRoot = rootDir.getAbsolutePath().equalsIgnoreCase(PathUtil.getExternalRoot())
				|| rootDir.getAbsolutePath().equalsIgnoreCase(PathUtil.getInternalRoot());		
		File _rootDir = rootDir;
		boolean isRoot = true;
		fileList.clear();
		folderList.clear();
		// Default roots list only their direct children and keep those the display filter marks
		// NeedDisplay. Favorite files stored elsewhere are then added to the file list.
		if (isDefaultRoot) { //Nếu đúng cấu để mặc định
			for (int i = 0; i < (isRoot ? 1 : 2); i++) {
				File[] filesList = null;
				if (i == 0) { //Lấy toàn bộ file trong package con
					filesList = _rootDir.listFiles();
				} else {//Lấy toàn bộ file trong thư mục defaultfolder
					File defaultFolder = FileTypeChecker.getDefaultFolder();
					if (defaultFolder == null) {
						break;
					} else {
						filesList = defaultFolder.listFiles();
					}
				}
				if (filesList != null && filesList.length > 0) {
					FileDisplayType ret = FileDisplayType.NoNeed;
					for (int ii = 0; ii < filesList.length; ii++) {						
						ret = bookFilter.classify(filesList[ii]); //Lấy type của file
						if (ret == FileDisplayType.NeedDisplay) {
							if (filesList[ii].isFile()) {
								fileList.add(filesList[ii]); //Add vào list file trong tủ sách
							} else { //thư mục 
								folderList.add(filesList[ii]);
							}
						}
					}
				}
			}
			addFavoriteFiles(fileList);
		} else { //folder ko mặc định 			
			File rootFile = _rootDir;
			// Any other folder is listed through BookFileFilter, and every returned entry is kept,
			// split by isFile.
			File[] _files = CacheFileUtil.listFilesFiltered(rootFile, new BookFileFilter(AppUtils.getAppContext()), false, true);
			if (_files != null && _files.length > 0) {
				for (int i = 0; i < _files.length; i++) {
						if (_files[i].isFile()) {
							fileList.add(_files[i]);
						} else {
							folderList.add(_files[i]); //thư mục
						}
				}
			}
		}		
		// Registers new entries with BookShelfManager2 before resetFile runs on the root. newScan
		// is the result of scanFileIfNeeded for the root path.
		filterFiles(fileList, folderList, BookShelfManager2.scanFileIfNeeded(_rootDir.getAbsolutePath(), false));
		BookShelfManager2.resetFile(_rootDir);
	}

	
	/**
	 * Loads FavoriteCache on first use and then appends its external files. A null destination is
	 * ignored.
	 */
	private void addFavoriteFiles(ArrayList<File> dest){
		if (dest != null){

			FavoriteCache cache = FavoriteCache.getInstance();
			if (!cache.isLoaded()) {
				cache.load();
			}
			dest.addAll(cache.getExternalFiles());
		}
	}



	/**
	 * Folders go first, so they come before files on the shelf; each in the order the sort
	 * setting picks.
	 */
	private void mergeFileLists() {		
		if(allFiles!=null) {
			allFiles.clear();
		}
		ResettableComparator<Object> sorter = FileOpener.getSorter(rootDir.getAbsolutePath(), ReaderSettings.getInstance().getSortType());
		try {
			Collections.sort(folderList, sorter);
			Collections.sort(fileList, sorter);
		} finally {
			// reset sits in finally so the sorter is reset even when a sort throws.
			sorter.reset();
		}
		allFiles.addAll(folderList);
		allFiles.addAll(fileList);		
	}
	/**
	 * Registers entries as NEW with BookShelfManager2. When newScan is false, both files and
	 * folders that are not yet known are kept; when it is true, every file is registered and
	 * folders are not. Example with newScan false: files a.txt (known) and b.txt, plus unknown
	 * folder F, gives [b.txt, F], so two NEW items are saved.
	 */
	private void filterFiles(ArrayList<File> fileList, ArrayList<File> folderList, boolean newScan) { 
		if (fileList != null) {
			ArrayList<File> filteredFileList = new ArrayList<File>();
			int fileSize = fileList.size();

			if (!newScan) { //Đi kiểm tra xem cơn còn file mới không
				for (int i = 0; i < fileSize; i++) {
					String filePath = fileList.get(i).getAbsolutePath();
					if (!BookShelfManager2.containsItem(filePath)) {
						filteredFileList.add(fileList.get(i));
					}
				}
				int folderSize = folderList.size();
				for (int i = 0; i < folderSize; i++) {
					String folderPath = folderList.get(i).getAbsolutePath();
					if (!BookShelfManager2.containsItem(folderPath)) {
						filteredFileList.add(folderList.get(i));
					}
				}				
				// This rebinds only the parameter; the field the caller passed still holds every
				// file.
				fileList = filteredFileList;
			}
			fileSize = fileList.size();
			ArrayList<BookShelfItem> items = null;
			// One timestamp is used for the whole batch, so items registered together share the
			// same time.
			long time = System.currentTimeMillis();
			items = new ArrayList<BookShelfItem>();
			BookShelfItem item;
			for (int i = 0; i < fileSize; i++) {
				String filePath = fileList.get(i).getAbsolutePath();
				if (newScan || !BookShelfManager2.containsItem(filePath)) {
					item = BookShelfManager2.buildItem(filePath, time, ItemState.NEW);
					items.add(item);
				}
			}
			// Items are saved first, then each one's state is set by its path.
			BookShelfManager2.saveItems(items);
			for (BookShelfItem i : items) {
				BookShelfManager2.setState(i.absolutePath, i.state);
			}
		}
	}	
	//endregion
	
	//region BookInfos
	
	private void rebuildBookInfos() {
		
		// Cleared in place, so listeners that hold this list see the new contents.
		bookInfos.clear();		
		
		for(File f:allFiles) {
			BookInfo bookInfo = new BookInfo(f);
			fillBookInfo(bookInfo);			
			bookInfos.add(bookInfo);
		}		
		// A non-empty list ends with one blank entry that has a null file and title "-1". An empty
		// folder gives an empty list with no blank entry.
		if(bookInfos.size()>0){
			BookInfo blankBookInfo = new BookInfo(null);
			blankBookInfo.setTitle("-1");
			bookInfos.add(blankBookInfo);
		}
	}
	
	/**
	 * Needs a non-null file. The title holds the id from BookShelfManager2.findBookId, and the
	 * later BookPacker and onlineProvider lookups use that id as their key. Status is 1 when
	 * scanFileIfNeeded reports true for the path, else 0.
	 */
	private void fillBookInfo(BookInfo info) {
		String file = info.getFile().getAbsolutePath();
		String id = BookShelfManager2.findBookId(file);		
		info.setTitle(id);
		
		info.setChapterName(BookPacker.getBookName(info.getFile().getAbsolutePath(), info.getTitle()));
		info.setRemark(BookPacker.getBookImage(info.getFile().getAbsolutePath(),info.getTitle()));
		
		info.setStatus(BookShelfManager2.scanFileIfNeeded(file, info.getFile().isDirectory()) ? 1 : 0);
        info.setModifiedTime(info.getFile().lastModified());
		fillUpdateInfo(info);
	}
	
	/**
	 * Skipped while onlineProvider is null, which leaves readPercent at 0 and the last-chapter and
	 * cover-URL fields null.
	 */
	protected void fillUpdateInfo(BookInfo info){
		if(onlineProvider!=null) {
			info.setReadPercent(onlineProvider.getStatus(info.getTitle()));
			info.setLastChapter(onlineProvider.getLastChapterName(info.getTitle()));
			// The multiplication by 1000L is done in long arithmetic: 5,000,000 becomes
			// 5,000,000,000, which is past the int limit of 2,147,483,647.
			info.setCoverUrl(TimeUtil.formatTime(onlineProvider.getUpdateTime(info.getTitle())*1000L ));
		}	
	}
	//endregion
	
	public File getRootDir() {
		return rootDir;
	}
	
	/**
	 * Builds the filter only once; later calls keep the existing one.
	 */
	private void initFilter(){
		if(bookFilter==null){
			String[] bookShelfFilter = AppUtils.getAppContext().getResources().getStringArray(R.array.sc_bookShelfFilter);
			String[] bookShelfIncludeFolder = AppUtils.getAppContext().getResources().getStringArray(R.array.sc_bookShelfIncludeFolder);
			String[] listFile = AppUtils.getAppContext().getResources().getStringArray(R.array.sc_list_file);
			bookFilter=new FileDisplayFilter(bookShelfFilter, bookShelfIncludeFolder, listFile);			
		}
	}


	/**
	 * Set from outside this class; while it is null, fillUpdateInfo adds nothing.
	 */
	public BookUpdateCache onlineProvider;


	public void onPause(){

	}



}
