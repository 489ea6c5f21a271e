/*
 * Serializable record for a book on the favorites shelf, also read as a bookmark row. Many
 * accessors are aliases over the same private fields rather than separate state, so writing
 * through one name changes what every alias of that field returns.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.model;

import java.io.Serializable;

/**
 * 收藏对象
 */
public class BookRecord implements com.nd.android.pandareaderlib.data.model.DataItem, Serializable {

    private String title;
    private String author;

    private String path;

    private int status;

    private int progress;
    private long lastRead;

    private String cover;
    private int flag;
    private String digest;

    private int group;
    private int sortOrder;
    private int pageCount;

    private long updateTime;

    private int offset;
    private String note;
    private int type;

    /**
     * group starts at 1 and type at -1, so getChapterIndex returns -1 until set; the other numbers
     * start at 0 and the strings at null.
     */
    public BookRecord() {
        path = null;
        progress = 0;
        lastRead = 0;
        cover = null;
        flag = 0;
        digest = null;
        group = 1;
        sortOrder = 0;
        updateTime = 0;
        offset = 0;
        note = null;
        type = -1;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getLastRead() {
        return lastRead;
    }

    public void setLastRead(long lastRead) {
        this.lastRead = lastRead;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    // Bookmark columns of t_Users, read under their column names from the fields above.
    private String lastReadTime;

    /**
     * All three path getters return the same path field, so setPath and setFilePath are
     * interchangeable.
     */
    public String getAbsoluteFileName() {
        return path;
    }

    public String getFilePath() {
        return path;
    }

    public void setFilePath(String filePath) {
        this.path = filePath;
    }

    /**
     * cover holds the mark place, written by either setCover or setSummary.
     */
    public String getMarkPlace() {
        return cover;
    }

    public void setSummary(String summary) {
        this.cover = summary;
    }

    /**
     * This and getLocation both read updateTime, which getUpdateTime also returns; setLocation and
     * setUpdateTime overwrite each other.
     */
    public long getMarkExcursion() {
        return updateTime;
    }

    public long getLocation() {
        return updateTime;
    }

    public void setLocation(long location) {
        this.updateTime = location;
    }

    /**
     * Shares offset with getOffset and setOffset.
     */
    public int getSectOffset() {
        return offset;
    }

    public void setSectOffset(int sectOffset) {
        this.offset = sectOffset;
    }

    public long getReadTime() {
        return lastRead;
    }

    public void setTime(long time) {
        this.lastRead = time;
    }

    /**
     * lastRead is taken as epoch milliseconds and formatted in the default time zone with a new
     * formatter on each call; 0 means unset and gives null rather than a 1970 date.
     */
    public String getTimeString() {
        return lastRead == 0 ? null
                : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(new java.util.Date(lastRead));
    }

    /**
     * Percentage and loaded length both live in progress, so setLoadedLength also changes
     * getProgress and getPercentum.
     */
    public int getPercentum() {
        return progress;
    }

    public void setLoadedLength(int loadedLength) {
        this.progress = loadedLength;
    }

    /**
     * type doubles as the chapter index; setType and setChapterIndex write the same value.
     */
    public int getChapterIndex() {
        return type;
    }

    public void setChapterIndex(int chapterIndex) {
        this.type = chapterIndex;
    }

    public String getChapterName() {
        return note;
    }

    public void setChapterName(String chapterName) {
        this.note = chapterName;
    }

    /**
     * title doubles as the book id, just as note doubles as the chapter name above.
     */
    public String getBookId() {
        return title;
    }

    public void setBookId(String bookId) {
        this.title = bookId;
    }

    /**
     * digest holds the chapter id, which getDigest reads back.
     */
    public void setChapterId(String chapterId) {
        this.digest = chapterId;
    }

    public String getLastReadTime() {
        return lastReadTime;
    }

    /**
     * getUrl, getPrimevalUrl and getNdAction all return author, which setAuthor and setNdAction
     * both write.
     */
    public String getUrl() {
        return author;
    }

    public String getPrimevalUrl() {
        return author;
    }

    public String getNdAction() {
        return author;
    }

    public void setNdAction(String ndAction) {
        this.author = ndAction;
    }

    public int getNewUpdate() {
        return flag;
    }

    /**
     * status doubles as the actual offset; setStatus and setActualOffset overwrite each other.
     */
    public int getActualOffset() {
        return status;
    }

    public void setActualOffset(int actualOffset) {
        this.status = actualOffset;
    }

}
