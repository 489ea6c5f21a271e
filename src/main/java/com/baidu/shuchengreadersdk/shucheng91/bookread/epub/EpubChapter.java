package com.baidu.shuchengreadersdk.shucheng91.bookread.epub;

/** A table-of-contents entry as the contents screen shows it: it may have children and be expanded. */
public class EpubChapter extends ChapterItem {

    private boolean hasChild;
    private boolean expanded;

    public EpubChapter(String title, String href, int sortIndex, int level) {
        super(title, href, sortIndex, level);
    }

    /** The chapter's title, as the book's contents give it. */
    public String getName() {
        return getTitle();
    }

    public boolean hasChild() {
        return hasChild;
    }

    void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
