package com.nd.android.pandareaderlib.parser.umd;

/** What a UMD file holds: type, title, author, text and chapters. */
public class UmdBook {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;

    int type;
    String title;
    String author;
    /** The text, paragraphs ending with '\n'. */
    String content = "";
    /** Byte offset of each chapter in the book's text file (UTF-16LE after a 2-byte mark). */
    public int[] chapterOffsets = new int[0];
    private final ChapterList chapters = new ChapterList();

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public ChapterList getChapters() {
        return chapters;
    }

    public int getChapterCount() {
        return chapters.size();
    }

    public int getChapterLocation(int index) {
        return chapterOffsets[index];
    }
}
