package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf;

/**
 * The outline of the PDF being read, shared by the viewer and its outline screen.
 */
public class OutlineData {
    private static OutlineData instance;

    public OutlineItem[] items;
    /** 0-based page shown when the outline was opened. */
    public int position;

    public static synchronized OutlineData get() {
        if (instance == null) {
            instance = new OutlineData();
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    /** Marks the entries followed by deeper ones as having children. */
    public static void toTrim() {
        OutlineItem[] items = get().items;
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length; i++) {
            items[i].hasSubItem = i + 1 < items.length && items[i + 1].level > items[i].level;
        }
    }

    /** Title of the last outline entry starting at or before page, or null. */
    public static String getOutlineTitle(int page) {
        OutlineItem[] items = get().items;
        String title = null;
        if (items != null) {
            for (OutlineItem item : items) {
                if (item.page <= page) {
                    title = item.title;
                }
            }
        }
        return title;
    }
}
