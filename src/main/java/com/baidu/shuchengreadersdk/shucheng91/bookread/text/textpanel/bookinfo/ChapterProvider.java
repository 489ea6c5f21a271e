/*
 * Gives access to chapters by index, the current chapter and the book index.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo;

public interface ChapterProvider {

    ChapterSource getChapterAt(int index);

    ChapterSource getCurrentChapter();

    int getBookIndex();
}
