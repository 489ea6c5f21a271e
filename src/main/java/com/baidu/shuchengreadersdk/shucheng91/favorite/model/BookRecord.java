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

}
