/*
 * Orders bookshelf entries (Files, ZipEntries or shelf BookInfo items) by a long score per entry,
 * larger first, with pinyin name order as the final tie-break. A pair of directories scores the
 * largest score among each one's children. Anything else scores by its path, using FavoriteCache
 * timestamps when that cache is loaded and read-history creation times from the database
 * otherwise. Scores and parsed pack info are kept by path until reset, which also clears the sort
 * flag, so setSortFlag must follow reset.
 */
package com.baidu.shuchengreadersdk.shucheng91.browser.comparator;

import android.text.TextUtils;

import app.channel.DeviceSdk;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookInfo;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookPacker;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.favorite.FavoriteCache;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.nd.android.pandareaderlib.util.LogUtil;
import com.nd.android.pandareaderlib.util.file.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.zip.ZipEntry;

/**
 * 书架排序
 */
public class ShelfItemComparator implements ResettableComparator<Object> {

    /**
     * When true, equal scores that involve an .ndl path are first ordered by default-book index
     * and only then by pinyin.
     */
    private Boolean ndlLocked = false;

    private PinyinComparator pinyinComparator = new PinyinComparator();

    private ReadHistoryDao favoriteDb = new ReadHistoryDao();

    /**
     * Maps a path to its score and is filled by both folderSize and cachedBookSize; entries are
     * not refreshed before reset.
     */
    private HashMap<String, Long> sizeCache = new HashMap<String, Long>();

    /**
     * Maps a path to parsed pack info, which is read from the file only when no book id is found
     * by path.
     */
    private HashMap<String, BookInfo> bookInfoCache = new HashMap<String, BookInfo>();

    private String unknownMarker = DeviceSdk.getApkTag(ApplicationInit.appContext);

    @Override
    public void reset() {
        if (sizeCache != null) {
            sizeCache.clear();
        }
        if (bookInfoCache != null) {
            bookInfoCache.clear();
        }
        ndlLocked = false;
    }

    @Override
    public void setSortFlag(Boolean ndlLocked) {
        this.ndlLocked = ndlLocked;
    }

    @Override
    public int compare(Object o11, Object o22) {

        // Loading the favorite cache first lets scoring use cached timestamps instead of querying
        // the database for each pair.
        if (!FavoriteCache.getInstance().isLoaded()) {
            FavoriteCache.getInstance().load();
        }

        if (o11 == null || o22 == null) {
            throw new IllegalArgumentException("The file of one is null");
        }

        String key1 = null, name1 = null;
        String key2 = null, name2 = null;
        File file1 = null, file2 = null;
        ZipEntry entry1, entry2;
        boolean mIsDirectory = false;

        if ((o11 instanceof File) && (o22 instanceof File)) {
            file1 = (File) o11;
            file2 = (File) o22;
            // Missing files leave both keys null, which scores 0 in cachedBookSize, so such pairs
            // fall through to pinyin order.
            if (file1.exists() && file2.exists()) {
                // Folder scoring applies only when both are directories; a directory against a
                // file is scored by path.
                mIsDirectory = file1.isDirectory() && file2.isDirectory();
                key1 = file1.getAbsolutePath();
                key2 = file2.getAbsolutePath();
            }
        } else if ((o11 instanceof ZipEntry) && (o22 instanceof ZipEntry)) {
            entry1 = (ZipEntry) o11;
            entry2 = (ZipEntry) o22;
            key1 = entry1.getName();
            key2 = entry2.getName();
        } else if ((o11 instanceof com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo) && (o22 instanceof com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo)) {
            com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo bookInfo1 = (com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo) o11;
            com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo bookInfo2 = (com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo) o22;
            // An item with no file sorts after one with a file; two such items compare equal.
            if (bookInfo1.getFile() == null || bookInfo2.getFile() == null) {
                return bookInfo1.getFile() == null ? (bookInfo2.getFile() == null ? 0 : 1) : -1;
            }

            key1 = bookInfo1.getFile().getAbsolutePath();
            key2 = bookInfo2.getFile().getAbsolutePath();
            name1 = bookInfo1.getTitle();
            name2 = bookInfo2.getTitle();

            if (bookInfo1.getFile().isDirectory() && bookInfo2.getFile().isFile()) {
                return -1;
            }
            if (bookInfo2.getFile().isDirectory() && bookInfo1.getFile().isFile()) {
                return 1;
            }
        }

        long time1 = 0, time2 = 0;
        // An exception leaves any score not yet read at 0 instead of failing the whole sort.
        try {
            if (mIsDirectory) {
                time1 = folderSize(file1);
                time2 = folderSize(file2);
            } else {
                time1 = cachedBookSize(key1);
                time2 = cachedBookSize(key2);
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }

        // Only BookInfo items carry a title. A zero score whose title equals unknownMarker is
        // raised to 1, so with both scores at 0 and only name1 matching, o11 sorts first.
        if (time1 == 0 && unknownMarker.equals(name1)) {
            time1 = 1;
        }
        if (time2 == 0 && unknownMarker.equals(name2)) {
            time2 = 1;
        }

        int result;
        // Reversed so larger scores come first: scores 3 and 7 give 1, which places o11 after o22.
        if (time1 < time2) {
            result = 1;
        } else if (time1 > time2) {
            result = -1;
        } else {
            // compareByCount returns 0 unless both operands are Files, so BookInfo and ZipEntry
            // ties go straight to pinyin order.
            if (ndlLocked && ((key1 != null && key1.endsWith(".ndl")) || (key2 != null && key2.endsWith(".ndl")))) {
                result = compareByCount(o11, o22);
                if (result != 0) {
                    return result;
                }
            }
            result = pinyinComparator.compare(o11, o22);
        }

        return result;
    }


    /**
     * Ranks by BookShelfManager2.getDefaultBookIndex, where -1 means no index. Two -1 values tie,
     * and an indexed file sorts after an unindexed one (3 against -1 gives 1). Otherwise the
     * larger index sorts later.
     */
    private int compareByCount(Object o1, Object o2) {
        int result = 0;
        if (!(o1 instanceof File) || !(o2 instanceof File)) {
            return result;
        }

        File file1 = (File) o1;
        File file2 = (File) o2;

        int vaule1 = BookShelfManager2.getDefaultBookIndex(file1);
        int vaule2 = BookShelfManager2.getDefaultBookIndex(file2);

        if (vaule1 == -1 && vaule2 == -1) {
            return result;
        }

        if (vaule1 == -1 || vaule2 == -1) {
            return vaule1 != -1 ? 1 : -1;
        }
        return vaule1 > vaule2 ? 1 : -1;
    }

    /**
     * 获取文件夹下时间最晚的书
     */
    private long folderSize(File file) {
        // Null, missing or non-directory files score 0 without touching the cache.
        if (file == null || !file.exists() || !file.isDirectory()) {
            return 0;
        }

        long size;
        String key = file.getAbsolutePath();
        Long time = sizeCache.get(key);
        if (time == null) {
            // A null listFiles result scores 0 in totalSize, and that 0 is cached as well.
            size = totalSize(file.listFiles());
            sizeCache.put(key, size);
        } else {
            size = time;
        }
        return size;
    }


    /**
     * 获取文件夹下时间最晚的书
     */
    public long totalSize(File[] files) {
        // Takes the maximum over the children, so an empty or null array scores 0. The maximum
        // starts at 0, so negative child values never win.
        long maxsize = 0;
        if (files != null && files.length > 0) {
            // Without a loaded FavoriteCache, each child's read-history creation time is looked up
            // by absolute path in one database session. That session is closed in finally, and
            // children read before an exception still count toward the maximum.
            if (FavoriteCache.getInstance().isLoaded()) {
                for (File book : files) {
                    long size = bookSizeByPath(book.getAbsolutePath());
                    maxsize = Math.max(maxsize, size);
                }
            } else {
                try {
                    favoriteDb.openDatabase();
                    for (File book : files) {
                        FavoriteItem fi = favoriteDb.findHistoryByFile(book.getAbsolutePath());
                        long time = fi == null ? 0 : fi.getCreateTime();
                        maxsize = Math.max(maxsize, time);
                    }
                } catch (Exception e) {
                    LogUtil.error(e);
                } finally {
                    favoriteDb.closeDatabase();
                }
            }
        }
        return maxsize;
    }

    private long bookSizeByPath(String realPath) {
        // Returns -1 only when FavoriteCache is not loaded, which tells cachedBookSize to use the
        // database; when the cache is loaded, a missing timestamp becomes 0.
        if (FavoriteCache.getInstance().isLoaded()) {
            long size = -1;
            if (BookShelfManager2.isNdl(realPath)) {
                // For .ndl packs the timestamp is keyed by book id. When no id is found by path,
                // it is taken from the pack's own info, which is kept per path.
                String uuid = BookShelfManager2.getBookId(realPath);
                if (TextUtils.isEmpty(uuid)) {
                    LogUtil.error("BookShelfItemHelper.getBookIDbyFilePath error !!! ");
                    BookInfo info = bookInfoCache.get(realPath);
                    if (info == null) {
                        info = BookPacker.readBookInfo(realPath);
                        bookInfoCache.put(realPath, info);
                    }

                    if (info != null) {
                        uuid = info.getBookId();
                    }
                }

                if (!TextUtils.isEmpty(uuid)) {
                    size = FavoriteCache.getInstance().getTimestamp(uuid);
                }
            } else {
                // Other books are looked up by the path Utils.getRelativePath returns for the real
                // path.
                String relativePath = Utils.getRelativePath(realPath);
                size = FavoriteCache.getInstance().getCachedTimestamp(relativePath);
            }
            return size == -1 ? 0 : size;
        }
        return -1;
    }

    private long cachedBookSize(String key) {
        // Empty or null keys score 0 and are not cached.
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        long size = 0;
        Long time = sizeCache.get(key);
        if (time != null) {
            size = time;
        } else {
            size = bookSizeByPath(key);
            // Scores read from the cache are kept; -1 means the cache was not loaded, so the
            // database lookup runs instead.
            if (size != -1) {
                sizeCache.put(key, size);
            } else if (!TextUtils.isEmpty(key)) {
                time = sizeCache.get(key);
                if (time == null) {
                    FavoriteItem fi = null;
                    if (BookShelfManager2.isNdl(key)) {
                        // In the database route the .ndl book id comes from findBookId, or failing
                        // that from pack info parsed now, and the history is then looked up by
                        // that id.
                        String uuid = BookShelfManager2.findBookId(key);
                        if (TextUtils.isEmpty(uuid)) {
                            BookInfo info = bookInfoCache.get(key);
                            if (info == null) {
                                info = BookPacker.readBookInfo(key);
                                bookInfoCache.put(key, info);
                                if (info != null) {
                                    uuid = info.getBookId();
                                }
                            }
                        }
                        try {
                            favoriteDb.openDatabase();
                            if (!TextUtils.isEmpty(uuid)) {
                                fi = favoriteDb.findHistoryByBookId(uuid);
                            }
                        } catch (Exception e) {
                            LogUtil.warn(e);
                        } finally {
                            favoriteDb.closeDatabase();
                        }
                    } else {
                        try {
                            favoriteDb.openDatabase();
                            fi = favoriteDb.findHistoryByFile(key);
                        } catch (Exception e) {
                            LogUtil.warn(e);
                        } finally {
                            favoriteDb.closeDatabase();
                        }
                    }
                    // An entry with no history scores 0, and that 0 is cached so this path is not
                    // queried again before reset.
                    size = fi != null ? fi.getCreateTime() : 0;
                    sizeCache.put(key, size);
                } else {
                    size = time;
                }
            } else {
                size = 0;
            }
        }
        return size;
    }
}
