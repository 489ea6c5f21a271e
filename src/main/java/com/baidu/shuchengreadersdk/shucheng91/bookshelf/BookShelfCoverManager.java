package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Covers of the shelf: the cover images kept under BookFileNames.getCoverDir, one per book, and
 * one per folder made from the first book in it that has a cover. Only packed online books carry
 * a cover of their own to fetch; for the other kinds the shelf draws a default cover.
 */
public class BookShelfCoverManager {

    private static BookShelfCoverManager instance;

    public static synchronized BookShelfCoverManager getInstance() {
        if (instance == null) {
            instance = new BookShelfCoverManager();
        }
        return instance;
    }

    /** A book with no cover of its own, so nothing is fetched for it. */
    public boolean isIgnored(String path) {
        return !BookFileNames.hasInlineCover(path);
    }

    /** A book file that is gone or empty. */
    public boolean isInvalid(String path) {
        File file = new File(path);
        return !file.exists() || file.length() == 0;
    }

    /** The kept cover of the book at path, or null. */
    public Bitmap getCachedCover(String path, boolean prefer565) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (prefer565) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        return BitmapFactory.decodeFile(BookFileNames.getCoverPath(path), options);
    }

    /** The name the shelf shows for a book file or folder: its file name without the extension. */
    public static String getBookPath(File file) {
        String name = file.getName();
        return file.isDirectory() || name.lastIndexOf('.') <= 0 ? name : name.substring(0, name.lastIndexOf('.'));
    }

    /**
     * The path of the folder's cover. When write is false it is (re)made from the first of files
     * whose cover is kept; with write true only the path is given.
     */
    public String createCacheFile(File folder, ArrayList<File> files, boolean write) {
        String folderCover = BookFileNames.getCoverPath(folder.getAbsolutePath());
        if (!write && files != null) {
            for (File file : files) {
                Bitmap cover = getCachedCover(file.getAbsolutePath(), true);
                if (cover != null) {
                    save(cover, folderCover);
                    break;
                }
            }
        }
        return folderCover;
    }

    public void scanFolder(File folder, ArrayList<File> files, boolean write) {
        createCacheFile(folder, files, write);
    }

    private static void save(Bitmap bitmap, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
