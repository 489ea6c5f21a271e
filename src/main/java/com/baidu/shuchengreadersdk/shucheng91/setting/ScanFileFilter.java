/*
 * Filters files found by a folder scan. accept first rejects the given book file and, inside that
 * book's folder, its NDE companions, then picks one of five rules by the first fixed suffix that
 * fileType ends with, testing them in order. Several rules read state shared through static fields
 * of CacheClearManager and the BookLoader singleton. When no suffix matches, the file is rejected.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.bookread.loader.BookLoader;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookFileNames;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

final class ScanFileFilter
        implements FileFilter {
    /**
     * Either book path may be empty. fileTypes must hold as many suffixes as the branch reached
     * needs, up to five.
     */
    final String filePath, altFilePath, fileType;
    final String[] fileTypes;

    ScanFileFilter(String filePath, String filename, String fileType, String[] fixedSuffixTypes) {
        this.filePath = filePath;
        this.altFilePath = filename;
        this.fileType = fileType;
        this.fileTypes = fixedSuffixTypes;
    }

    @Override
    public boolean accept(File file) {
        boolean accept = false;
        // A file equal to filePath is rejected at once, because accept is still false.
        if (TextUtils.isEmpty(filePath) || !filePath.equals(file.getAbsolutePath())) {
            // java.io.File drops doubled separators from its paths, so altFilePath is collapsed
            // the same way before the comparison.
            if (TextUtils.isEmpty(altFilePath) || !altFilePath.replace("//", "/").equals(file.getAbsolutePath())) {
                // Only existing regular files get the folder check; directories and missing paths
                // go straight to the suffix rules.
                if (file.exists() && file.isFile()) {
                    String oldBookFileDir = null;
                    if (!TextUtils.isEmpty(filePath) || !TextUtils.isEmpty(altFilePath)) {
                        if (!TextUtils.isEmpty(filePath)) {
                            // filePath wins when both are set. The static tempFile holds the File
                            // only while its parent is read, and is then set back to null.
                            CacheClearManager.tempFile = new File(filePath);
                            oldBookFileDir = CacheClearManager.tempFile.getParent();
                            CacheClearManager.tempFile = null;
                        } else if (!TextUtils.isEmpty(altFilePath)) {
                            CacheClearManager.tempFile = new File(altFilePath.replace("//", "/"));
                            oldBookFileDir = CacheClearManager.tempFile.getParent();
                            CacheClearManager.tempFile = null;
                        }
                        // files belonging to the given book in its own folder are skipped
                        if (!TextUtils.isEmpty(oldBookFileDir) && oldBookFileDir.equals(file.getParent())) {
                            if ("NDE".equals(file.getName())) {
                                return accept;
                            } else if (!TextUtils.isEmpty(filePath) && file.getAbsolutePath().startsWith(filePath.replace(".txt", ".NDE"))) {
                                return accept;
                            } else if (!TextUtils.isEmpty(altFilePath) && file.getAbsolutePath().startsWith(altFilePath.replace("//", "/").replace(".txt", ".NDE"))) {
                                return accept;
                            }
                        }
                    }
                }
                // Rejects directories ending in /colorscheme, /magazineAd, /backup or /adv, and
                // files ending in .apk or .so in any letter case.
                if (fileType.endsWith(fileTypes[0])) {
                    if (!file.isDirectory() || !(file.getAbsolutePath().endsWith("/colorscheme")
                            || file.getAbsolutePath().endsWith("/magazineAd") || file.getAbsolutePath().endsWith("/backup")
                            || file.getAbsolutePath().endsWith("/adv"))) {
                        if (!file.isFile() || !file.getAbsolutePath().toLowerCase(Locale.getDefault()).endsWith(".apk")) {
                            if (!file.isFile() || !file.getAbsolutePath().toLowerCase(Locale.getDefault()).endsWith(".so")) {
                                accept = true;
                            }
                        }
                    }
                } else if (fileType.endsWith(fileTypes[1])) {
                    // Rejected while cacheKeys maps the book key from the file name, or the full
                    // path, to a non-null value.
                    String bookKey = BookFileNames.getBookKey(file.getName());
                    accept = CacheClearManager.cacheKeys.get(bookKey) == null
                            && CacheClearManager.cacheKeys.get(file.getAbsolutePath()) == null;
                } else if (fileType.endsWith(fileTypes[2])) {
                    accept = !file.getAbsolutePath().endsWith("/default.jpg");
                } else if (fileType.endsWith(fileTypes[3])) {
                    accept = true;
                } else if (fileType.endsWith(fileTypes[4])) {
                    BookLoader bookLoader = BookLoader.getInstance();
                    // Rejected when the file's path ends in ".cfg", or when the loader is extracting
                    // and its parser's file path equals the file's path.
                    accept = (!bookLoader.isExtracting() || bookLoader.getParser() == null
                            || TextUtils.isEmpty(bookLoader.getParser().getFilePath())
                            || !bookLoader.getParser().getFilePath().equals(file.getAbsolutePath()))
                            && !file.getAbsolutePath().endsWith(".cfg");
                }
            }
        }
        return accept;
    }
}
