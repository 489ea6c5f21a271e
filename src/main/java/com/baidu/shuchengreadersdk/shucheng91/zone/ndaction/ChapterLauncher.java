/*
 * Opens a book or one chapter named by an action request, either synchronously through openBook or
 * on a worker thread through loadAsync. The worker runs dispatchOpen, which picks a route by the
 * request's position: a saved book item, a note item, a chapter number held in the title, or the
 * read-history database. Routes that find an existing .txt file build a TextViewerActivity intent
 * here and post it to uiHandler. Other routes hand off to ChapterLoadThread, which fills this
 * object's chapter fields and reports through uiHandler or callbackHandler, both on the main
 * looper. LaunchHandler sets loaded after each message, and waitAndNotify polls that flag before
 * calling back.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.main.MainActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.book.Book;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookLoader;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookPacker;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.common.BookUrlParser;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterCatalogLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity;
import com.nd.android.pandareaderlib.book.record.ReadPosition;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.net.URLDecoder;
import java.util.Locale;

public class ChapterLauncher {

    private static final Object LOCK = new Object();

    /**
     * Static, so it is shared by every launcher. When true, waiting dialogs, toasts and activity
     * starts or finishes are skipped and waitAndNotify polls for completion. When false,
     * waitAndNotify returns at once without calling back.
     */
    public static boolean suppressUi = true;

    /**
     * Viewer intent built by the last route that produced one; readable through getIntent.
     */
    Intent intent;

    /**
     * LaunchHandler codes: 0 hides the waiting dialog, 1 shows the catalog failure toast, 2 starts
     * the intent in msg.obj, 3 returns it as the host's result.
     */
    Handler uiHandler;

    /**
     * Receives codes 1, 2 and 4 from ChapterLoadThread.
     */
    Handler callbackHandler;

    /**
     * These chapter fields are written by ChapterLoadThread on its own thread before it posts a
     * message.
     */
    ChapterCatalogLoader chapterList;

    ChapterInfo[] chapters;

    ChapterInfo chapter;

    /**
     * Relative directory of the form "/download/<name>"; chapterPath appends the chapter file
     * name.
     */
    String chapterDir;

    String chapterPath;

    int chapterIndex;

    Book book;

    /**
     * When true, tryOpen packs the book in the background, built intents carry
     * key_auto_scroll=false, and LaunchHandler adds the auto-play extra for "listenonline".
     */
    boolean autoScroll;

    boolean paid;

    /**
     * Absolute path of a chapter file that ChapterLoadThread found already on disk.
     */
    String localPath = null;

    NdActionRequest request;

    /**
     * Saved reading position that the current load was started with; may be null.
     */
    ReadPosition favorite;

    private Activity hostActivity;

    public Intent getIntent() {
        return intent;
    }

    /**
     * 按章节序号重置请求，并清除已保存的阅读位置
     * @param type
     */
    public void handleError(int type) {
        // Stores the chapter number in the title and clears position and all saved items, so the
        // next dispatchOpen takes the explicit-chapter route. For example, handleError(5) sets the
        // title to "5", and dispatchOpen then calls startLoadThread with chapterIndex 5, unless
        // the host is MainActivity.
        request.setTitle(type + "");
        autoScroll = false;
        request.setPosition(0);
        request.setFavoriteItem(null);
        request.setBookItem(null);
        request.setNoteItem(null);
    }

    public ChapterLauncher(Activity activity, NdActionRequest req, boolean autoScroll) {
        // Both handlers are bound to the main looper, so their messages run on the UI thread even
        // though loading runs on worker threads.
        uiHandler = new LaunchHandler(this, Looper.getMainLooper());
        callbackHandler = new ChapterMessageHandler(this, Looper.getMainLooper());
        this.autoScroll = autoScroll;
        this.request = req;
        hostActivity = activity;
    }

    final Activity getActivity() {
        return hostActivity;
    }

    /**
     * 同步的打开一本书
     * @return 是否成功打开了用户电子书
     */
    public boolean openBook() {
        return tryOpen(request);
    }

    public boolean tryOpen(NdActionRequest req) {
        // Returns false only when the storage check fails. Every later path returns true, whether
        // or not the scan or the BookLoader succeeded.
        if (!AppUtils.checkStorageSpace(1024L, R.string.sc_availale_not_enough_shelf))
            return false;

        Book book = BookUrlParser.parseBookUrl(req.getUrl());

        // Background packing happens only for auto-scroll requests whose book id is non-null and
        // non-empty.
        if (autoScroll && book.getBookId() != null && !book.getBookId().equals(""))
            BookPacker.packInBackground(false, book.getName(), book.getBookId(), book
                    .getRowsPerPage(), req.toString());

        boolean openSuccess = false;
        // FileOpener.currentFile is static state. A successful scan of it skips the BookLoader
        // entirely.
        if (FileOpener.currentFile != null) {
            if (BookShelfManager2.scanFileIfNeeded(FileOpener.currentFile.getAbsolutePath(), true)) {
                openSuccess = true;
            }
        }

        if (!openSuccess) {
            BookLoader loader = new BookLoader(getActivity());
            try {
                loader.open();
                loader.loadBook(book.getBookId());
            } catch (Exception e) {
                Logger2.logError(e);
            } finally {
                // Closed in finally, so the loader is released even when open or loadBook throws;
                // that exception is only logged.
                loader.close();
            }
        }

        AppUtils.setShowPurchaseHint(true);

        return true;
    }

    public void loadAsync(OpenCallback callback) {
        // Each call starts a new thread, which runs dispatchOpen and then waitAndNotify.
        new Thread(new OpenTask(this, callback)).start();
    }

    final boolean isActive() {
        return true;
    }

    /**
     * 按请求的位置类型分发打开流程
     */
    final void dispatchOpen() {
        // Reset first, so waitAndNotify waits for a message from this load rather than one left
        // over from an earlier one.
        loaded = false;

        NdActionRequest req = request;
        Book book = BookUrlParser.parseBookUrl(req.getUrl());
        String title = req.getTitle();
        // Position 1 opens the request's book item. Position 2 uses the note item's word count as
        // the chapter index. Any other value falls through to the title or the history database.
        if (req.getPosition() == 1) {
            openLocalFile(book, req);
        } else if (req.getPosition() == 2) {
            startLoadThread(req, book, req.getNoteItem().getWordCount(), req.getNoteItem());
        } else {
            Activity activity = getActivity();
            // With a MainActivity host the title is ignored, so the history database decides what
            // to open.
            if (activity != null && activity instanceof MainActivity) {
                title = "";
            }
            if (!TextUtils.isEmpty(title) && req.getFavoriteItem() == null) {
                // The title must be numeric here. A NumberFormatException propagates to OpenTask,
                // which catches it.
                startLoadThread(req, book, Integer.parseInt(title), null);
            } else {
                openFromDatabase(book, req);
            }
        }
    }

    boolean loading = false;

    /**
     * Volatile because LaunchHandler writes it on the main thread while a worker thread polls it.
     */
    volatile boolean loaded = false;

    final void waitAndNotify(OpenCallback callback) {
        // Polls every 100 ms for up to 10000 rounds. If loaded never turns true, it returns
        // without calling the callback.
        if (suppressUi) {
            if (!loaded) {
                for (int i = 0; i < 10000; i++) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                    }
                    if (loaded) {
                        if (callback != null)
                            callback.onReady();
                        return;
                    }
                }
            } else {
                if (callback != null)
                    callback.onReady();
            }
        }
    }

    private void openLocalFile(Book book, NdActionRequest req) {
        // Relative stored paths are resolved to absolute ones before the existence check.
        String path = req.getBookItem().getPath();
        path = PathUtil.toAbsolutePath(path);

        File file = new File(path);
        // A missing file is fetched through ChapterLoadThread, using the book item's type as the
        // chapter index and the item itself as the saved position. An existing file without a .txt
        // suffix posts no message.
        if (!file.exists()) {
            startLoadThread(req, book, req.getBookItem().getType(), req.getBookItem());
        } else {
            // Lower-cased so that the suffix test also matches names such as "Book.TXT".
            String lowerPath = path.toLowerCase(Locale.getDefault());

            if (lowerPath.endsWith(".txt")) {
                intent = new Intent(getActivity(), TextViewerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("absolutePath", req.getBookItem().getPath());
                bundle.putLong("location", req.getBookItem().getUpdateTime());
                bundle.putInt("sectOffset", req.getBookItem().getOffset());
                // the mark keeps its link with the argument encoded (ViewerActivity.addBookmark); the
                // reader reads the book's name and id from the link as the store page gave it
                bundle.putString("key_primeval_url", "ndaction:" + req.getAction() + "(" + URLDecoder.decode(req.getUrl()) + ")");
                bundle.putInt("actualOffset", req.getBookItem().getStatus());
                intent.putExtra("bookID", req.getBookItem().getTitle());
                intent.putExtra("type", req.getBookItem().getPageCount());
                intent.putExtra("chapterIndex", req.getBookItem().getType());

                // Looks for an "info" file beside the book. For example,
                // "/sdcard/download/abc/1.txt" checks "/sdcard/download/abc/info", and its
                // presence marks the book as coming from online.
                int pos = path.lastIndexOf("/");
                String infoPath = path.substring(0, pos + 1) + "info";
                file = new File(infoPath);
                if (file.exists()) {
                    bundle.putString("from", "online");
                }
                intent.putExtra("ro", true);

                if (autoScroll) {
                    bundle.putBoolean("key_auto_scroll", false);
                }
                intent.putExtras(bundle);
                // Inside ROChapterActivity, code 3 returns the intent as a result and finishes the
                // host. Elsewhere, code 2 starts the viewer.
                Message message = uiHandler.obtainMessage(
                        getActivity() instanceof ROChapterActivity ? 3 : 2, intent);
                uiHandler.sendMessage(message);
            }
        }
    }

    private void openFromDatabase(Book book, NdActionRequest req) {
        ReadHistoryDao db = null;
        Cursor cursor = null;
        FavoriteItem item;
        try {
            db = new ReadHistoryDao();
            db.openDatabase();

            // Only the first history row of type 0 for this book id and site id is used.
            cursor = db.queryHistoryByType(book.getBookId(), book.getSiteId(), 0);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                // Rebuilds a FavoriteItem from fixed cursor columns. Its tags carry the request
                // string, and the request is switched to position 0 so that ChapterLoadThread
                // reads it as a FavoriteItem.
                item = new FavoriteItem();
                String path = cursor.getString(0);
                path = PathUtil.toAbsolutePath(path);

                item.setName(path);
                item.setType(cursor.getInt(7));
                item.setCreateTime(cursor.getLong(5));
                item.setLastModified(cursor.getLong(2));
                item.setDescription(cursor.getString(1));
                item.setCount(cursor.getInt(3));
                item.setPriority(cursor.getInt(15));
                item.setUrl(cursor.getString(8));
                item.setSortIndex(cursor.getInt(9));
                item.setMemo(cursor.getString(13));
                item.setTags(req.toString());
                item.setVisibility(cursor.getInt(4));
                req.setFavoriteItem(item);
                req.setPosition(0);

                File file = new File(path);
                if (file.exists()) {
                    String lowerPath = path.toLowerCase(Locale.getDefault());

                    // Only .txt files get an intent. An existing file with another suffix posts no
                    // message.
                    if (lowerPath.endsWith(".txt")) {
                        intent = new Intent(getActivity(), TextViewerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("absolutePath", path);
                        bundle.putLong("location", cursor.getLong(2));
                        bundle.putInt("sectOffset", cursor.getInt(3));
                        bundle.putString("key_primeval_url", req.toString());
                        bundle.putInt("actualOffset", cursor.getInt(15));
                        intent.putExtra("bookID", book.getBookId());
                        intent.putExtra("chapterIndex", req.getFavoriteItem().getSortIndex());

                        int pos = lowerPath.lastIndexOf("/");
                        String infoPath = path.substring(0, pos + 1) + "info";
                        file = new File(infoPath);
                        // Marked as online when an "info" file sits beside the book or when the
                        // action is readonline or listenonline.
                        if (file.exists() || "readonline".equals(req.getAction())
                                || "listenonline".equals(req.getAction())) {
                            bundle.putString("from", "online");
                        }

                        if (autoScroll) {
                            bundle.putBoolean("key_auto_scroll", false);
                        }
                        intent.putExtras(bundle);
                        // Always uses code 2 here, unlike openLocalFile, whether or not the host
                        // is ROChapterActivity.
                        Message message = uiHandler.obtainMessage(2, intent);
                        uiHandler.sendMessage(message);
                    }
                } else {
                    // The file recorded in history is gone, so the chapter is fetched again at its
                    // saved sort index, keeping the item as the position to restore.
                    startLoadThread(req, book, item.getSortIndex(), item);
                }
            } else {
                // No history row exists, so loading starts at chapter 0 with no saved position.
                startLoadThread(req, book, 0, null);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            // Cursor and database are closed in finally, so they are released even when an
            // exception has been logged.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null)
                db.closeDatabase();
        }
    }

    /**
     * Synchronized on this launcher. The waiting dialog is shown only for a BaseActivity host with
     * suppressUi off; LaunchHandler code 0 hides it.
     */
    private synchronized void startLoadThread(NdActionRequest req, Book book, int chapterIndex,
            ReadPosition position) {
        Activity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity) {
            if (!suppressUi)
                ((BaseActivity) activity).showWaitingBlockingTouch(false, 1, true);
        }
        new ChapterLoadThread(this, book, chapterIndex, req, position).start();
    }

    /**
     * @return the chapterList
     */
    public ChapterCatalogLoader getChapterList() {
        return chapterList;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    /**
     * @return the chapters
     */
    public ChapterInfo[] getChapters() {
        return chapters;
    }

    /**
     * 返回请求的书籍地址
     * 
     * @return
     */
    public String getSourceId() {

        // Returns null when the launcher has no request.
        if (request != null)
            return request.getUrl();

        return null;
    }

}
