/*
 * Serializable snapshot of a book's layout, kept inside BookInfo and written to disk with it. It
 * holds a key, an offset, a dirty flag, a tag, a width array, a digest, the laid-out page, a start
 * line and an optional chapter title.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.TextPage;

import java.io.Serializable;

public class LayoutState implements Serializable {
    /**
     * BookInfo.isFileCached reads this value as a file path.
     */
    private String key;
    /**
     * BookCacheManager.openBook compares this with the requested offset, and any difference
     * discards the cache.
     */
    private int offset;
    private boolean dirty = false;
    private String tag;
    private float[] widths;
    private String digest;
    /**
     * Null means there is no usable layout: getOrLoad rereads such a book from disk and store
     * refuses it. detachOthers sets this to null.
     */
    private TextPage page;
    private int startLine = 0;

    /** Chapter title and its extra line, when the cached page opens a chapter. */
    private String titleName;
    private String titleExtra;

    /**
     * Only the name is checked, so the extra line may still be null.
     */
    public boolean hasTitle() {
        return titleName != null;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getTitleExtra() {
        return titleExtra;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public TextPage getPage() {
        return page;
    }

    public void setPage(TextPage page) {
        this.page = page;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public float[] getWidths() {
        return widths;
    }

    public void setWidths(float[] widths) {
        this.widths = widths;
    }
}
