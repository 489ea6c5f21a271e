package com.nd.android.pandareaderlib.parser.umd;

import java.util.ArrayList;

/** The chapters of a UMD book, in order. */
public class ChapterList extends ArrayList<ChapterList.Chapter> {

    /** A chapter: its title and the byte offset of its text in the book's text file. */
    public static class Chapter {
        private final String title;
        private final int offset;

        public Chapter(String title, int offset) {
            this.title = title;
            this.offset = offset;
        }

        public String getTitle() {
            return title;
        }

        public int getOffset() {
            return offset;
        }
    }
}
