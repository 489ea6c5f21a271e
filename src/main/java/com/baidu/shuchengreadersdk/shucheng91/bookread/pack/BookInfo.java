/*
 * Holds one online book's details. parse fills them from the server's base-info JSON, and the
 * setters fill or overwrite them, including readUrl and resType, which parse never sets.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An online book as packed into its .ndl file: what the book server's base-info answer and the
 * package's BookInfo.xml say about it.
 */
public class BookInfo {
    private String bookId;
    private String bookName;
    private String author;
    private String introduction;
    private String imgUrl;
    private String readUrl;
    private String resType;
    private String updateTime;
    /**
     * Zero when the answer has no ChapterNum.
     */
    private int chapterNum;

    /** Reads the book server's base-info result; null when it is not one. */
    public static BookInfo parse(String result) {
        // A null result gives null before any JSON is parsed.
        if (result == null) {
            return null;
        }
        try {
            // Text that is not a JSON object throws JSONException here, which becomes null below.
            JSONObject json = new JSONObject(result);
            BookInfo info = new BookInfo();
            // Missing keys give null fields rather than empty strings. For example,
            // {"BookID":"7","ChapterNum":12} gives bookId "7", chapterNum 12 and every other field
            // null.
            info.bookId = json.optString("BookID", null);
            info.bookName = json.optString("BookName", null);
            info.author = json.optString("Author", null);
            info.introduction = json.optString("Introduction", null);
            info.imgUrl = json.optString("ImgUrl", null);
            info.updateTime = json.optString("UpdateTime", null);
            info.chapterNum = json.optInt("ChapterNum", 0);
            // Each successful call returns a new object; nothing else is changed.
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setReadUrl(String readUrl) {
        this.readUrl = readUrl;
    }

    public String getResType() {
        return resType;
    }

    /**
     * resType is filled only through this setter, never by parse.
     */
    public void setResType(String resType) {
        this.resType = resType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }
}
