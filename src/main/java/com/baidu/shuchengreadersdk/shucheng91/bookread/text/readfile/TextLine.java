package com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextDraw;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextLayoutConfig;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageLayout;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.TextPage;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.nd.android.pandareaderlib.reader.TextReader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One paragraph of the text, broken into rows that fit the page width. A page shows the rows
 * from startRow up to endRow (-1: through the last row, so the paragraph ends on the page). Each
 * character keeps its byte offset in the file, so positions survive a new layout. The line break
 * that ends the paragraph is part of its text, as in the file, but takes no room and is not drawn.
 */
public class TextLine {
    private static Bitmap noteBeginIcon;
    private static Bitmap noteBeginTail;
    private static Bitmap noteEndIcon;
    private static Bitmap noteEndTail;

    /** Set while the line is part of a selection. */
    public boolean selected;
    /** Height of the rows shown, kept for the selection walk. */
    public float offset;

    private final String text;
    /** Byte offset of each character, and of the end of the paragraph at [length]. */
    private final long[] offsets;
    private final boolean title;
    private final TextLayoutConfig config;
    private int[] rowStarts = new int[0];
    private int rowCount;
    private boolean measured;
    private int startRow;
    private int endRow = -1;
    private int startCharOffset;
    private float[] charX;
    private float height;
    private float lineHeight;

    private TextLine(String text, long[] offsets, boolean title, TextLayoutConfig config, int charOffset) {
        this.text = text;
        this.offsets = offsets;
        this.title = title;
        this.config = config;
        this.startCharOffset = charOffset;
        this.charX = new float[text.length()];
    }

    public TextLine(TextLine other) {
        this.text = other.text;
        this.offsets = other.offsets;
        this.title = other.title;
        this.config = other.config;
        this.rowStarts = other.rowStarts;
        this.rowCount = other.rowCount;
        this.measured = other.measured;
        this.startRow = other.startRow;
        this.endRow = other.endRow;
        this.startCharOffset = other.startCharOffset;
        this.charX = other.charX.clone();
        this.lineHeight = other.lineHeight;
    }

    /**
     * Reads the next paragraph from the reader's position. With endLimit >= 0 the paragraph is cut
     * at that byte offset. Null at the end of the text, and before an HTML page's first text.
     */
    public static TextLine create(TextReader reader, TextLayoutConfig config, ReaderSettings settings, String encoding,
            String chapterTitle, int charOffset, long endLimit) {
        try {
            long start = reader.getOffset();
            String para = reader.readText();
            if (para == null) {
                return null;
            }
            long end = reader.getOffset();
            Charset cs = charset(encoding);
            // An HTML page (EPUB and CHM chapters) draws neither its markup nor its head. There a
            // line break is a space, and a paragraph ends at a block's end or start, a <br> or a
            // heading that follows its text.
            boolean html = reader.getFile() != null && reader.getFile().getName().toLowerCase().matches(".*\\.x?html?");
            long headEnd = html ? headEnd(reader.getFile(), cs) : 0;
            long[] offsets = offsets(para, start, end, cs);
            int breakAt = -1;
            // reading on, the paragraph takes lines up to such a break
            while (html && endLimit < 0 && (breakAt = breakAfterText(para, offsets, headEnd)) < 0) {
                String more = reader.readText();
                if (more == null) {
                    if (textAt(para, offsets, headEnd, para.length(), false) < 0) {
                        return null;
                    }
                    break;
                }
                para += more;
                offsets = offsets(para, start, reader.getOffset(), cs);
            }
            int from = -1;
            // reading back to endLimit, it takes lines back to the break before its text
            while (html && endLimit >= 0 && (from = breakBeforeText(para, offsets, headEnd, endLimit)) < 0) {
                reader.seek(start, true);
                String before = reader.prevParagraph();
                if (before == null) {
                    break;
                }
                para = before + para;
                start = reader.getOffset();
                offsets = offsets(para, start, end, cs);
            }
            from = Math.max(from, 0);
            int n = para.length();
            if (breakAt >= 0) {
                n = breakAt;
                reader.seek(offsets[n], true);
            }
            if (endLimit >= 0) {
                while (n > 0 && offsets[n - 1] >= endLimit) {
                    n--;
                }
                if (n < para.length()) {
                    long[] cut = new long[n + 1];
                    System.arraycopy(offsets, 0, cut, 0, n);
                    cut[n] = endLimit;
                    offsets = cut;
                }
            }
            long[] kept = new long[n - from + 1];
            StringBuilder text = new StringBuilder();
            for (int i = from, depth = 0; i < n; i++) {
                char c = para.charAt(i);
                depth += html && c == '<' ? 1 : 0;
                // in HTML a run of spaces and line breaks shows as one space, none at the ends
                boolean space = html && c <= ' ';
                if (depth == 0 && offsets[i] >= headEnd
                        && !(space && (text.length() == 0 || text.charAt(text.length() - 1) == ' '))) {
                    kept[text.length()] = offsets[i];
                    text.append(space ? ' ' : c);
                }
                depth -= html && c == '>' && depth > 0 ? 1 : 0;
            }
            if (html && text.length() > 0 && text.charAt(text.length() - 1) == ' ') {
                text.setLength(text.length() - 1);
            }
            // nothing of an HTML page shows before endLimit (its head and markup): no line comes
            // before its text
            if (html && text.length() == 0) {
                return null;
            }
            kept[text.length()] = offsets[n];
            return new TextLine(text.toString(), java.util.Arrays.copyOf(kept, text.length() + 1), false, config, charOffset);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The chapter title line, drawn at the head of a chapter's first page: the text of source (an
     * online chapter's name), not chapterTitle (the chapter's file path).
     */
    public static TextLine create(StringBuffer source, TextLayoutConfig config, ReaderSettings settings, String encoding,
            String chapterTitle, int charOffset, long endLimit) {
        String t = source.toString().trim();
        return new TextLine(t, new long[t.length() + 1], true, config, charOffset);
    }

    /** Byte offset of each character of para, read from start, and of its end at [length]. */
    private static long[] offsets(String para, long start, long end, Charset cs) {
        long[] offsets = new long[para.length() + 1];
        long pos = start;
        for (int i = 0; i < para.length(); i++) {
            // a character outside the BMP is two chars (a surrogate pair): both take its offset,
            // and its bytes count once
            boolean low = i > 0 && Character.isSurrogatePair(para.charAt(i - 1), para.charAt(i));
            offsets[i] = low ? offsets[i - 1] : pos;
            pos += low ? 0 : para.substring(i, i + Character.charCount(para.codePointAt(i))).getBytes(cs).length;
        }
        offsets[para.length()] = Math.max(pos, end);
        return offsets;
    }

    /** Where an HTML paragraph may end: after a block's end or a {@code <br>}, before a block or heading. */
    private static final Pattern BLOCK_BREAK =
            Pattern.compile("(?i)</(?:p|div|h[1-6])\\s*>|<br\\s*/?>|(?=<(?:p|div|h[1-6])[\\s>/])");

    /** Index of the first (or the last) character before n that an HTML page draws as text; -1 if none. */
    private static int textAt(String para, long[] offsets, long headEnd, int n, boolean last) {
        int found = -1;
        for (int i = 0, depth = 0; i < n && (last || found < 0); i++) {
            char c = para.charAt(i);
            depth += c == '<' ? 1 : 0;
            if (depth == 0 && offsets[i] >= headEnd && c > ' ') {
                found = i;
            }
            depth -= c == '>' && depth > 0 ? 1 : 0;
        }
        return found;
    }

    /** The first paragraph break after text; -1 if none. */
    private static int breakAfterText(String para, long[] offsets, long headEnd) {
        int text = textAt(para, offsets, headEnd, para.length(), false);
        Matcher m = BLOCK_BREAK.matcher(para);
        return text >= 0 && m.find(text + 1) ? m.end() : -1;
    }

    /** The last paragraph break before the text that ends before endLimit; -1 if none. */
    private static int breakBeforeText(String para, long[] offsets, long headEnd, long endLimit) {
        int n = 0;
        while (n < para.length() && offsets[n] < endLimit) {
            n++;
        }
        int text = textAt(para, offsets, headEnd, n, true);
        int found = -1;
        for (Matcher m = BLOCK_BREAK.matcher(para).region(0, Math.max(text, 0)); m.find(); ) {
            found = m.end();
        }
        return found;
    }

    /** Byte offset just after an HTML page's head ({@code </head>}), 0 without one. */
    private static long headEnd(File file, Charset cs) throws IOException {
        byte[] start = new byte[(int) Math.min(file.length(), 64 * 1024)];
        RandomAccessFile in = new RandomAccessFile(file, "r");
        try {
            in.readFully(start);
        } finally {
            in.close();
        }
        String head = new String(start, cs);
        Matcher m = Pattern.compile("(?i)</head\\s*>").matcher(head);
        return m.find() ? head.substring(0, m.end()).getBytes(cs).length : 0;
    }

    private static Charset charset(String encoding) {
        try {
            return Charset.forName(encoding);
        } catch (Exception e) {
            return Charset.forName("UTF-8");
        }
    }

    /** Handle bitmaps of a note's start and end, sized to the text. */
    public static void initPaint(Paint paint) {
        int size = Math.max(8, (int) (paint.getTextSize() / 2));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(paint.getColor());
        noteBeginIcon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new Canvas(noteBeginIcon).drawCircle(size / 2f, size / 2f, size / 2f, p);
        noteEndIcon = noteBeginIcon.copy(Bitmap.Config.ARGB_8888, false);
        noteBeginTail = Bitmap.createBitmap(Math.max(2, size / 4), size, Bitmap.Config.ARGB_8888);
        noteBeginTail.eraseColor(paint.getColor());
        noteEndTail = noteBeginTail.copy(Bitmap.Config.ARGB_8888, false);
    }

    public static Bitmap getNoteBeginIcon() {
        return noteBeginIcon;
    }

    public static Bitmap getNoteBeginTail() {
        return noteBeginTail;
    }

    public static Bitmap getNoteEndIcon() {
        return noteEndIcon;
    }

    public static Bitmap getNoteEndTail() {
        return noteEndTail;
    }

    private static boolean isLineBreak(char c) {
        return c == '\n' || c == '\r';
    }

    private float charWidth(char c) {
        return isLineBreak(c) ? 0 : config.charWidth(c);
    }

    private float textWidth() {
        return config.width - TextDraw.leftMargin - TextDraw.rightMargin;
    }

    /** Breaks the paragraph into rows of the page width. Returns the row count. */
    public int measureRows(int textSize, String encoding) {
        if (!measured) {
            float room = textWidth();
            int[] starts = new int[text.length() + 1];
            int rows = 0;
            float x = 0;
            starts[rows++] = 0;
            for (int i = 0; i < text.length(); i++) {
                float w = charWidth(text.charAt(i));
                if (x + w > room && i > starts[rows - 1]) {
                    starts[rows++] = i;
                    x = 0;
                }
                x += w;
            }
            rowStarts = new int[rows];
            System.arraycopy(starts, 0, rowStarts, 0, rows);
            rowCount = rows;
            measured = true;
        }
        return rowCount;
    }

    public void setMeasured(boolean measured) {
        this.measured = measured;
    }

    /**
     * Places the rows from startRow at baseline y onto the page, one row height apart, until a
     * row's baseline would reach pageLimit. Returns the baseline after the last row placed, or the
     * one that did not fit.
     */
    public float layout(PageLayout page, Paint paint, float y, boolean first, int pageLimit, boolean locked) {
        measureRows((int) paint.getTextSize(), null);
        lineHeight = paint.getTextSize() + ReaderSettings.getInstance().getLineSpacing();
        return place(page, y, pageLimit);
    }

    /** Places the rows again after a paint change, keeping startRow. */
    public float relayout(PageLayout page, Paint paint, float y, int pageLimit, boolean locked) {
        measured = false;
        return layout(page, paint, y, false, pageLimit, locked);
    }

    private float place(PageLayout page, float y, int pageLimit) {
        TextPage renderer = page.getRenderer();
        endRow = -1;
        float start = y;
        int row = startRow;
        for (; row < rowCount; row++) {
            if (y >= pageLimit && row > startRow) {
                endRow = row;
                break;
            }
            float x = TextDraw.leftMargin;
            int end = row + 1 < rowCount ? rowStarts[row + 1] : text.length();
            for (int i = rowStarts[row]; i < end; i++) {
                charX[i] = x;
                if (renderer != null) {
                    StringBuffer sb = renderer.getText();
                    float[] pos = renderer.getTextPositions();
                    int k = sb.length();
                    if ((k + 1) * 2 <= pos.length) {
                        sb.append(text.charAt(i));
                        // the line break goes off the page, below the row, so a mark ends with the row
                        boolean lineBreak = isLineBreak(text.charAt(i));
                        pos[k * 2] = lineBreak ? TextLayoutConfig.noWrapPosition : x;
                        pos[k * 2 + 1] = lineBreak ? y + lineHeight : y;
                    }
                }
                x += charWidth(text.charAt(i));
            }
            y += lineHeight;
        }
        if (rowCount == 0) {
            y += lineHeight;
        }
        height = y - start;
        offset = height;
        return y;
    }

    public boolean isTitle() {
        return title;
    }

    public boolean isImage() {
        return false;
    }

    public boolean isBlock() {
        return false;
    }

    public float getBlockHeight() {
        return 0;
    }

    public boolean isBlankLine() {
        return text.trim().length() == 0;
    }

    /**
     * The rows place() puts on a page stay there (it stops at the page limit and the next page
     * goes on from endRow), so the page never leaves them out of its height.
     */
    public boolean canSplit() {
        return false;
    }

    /** -1 when the paragraph ends on this page. */
    public int getEndType() {
        return endRow == -1 ? -1 : 0;
    }

    public boolean isParagraphEnd() {
        return endRow == -1;
    }

    /** Whether the row holding the character is the paragraph's last. */
    public boolean isParagraphEnd(int charIndex) {
        return rowOf(charIndex) == rowCount - 1;
    }

    public float getHeight() {
        return height;
    }

    public int getCharCount() {
        return text.length();
    }

    public String getText() {
        return text;
    }

    public String getText(int from) {
        return text.substring(Math.max(0, Math.min(from, text.length())));
    }

    public String getTextFromRow(int row) {
        return getText(getRowCharIndex(row));
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getLineCount() {
        return rowCount;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getStartLine() {
        return startRow;
    }

    public void setStartRow(int row) {
        startRow = Math.max(0, row);
    }

    public int getEndRow() {
        return endRow;
    }

    /** Shows the page from the row holding the character at index charIndex of the paragraph. */
    public void setCharOffset(int charIndex) {
        measureRows(0, null);
        startRow = Math.max(0, rowOf(charIndex));
    }

    private int rowOf(int charIndex) {
        int r = 0;
        while (r + 1 < rowCount && rowStarts[r + 1] <= charIndex) {
            r++;
        }
        return r;
    }

    private int clampRow(int row) {
        return Math.max(0, Math.min(row, rowCount - 1));
    }

    public int getRowCharIndex(int row) {
        return rowCount == 0 ? 0 : rowStarts[clampRow(row)];
    }

    public int getLineHead(int row) {
        return getRowCharIndex(row);
    }

    /** First character of a row counted from the first row shown. */
    public int getLineStart(int visibleRow) {
        return getRowCharIndex(startRow + visibleRow);
    }

    public long getLineOffset(int row) {
        return getOffset(getRowCharIndex(row));
    }

    /** Row, counted from the first row shown, that holds the character. */
    public int toColumn(int charIndex) {
        return rowOf(charIndex) - startRow;
    }

    /** Index of the character under x in a row counted from the first row shown. */
    public int getCharIndex(int visibleRow, float x) {
        int row = clampRow(startRow + visibleRow);
        int from = getRowCharIndex(row);
        int to = row + 1 < rowCount ? rowStarts[row + 1] : text.length();
        for (int i = from; i < to; i++) {
            if (x < charX[i] + charWidth(text.charAt(i))) {
                return i;
            }
        }
        return Math.max(from, to - 1);
    }

    private float charXAt(int charIndex, float fallback) {
        return charIndex >= 0 && charIndex < charX.length ? charX[charIndex] : fallback;
    }

    /** Left edge of the character under x in a row counted from the first row shown. */
    public float getCharX(int visibleRow, float x) {
        return charXAt(getCharIndex(visibleRow, x), x);
    }

    /** Right edge (with count > 0) of the character under x in a row counted from the first row shown. */
    public float getCharX(int pageWidth, int visibleRow, float x, int count, boolean locked) {
        int charIndex = getCharIndex(visibleRow, x);
        float right = charXAt(charIndex, x);
        if (count > 0 && charIndex >= 0 && charIndex < text.length()) {
            right += charWidth(text.charAt(charIndex));
        }
        return Math.min(right, pageWidth);
    }

    public float getLeftEdge(int charIndex) {
        return charXAt(getRowCharIndex(rowOf(charIndex)), TextDraw.leftMargin);
    }

    public float getRightEdge(int charIndex) {
        int row = rowOf(charIndex);
        int last = (row + 1 < rowCount ? rowStarts[row + 1] : text.length()) - 1;
        return last < 0 ? TextDraw.leftMargin : charXAt(last, TextDraw.leftMargin) + charWidth(text.charAt(last));
    }

    public float getStartX() {
        return charXAt(getStartIndex(), TextDraw.leftMargin);
    }

    public float getEndX() {
        int row = endRow == -1 ? rowCount - 1 : endRow - 1;
        int last = (row + 1 < rowCount ? rowStarts[row + 1] : text.length()) - 1;
        return last < 0 ? TextDraw.leftMargin : charXAt(last, 0) + charWidth(text.charAt(last));
    }

    /** Index in the paragraph of character i. */
    public int getIndex(int i) {
        return i;
    }

    public int getStartIndex() {
        return getRowCharIndex(startRow);
    }

    /** Byte offset of character i in the file. */
    public long getOffset(int i) {
        return offsets[Math.max(0, Math.min(i, offsets.length - 1))];
    }

    public long getOffset(int i, boolean after) {
        return getOffset(i);
    }

    /**
     * The byte offset {@code offset} moved from the paragraph's start to the first character the
     * page shows: getFileOffset(getStartOffset()) is where the page's text starts in the file.
     */
    public long getFileOffset(long offset) {
        return offset + getOffset(getStartIndex()) - getStartOffset();
    }

    public long getStartOffset() {
        return offsets[0];
    }

    public long getEndOffset() {
        return offsets[offsets.length - 1];
    }

    public long getNextOffset() {
        return getEndOffset();
    }

    public int getStartCharOffset() {
        return startCharOffset;
    }

    public int getEndCharOffset() {
        return startCharOffset + text.length();
    }
}
