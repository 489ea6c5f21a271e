/*
 * Serializable description of one book: its file path, name, encoding, author, title, the format
 * detected from the path, and its cached LayoutState. BookCacheManager writes it to disk as a
 * whole and keys it by getDisplayName.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

public class BookInfo implements Serializable {

    private FileType type;
    private String path;
    private String name;
    private String encoding;
    private LayoutState layout;
    private String author;
    private String title;

    public BookInfo(String path, String name, String encoding, String author,
                    String title) {
        super();
        this.path = path;
        this.name = name;
        this.author = author;
        this.setEncoding(encoding);
        this.title = title;
        // The format is detected once here from the path.
        this.type = detectType(path);
    }

    /**
     * Falls back to the path when the title is null or empty, so an untitled book is keyed by its
     * path.
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(title)) {
            return path;
        }
        return title;
    }

    public LayoutState getLayout() {
        return layout;
    }

    public void setLayout(LayoutState layout) {
        this.layout = layout;
    }

    /**
     * Lower-cases the path and tests suffixes in order, without requiring a dot: "Book.EPUB" gives
     * epub and "ahtml" gives html. Both htm and html map to html, and bmp maps to img. An empty
     * path or an unmatched suffix gives unknow.
     */
    public FileType detectType(String path) {
        FileType fileType = FileType.unknow;
        if (!TextUtils.isEmpty(path)) {
            path = path.toLowerCase();
            if (path.endsWith("txt")) {
                fileType = FileType.txt;
            } else if (path.endsWith("ndl")) {
                fileType = FileType.ndl;
            } else if (path.endsWith("ndb")) {
                fileType = FileType.ndb;
            } else if (path.endsWith("ndz")) {
                fileType = FileType.ndz;
            } else if (path.endsWith("epub")) {
                fileType = FileType.epub;
            } else if (path.endsWith("rar")) {
                fileType = FileType.rar;
            } else if (path.endsWith("zip")) {
                fileType = FileType.zip;
            } else if (path.endsWith("umd")) {
                fileType= FileType.umd;
            } else if (path.endsWith("chm")) {
                fileType= FileType.chm;
            } else if (path.endsWith("htm")||path.endsWith("html")) {
                fileType= FileType.html;
            }else if (path.endsWith("cbr")) {
                fileType= FileType.cbr;
            }else if (path.endsWith("cbz")) {
                fileType= FileType.cbz;
            }else if (path.endsWith("bmp")) {
                fileType= FileType.img;
            }
        }
        return fileType;
    }

    /**
     * Requires a layout with a page and a non-empty key. The key is then treated as a file path,
     * which must exist on disk.
     */
    public boolean isFileCached() {
        if (layout != null && layout.getPage() != null && !TextUtils.isEmpty(layout.getKey())) {
            File f = new File(layout.getKey());
            return f != null && f.exists();
        }
        return false;
    }

    public String getAuthor() {
        return author;
    }

    public void setEncoding(String mNewDefaultEncoding) {
        this.encoding = mNewDefaultEncoding;
    }
}
