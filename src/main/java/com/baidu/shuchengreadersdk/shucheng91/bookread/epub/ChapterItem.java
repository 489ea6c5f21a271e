package com.baidu.shuchengreadersdk.shucheng91.bookread.epub;

/**
 * A chapter of an EPUB book: its title, its file (the path inside the book, which is also its
 * path under the book's extraction folder), its place in reading order and its table-of-contents
 * level (1 for the top).
 */
public class ChapterItem {

    private final String title;
    private final String href;
    private final int sortIndex;
    private final int level;

    public ChapterItem(String title, String href, int sortIndex, int level) {
        this.title = title;
        this.href = href;
        this.sortIndex = sortIndex;
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public String getFileName() {
        return href;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getLevel() {
        return level;
    }
}
