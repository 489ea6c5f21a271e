package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import java.io.File;
import java.security.MessageDigest;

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
}
