/*
 * Keeps one shared catalog session for a book. Chapter pages of 20 are fetched through a
 * ChapterCatalogLoader, each page's entries are stamped with book id, key, page and absolute
 * chapter index, and chapters are passed to ChapterPurchaser for download or purchase. create
 * replaces the static instance. getInstance returns it only while the current user's uid and VIP
 * level match those captured at construction, and reset clears it. loadChapter is the main entry:
 * it cancels a running preload, reloads the catalog page when needed, and then prepares the
 * chapter, starts a ChapterPreloadThread for the following chapters, or both. Static helpers build
 * reader intents, map a chapter to an existing download path, unpack zipped chapters and save read
 * offsets.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.browser.archive.ZipArchive;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ImageCache;
import com.baidu.shuchengreadersdk.shucheng91.common.statistics.StatisticsHelper;
import com.baidu.shuchengreadersdk.shucheng91.chapterbuy.ChapterBuyState;
import com.baidu.shuchengreadersdk.shucheng91.chapterbuy.ChapterPurchaser;
import com.baidu.shuchengreadersdk.shucheng91.chapterbuy.ShareCallback;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.ResTypeParser;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.file.FileEntry;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

public class ChapterManager {

    /**
     * Monitor for pendingTask. Both fields are static, so every instance shares the same lock and
     * the same preload task.
     */
    private static byte[] lock = new byte[0];
    /**
     * Latest preload thread started by startPreload. loadChapter cancels and clears it whenever it
     * is given a non-negative index.
     */
    private static ChapterTask pendingTask;
    private static ChapterManager instance = null;
    /**
     * chapterLoader serves the displayed page and the purchase path. preloadLoader is used by
     * ChapterPreloadThread when it needs the next catalog page.
     */
    ChapterCatalogLoader chapterLoader;
    ChapterCatalogLoader preloadLoader;
    /**
     * Record count from chapterLoader after the last fetch. While it is 0 the range checks in
     * loadChapter and needsReload are skipped.
     */
    int chapterTotal;
    private Set<String> purchasedIds;
    String bookId;
    String userId;
    private String sourceUrl;
    /**
     * zoneKey and siteFlag hold the uid and VIP level of the user present at construction, and
     * matchesZone compares against them.
     */
    private String zoneKey;
    private int siteFlag = 0;
    /**
     * Absolute index of the chapter last asked for, unless loadChapter was called with
     * preserveIndex set.
     */
    private int currentIndex;
    private String pendingUrl;
    /**
     * Re-entry guard for requestChapterList. Only the end of fetchChapterList sets it back to
     * false.
     */
    private boolean loading = false;
    /**
     * 1-based catalog page that the chapters array came from. A chapter index i belongs to page 1
     * + i / 20.
     */
    int currentPage;
    private boolean hasMore;
    /**
     * Chapters of the loaded page, at most 20. ChapterPreloadThread reads this array directly.
     */
    ChapterInfo[] chapters = null;
    private String chapterListUrl;


    private ChapterManager(final String bookId, final String chapterListUrl,
            final String sourceUrl, final String userId) {
        this.bookId = bookId;
        this.chapterListUrl = chapterListUrl;
        this.sourceUrl = sourceUrl;
        this.userId = userId;
        chapterLoader = new ChapterCatalogLoader();
        preloadLoader = new ChapterCatalogLoader();
        chapterTotal = 0;
        // With no logged-in user, zoneKey stays null, so matchesZone and therefore getInstance
        // never accept this instance.
        final UserInfo account = UserSession.getCurrentUser();
        if (account != null) {
            zoneKey = account.getUid();
            siteFlag = account.getVipLevel();
        }
    }

    public static ChapterManager create(final String bookId, final String chapterListUrl,
            final String sourceUrl, final String userId) {
        // Each call replaces the shared instance. Any task already in the static pendingTask keeps
        // running.
        instance = new ChapterManager(bookId, chapterListUrl, sourceUrl, userId);
        return instance;
    }

    public static ChapterManager getInstance() {
        if (instance != null) {
            final UserInfo current = UserSession.getCurrentUser();
            // After a user switch or a VIP level change, callers get null and have to call create
            // again.
            if (instance.matchesZone(current)) {
                return instance;
            }
        }
        return null;
    }

    public boolean matchesZone(final UserInfo account) {
        if (account == null) {
            return false;
        }
        return (zoneKey != null) && zoneKey.equals(account.getUid())
                && (siteFlag == account.getVipLevel());
    }

    /**
     * Queries PaymentHelper only while the cached set is still null. A failure is logged and
     * leaves the set null, so the next call tries again.
     */
    private Set<String> loadPurchasedIds() {
        if (purchasedIds == null) {
            try {
                purchasedIds = PaymentHelper.getPurchasedChapters(bookId, false);
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
        return purchasedIds;
    }

    public boolean isPurchased(final ChapterInfo chapter) {
        Set<String> set = loadPurchasedIds();
        if (chapter == null || set == null) {
            return false;
        }
        // A chapter counts as bought if either its chapter id or its resource id is in the set.
        // With no set available, nothing counts as bought.
        return set.contains(chapter.getChapterId()) || set.contains(chapter.getResourceId());
    }

    /**
     * Only .txt and .zip paths are handled, and any other extension does nothing. For .txt it
     * looks up the file's read history so the reader can resume at the stored location and section
     * offset.
     */
    public static void openReader(final Activity context, final String filePath, final int index,
            final String chapterSiteId, final String chapterBookId,
            final String chapterSource) {
        Intent intent = null;
        Bundle extras = new Bundle();
        if (filePath.endsWith(".txt")) {
            intent = new Intent(context, TextViewerActivity.class);
            extras.putString("absolutePath", filePath);
            final ReadHistoryDao historyHandler = new ReadHistoryDao();
            historyHandler.openDatabase();
            // The first history row holds the position in columns 2 and 3. A non-null cursor is
            // closed, and the database is closed afterwards, whether or not a row was found.
            Cursor historyMatch = historyHandler.queryHistoryByFile(filePath);
            if (historyMatch != null && historyMatch.getCount() > 0) {
                historyMatch.moveToFirst();
                extras.putLong("location", historyMatch.getLong(2));
                extras.putInt("sectOffset", historyMatch.getInt(3));
            }
            if (historyMatch != null) {
                historyMatch.close();
            }
            historyHandler.closeDatabase();
            extras.putString("from", chapterSource);
            extras.putInt("chapterIndex", index);
            extras.putString("siteID", chapterSiteId);
            extras.putString("bookID", chapterBookId);
            intent.putExtra("siteFlag", 1);
            intent.putExtra("ro", true);
            intent.putExtras(extras);
            context.startActivity(intent);
        } else if (filePath.endsWith(".zip")) {
            try {
                // For .zip the intent comes from ZipArchive. A null intent or an IOException
                // returns without starting anything.
                intent = ZipArchive.buildIntent(context, filePath, extras, 0);
                if (intent == null) {
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            context.startActivityForResult(intent, 0);
        }
    }


    /**
     * Works like openReader but skips the read-history lookup. It adds auto-scroll, auto-play,
     * jump state, album url and return message extras, and autoBuy is stored under
     * key_auto_scroll.
     */
    public static void openReaderWithOptions(final Activity context, final String filePath,
            final int index,
            final String chapterSiteId, final String chapterBookId,
            final String chapterSource,
            final String albumUrl, final String returnMsg,
            final boolean autoBuy,
            final int autoPlayState, int jumpState) {

        Intent intent;
        Bundle extras = new Bundle();

        if (filePath.endsWith(".txt")) {
            intent = new Intent(context, TextViewerActivity.class);
            extras.putString("absolutePath", filePath);
            extras.putBoolean("key_auto_scroll", autoBuy);
            extras.putInt("key_auto_playbook", autoPlayState);
            extras.putString("from", chapterSource);
            extras.putInt("chapterIndex", index);
            extras.putString("siteID", chapterSiteId);
            extras.putString("bookID", chapterBookId);
            extras.putString("key_primeval_url", albumUrl);
            extras.putInt("key_jump_state", jumpState);
            intent.putExtra("siteFlag", 1);
            intent.putExtra("ro", true);
            intent.putExtra("returnMsg", returnMsg);
            intent.putExtras(extras);
            // When called from a TextViewerActivity, that reader reloads from the new intent
            // instead of starting another activity.
            if (context != null && context instanceof TextViewerActivity) {
                ((TextViewerActivity) context).reloadFromIntent(null, intent);
            } else {
                context.startActivity(intent);
            }
        } else if (filePath.endsWith(".zip")) {
            try {
                intent = ZipArchive.buildIntent(context, filePath, extras, 0);
                if (intent == null) {
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            context.startActivityForResult(intent, 0);
        }
    }

    /**
     * Also treats .NDE files as text. readerType is sent as key_auto_playbook, and through
     * AppUtils.isTextViewerActivity it also decides whether the current activity reloads in place.
     */
    public static void openReaderWithJump(final Activity context, final String filePath,
            final int index,
            final String chapterSiteId, final String chapterBookId,
            final String chapterSource,
            final String albumUrl, final boolean autoBuy,
            final int jumpState, final int readerType) {

        Intent intent;
        Bundle extras = new Bundle();
        if (filePath.endsWith(".txt") || filePath.endsWith(".NDE")) {
            intent = new Intent(context, TextViewerActivity.class);
            extras.putString("absolutePath", filePath);
            extras.putBoolean("key_auto_scroll", autoBuy);
            extras.putInt("key_auto_playbook", readerType);
            extras.putInt("key_jump_state", jumpState);
            extras.putString("from", chapterSource);
            extras.putInt("chapterIndex", index);
            extras.putString("siteID", chapterSiteId);
            extras.putString("bookID", chapterBookId);
            extras.putString("key_primeval_url", albumUrl);
            intent.putExtra("siteFlag", 1);
            intent.putExtra("ro", true);
            intent.putExtras(extras);
            if (AppUtils.isTextViewerActivity(context, readerType)) {
                ((TextViewerActivity) context).reloadFromIntent(null, intent);
            } else {
                context.startActivity(intent);
            }
        } else if (filePath.endsWith(".zip")) {
            try {
                intent = ZipArchive.buildIntent(context, filePath, extras, 0);
                if (intent == null) {
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            context.startActivityForResult(intent, 0);
        }
    }


    /**
     * After this call getInstance returns null until create runs again.
     */
    public static void reset() {
        instance = null;
    }


    /**
     * A call made while a fetch is in progress is dropped, not queued.
     */
    public void requestChapterList(final int page, final int chapEntry, final boolean alwaysLoad) {

        if (!loading) {
            loading = true;
            fetchChapterList(page, chapEntry, alwaysLoad);
        }
    }

    /**
     * Splits the absolute chapterIndex into page 1 + index / 20 and slot index % 20, so 45 gives
     * page 3, slot 5. It returns null when the index lies beyond a known total, or when the slot
     * is past the end of the loaded page. With breakRequest false it never calls prepareChapter
     * and returns null, at most starting a preload. With breakRequest true it returns the
     * ChapterBuyState built by ChapterPurchaser.
     */
    synchronized public ChapterBuyState loadChapter(final Activity context,
            final ShareCallback shareCallback,
            int chapterIndex,
            final boolean preserveIndex,
            final int requestSource,
            final boolean breakRequest, final boolean prefetch,
            final boolean skipCurrent,
            final boolean buyWholeBook, final boolean purchasedHint, ImageCache callback) {

        // Any real request stops the running preload before the catalog is touched. A negative
        // index leaves that preload running.
        if (chapterIndex >= 0) {
            synchronized (lock) {
                if (pendingTask != null) {
                    pendingTask.setCancelled(true);
                    pendingTask = null;
                }
            }
        }
        if (!preserveIndex) {
            currentIndex = chapterIndex;
        }
        int targetPage = 1 + (chapterIndex / 20);
        int currentChapter = chapterIndex % 20;
        int adjustedIndex = chapterIndex;
        boolean needsRefresh = needsReload(chapterIndex);
        // Refetch when the chapter is on another page or when needsReload finds the cached page
        // out of date. needsRefresh is passed on so the cache is bypassed.
        if (targetPage != currentPage || needsRefresh) {

            // For an index past the known total, the current page is refetched first. If the total
            // still does not reach the index, pendingUrl is cleared and null is returned.
            if (targetPage != currentPage && chapterTotal != 0
                    && chapterIndex >= chapterTotal) {
                requestChapterList(currentPage, 1, needsRefresh);
                if (chapterTotal != 0 && chapterIndex >= chapterTotal) {
                    pendingUrl = null;
                    return null;
                }
            }
            requestChapterList(targetPage, 1, needsRefresh);

        }
        StatisticsHelper.log("chapterIndex=" + chapterIndex);
        boolean isCurrentPurchased = false;
        StatisticsHelper.log("currentRead=" + currentChapter);
        if (chapters != null) {
            StatisticsHelper.log("RObc.length=" + chapters.length);
            // The first chapter flagged by isPiracyMarked replaces the requested one: its array
            // slot becomes the target and the page comes from the chapter itself. If a real index
            // was asked for and no reload was planned, the current page is refetched with the
            // cache bypassed. A ChapterBuyState built afterwards is marked free.
            for (int i = 0; i <= chapters.length - 1; i++) {
                if (chapters[i].isPiracyMarked()) {
                    final ChapterInfo marked = chapters[i];
                    if (chapterIndex > 0 && !needsRefresh) {
                        requestChapterList(currentPage, 1, !needsRefresh);
                    }
                    targetPage = 1 + (i / 20);
                    currentChapter = i % 20;
                    adjustedIndex = i;
                    currentIndex = i;
                    currentPage = marked.getPageIndexValue();
                    isCurrentPurchased = true;
                    break;
                }
            }
        }
        ChapterBuyState info = null;
        if (!breakRequest) {
            if (chapters != null) {
                // Stamps each entry with book id, key, page and the absolute index adjustedIndex -
                // currentChapter + i. Both branches give this value, so with adjustedIndex 45 and
                // slot 5, element 0 gets 40 and element 7 gets 47.
                for (int i = 0; i <= chapters.length - 1; i++) {
                    chapters[i].setBookId(bookId);
                    chapters[i].setBookKey(userId);
                    chapters[i].setPageIndex(targetPage);

                    if (i <= currentChapter) {
                        chapters[i].setChapterIndex(adjustedIndex - (currentChapter - i));
                    } else {
                        chapters[i].setChapterIndex(i - currentChapter + adjustedIndex);
                    }
                }
                // The preload runs only when buyWholeBook or purchasedHint is set. Because the
                // preload thread starts one past the index it is given, skipCurrent leaves out the
                // current chapter, while passing currentIndex - 1 includes it.
                if (currentChapter < chapters.length) {
                    final ChapterPurchaser purchaser = new ChapterPurchaser(
                            ResTypeParser.parseResType(chapterListUrl));
                    if (buyWholeBook || purchasedHint) {
                        startPreload(purchaser, prefetch, skipCurrent ? currentIndex : currentIndex - 1, callback);
                    }
                }
            }
        } else if (chapters != null) {
            for (int i = 0; i <= chapters.length - 1; i++) {
                chapters[i].setBookId(bookId);
                chapters[i].setBookKey(userId);
                chapters[i].setPageIndex(targetPage);
                if (i <= currentChapter) {
                    chapters[i].setChapterIndex(adjustedIndex - (currentChapter - i));
                } else {
                    chapters[i].setChapterIndex(i - currentChapter + adjustedIndex);
                }
            }
            // The loaded page has fewer chapters than the slot, so there is nothing to prepare.
            if (currentChapter > chapters.length - 1) {
                pendingUrl = null;
                return null;
            }

            final ChapterPurchaser purchaser = new ChapterPurchaser(
                    ResTypeParser.parseResType(chapterListUrl));

            // prepareChapter receives the whole page and the absolute index. purchasedHint is
            // copied into the result as its paid flag.
            info = purchaser.prepareChapter(context, shareCallback, chapterLoader, chapters,
                    adjustedIndex,
                    prefetch, callback);
            info.setPaid(purchasedHint);

            // When getRetryCount() returns 6, the buy url is kept in pendingUrl and a preload may
            // start at currentIndex. Any other count clears pendingUrl.
            if (info.getRetryCount() == 6) {
                pendingUrl = info.getBuyUrl();
                if (buyWholeBook || purchasedHint) {
                    startPreload(purchaser, prefetch, currentIndex, callback);
                }
            } else {
                pendingUrl = null;
            }

            if (isCurrentPurchased) {
                info.setFree(true);
            }
        }

        return info;
    }

    /**
     * Replaces pendingTask under the lock without cancelling an earlier task. That cancelling
     * happens in loadChapter for non-negative indexes.
     */
    private void startPreload(final ChapterPurchaser chapterReader, final boolean breakRequest,
            final int currentIndex, ImageCache
            callback) {

        synchronized (lock) {
            pendingTask = new ChapterPreloadThread(this, currentIndex, chapterReader, breakRequest,
                    callback);
            pendingTask.start();
        }
    }

    /**
     * Only requestSource 1 fetches, and any other value just clears loading. If fetchChapters
     * throws, chapters keeps its previous array. currentPage moves only when chapters is non-null,
     * while chapterTotal and hasMore are read from the loader either way.
     */
    private void fetchChapterList(final int pageIndex, final int requestSource,
            final boolean breakCache) {

        switch (requestSource) {
            default:
                break;
            case 1:
                chapterListUrl = NetParameters.getChapterListUrl(bookId, pageIndex,
                        20,
                        0);
                try {
                    chapters = chapterLoader.fetchChapters(chapterListUrl, bookId, userId,
                            breakCache);
                } catch (final Exception e) {
                    Logger2.error(e);
                }
                if (chapters != null) {
                    currentPage = pageIndex;
                }
                chapterTotal = chapterLoader.getRecordCount();
                hasMore = chapterLoader.isFull();
                break;
        }
        // Clearing the flag here lets requestChapterList accept the next request.
        loading = false;
    }

    public ChapterInfo[] getChapters() {
        return chapters;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getUserId() {
        return userId;
    }

    public String getBookId() {
        return bookId;
    }

    /** The book's name, which also names its download folder. */
    public String getBookName() {
        return userId;
    }

    /** New chapters of a book from the book server can be pushed. */
    public boolean isPushEnabled() {
        return !TextUtils.isEmpty(bookId);
    }

    public int getChapterTotal() {
        return chapterTotal;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setCurrentIndex(final int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getChapterListUrl() {
        return chapterListUrl;
    }


    /**
     * Builds /download/<key>/<name>. The key is the chapter's book key, or its book id when the
     * key is empty, passed through AppUtils.toPattern. Names not ending in .gif get the chapter's
     * zip suffix appended. It returns null for a null info or when resolveExistingFile finds no
     * file.
     */
    public static synchronized String getChapterPath(final ChapterInfo info) {

        if (info == null) {
            return null;
        }
        final String userId = info.getBookId();
        String chapterKey = info.getBookKey();
        if (!TextUtils.isEmpty(chapterKey)) {
            chapterKey = AppUtils.toPattern(chapterKey);
        } else {
            chapterKey = AppUtils.toPattern(userId);
        }
        final StringBuilder sBuilder = new StringBuilder("/download/");
        sBuilder.append(chapterKey);
        String chapterName = info.getChapterName();
        if (!chapterName.endsWith(".gif")) {
            chapterName = chapterName + info.getZipSuffix();
        }
        sBuilder.append(File.separator).append(chapterName);
        String chapterPath = sBuilder.toString();
        chapterPath = resolveExistingFile(chapterPath);
        return chapterPath;
    }

    /**
     * Paths are relative and are checked through PathUtil.toAbsolutePath. For a .zip path the
     * archive itself is not checked: c1.zip resolves to c1.txt if that exists, else c1.gif, else
     * null. Other paths are returned only when they exist.
     */
    public static synchronized String resolveExistingFile(String filePath) {

        // a ".zip" chapter may already exist unpacked as ".txt" or ".gif"
        if (filePath.endsWith(".zip")) {
            String txtPath = filePath.replace(".zip", ".txt");
            if ((new File(PathUtil.toAbsolutePath(txtPath))).exists()) {
                filePath = txtPath;
            } else {
                String gifPath = filePath.replace(".zip", ".gif");
                if ((new File(PathUtil.toAbsolutePath(gifPath))).exists()) {
                    filePath = gifPath;
                } else {
                    filePath = null;
                }
            }
        } else {
            if ((new File(PathUtil.toAbsolutePath(filePath))).exists()) {
                filePath = filePath;
            } else {
                filePath = null;
            }
        }
        return filePath;
    }

    /**
     * Non-zip paths come back unchanged. For a zip, the archive is read from the path's primary
     * location if it has one, else the secondary. The first entry's extension, counted from its
     * first dot, is appended to lookup to name a file beside the archive, so entry a.txt and
     * lookup c1 give <dir>/c1.txt. For .gif, the archive's own name with .gif is used instead. The
     * result of extractEntry is returned, and a failure while listing entries returns null.
     */
    public static String extractChapter(String bookPath, final String lookup) {

        if (!bookPath.endsWith(".zip")) {
            return bookPath;
        }
        String zipSuffix = bookPath;

        FileEntry fe = PathUtil.getFileEntry(AppUtils.toPattern(bookPath), 0);
        String zipPath = fe.hasPrimary() ? fe.getPrimaryPath() : fe.getSecondaryPath();
        ZipArchive archive = new ZipArchive(zipPath);
        String destFile;

        try {
            List<String> list = archive.listEntries();
            String folder = list.get(0);
            String extension = folder.substring(folder.indexOf("."));
            String retVal = lookup + extension;
            String path = zipPath.substring(0, zipPath.lastIndexOf("/")) + "/"
                    + retVal;
            destFile = path;
            if (path.endsWith(".gif")) {
                zipSuffix = zipPath.replace(".zip", ".gif");
            } else {
                zipSuffix = destFile;
            }

        } catch (Exception e) {
            Logger2.error("deCompressZip error @@@@@@@@@");
            return null;
        }
        zipSuffix = archive.extractEntry(zipSuffix, true);

        return zipSuffix;
    }

    /**
     * The old entry for the file is removed before the new offset and name are added. Errors are
     * logged, and the finally block closes the database in every case.
     */
    public static void saveChapterOffset(String filePath, final int ofs, final String un) {

        ReadHistoryDao historyHandler = new ReadHistoryDao();
        try {
            historyHandler.openDatabase();
            historyHandler.removeChapterListEntry(filePath);
            historyHandler.addChapterListEntry(filePath, ofs, un);
        } catch (Exception e) {
            Logger2.error(e);
        } finally {
            historyHandler.closeDatabase();
        }
    }

    /**
     * Linear search of the loaded page by absolute index. An index on another page gives null.
     */
    public ChapterInfo findChapter(int index) {

        if (chapters == null || chapters.length == 0) {
            return null;
        }

        for (ChapterInfo chapter : chapters) {
            if (chapter.getChapterIndex() == index) {
                return chapter;
            }
        }

        return null;
    }

    /**
     * True only when all three hold: a total is known; the current index is past it, nothing is
     * loaded, or the index's slot lies beyond the loaded page; and the cache for the page holding
     * chapterIndex is old enough. For example, with total 100, currentIndex 45 and a 3-chapter
     * page, slot 5 exceeds 2, so the page counts as missing.
     */
    private boolean needsReload(final int chapterIndex) {

        final String siteUrl = NetParameters.getChapterListUrl(bookId, chapterIndex / 20 + 1, 20,
                0);
        // the cached list is only considered stale after one minute
        return chapterTotal != 0
                && (currentIndex >= chapterTotal || chapters == null
                || currentIndex % 20 > chapters.length - 1)
                && System.currentTimeMillis()
                - chapterLoader.getCacheLastModified(siteUrl, bookId, userId) > 60 * 1000;
    }
}
