package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

/**
 * What the reader's popups see of the open book.
 */
public interface TextPanel {
    void reset();

    String getBookId();

    int getReadMode();

    String getFilePath();

    void refresh();
}
