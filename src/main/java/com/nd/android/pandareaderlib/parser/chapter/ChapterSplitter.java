package com.nd.android.pandareaderlib.parser.chapter;

import android.os.Handler;

import com.nd.android.pandareaderlib.book.TextParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Splits a plain-text book into chapters by its heading lines ("第十二章 …", "卷三", "Chapter 7",
 * "序章" …). While it runs it posts the progress, 0 to 78 percent, as the {@code what} of empty
 * messages to the handler.
 */
public class ChapterSplitter {

    /** Share of the whole split job that this scan reports. */
    private static final int PROGRESS_SPAN = 78;
    private static final int MAX_HEADING_LENGTH = 40;

    private static final Pattern HEADING = Pattern.compile(
            "^(第[0-9０-９零〇一二三四五六七八九十百千万两]+[章节回卷集部篇]"
                    + "|卷[0-9０-９零〇一二三四五六七八九十百千万两]+"
                    + "|(chapter|CHAPTER|Chapter)\\s*[0-9]+"
                    + "|序章|序言|楔子|前言|引子|尾声|后记)(\\s|$|[:：、.．])?.*");

    /** A chapter: its heading and the byte offset of the heading line. */
    public static class Entry {
        public final String title;
        public final long offset;

        public Entry(String title, long offset) {
            this.title = title;
            this.offset = offset;
        }
    }

    private final TextParser parser;
    private final int code;
    private volatile Handler handler;
    private volatile boolean cancelled;

    /** {@code code} is the text's charset type: 1 GBK, 2 UTF-16LE, 3 UTF-8, 4 UTF-16BE, 5 Big5. */
    public ChapterSplitter(TextParser parser, int code) {
        this.parser = parser;
        this.code = code;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /** Stops the split when the split service exits; it then gives null like a cancelled one. */
    public void setExited(boolean exited) {
        this.cancelled |= exited;
    }

    private String charsetName() {
        switch (code) {
            case 2: return "UTF-16LE";
            case 3: return "UTF-8";
            case 4: return "UTF-16BE";
            case 5: return "Big5";
            default: return "GBK";
        }
    }

    /** The chapters in file order; null when cancelled. */
    public ArrayList<Entry> split() throws IOException {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        String charset = charsetName();
        boolean utf16 = code == 2 || code == 4;
        int newlineByte = code == 4 ? 1 : 0; // index of the '\n' byte within a UTF-16 unit
        long length = parser.length();
        parser.seek(0);
        byte[] buf = new byte[64 * 1024];
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        long pos = 0;
        long lineStart = 0;
        int lastProgress = -1;
        int n;
        byte[] unit = new byte[2];
        int unitFill = 0;
        while ((n = parser.read(buf, 0, buf.length)) > 0) {
            if (cancelled) {
                return null;
            }
            for (int i = 0; i < n; i++, pos++) {
                byte b = buf[i];
                boolean endOfLine;
                if (utf16) {
                    unit[unitFill++] = b;
                    if (unitFill < 2) {
                        continue;
                    }
                    unitFill = 0;
                    line.write(unit, 0, 2);
                    endOfLine = unit[newlineByte] == '\n' && unit[1 - newlineByte] == 0;
                } else {
                    line.write(b);
                    endOfLine = b == '\n';
                }
                if (endOfLine) {
                    addIfHeading(entries, line, charset, lineStart);
                    line.reset();
                    lineStart = pos + 1;
                }
            }
            int progress = length == 0 ? PROGRESS_SPAN : (int) (pos * PROGRESS_SPAN / length);
            Handler h = handler;
            if (h != null && progress != lastProgress) {
                h.sendEmptyMessage(progress);
                lastProgress = progress;
            }
        }
        addIfHeading(entries, line, charset, lineStart);
        return cancelled ? null : entries;
    }

    private static void addIfHeading(ArrayList<Entry> entries, ByteArrayOutputStream line, String charset,
            long offset) throws UnsupportedEncodingException {
        if (line.size() == 0) {
            return;
        }
        String text = line.toString(charset).trim();
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1).trim();
        }
        if (text.length() > 0 && text.length() <= MAX_HEADING_LENGTH && HEADING.matcher(text).matches()) {
            entries.add(new Entry(text, offset));
        }
    }
}
