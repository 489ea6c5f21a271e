/*
 * Exposes the book name, current page and chapter name, and accepts refresh requests.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

public interface ReadPanelHost {
    String getBookName();

    int getCurrentPage();

    String getChapterName();

    void refresh();
}
