package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import android.content.Context;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng91.favorite.BookmarkDatabase;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Names of the files kept for books: a cache file is named by its book's key (the md5 of the
 * book's path or name) plus an extension, so the key can be read back from the cache file's name.
 */
public class BookFileNames {

    /** Lower-case hex md5 of the text's UTF-8 bytes. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key of the book at path. */
    public static String getCacheKey(String path) {
        return md5(path);
    }

    /** The key of the book by its file name alone, which stays the same when the book moves. */
    public static String getSecondaryCacheKey(String path) {
        return md5(new File(path).getName());
    }

    /** The key a cache file's name carries: the name without folder and extension. */
    public static String getBookKey(String name) {
        String base = new File(name).getName();
        int dot = base.lastIndexOf('.');
        return dot > 0 ? base.substring(0, dot) : base;
    }

    /** A file name for any text, e.g. a URL. */
    public static String toFileName(String text) {
        return md5(text);
    }

    /** The same md5, of a file name the caller has lower-cased. */
    public static String filenameMd5(String filename) {
        return md5(filename);
    }

    // ---- covers ----

    /** The folder of the shelf's cover images. */
    public static File getCoverDir() {
        return new File(PathUtil.resolvePath("/covers"));
    }

    /** The cover image kept for the book at path. */
    public static String getCoverPath(String path) {
        return getCoverDir().getAbsolutePath() + "/" + getCacheKey(path) + ".jpg";
    }

    public static String getCachePath(String path) {
        return getCoverPath(path);
    }

    /** The image a cover is decoded from: the file itself when it is an image, else its cover. */
    public static String getSourcePath(String path) {
        String lower = path.toLowerCase(Locale.getDefault());
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp")) {
            return path;
        }
        String cover = getCoverPath(path);
        return new File(cover).exists() ? cover : null;
    }

    /** The folder cover among names (files of the cover folder) whose name is "_" + prefix..., or "". */
    public static String findCoverFile(String prefix, String[] names) {
        if (names != null) {
            for (String name : names) {
                if (name.startsWith("_" + prefix)) {
                    return getCoverDir().getAbsolutePath() + "/" + name;
                }
            }
        }
        return "";
    }

    /** A packed online book (.ndl). */
    public static boolean isNdl(String path) {
        return path != null && path.toLowerCase(Locale.getDefault()).endsWith(".ndl");
    }

    /** True for books whose cover comes with the book (packed online books). */
    public static boolean hasInlineCover(String path) {
        return isNdl(path);
    }

    /** The cached file name of an image URL: its md5 plus the URL's image extension. */
    public static String getImageFileName(String url) {
        String lower = url == null ? "" : url.toLowerCase(Locale.getDefault());
        String extension = lower.endsWith(".png") ? ".png" : lower.endsWith(".gif") ? ".gif" : ".jpg";
        return toFileName(url == null ? "" : url) + extension;
    }

    // ---- names and lists ----

    /** The book's name for display: no folder, no extension. */
    public static String getDisplayName(String name) {
        if (name == null) {
            return null;
        }
        String base = name.substring(name.lastIndexOf('/') + 1);
        int dot = base.lastIndexOf('.');
        return dot > 0 ? base.substring(0, dot) : base;
    }

    public static String getBookName(String name) {
        return getDisplayName(name);
    }

    /** The books and sub-folders of folder that the shelf shows, by name. */
    public static ArrayList<File> listBookFiles(File folder) {
        ArrayList<File> list = new ArrayList<File>();
        File[] files = folder.listFiles(new BookFileFilter(ApplicationInit.appContext));
        if (files != null) {
            Arrays.sort(files);
            list.addAll(Arrays.asList(files));
        }
        return list;
    }

    /**
     * Keeps the shelf's entries of the folder at rootPath, in shelf order, in the "shelf"
     * preferences under that path (one file path a line).
     */
    public static void saveBookInfos(String rootPath, ArrayList<BookInfo> bookInfos) {
        StringBuilder paths = new StringBuilder();
        for (BookInfo info : bookInfos) {
            if (info.getFile() != null) {
                paths.append(info.getFile().getAbsolutePath()).append('\n');
            }
        }
        ApplicationInit.appContext.getSharedPreferences("shelf", Context.MODE_PRIVATE).edit()
                .putString(rootPath, paths.toString()).apply();
    }

    /**
     * Deletes a book (a folder with all its books) with its cover, its shelf row, its bookmarks
     * (only those of bookId when given), its reading history and notes. The shelf's trailing
     * blank entry has no file: nothing to delete.
     */
    public static void deleteBookFile(String url, String bookId, File file, BookShelfDbHelper shelf,
                                      BookmarkDatabase bookmarks, ReadHistoryDao history) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteBookFile(url, bookId, child, shelf, bookmarks, history);
                }
            }
            file.delete();
            BookShelfManager2.removeItem(file.getAbsolutePath());
            return;
        }
        String path = file.getAbsolutePath();
        file.delete();
        BookShelfManager2.removeItem(path);
        new File(getCoverPath(path)).delete();
        shelf.deleteCover(filenameMd5(path.toLowerCase(Locale.getDefault())));
        try {
            bookmarks.openDatabase();
            if (bookId != null) {
                bookmarks.deleteBookmarksByFileAndBook(path, bookId);
            } else {
                bookmarks.deleteBookmarksByFile(path);
            }
        } finally {
            bookmarks.closeDatabase();
        }
        try {
            history.openDatabase();
            history.deleteHistoryByFile(path);
            history.deleteNotesByFile(path);
        } finally {
            history.closeDatabase();
        }
    }
}
