package com.baidu.shuchengreadersdk.shucheng91.common.text;

/**
 * Text of notes and bookmarks: escape() makes a value safe inside a quoted SQL literal (a
 * missing value becomes empty), the others give the stored note text for display.
 */
public final class NoteTextHelper {

    private NoteTextHelper() {
    }

    public static String escape(String value) {
        return value == null ? "" : value.replace("'", "''");
    }

    public static String escape(long value) {
        return String.valueOf(value);
    }

    public static String toPlainText(String note) {
        return note == null ? "" : note.replace("\r\n", "\n");
    }

    public static String normalizeContent(String note) {
        return toPlainText(note);
    }

    public static String toNoteText(String note) {
        return toPlainText(note);
    }
}
