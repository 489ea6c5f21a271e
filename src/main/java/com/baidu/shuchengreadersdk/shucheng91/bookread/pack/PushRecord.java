package com.baidu.shuchengreadersdk.shucheng91.bookread.pack;

/**
 * A book followed for new-chapter pushes: its id and name, source address, chapter count and
 * latest chapter, and how far the reader and the pushes have got.
 */
public class PushRecord {
    public String key;
    public String bookId;
    public String bookName;
    public int type;
    public long updateTime;
    public String url;
    public boolean isToday;
    public int chapterCount;
    public int vhNum;
    public String chapterName;
    public int pushedIndex;
    public int lastReadIndex;
    public boolean pushFailed;

    public PushRecord(String key, String bookId, String bookName, int type, long updateTime, String url, boolean isToday,
            int chapterCount, int vhNum, String chapterName) {
        this.key = key;
        this.bookId = bookId;
        this.bookName = bookName;
        this.type = type;
        this.updateTime = updateTime;
        this.url = url;
        this.isToday = isToday;
        this.chapterCount = chapterCount;
        this.vhNum = vhNum;
        this.chapterName = chapterName;
    }

    public String getName() {
        return bookName;
    }
}
