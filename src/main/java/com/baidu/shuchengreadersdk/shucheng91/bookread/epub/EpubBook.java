package com.baidu.shuchengreadersdk.shucheng91.bookread.epub;

import java.util.List;

/** An EPUB book's table of contents, as {@link ChapterLoader#load()} gives it. */
public class EpubBook {

    private final String filePath;
    private final String title;
    private final List<EpubChapter> chapters;
    private final int startIndex;

    EpubBook(String filePath, String title, List<EpubChapter> chapters, int startIndex) {
        this.filePath = filePath;
        this.title = title;
        this.chapters = chapters;
        this.startIndex = startIndex;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTitle() {
        return title;
    }

    public List<EpubChapter> getChapters() {
        return chapters;
    }

    /** The chapter to show first (the last one read). */
    public int getStartIndex() {
        return startIndex;
    }
}
