/*
 * Keeps BookInfo objects in a process-wide map and mirrors each one to a serialized file under a
 * backup download directory. getOrLoad reads from the map and falls back to disk. store writes to
 * both, but only for books that have a laid-out page. openBook marks the current book, drops the
 * page data of all other books, reloads its own page, and discards the cache when the saved offset
 * differs from the requested one.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.hash.KeyHasher;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class BookCacheManager {

    public static BookCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    private String currentKey;
    private KeyHasher keyHasher = new KeyHasher();
    /**
     * Values can be null after removeCurrent, so getCurrent may return null even while currentKey
     * is set.
     */
    private HashMap<String, BookInfo> cache = new HashMap<String, BookInfo>();

    BookCacheManager() {
    }

    /**
     * With load false, any entry in the map is returned as is. With load true, an entry lacking a
     * layout or page, such as one stripped by detachOthers, is reread from disk. A failed disk
     * read returns null but leaves the old map entry in place.
     */
    public BookInfo getOrLoad(String cacheKey, boolean load) {
        BookInfo bookInfo = cache.get(cacheKey);
        if (bookInfo == null || (load && (bookInfo.getLayout() == null || bookInfo.getLayout().getPage() == null))) {
            bookInfo = loadFromDisk(cacheKey);
            if (bookInfo != null)
                cache.put(cacheKey, bookInfo);
        }
        return bookInfo;
    }

    public BookInfo getCurrent(){
        return !TextUtils.isEmpty(currentKey)?cache.get(currentKey):null;
    }

    public void openBook(String cacheKey, int offset) {
        currentKey = cacheKey;
        // Runs before the load, so the other books lose their pages first and this book's page can
        // then be reread from disk.
        detachOthers(cacheKey);
        BookInfo book = getOrLoad(cacheKey, true);
        if (book != null) {
            LayoutState layoutState = book.getLayout();
            // A mismatch, e.g. a cache saved at offset 1200 and opened at 0, deletes the file and
            // nulls the entry.
            if (layoutState.getOffset() != offset) {
                removeCurrent();
            }
        }
    }

    public void store(BookInfo book) {
        if (book != null && book.getLayout() != null && book.getLayout().getPage() != null) {
            // Keyed by display name (the title, or else the path), so callers must pass that same
            // string to getOrLoad and openBook.
            cache.put(book.getDisplayName(), book);
            saveToDisk(book);
        }
    }


    private void saveToDisk(BookInfo bookInfo) {
        Logger2.e("save cache begin ");

        if (bookInfo == null || TextUtils.isEmpty(bookInfo.getDisplayName())) {
            Logger2.e("save cache end   ");
            return;
        }
        if (TextUtils.isEmpty(getCachePath(bookInfo.getDisplayName()))) {
            Logger2
                    .e("saveToCache error");
            return;
        }
        File file = new File(getCachePath(bookInfo.getDisplayName()));
        if (file.exists()) {
            file.delete();
        } else {
            file.getParentFile().mkdirs();
        }

        try {
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
            try {
                ObjectOutputStream oos = new ObjectOutputStream(os);
                oos.writeObject(bookInfo);
                oos.flush();
            } finally {
                os.close();
            }
        } catch (Exception e) {
            Logger2.e(e);
            // A failed write marks the file for deletion when the VM exits rather than deleting it
            // now.
            file.deleteOnExit();
        }
        Logger2.e("save cache end   ");

    }

    /**
     * Returns null when the key is empty, no file exists, or reading or casting fails. A file that
     * fails to read is marked for deletion at VM exit.
     */
    private BookInfo loadFromDisk(String cacheKey) {
        BookInfo bookInfo = null;
        String cachePath = getCachePath(cacheKey);
        if (TextUtils.isEmpty(cachePath)) {
            return null;
        }
        File file = new File(cachePath);
        if (file == null || !file.exists()) {
            return null;
        }

        try {
            BufferedInputStream is = new BufferedInputStream(new FileInputStream(file));
            try {
                ObjectInputStream ois = new ObjectInputStream(is);
                bookInfo = (BookInfo) ois.readObject();
            } finally {
                is.close();
            }
        } catch (Exception e) {
            file.deleteOnExit();
        }
        Logger2.e("get cache !!! ");

        return bookInfo;
    }

    // Drops the page data of every cached book except the given one
    private void detachOthers(String cacheKey) {

        BookInfo info = cache.get(cacheKey);
        for (BookInfo i : cache.values()) {
            if (i != null && !i.equals(info) && i.getLayout() != null) {
                i.getLayout().setPage(null);
            }
        }
    }

    /**
     * Deletes the cache files of all books but leaves the in-memory map unchanged.
     */
    public void clearBackupDir() {
        CacheFileUtil.clearDirectory(new File(PathUtil.resolvePath("/download/backup/cachePDH/")));
    }

    public void removeCurrent() {
        deleteCacheFile(currentKey);
        // Stores null instead of removing the key, so a later getOrLoad misses, goes to disk, and
        // finds the file gone.
        cache.put(currentKey, null);
    }

    public void deleteCacheFile(String cacheKey) {
        String cachePath = getCachePath(cacheKey);
        if (TextUtils.isEmpty(cachePath)) {
            return;
        }
        File file = new File(cachePath);
        if (file == null || !file.exists()) {
            return;
        } else {
            file.delete();
        }
    }

    private String getCachePath(String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            return "";
        }
        // The file name is the key's hash plus a _1 suffix. An empty key yields an empty path,
        // which every caller checks for.
        String hash = keyHasher.hash(cacheKey) + "_" + 1;
        return PathUtil.resolvePath("/download/backup/cachePDH/" + hash);
    }


}
