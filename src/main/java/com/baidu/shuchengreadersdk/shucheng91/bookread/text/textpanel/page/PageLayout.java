/*
 * Holds one page's laid-out text lines and the vertical geometry used to place, draw and hit-test
 * them. The constructor sizes the page from the screen and the reader settings. layoutLine is then
 * called per line: it sets startY from the first line, moves endY to the bottom of each line that
 * fits and notes whether a title is on the page, and relayout later walks the stored lines again
 * from firstLineY. Drawing goes through a TextPage renderer. The y lookups (findOffsetY,
 * findPosition, isHyphenAt) walk the lines, adding each nonzero height plus the paragraph spacing,
 * to find the paragraph and row under a y. Other lookups map paragraph and row indices to text,
 * offsets and x positions, and a list of PageState marks is matched by position.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile.PageState;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile.TextLine;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.ReadProgressTracker;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextDraw;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.nd.android.pandareaderlib.util.LogUtil;
import com.nd.android.pandareaderlib.util.ScreenInfo;

import java.util.ArrayList;
import java.util.LinkedList;

public class PageLayout {
    /**
     * Shared by every page and added to both constructor sizes; nothing in this class changes it
     * from 0.
     */
    private static int basePadding = 0;
    private float endY;
    private float firstLineY;
    private float lastLineY;
    private int pageHeight;
    private int pageLimit;
    private long pageStartOffset;
    private int pageWidth;
    private float startY;
    private int pageIndex;
    private ArrayList<PageState> bookmarks;
    /**
     * Lines in page order, filled by addLine; the y lookups walk it from the top, and the index
     * lookups address it by paragraph.
     */
    private LinkedList<TextLine> lines = new LinkedList<>();
    private int marginTop;
    private int marginBottom;
    private float minLimit = Float.MIN_VALUE;
    /**
     * True until the first layoutLine call, which records firstLineY; only setFirstLine turns it
     * back on, and reset and clearAll leave it alone.
     */
    private boolean firstLine = true;
    private boolean locked = false;
    private TextPage renderer;
    private boolean lastParaFlag = false;
    private boolean pageEnded = false;
    private boolean hasTitle = false;
    /** Height of the page's own title, set where TextPageLayout.measureNoteHeight lays it out. */
    private float titleHeight;
    private float hitTolerance = 0.0f;
    private Paint paint;
    private boolean visible = true;
    private boolean markIconVisible = false;

    public PageLayout(int width, int height, int limit) {
        // The field is still null at this point, so every new page gets its own prepared TextPage.
        if (this.renderer == null) {
            this.renderer = new TextPage();
            this.renderer.prepare();
        }
        this.startY = 0.0f;
        this.pageEnded = false;
        this.hasTitle = false;
        int borderpadding = basePadding + width;
        int addValue = basePadding + height;
        Rect shadowBounds = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds();
        // Page style 1 widens the page by the shadow's left and right insets.
        if (ReaderSettings.getInstance().getPageStyle() == 1) {
            borderpadding += shadowBounds.left + shadowBounds.right;
        }
        // snap to the display height when the limit is within 20 of it
        int screenHeight = ScreenInfo.getInstance().getDisplayHeight();
        // Example: display 1920 and limit 1905 give a page height of 1920, while limit 1880 keeps
        // 1880; pageLimit holds the limit in both cases.
        int pageHeight = Math.abs(screenHeight - limit) >= 20 ? limit : screenHeight;
        this.pageLimit = limit;
        this.pageHeight = pageHeight;
        this.pageWidth = borderpadding;
        // locked is still false here, so each new page sets the shared tracker's locked state to
        // false.
        ReadProgressTracker.getInstance().setLocked(this.locked);
    }

    public void setReadTime(long j) {
        if (this.renderer != null) {
            this.renderer.setFileLength(j);
        }
    }

    public int getContentHeight() {
        int i;
        // Style 1 takes the shadow's top and bottom insets off the page height; other styles use
        // the full height.
        if (ReaderSettings.getInstance().getPageStyle() == 1) {
            Rect shadowBounds = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds();
            i = this.pageHeight - shadowBounds.top - shadowBounds.bottom;
        } else {
            i = this.pageHeight;
        }
        return i;
    }

    public void setNeedsRedraw(boolean z) {
        if (this.renderer != null) {
            this.renderer.setDrawProgress(z);
        }
    }

    public static int getBasePadding() {
        return basePadding;
    }

    public void setPageEnded(boolean pageEnded) {
        this.pageEnded = pageEnded;
    }

    public boolean isPageEnded() {
        return this.pageEnded;
    }

    public int getPageWidth() {
        return this.pageWidth;
    }

    public void addLine(TextLine textLine) {
        if (this.lines != null) {
            this.lines.add(textLine);
        }
    }

    public void reset() {
        // Keeps the renderer object but clears its text, highlights and blocks; firstLine, endY
        // and the page index are left as they were.
        clearRenderer();
        if (this.lines != null) {
            this.lines.clear();
        }
        this.pageEnded = false;
        this.hasTitle = false;
        this.lastParaFlag = false;
        this.startY = 0.0f;
        if (this.renderer != null) {
            this.renderer.clear();
        }
        clearBookmarks();
    }

    public void clearBookmarks() {
        if (this.bookmarks != null) {
            this.bookmarks.clear();
        }
        if (this.renderer != null) {
            this.renderer.clearHighlightsAndBlocks();
        }
    }

    public float layoutLine(TextLine textLine, float y, Paint paint) {
        return layoutLine(textLine, y, paint, false);
    }

    /**
     * Returns the y below the line, where the next line starts. The first call on the page moves
     * down by TextDraw.headerHeight under style 1 and records firstLineY. The empty-list checks
     * below treat a line as the page's first while lines is still empty.
     */
    public float layoutLine(TextLine textLine, float y, Paint paint, boolean first) {
        boolean wasFirstLine = this.firstLine;
        float lineY = y;
        if (this.firstLine) {
            if (ReaderSettings.getInstance().getPageStyle() == 1) {
                lineY += TextDraw.headerHeight;
            }
            this.firstLineY = lineY;
            this.firstLine = false;
        }
        if (textLine.isTitle()) {
            this.hasTitle = true;
        }
        if (this.lines.size() == 0) {
            // A startY still at 0 counts as unset and becomes one text size above the first line's
            // y. Example: lineY 100 and text size 40 give startY 60.
            if (this.startY < 1.0E-8f) {
                this.startY = lineY - paint.getTextSize();
            } else if (ReaderSettings.getInstance().getPageStyle() == 1 && (ReaderSettings.getInstance().isHeaderShown() || ReaderSettings.getInstance().isFooterShown()) && !textLine.isTitle() && this.startY > 0.09f && this.startY < 0.11f) {
            }
            // The page's first line drops below the header only when a header is shown and the
            // line is a title or the first laid out since firstLine was set.
            if (textLine.isTitle() || wasFirstLine) {
                if (ReaderSettings.getInstance().isHeaderShown()) {
                    lineY += ReadProgressTracker.getInstance().getHeaderHeight();
                }
            }
        } else if (textLine.isTitle()) {
            lineY += ReadProgressTracker.getInstance().getHeaderHeight();
        }
        float lineBottomY = textLine.layout(this, paint, lineY, first, this.pageLimit, this.locked);
        // A title gives back the title spacing; a line whose getEndType is -1 gets the paragraph
        // spacing below it.
        if (textLine.isTitle()) {
            lineBottomY -= ReaderSettings.getInstance().getTitleSpacing();
        } else if (textLine.getEndType() == -1) {
            lineBottomY += ReaderSettings.getInstance().getParagraphSpacing();
        }
        // Titles never move endY. A line that passes pageLimit and can split leaves endY at the
        // last line that fit, and only lastLineY is recomputed. Any other line moves endY to its
        // bottom.
        if (!textLine.isTitle()) {
            if (lineBottomY > this.pageLimit && textLine.canSplit()) {
                this.lastLineY = (this.endY - this.startY) - paint.getTextSize();
            } else {
                this.endY = lineBottomY;
                this.lastLineY = (this.endY - this.startY) - paint.getTextSize();
            }
        }
        return lineBottomY;
    }

    public static boolean isHeaderLine(TextLine textLine) {
        return false;
    }

    /**
     * Lays the stored lines out again from firstLineY, plus the header height under style 1 when a
     * header is shown; each line's relayout returns the next line's start. A titled page instead
     * restarts at text size plus titleHeight plus header height. isHeaderLine returns false for
     * every line, so each one is laid out again.
     */
    public void relayout(Paint paint) {
        if (this.lines != null && this.lines.size() != 0) {
            float f = this.firstLineY;
            if (ReaderSettings.getInstance().getPageStyle() == 1 && ReaderSettings.getInstance().isHeaderShown()) {
                f += ReadProgressTracker.getInstance().getHeaderHeight();
            }
            if (this.hasTitle) {
                f = paint.getTextSize() + this.titleHeight + ReadProgressTracker.getInstance().getHeaderHeight();
            }
            for (int i = 0; i < this.lines.size(); i++) {
                if (i == 0 || !isHeaderLine(this.lines.get(i)) || !isHeaderLine(this.lines.get(i - 1))) {
                    f = this.lines.get(i).relayout(this, paint, f, this.pageLimit, this.locked);
                }
            }
        }
    }

    public TextPage getRenderer() {
        return this.renderer;
    }

    /**
     * Both draw calls do nothing once clearAll has dropped the renderer.
     */
    public final void drawPage(Canvas canvas, float f, Paint paint) {
        if (this.renderer != null) {
            this.renderer.drawAtY(canvas, f, paint, this.hasTitle);
        }
    }

    public final void drawRange(Canvas canvas, float f, float f2, Paint paint) {
        if (this.renderer != null) {
            this.renderer.drawAt(canvas, f, f2, paint, this.hasTitle, this.lines);
        }
    }

    public LinkedList<TextLine> getLines() {
        return this.lines;
    }

    public float getStartY() {
        return this.startY;
    }

    public void setStartY(float f) {
        this.startY = f;
    }

    public float getEndY() {
        return this.endY;
    }

    /**
     * The argument is not read; the result is the value layoutLine last stored.
     */
    public final float getLastLineY(float f) {
        return this.lastLineY;
    }

    public void setPageLimit(int i) {
        this.pageLimit = i;
    }

    /**
     * Maps a y to the top of the text row it falls in; paragraphSpacing is the gap added after each paragraph
     * and rowHeight the row step. Returns 0 when y is past endY - startY or no line has height.
     */
    public float findOffsetY(float y, float paragraphSpacing, float rowHeight, float textSize) {
        if (y > this.endY - this.startY) {
            return 0.0f;
        }
        // A y above the first row lies in the row before it, the last of the page before.
        if (y < getStartY() && y - getStartY() + rowHeight <= (3.0f * textSize) / 4.0f) {
            return getStartY() - rowHeight;
        }
        // On a titled page the walk starts below the title; this local startY shadows the field.
        float startY = getStartY();
        if (this.hasTitle) {
            startY += this.titleHeight;
        }
        TextLine textLine = null;
        int i = 0;
        while (i < this.lines.size()) {
            // Zero-height lines are skipped; the loop stops at the first paragraph whose bottom
            // plus gap passes y (a y there is the next paragraph's top).
            if (this.lines.get(i).getHeight() != 0.0f) {
                textLine = this.lines.get(i);
                if (textLine.getHeight() + startY + paragraphSpacing > y) {
                    break;
                }
                startY = textLine.getHeight() != 0.0f ? (this.lines.get(i).getHeight() + paragraphSpacing) + startY : startY;
            }
            i++;
        }
        if (textLine == null) {
            return 0.0f;
        }
        // Example: with rowHeight and textSize both 40 and y 115 below the paragraph top, 2 full rows leave 35.
        // That is more than 30, so the row becomes 3.
        int row = (int) ((y - startY) / rowHeight);
        // round up when the remainder covers most of a line
        if ((y - startY) % rowHeight > (3.0f * textSize) / 4.0f) {
            row++;
        }
        // Past the paragraph's last row the next paragraph's top; rows below 1 return the paragraph top.
        if (row * rowHeight >= textLine.getHeight()) {
            return startY + textLine.getHeight() + paragraphSpacing;
        }
        return row < 1 ? startY : (row * rowHeight) + startY;
    }

    /**
     * Unlike reset, this sets the renderer to null, so afterwards drawing does nothing and
     * hasRenderer is false.
     */
    public void clearAll() {
        if (this.lines != null) {
            this.lines.clear();
            this.renderer = null;
        }
        this.lastParaFlag = false;
        this.pageEnded = false;
        this.hasTitle = false;
        this.startY = 0.0f;
        clearBookmarks();
    }

    /**
     * Only a titled page has this band: y above startY plus the header height plus titleHeight.
     */
    public boolean isWithinHeader(float f) {
        return this.hasTitle && f < getStartY() + ReadProgressTracker.getInstance().getHeaderHeight() + this.titleHeight;
    }

    /**
     * Maps a y to the paragraph, character offset and row top under it. A y outside startY to
     * endY, after clamping, returns the all-zero position.
     */
    public PagePosition findPosition(float y, float paragraphSpacing, float rowHeight) {
        PagePosition pagePosition = new PagePosition(this);
        if (y > this.pageLimit) {
            // A y past the page limit is pulled to half a row above it: pageLimit 1800 and
            // rowHeight 40 give 1780.
            y = this.pageLimit - (rowHeight / 2.0f);
        }
        if (y > this.endY || y < this.startY) {
            return pagePosition;
        }
        // Rows are measured from below the header.
        float startY = getStartY() + ReadProgressTracker.getInstance().getHeaderHeight();
        if (this.hasTitle) {
            // The title's height counts the header already; the rows start the title offset below
            // it (TextPageLayout.measureNoteHeight).
            startY += this.titleHeight + ReadProgressTracker.getInstance().getTitleOffset() - ReadProgressTracker.getInstance().getHeaderHeight();
            // A y in the title area maps to paragraph 0, character 0, with yOffset at the first
            // row's top.
            if (y <= startY) {
                pagePosition.paragraphIndex = 0;
                pagePosition.charOffset = 0;
                pagePosition.yOffset = startY;
                return pagePosition;
            }
        }
        TextLine textLine = null;
        int i;
        for (i = 0; i < this.lines.size(); i++) {
            if (this.lines.get(i).getHeight() != 0.0f) {
                textLine = this.lines.get(i);
                // The walk stops at the paragraph whose bottom plus gap passes y (with 0.001 of
                // slack). It also stops at one whose bottom plus gap comes within a row of endY,
                // so a y in the last stretch lands on that paragraph.
                if (textLine.getHeight() + startY + paragraphSpacing > 0.001f + y) {
                    break;
                }
                if (textLine.getHeight() + startY + paragraphSpacing > this.endY - rowHeight) {
                    break;
                }
                startY = textLine.getHeight() != 0.0f ? this.lines.get(i).getHeight() + paragraphSpacing + startY : startY;
            }
        }
        if (textLine == null) {
            return pagePosition;
        }
        // With no break the loop ran off the end, and i is pulled back to the last index.
        if (i == this.lines.size()) {
            i--;
            LogUtil.debug("findParaInfo out of range ...........................................");
        }
        pagePosition.paragraphIndex = i;
        int row;
        // A y past the paragraph's rows takes its last visible row, lineCount minus startLine
        // minus 1: lineCount 5 and startLine 2 give row 2.
        if (y - startY >= textLine.getLineCount() * rowHeight) {
            row = (textLine.getLineCount() - textLine.getStartLine()) - 1;
        } else {
            row = (int) ((y - startY) / rowHeight);
            // A remainder within 0.01 of a full row is float error and counts as the next row.
            if (Math.abs(((y - startY) % rowHeight) - rowHeight) < 0.01d) {
                row++;
            }
        }
        // A row whose bottom passes the paragraph height by more than 0.1 steps back one.
        if ((row + 1) * rowHeight > textLine.getHeight() + 0.1f) {
            row--;
        }
        // The row is clamped to the last line, and a negative line start becomes 0.
        int lineStart = textLine.getLineStart(row >= textLine.getLineCount() ? textLine.getLineCount() - 1 : row);
        pagePosition.charOffset = lineStart >= 0 ? lineStart : 0;
        // For an image yOffset is its bottom; for text it is the chosen row's top.
        pagePosition.yOffset = (textLine.isImage() ? textLine.getHeight() : row * rowHeight) + startY;
        return pagePosition;
    }

    /**
     * True only when y falls in the gap below a paragraph whose getEndType is -1, past that
     * paragraph's height; the walk matches findOffsetY's. Example: startY 100, a paragraph of
     * height 200 and spacing 20 stop the walk at y 310, and 310 - 100 = 210 exceeds 200, so the
     * result is true.
     */
    public boolean isHyphenAt(float y, float paragraphSpacing, float rowHeight) {
        boolean inParagraphGap = false;
        if (y > this.pageLimit) {
            y = this.pageLimit - (rowHeight / 2.0f);
        }
        if (y > this.endY - this.startY) {
            return inParagraphGap;
        }
        float startY = getStartY();
        TextLine textLine = null;
        for (int i = 0; i < this.lines.size(); i++) {
            if (this.lines.get(i).getHeight() != 0.0f) {
                textLine = this.lines.get(i);
                if (textLine.getHeight() + startY + paragraphSpacing > y) {
                    break;
                }
                startY = textLine.getHeight() != 0.0f ? this.lines.get(i).getHeight() + paragraphSpacing + startY : startY;
            }
        }
        if (textLine != null && textLine.getEndType() == -1 && y - startY > textLine.getHeight()) {
            inParagraphGap = true;
        }
        return inParagraphGap;
    }

    /**
     * Returns the index of the paragraph holding visible row {@code row} (1-based), counting lineCount -
     * startLine rows per paragraph. Example: visible counts 3 and 4 with row 5 give 1. Past the last
     * row it returns lines.size(); an empty list gives 0.
     */
    public int findLineIndex(int row) {
        if (this.lines != null) {
            int index;
            for (index = 0; index < this.lines.size(); index++) {
                TextLine textLine = this.lines.get(index);
                if (index > 0 && isHeaderLine(textLine) && isHeaderLine(this.lines.get(index - 1))) {
                    row += 0;
                } else if (isHeaderLine(textLine)) {
                    row--;
                } else {
                    row -= textLine.getLineCount() - textLine.getStartLine();
                }
                if (row <= 0) {
                    return index;
                }
            }
            return index;
        }
        return 0;
    }

    /**
     * Returns the line head of visible row i (1-based), counting rows as findLineIndex does.
     * Example: visible counts 3 and 4, both with startLine 0, and i 5 leave -2 at the second
     * paragraph, so its head 4 - 2 - 1 = 1 is used. Past the end the last paragraph is counted
     * again until i is used up; an empty list gives 0.
     */
    public int findParaLineHead(int i) {
        int remainder = 0;
        if (this.lines != null) {
            TextLine textLine = null;
            int remaining = i;
            int index = 0;
            while (this.lines.size() != 0) {
                if (index >= this.lines.size()) {
                    index = this.lines.size() - 1;
                    if (this.lines.get(index).getLineCount() - textLine.getStartLine() == 0) {
                        LogUtil.error("findParaLineHead error line: " + i);
                        return textLine.getLineHead((textLine.getLineCount() + remainder) - 1);
                    }
                }
                textLine = this.lines.get(index);
                remaining -= textLine.getLineCount() - textLine.getStartLine();
                if (remaining <= 0) {
                    remainder = remaining;
                    return textLine.getLineHead((textLine.getLineCount() + remainder) - 1);
                }
                index++;
            }
        }
        return remainder;
    }

    public long getLineTimestamp(int i) {
        if (this.lines == null) {
            return 0L;
        }
        // Past the end it falls back to the last line's start offset, and an empty list gives 0.
        if (i >= this.lines.size()) {
            return this.lines.isEmpty() ? 0L : this.lines.getLast().getStartOffset();
        }
        return this.lines.get(i).getStartOffset();
    }

    /**
     * The index is clamped into the list, and an image gives an empty string. A negative offset
     * starts at character 10, or at the end of a shorter text, and length -1 means no limit.
     * Carriage returns come back as spaces.
     */
    public String getTextAt(int index, int offset, int length) {
        if (this.lines == null) {
            return null;
        }
        int lineIndex = index < 0 ? 0 : index;
        if (lineIndex >= this.lines.size()) {
            lineIndex = this.lines.size() - 1;
        }
        TextLine textLine = this.lines.get(lineIndex);
        if (textLine.isImage()) {
            return "";
        }
        int start;
        if (offset >= 0) {
            start = offset;
        } else {
            start = textLine.getText().length() > 10 ? 10 : textLine.getText().length();
            LogUtil.error("index == -1");
        }
        String substring = textLine.getText().substring(start);
        if (length != -1 && substring.length() > length) {
            substring = substring.substring(0, length);
        }
        return substring.replace('\r', ' ');
    }

    /**
     * The first line with any rows gives the offset of its startLine row; no such line, or an
     * ArrayIndexOutOfBoundsException on the way, gives 0.
     */
    public long getFirstOffset() {
        try {
            if (this.lines == null || this.lines.size() == 0) {
                return 0L;
            }
            for (int i = 0; i < this.lines.size(); i++) {
                if (this.lines.get(i).getLineCount() != 0) {
                    return this.lines.get(i).getLineOffset(this.lines.get(i).getStartLine());
                }
            }
            return 0L;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return 0L;
    }

    public long getLastOffset() {
        if (this.lines == null || this.lines.size() == 0) {
            return 0L;
        }
        return this.lines.getLast().getEndOffset();
    }

    /**
     * -1 marks no offset: no list, a line past the end, or an image; a negative line counts as 0.
     */
    public long getLineOffset(int line, int charIndex, boolean after) {
        if (this.lines == null) {
            return -1L;
        }
        if (line < 0) {
            line = 0;
        }
        if (line >= this.lines.size()) {
            return -1L;
        }
        TextLine textLine = this.lines.get(line);
        if (textLine.isImage()) {
            return -1L;
        }
        return textLine.getOffset(charIndex, after);
    }

    /**
     * The line index is clamped into the list; an image line gives -1.
     */
    public int getCharIndex(int line, int visibleRow, float x) {
        if (this.lines == null) {
            return 0;
        }
        int lineIndex = line < 0 ? 0 : line;
        if (lineIndex >= this.lines.size()) {
            lineIndex = this.lines.size() - 1;
        }
        TextLine textLine = this.lines.get(lineIndex);
        if (textLine.isImage()) {
            return -1;
        }
        return textLine.getCharIndex(visibleRow, x);
    }

    public float getLineY(int line, int visibleRow, float x) {
        if (this.lines == null) {
            return 0.0f;
        }
        int lineIndex = line < 0 ? 0 : line;
        if (lineIndex >= this.lines.size()) {
            lineIndex = this.lines.size() - 1;
        }
        TextLine textLine = this.lines.get(lineIndex);
        // For an image, the given x comes back truncated to an int.
        return textLine.isImage() ? (int) x : textLine.getCharX(visibleRow, x);
    }

    /**
     * Same clamping as getLineY, but a text line also gets the page width, the count and the
     * locked flag.
     */
    public float getLineYForColumn(int line, int visibleRow, float x, int count) {
        if (this.lines == null) {
            return 0.0f;
        }
        int lineIndex = line < 0 ? 0 : line;
        if (lineIndex >= this.lines.size()) {
            lineIndex = this.lines.size() - 1;
        }
        TextLine textLine = this.lines.get(lineIndex);
        return textLine.isImage() ? (int) x : textLine.getCharX(this.pageWidth, visibleRow, x, count, this.locked);
    }

    public void setFirstLine(boolean firstLine) {
        this.firstLine = firstLine;
    }

    public boolean hasRenderer() {
        // True only when a renderer exists and has text.
        return (this.renderer == null || this.renderer.getText() == null) ? false : true;
    }

    public void clearRenderer() {
        if (this.renderer != null) {
            this.renderer.clear();
        }
    }

    public void setLastParaFlag(boolean lastParaFlag) {
        this.lastParaFlag = lastParaFlag;
    }

    public boolean hasTitle() {
        return this.hasTitle;
    }

    public void setTitleHeight(float titleHeight) {
        this.titleHeight = titleHeight;
    }

    /**
     * These two read and set the renderer's full-file flag; setLocked does not touch the locked
     * field.
     */
    public boolean isRendererReady() {
        if (this.renderer != null) {
            return this.renderer.isFullFile();
        }
        return false;
    }

    public void setLocked(boolean z) {
        if (this.renderer != null) {
            this.renderer.setFullFile(z);
        }
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Keeps one PageState per page index: a second call for the same index only replaces its
     * range.
     */
    public void addBookmark(int pageIndex, int start, int end) {
        if (this.bookmarks == null) {
            this.bookmarks = new ArrayList<>();
        }
        if (this.bookmarks != null) {
            int size = this.bookmarks.size();
            for (int i = 0; i < size; i++) {
                if (this.bookmarks.get(i).getCurrentPage() == pageIndex) {
                    this.bookmarks.get(i).setRange(start, end);
                    return;
                }
            }
            PageState pageState = new PageState();
            pageState.setCurrentPage(pageIndex);
            pageState.setRange(start, end);
            this.bookmarks.add(pageState);
        }
    }

    public void setHitTolerance(float f) {
        this.hitTolerance = f;
    }

    /**
     * x is checked against a mark's start and y against its end, each within hitTolerance, which
     * stays 0 until set. The first match's page index comes back as text; no match gives null.
     */
    public String getBookmarkAt(float x, float y) {
        if (this.bookmarks != null) {
            int size = this.bookmarks.size();
            for (int i = 0; i < size; i++) {
                PageState pageState = this.bookmarks.get(i);
                if (Math.abs(pageState.getStart() - x) <= this.hitTolerance && Math.abs(pageState.getEnd() - y) <= this.hitTolerance) {
                    return String.valueOf(pageState.getCurrentPage());
                }
            }
            return null;
        }
        return null;
    }

    public void setMarginBottom(int i) {
        this.marginBottom = i;
    }

    public int getMarginBottom() {
        return this.marginBottom;
    }

    /**
     * Height the page takes in scroll mode: from its first row's baseline (below the start, the
     * row's text size and the header) to the baseline after its last line, where the next page's
     * first row goes. A titled page starts at 0.1 (measureNoteHeight), so that its title shows from
     * the top; the rows of the page after it start below the top margin, as on any other page.
     */
    public float getHeight(float textSize) {
        // Example: startY 60, text size 40, header 50 and endY 1800 give 1650; a titled page under
        // style 1 measures from TextDraw.headerHeight instead of startY.
        float start = this.hasTitle && ReaderSettings.getInstance().getPageStyle() == 1 ? TextDraw.headerHeight : this.startY;
        return this.endY - (start + textSize + ReadProgressTracker.getInstance().getHeaderHeight());
    }

    public boolean hasNotes() {
        return this.bookmarks != null && this.bookmarks.size() > 0;
    }

    /** Whether y falls on a note mark of the page. */
    public boolean hasNoteAt(float y) {
        if (this.bookmarks != null) {
            // Only each mark's end is compared, within hitTolerance; x plays no part.
            for (PageState state : this.bookmarks) {
                if (Math.abs(state.getEnd() - y) <= this.hitTolerance) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /** Scroll mode draws only the pages inside the view. */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setMarkIconVisible(boolean visible) {
        this.markIconVisible = visible;
    }

    public boolean isMarkIconVisible() {
        return this.markIconVisible;
    }

    /** Drops the drawn text of a page scrolled out of the cache. */
    public void releaseBitmap() {
        clearRenderer();
    }

    public void setMarginTop(int i) {
        this.marginTop = i;
    }

    public int getMarginTop() {
        return this.marginTop;
    }
}
