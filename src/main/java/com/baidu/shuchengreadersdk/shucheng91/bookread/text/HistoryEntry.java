package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

/**
 * The saved reading position of a book: file, byte position, character offset in the page and
 * chapter index.
 */
public class HistoryEntry {
    public String path;
    public long position;
    public int offset;
    public int chapter;

    public HistoryEntry(String path, long position, int offset, int chapter) {
        this.path = path;
        this.position = position;
        this.offset = offset;
        this.chapter = chapter;
    }
}
