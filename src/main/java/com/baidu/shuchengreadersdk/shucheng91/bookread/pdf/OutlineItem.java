package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf;

/**
 * An entry of a PDF's outline: title, nesting level (1 at the top) and 0-based page.
 */
public class OutlineItem {
    public final String title;
    public final int level;
    public final int page;
    public boolean hasSubItem;
    public boolean isExpanded;

    public OutlineItem(String title, int level, int page) {
        this.title = title;
        this.level = level;
        this.page = page;
    }
}
