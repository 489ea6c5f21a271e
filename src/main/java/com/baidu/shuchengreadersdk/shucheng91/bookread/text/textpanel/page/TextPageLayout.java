/*
 * Lays out the pages of a chapter-based book for the reader view and decorates them.
 * layoutNextPage reads lines forward from a chapter's TextReader into a PageLayout until the page
 * height is filled. layoutPrevPage walks back from the current page's first line to rebuild the
 * page before it, and hands the chapter's first page to layoutNextPage so it matches. Both layout
 * calls need init to have run, are synchronized, and share charOffset, the cached title height,
 * the page pool's single slot and shownPageStarts. Every finished page goes through decoratePage
 * for bookmarks, search highlights and underlines, in that order.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile.TextLine;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.ReadProgressTracker;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextDraw;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextLayoutConfig;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo.ChapterProvider;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo.ChapterSource;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.reader.PagingTextReader;
import com.nd.android.pandareaderlib.reader.TextReader;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 更新文字显示页面
 */
public class TextPageLayout {
    /**
     * Layout config for every body line; title lines are built with their own config from a copy
     * of the paint at title size.
     */
    private TextLayoutConfig textLayout = null;
    //是否初始化完成 初始化完成才允许调用{@code #layoutNextPage}、{@code #layoutPrevPage}
    private boolean initialized = false;
    /**
     * Body font size in pixels: the font size setting times scaledDensity, rounded half up
     * (density 2.75 and size 18 give 49.5 + 0.5, so 50). It is also the unit of a row's height,
     * textSizePx plus the spacing offset callers pass.
     */
    private int textSizePx;
    /**
     * 标题行高
     */
    private float noteHeight = -1;
    /**
     * 每一页的高度
     */
    private int pageHeight;
    /**
     * 每一页的宽度
     */
    private int pageWidth;
    /**
     * Running character count handed to TextLine.create. Each layout call resets it to 0, then
     * moves it to each line's end going forward or to each line's start going back.
     */
    private int charOffset;
    private ReaderSettings settings;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 章节管理类
     */
    private ChapterProvider chapterManager;
    /**
     * When non-empty, every later decoratePage marks its matches on the page.
     */
    private String searchKeyword;
    /**
     * Holds at most one spare page: obtainPage takes it, and layoutPrevPage puts its page back
     * before handing over to layoutNextPage.
     */
    private PageCache pagePool;
    /**
     * For each page laid out forward after another, the start (byte offset, row) of the page
     * before it, keyed by pageStartKey. Where two starts a row apart lead to the same page, the
     * walk back in layoutPrevPage takes the earlier one; this tells it the one shown.
     */
    private final Map<String, long[]> shownPageStarts = new HashMap<>();

    /**
     * Affects only pages decorated after the call; pages already decorated keep their marks until
     * decorated again.
     */
    public void setSearchKeyword(String keyword) {
        searchKeyword = keyword;
    }

    /**
     * Must run before either layout method; until then both return null. Calling it again re-reads
     * the font size, and so the row height, from the current settings.
     */
    public void init(PageCache pageCache, TextLayoutConfig textLayoutConfig, Paint paint, int pageHeight, ChapterProvider chapterProvider, int pageWidth) {
        this.settings = ReaderSettings.getInstance();
        this.textSizePx = Float.valueOf(ApplicationInit.appContext.getResources().getDisplayMetrics().scaledDensity * settings.getFontSize() + 0.5f).intValue();
        this.pagePool = pageCache;
        this.textLayout = textLayoutConfig;
        this.paint = paint;
        this.pageHeight = pageHeight;
        this.chapterManager = chapterProvider;
        this.pageWidth = pageWidth;
        // a jump or a setting change lays the pages out anew
        shownPageStarts.clear();
        this.initialized = true;
    }

    /**
     * Logs an error when init has not run, so a call too early leaves a trace rather than only a
     * null page.
     */
    private final boolean isInitialized() {
        final boolean isInitialized;
        if (!initialized) {
            isInitialized = false;
            Logger2.e("init has not completed");
        } else {
            isInitialized = true;
        }
        return isInitialized;
    }

    /**
     * 如果TextReader读到了最后一字或到了最后一页
     *
     * @param txtReader
     */
    private void rewindIfAtEnd(final TextReader txtReader) {
        try {
            // Rewinds only when the reader's end reaches the last byte: size 5000 and readEnd 4999
            // give 5000 >= 5000. Any failure is logged and the reader is used as it is.
            if (txtReader != null && txtReader.getReadEnd() + 1 >= txtReader.getSize()) {
                txtReader.seek(0, true);
            }

        } catch (Exception e) {
            Logger2.exception(e);
        }
    }

    /**
     * 布局当前页的下一页
     *
     * @param currentChapterIndex     当前章节号
     * @param startOffset             一页起始Index
     * @param indexOfPageLayoutInList 定位页位置
     * @param pageLayout              TextPage到一页排版后的渲染客户端
     * @return
     */
    public synchronized PageLayout layoutNextPage(int indexOfPageLayoutInList, int currentChapterIndex, PageLayout pageLayout, int startOffset) {
        PageLayout pageLayoutRenderer = null;
        if (!isInitialized()) {
            return null;
        }
        // Starts the character count afresh; obtainFirstLine and each line read below move it on.
        charOffset = 0;
        // When the page to continue reports its renderer ready, layout goes to the next chapter:
        // that reader is rewound, the start offset is 0 and no page is continued, so the result is
        // that chapter's first page.
        if (pageLayout != null && pageLayout.isRendererReady()) {
            ++currentChapterIndex;
            rewindReader(openChapterReader(currentChapterIndex));
            startOffset = 0;
            pageLayout = null;

        }
        // Null when the chapter is missing, has an empty path, or fails to load in
        // openChapterReader.
        TextReader txtReader = openChapterReader(currentChapterIndex);
        if (txtReader == null) {
            return null;
        }
        rewindIfAtEnd(txtReader);
        // Besides the carried-over line, obtainFirstLine seeks the reader to the end of the
        // previous page's last line, so fresh lines follow it.
        TextLine firstLine = obtainFirstLine(txtReader, pageLayout, startOffset);
        pageLayoutRenderer = obtainPage(indexOfPageLayoutInList);
        // The page index holds the chapter index; layoutPrevPage and drawBookmarks read it back as
        // such.
        pageLayoutRenderer.setPageIndex(currentChapterIndex);
        // Running y of the next row. Without a title it starts one row down; with a title,
        // measureNoteHeight gives the y below it.
        float lineSpaceHeight = textSizePx;
        boolean useFirstLineAsFirstLine = true;
        try {
            pageLayoutRenderer.setReadTime(txtReader.getSize());
            //本章第一页布局，先进行标题排版
            if (pageLayout == null && txtReader.getOffset() <= 3 && startOffset <= 3 && hasChapterContent()) {
                lineSpaceHeight = measureNoteHeight(pageLayoutRenderer, currentChapterIndex);
                useFirstLineAsFirstLine = false;
            }
        } catch (Exception e) {
            recyclePage(pageLayoutRenderer);
            return null;
        }

        try {
            for (; ; ) {
                // After the first pass the flag is false, so each later pass reads the next line
                // from the reader.
                if (!useFirstLineAsFirstLine || firstLine == null) {
                    firstLine = TextLine.create(txtReader, textLayout, settings, txtReader.getEncoding(), getCurrentChapterTitle(), charOffset, -1);
                }
                if (firstLine != null && firstLine.getRowCount() != 0) {
                    charOffset = firstLine.getEndCharOffset();
                }
                // No line left in the chapter: the page is locked and returned with the lines it
                // already holds.
                if (firstLine == null) {
                    pageLayoutRenderer.setLocked(true);
                    decoratePage(pageLayoutRenderer, ((PagingTextReader) txtReader).getCharsetType());
                    return pageLayoutRenderer;
                }
                if (useFirstLineAsFirstLine) {
                    pageLayoutRenderer.setFirstLine(true);
                }
                // Returns the y after this line; the last argument marks only the page's first
                // line, so its top room is handled apart from later rows.
                lineSpaceHeight = pageLayoutRenderer.layoutLine(firstLine, lineSpaceHeight, paint, useFirstLineAsFirstLine);
                pageLayoutRenderer.addLine(firstLine);
                // Records where the page shown before this one starts, for a walk back to it.
                if (useFirstLineAsFirstLine && pageLayout != null && !pageLayout.getLines().isEmpty()) {
                    TextLine shownBefore = pageLayout.getLines().getFirst();
                    // and whether this page repeats that page's last row (overlap on, its last line carried over)
                    long repeats = !isScrollMode() && settings.isOverlapLastLine() && firstLine.getStartOffset() == pageLayout.getLines().getLast().getStartOffset() ? 1 : 0;
                    shownPageStarts.put(pageStartKey(currentChapterIndex, firstLine), new long[]{shownBefore.getStartOffset(), shownBefore.getStartRow(), repeats});
                }
                // Scroll mode stops 2 px short of the page height.
                int maxHeight = isScrollMode() ? pageHeight - 2 : pageHeight;
                if (lineSpaceHeight >= maxHeight) {
                    // Locks the page when the line that filled it fit whole (end row -1) and ends
                    // at the chapter's last byte: size 5000 and end offset 4999 give 5000 >= 5000.
                    if (firstLine.getEndRow() == -1 && firstLine.getEndOffset() + 1 >= txtReader.getSize()) {
                        pageLayoutRenderer.setLocked(true);
                    }
                    break;
                }
                useFirstLineAsFirstLine = false;
            }
        } catch (Exception e) {
            recyclePage(pageLayoutRenderer);
            Logger2.e(e);
            return null;
        }

        // A page that got no lines is cleared, then still decorated and returned below.
        if (pageLayoutRenderer != null && (pageLayoutRenderer.getLines() == null || pageLayoutRenderer.getLines().size() == 0)) {
            recyclePage(pageLayoutRenderer);
        }

        // The int decoratePage receives is the reader's charset type, which reaches getCharsetName
        // through the bookmark drawing.
        decoratePage(pageLayoutRenderer, ((PagingTextReader) txtReader).getCharsetType());
        return pageLayoutRenderer;
    }

    /**
     * 返回上一页的排版数据
     *
     * @param indexOfPageLayoutInList 当前Page在PagerLayout集合中的Index
     * @param currentPageStartOffset  行间距
     * @param pageLayout              TextPage内存渲染容器
     * @return
     */
    public synchronized PageLayout layoutPrevPage(int indexOfPageLayoutInList, int currentPageStartOffset, PageLayout pageLayout) {
        PageLayout pageLayoutRenderer = null;
        // Needs the page now shown; there is nothing to walk back from without it.
        if (pageLayout == null || !isInitialized()) {
            return null;
        }
        float contentHeight = pageHeight;
        int prevPageIndex;
        // From a chapter's first page the page before is the previous chapter's last; otherwise it
        // lies in the same chapter.
        if (isAtChapterStart(pageLayout)) {
            prevPageIndex = pageLayout.getPageIndex() - 1;
        } else {
            prevPageIndex = pageLayout.getPageIndex();
        }
        // Before chapter 0 there is no page.
        if (prevPageIndex < 0) {
            return null;
        }
        pageLayoutRenderer = obtainPage(indexOfPageLayoutInList);
        pageLayoutRenderer.setPageIndex(prevPageIndex);
        LinkedList<TextLine> prevPageElements = new LinkedList<>();
        float titleHeight;
        //新增前一页元素集合
        float prevPageLineSumHeight = fillPreviousLines(prevPageElements, currentPageStartOffset, pageLayout);
        ChapterSource chapterSource = chapterManager.getChapterAt(prevPageIndex);
        if (chapterSource == null) {
            return null;
        }
        pageLayoutRenderer.setReadTime(chapterSource.getReader().getSize());

        if (prevPageElements.size() == 0) {
            return null;
        }
        float lineSpaceHeight = textSizePx;
        // Present only when the page now shown was reached going forward from another page.
        long[] shownStart = shownPageStarts.get(pageStartKey(pageLayout.getPageIndex(), pageLayout.getLines().getFirst()));
        // The previous lines reach the chapter start and fit on one page. In page mode where they
        // fit with the title, and where the page after was shown after a titled chapter's first
        // page, the page is laid out forward from offset 0 instead, so the title and first lines
        // match what layoutNextPage gives (elsewhere it would hold rows of the page after it too,
        // or, where they do not fit with the title, end before the page after begins).
        if (prevPageElements.getFirst().getStartOffset() <= chapterSource.getReader().getTextStart() && prevPageLineSumHeight < contentHeight) {
            // a book without chapter content (TXT, UMD) has no title to make room for
            titleHeight = hasChapterContent() ? measureTitleHeight(chapterManager.getBookIndex()) + ReadProgressTracker.getInstance().getTitleOffset() : 0;
            // Java's && binds tighter than ||, so either test alone sends the page through forward
            // layout: a page-mode fit with the title, or a recorded start at this first line's
            // offset and row 0 in a book with chapter content.
            if (!isScrollMode() && titleHeight <= contentHeight - prevPageLineSumHeight || hasChapterContent() && shownStart != null && shownStart[0] == prevPageElements.getFirst().getStartOffset() && shownStart[1] == 0) {
                // Returned to the pool so that layoutNextPage's obtainPage reuses this same page
                // object.
                pagePool.setCurrentPage(pageLayoutRenderer);
                try {
                    openChapterReader(prevPageIndex).seek(0, true);
                } catch (IOException e) {
                    Logger2.e(e);
                    return null;
                }
                // A null page and offset 0 make layoutNextPage lay out the title and the chapter's
                // first lines, as when reading forward.
                pageLayoutRenderer = this.layoutNextPage(indexOfPageLayoutInList, prevPageIndex, null, 0);
                if (pageLayoutRenderer != null) {
                    pageLayoutRenderer.setPageEnded(true);
                }
                return pageLayoutRenderer;
            }
            // The title does not fit beside the lines, so the page takes none. Text size 40,
            // offset 20 and a sum of 1500 set the limit to 1500 + 1 - 60 = 1441. contentHeight
            // becomes 1499, so trimExcessLines cuts (1500 - 1499) / 60 + 1 = 1 row.
            if (titleHeight > contentHeight - prevPageLineSumHeight) {
                pageLayoutRenderer.setPageLimit((int) prevPageLineSumHeight + 1 - (textSizePx + currentPageStartOffset));
                titleHeight = 0;
                contentHeight = prevPageLineSumHeight - 1;
            } else {
                // Lays out the title on this page; the y it returns becomes the start of the body
                // rows.
                lineSpaceHeight = measureNoteHeight(pageLayoutRenderer, prevPageIndex);
                // Where there is a title, the limit below counts the room it takes as laid out here
                // past the header room the lines count, however many rows it wraps to
                // (measureTitleHeight's estimate counts none).
                if (titleHeight > 0) {
                    titleHeight = lineSpaceHeight - textSizePx - (settings.getPageStyle() == 1 ? TextDraw.headerHeight : 0) - ReadProgressTracker.getInstance().getHeaderHeight();
                }
            }

        } else {
            // The lines do not reach the chapter start, or overflow the page, so no title is
            // placed.
            titleHeight = 0;
        }
        // This local shadows the page height field: it is the y where the first row goes, plus any
        // room trimExcessLines returns for a dropped blank line.
        float pageHeight = lineSpaceHeight + trimExcessLines(pageLayoutRenderer, currentPageStartOffset, prevPageElements, prevPageLineSumHeight, contentHeight);
        // The walk fills the page as far as it can, so it may start a row before the page shown
        // going forward; it starts where that page did.
        if (shownStart != null) {
            // At least one line always stays, so a page whose recorded start lies past every line
            // still has content.
            while (prevPageElements.size() > 1 && prevPageElements.getFirst().getStartOffset() < shownStart[0]) {
                prevPageElements.removeFirst();
            }
            // Only raises the start row; a line already starting lower than the recorded row keeps
            // its own.
            if (prevPageElements.getFirst().getStartOffset() == shownStart[0] && prevPageElements.getFirst().getStartRow() < shownStart[1]) {
                prevPageElements.getFirst().setStartRow((int) shownStart[1]);
            }
        }
        // Lines that leave room below get a limit just past their height plus the title room: a
        // sum of 900 and a title of 200 give 1101.
        if (textSizePx + currentPageStartOffset + prevPageLineSumHeight < contentHeight && !prevPageElements.isEmpty()) {
            pageLayoutRenderer.setPageLimit((int) prevPageLineSumHeight + 1 + (int) titleHeight);
        }

        // Under the title measureNoteHeight laid out, the first row goes at the y it gave, as in
        // layoutNextPage, with no header room added again.
        boolean useFirstLineAsFirstLine = titleHeight == 0;
        for (Iterator<TextLine> textLineIterator =
             prevPageElements.iterator(); textLineIterator.hasNext(); ) {
            TextLine line = textLineIterator.next();
            // Only the first line is flagged, and only when no title was laid out above it.
            pageLayoutRenderer.setFirstLine(useFirstLineAsFirstLine);
            useFirstLineAsFirstLine = false;
            pageHeight = pageLayoutRenderer.layoutLine(line, pageHeight, paint, true);
            pageLayoutRenderer.addLine(line);
        }

        // Decorated with the charset type of the previous chapter's reader, as layoutNextPage does
        // with its own.
        decoratePage(pageLayoutRenderer, ((PagingTextReader)
                chapterManager.getChapterAt(prevPageIndex).getReader()).getCharsetType());
        return pageLayoutRenderer;
    }

    /**
     * Chapter 4, first line at byte 1200 and row 2 give "4:1200:2"; both layout methods build
     * their keys the same way.
     */
    private static String pageStartKey(int chapterIndex, TextLine firstLine) {
        return chapterIndex + ":" + firstLine.getStartOffset() + ":" + firstLine.getStartRow();
    }

    /**
     * 添加书签到布局模型中
     * @param pageLayoutRenderer
     * @param currentChapterIndex
     */
    public void decoratePage(PageLayout pageLayoutRenderer, int currentChapterIndex) {
        // Bookmark rectangles are computed before highlightSearchMatches moves matched characters'
        // x off the page. Underlines come last so they skip those characters.
        drawBookmarks(pageLayoutRenderer, currentChapterIndex);
        highlightSearchMatches(pageLayoutRenderer);
        drawUnderlines(pageLayoutRenderer);
    }

    /**
     * Places the page's lines again after a paint or spacing change, then its marks.
     */
    public void relayout(PageLayout pageLayout, int charsetType) {
        pageLayout.clearRenderer();
        pageLayout.relayout(paint);
        decoratePage(pageLayout, charsetType);
    }

    /**
     * True for a missing or empty page, or when the first line starts within the first 3 bytes at
     * row 0; a line at offset 2 shown from row 1 is not at the start.
     */
    public boolean isAtChapterStart(PageLayout pageLayout) {
        if (pageLayout == null || pageLayout.getLines() == null ||
                pageLayout.getLines().size() == 0 || (pageLayout.getLines()
                .getFirst()).getStartOffset() <= 3 && (pageLayout.getLines()
                .getFirst()).getStartRow() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the height of the current page's first-line rows that come before the page. At row 2
     * with overlap on and a row of 60 that is (2 + 1) * 60 = 180; a block line counts its block
     * height instead.
     */
    private float fillLeadingLines(LinkedList<TextLine> prevPageElements, int currentPageStartOffset, PageLayout pageLayout) {
        TextLine textLineFirst = pageLayout.getLines().getFirst();
        float height = 0;
        // At a chapter start nothing of the first line lies before the page, so the height stays
        // 0.
        if (textLineFirst != null && !isAtChapterStart(pageLayout)) {
            // In page mode with overlap on, the previous page also showed the row this page repeats.
            int overlap = !isScrollMode() && settings.isOverlapLastLine() && !textLineFirst.isBlankLine() ? 1 : 0;
            // Row 0 without overlap and not a block means the whole line is on this page, so no
            // copy is added.
            if (textLineFirst.getStartRow() + overlap != 0 || textLineFirst.isBlock()) {
                if (textLineFirst.isBlock()) {
                    height += textLineFirst.getBlockHeight();
                } else {
                    height += (this.textSizePx + currentPageStartOffset) * (textLineFirst.getStartRow() + overlap);
                }

                // A copy reset to row 0 lets the previous page show the rows of this line that
                // came before the current page, and the one it repeats.
                TextLine textline2 = new TextLine(textLineFirst);
                prevPageElements.addFirst(textline2);
                textline2.setStartRow(0);
            }

            // The walk back builds its lines from this line's first character.
            if (textLineFirst.getRowCount() != 0) {
                this.charOffset = textLineFirst.getStartCharOffset();
            }
        }

        return height;
    }

    /**
     * 向前读取上一页的元素集合
     * @param prevPageElements
     * @param currentPageStartOffset
     * @param pageLayout
     * @return
     */
    private float fillPreviousLines(LinkedList<TextLine> prevPageElements, int currentPageStartOffset, PageLayout pageLayout) {
        float pageHeight = 0.0f;
        int chapterIndex = pageLayout.getPageIndex();
        // From a chapter's first page the walk runs through the previous chapter from its end, as
        // prevByteLocation below is set to the size.
        if (isAtChapterStart(pageLayout)) {
            chapterIndex--;
        }
        TextReader txtReader = openChapterReader(chapterIndex);
        if (txtReader == null || pageLayout == null || pageLayout.getLines().size() == 0) {
            return pageHeight;
        }
        try {
            charOffset = 0;
            // The offset is subtracted once, as the loop counts a row plus offset for each row.
            pageHeight = -currentPageStartOffset + fillLeadingLines(prevPageElements, currentPageStartOffset, pageLayout);

            // Room for the page header in style 1 and for the title bar, which the forward layout
            // also leaves above the text.
            if (settings.getPageStyle() == 1) {
                pageHeight += TextDraw.headerHeight;
            }
            if (settings.isTitleBarVisible()) {
                pageHeight += ReadProgressTracker.getInstance().getHeaderHeight();
            }
            long prevByteLocation = isAtChapterStart(pageLayout) ? txtReader.getSize() : pageLayout.getLines().getFirst().getStartOffset();
            // Paragraph spacing added below each line's rows by measureLineHeight.
            float footHeight = ReaderSettings.getInstance().getParagraphSpacing();
            // The forward layout needs no room for the paragraph spacing below a page's last row,
            // which the walk counts with each line: it comes off when the current page starts a
            // paragraph.
            if (prevPageElements.isEmpty()) {
                pageHeight -= footHeight;
            }
            // the row of this page's first line at row 0 that fillLeadingLines counts with overlap on
            TextLine first = pageLayout.getLines().getFirst();
            long[] shown = shownPageStarts.get(pageStartKey(pageLayout.getPageIndex(), first));
            // True when the copy fillLeadingLines added stands for only the row repeated under
            // overlap: the page starts a line at row 0, not a block. The record must also not say
            // the page was shown repeating the previous page's last row.
            boolean repeatedFirstRow = !prevPageElements.isEmpty() && first.getStartRow() == 0 && !first.isBlock() && (shown == null || shown[2] == 0);
            // Lines are added while a row and paragraph spacing still fit and there are bytes left
            // before the position (past a byte-order mark). The reader at byte 0 does not end the
            // walk: an HTML page's first line may hold several paragraphs.
            while ((textSizePx + currentPageStartOffset) + pageHeight + footHeight < this.pageHeight && prevByteLocation > txtReader.getTextStart()) {
                // Steps back until the reader is strictly before prevByteLocation, so the line
                // built next ends before the line already collected.
                txtReader.seek(prevByteLocation, true);
                txtReader.stepBack();
                // One stepBack may not get below the position, so it repeats until the reader is
                // strictly before it.
                while (txtReader.getOffset() >= prevByteLocation) {
                    txtReader.stepBack();
                }
                TextLine textLineTemp = TextLine.create(txtReader, this.textLayout, this.settings, txtReader.getEncoding(), this.getCurrentChapterTitle(), this.charOffset, prevByteLocation);
                if (textLineTemp != null) {
                    if (textLineTemp.getRowCount() != 0) {
                        this.charOffset = textLineTemp.getStartCharOffset();
                    }
                    // A line with the same end as the earliest collected one means the walk made
                    // no progress, so it stops.
                    if (prevPageElements.size() != 0 && textLineTemp.getEndOffset() == prevPageElements.getFirst().getEndOffset()) {
                        break;
                    }
                    // A line at row 0 after a blank one is taken as the start of the page after the
                    // blank line's, not as a row repeated with overlap on, unless the record of the
                    // pages shown going forward says it was: drop the repeated row.
                    if (repeatedFirstRow && prevPageElements.size() == 1 && textLineTemp.isBlankLine()) {
                        // The repeated-row copy and the height counted for it (one row and
                        // spacing) are taken out before the blank line is counted.
                        prevPageElements.clear();
                        pageHeight -= textSizePx + currentPageStartOffset + footHeight;
                    }

                    // Adds rows times row height plus spacing; a line with no rows adds nothing.
                    pageHeight += measureLineHeight(txtReader, textLineTemp, (textSizePx + currentPageStartOffset), footHeight, false);
                    prevPageElements.addFirst(textLineTemp);
                    // The next pass ends its line where this one starts.
                    prevByteLocation = textLineTemp.getStartOffset();
                } else {
                    // no line before it: the walk is at the text's start
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure leaves an empty list and height 0, which makes layoutPrevPage return
            // null.
            Logger2.e(e);
            prevPageElements.clear();
            pageHeight = 0.0f;
        }
        return pageHeight;
    }

    /**
     * Measures the rows of a line and returns its height. Three rows, a row of 60 and spacing 12
     * give 3 * 60 + 12 = 192. When measureRows returns 0, the row count is used instead, or the
     * start row when isBack is set.
     */
    private float measureLineHeight(TextReader reader, TextLine line, int lineSpace, float footHeight, boolean isBack) {
        float height = 0.0F;
        int lineEndByteOffset = line.measureRows(this.textSizePx, reader.getEncoding());
        if (lineEndByteOffset != 0) {
            line.setMeasured(true);
        } else {
            line.getRowCount();
            if (isBack) {
                lineEndByteOffset = line.getStartRow();
            } else {
                lineEndByteOffset = line.getRowCount();
            }
        }

        // No rows means no height and no paragraph spacing either.
        if (lineEndByteOffset != 0) {
            height += (float) (lineEndByteOffset * (lineSpace)) + footHeight;
        }
        return height;
    }

    /**
     * @param currentLayout
     * @param currentPageStartOffset 行间距
     * @param lines
     * @param yOffsetCursor          followingPageTopY（距离下一页距离）
     * @param tempStartY             起始绘制Y点
     * @return
     */
    private float trimExcessLines(PageLayout currentLayout, int currentPageStartOffset, LinkedList<TextLine> lines, float yOffsetCursor, float tempStartY) {
        // Lines below the content height fit and need no cut.
        if (yOffsetCursor < tempStartY || lines.isEmpty()) {
            return 0.0f;
        }
        TextLine removeLine = lines.getFirst();
        if (removeLine == null) {
            return 0.0f;
        }
        // A blank first line is dropped rather than cut, and the line after it is shown from its
        // first row.
        if (removeLine.isBlankLine()) {
            if (lines.size() > 1) {
                // Its row count is read before removal. One row of 60 returns 60 in page mode,
                // moving the first row down by the room the blank line took.
                int prevFooterLineCount = lines.getFirst().getRowCount();
                lines.removeFirst();
                lines.getFirst().setStartRow(0);
                if (isScrollMode() || prevFooterLineCount <= 0) {
                    return 0.0f;
                }
                return (textSizePx + currentPageStartOffset) * prevFooterLineCount;
            } else {
                // A lone blank line cannot be dropped, so the page is limited to the content
                // height instead.
                currentLayout.setPageLimit((int) tempStartY);
                return 0.0f;
            }
        }
        // Cuts one row more than the overflow holds whole from the first line, as a row on the
        // page's limit does not fit. For example, an overflow of 130 or 120 with a row of 60 hides
        // 3 rows.
        int cutStart = (int) ((yOffsetCursor - tempStartY) / (textSizePx + currentPageStartOffset)) + 1;
        lines.getFirst().setStartRow(cutStart);
        return 0.0f;
    }

    /**
     * @param pageLayout
     * @param currentChapterIndex
     * @return
     */
    public float measureNoteHeight(PageLayout pageLayout, int currentChapterIndex) {
        // With no chapter content or no page there is no title; one row of room is returned, as
        // layoutNextPage uses without one.
        if (!hasChapterContent() || pageLayout == null) {
            return textSizePx;
        }
        ChapterSource chapter = chapterManager.getChapterAt(currentChapterIndex);
        if (chapter == null) return textSizePx;
        try {
            pageLayout.setFirstLine(true);
            // Title text size is textSizePx times the scale: 40 px at 1.2 gives 48, and a first
            // baseline at 48 * 1.4 = 67.2, plus 10 dp in scroll mode.
            float scale = getTextScale();
            pageLayout.setStartY(0.1f);
            float textHeight = textSizePx * scale * 1.4f + (settings.getPageTurnMode() == 0 ? AppUtils.dipToPx(10.0f) : 0);
            // A copy, so the title size and style do not change the paint used for the body.
            Paint mPaint = new Paint(paint);
            mPaint.setTextSize((int) (textSizePx * scale));
            ReadProgressTracker.getInstance().applyTitleStyle(mPaint);
            TextLayoutConfig textLayoutTitle = new TextLayoutConfig(mPaint, pageWidth, settings.getTypesetMode());
            TextLine titleLine = TextLine.create(new StringBuffer(chapter.getEncoding()), textLayoutTitle,
                    settings, chapter.getReader().getEncoding(), chapter.getTitle(), 0, -1);
            // The title's height is the y after it, less the title offset and about a tenth of the
            // title size. It is cached in noteHeight for measureTitleHeight and stored on the
            // page.
            noteHeight = pageLayout.layoutLine(titleLine, textHeight, mPaint)
                    - ReadProgressTracker.getInstance().getTitleOffset() - textSizePx * scale * 0.100000024f;
            pageLayout.setTitleHeight(noteHeight);
            // The y where the first body row goes, one row and the title offset below the title.
            return noteHeight + textSizePx + ReadProgressTracker.getInstance().getTitleOffset();
        } catch (Exception e) {
            Logger2.e(e);
        }

        return textSizePx;
    }

    /**
     * Estimates the title's room without laying it out. When measureNoteHeight has set a positive
     * height, that cached value is returned for any chapter. Otherwise, with s the title size, it
     * adds header height, 10 dp in scroll mode, 0.4s, rows * (s + line spacing) and 0.9s: s = 48,
     * 2 rows and spacing 10 give 19.2 + 116 + 43.2 plus the header.
     */
    private float measureTitleHeight(int currentChapterIndex) {
        if (noteHeight > 0) {
            return noteHeight;
        }
        if (hasChapterContent()) {
            ChapterSource chapterByteCache = chapterManager.getChapterAt(currentChapterIndex);
            if (chapterByteCache != null) {
                try {
                    float scale = getTextScale();
                    Paint mPaint = new Paint(paint);
                    mPaint.setTextSize((int) (textSizePx * scale));
                    TextLayoutConfig textLayoutTitle = new TextLayoutConfig(mPaint, pageWidth, settings.getTypesetMode());
                    TextLine titleLine = TextLine.create(new StringBuffer(chapterByteCache.getEncoding()), textLayoutTitle,
                            settings, chapterByteCache.getReader().getEncoding(), chapterByteCache.getTitle(), 0, -1);
                    return TextDraw.headerHeight + (settings.getPageTurnMode() == 0 ? AppUtils.dipToPx(10.0f) : 0)
                            + textSizePx * scale * 0.4f
                            + (titleLine.getRowCount() * (textSizePx * scale + settings.getLineSpacing()))
                            + textSizePx * scale * 0.9f;
                } catch (Exception e) {
                    Logger2.e(e);
                }
            }
        }
        return 0.0f;
    }

    /**
     * Titles are 1.2 times the body size, capped near a font size of 60. Size 55 gives 66 > 60; at
     * density 2 that is 120 px over a body of 110 px, a scale of about 1.09.
     */
    public float getTextScale() {
        float scale = 1.2f;
        if (settings.getFontSize() * scale > 60.0f) {
            int scaleSize = Float.valueOf(ApplicationInit.appContext.getResources().getDisplayMetrics().scaledDensity * 60 + 0.5f).intValue();
            scale = (float) scaleSize / textSizePx;
        }
        return scale;
    }


    /**
     * A chapter counts as having content when the current chapter has a non-empty encoding string;
     * only then are titles laid out.
     */
    private boolean hasChapterContent() {
        if (chapterManager != null) {
            ChapterSource chapter = chapterManager.getCurrentChapter();
            return chapter != null && !StringUtil.isEmpty(chapter.getEncoding());
        }
        return false;
    }

    /**
     * 获取一页的第一行
     *
     * @param txtReader               文本读取类
     * @param pageLayout              上一页的排版
     * @param currentPageStartOffset  页面起始Offset
     * @return
     */
    private TextLine obtainFirstLine(TextReader txtReader, PageLayout pageLayout, int currentPageStartOffset) {
        int firstLineStartOffset = -1;
        TextLine firstLine = null;
        try {
            // Continuing a page: the line to carry over, if any, comes from that page's last line.
            if (pageLayout != null) {
                TextLine lastPageLastLine = pageLayout.getLines().getLast();
                // A blank, non-block last line is not carried over, so the caller reads a fresh
                // line after it.
                if (lastPageLastLine.isBlankLine() && !lastPageLastLine.isBlock()) {
                    txtReader.seek(lastPageLastLine.getEndOffset(), true);
                    return null;
                }
                if (lastPageLastLine.isBlock()) {
                    // A block line is carried over whole as a copy.
                    return new TextLine(lastPageLastLine);
                }
                if (lastPageLastLine != null && lastPageLastLine.getRowCount() != 0) {
                    charOffset = lastPageLastLine.getEndCharOffset();
                }
                // Scroll mode resumes at the last line's end row; -1, a line shown whole, carries
                // nothing.
                if (settings.getPageTurnMode() == 0) {
                    firstLineStartOffset = lastPageLastLine.getEndRow();
                } else {
                    // Page mode with overlap on repeats the last shown row. End row 5 gives start
                    // row 4; a line shown whole with 6 rows gives 5; a blank line repeats nothing.
                    if (lastPageLastLine.getEndRow() != -1) {
                        firstLineStartOffset = lastPageLastLine.getEndRow();
                        if (settings.isOverlapLastLine() && firstLineStartOffset > 0 && !lastPageLastLine.isBlankLine()) {
                            firstLineStartOffset--;
                        }
                    } else if (settings.isOverlapLastLine() && !lastPageLastLine.isBlankLine()) {
                        firstLineStartOffset = lastPageLastLine.getRowCount() - 1;
                    }
                }

                // A negative start row means the previous page showed the whole line, so reading
                // resumes with a fresh line.
                if (firstLineStartOffset >= 0) {
                    firstLine = new TextLine(lastPageLastLine);
                    firstLine.setStartRow(firstLineStartOffset);
                }
                txtReader.seek(lastPageLastLine.getEndOffset(), true);
            } else if (currentPageStartOffset != 0) {
                firstLine = TextLine.create(txtReader, this.textLayout, this.settings, txtReader.getEncoding(), this.getCurrentChapterTitle(), this.charOffset, -1);
                firstLine.setCharOffset(currentPageStartOffset);
            }
        } catch (Exception e) {
        }
        // Any exception above is swallowed; the line built so far, possibly null, is returned.
        return firstLine;
    }

    /**
     * A page turn mode of 0 is treated as scroll mode throughout.
     */
    private final boolean isScrollMode() {
        return settings.getPageTurnMode() == 0;
    }

    /**
     * Seek failures are logged, and the reader stays where it was.
     */
    private void rewindReader(TextReader reader) {
        if (reader != null) {
            try {
                reader.seek(0, true);
            } catch (IOException e) {
                Logger2.e(e);
            }
        }
    }

    /**
     * Returns the chapter's reader after its content is loaded. It returns null without a chapter,
     * with an empty path, or when loading throws an IOException or NullPointerException.
     */
    private TextReader openChapterReader(int currentChapterIndex) {
        TextReader reader = null;
        if (chapterManager != null) {
            ChapterSource chapterSource = chapterManager.getChapterAt(currentChapterIndex);
            if (chapterSource != null && !TextUtils.isEmpty(chapterSource.getPath())) {
                try {
                    reader = chapterSource.getReader();
                    chapterSource.loadContent();
                } catch (IOException e) {
                    Logger2.e(e);
                    reader = null;
                } catch (NullPointerException e) {
                    Logger2.e(e);
                    reader = null;
                }

            }
        }

        return reader;
    }

    /**
     * 从内存回收器中获取PageLayout
     *
     * @param indexOfPageLayoutInList 某一页在PagerLayout的position
     * @return
     */
    private PageLayout obtainPage(int indexOfPageLayoutInList) {
        // The spare page is reset and taken out of the pool, so a later call does not hand out the
        // same object.
        PageLayout page = pagePool.getCurrentPage();
        if (page != null) {
            //复用page
            page.reset();
            // the limit a walk back set for a shorter page does not go with it
            page.setPageLimit(pageHeight);
            pagePool.setCurrentPage(null);
        } else {
            page = new PageLayout(pageWidth, indexOfPageLayoutInList, pageHeight);
        }
        page.reset();
        return page;
    }

    /**
     * 获取当前页的标题名
     * @return
     */
    private String getCurrentChapterTitle() {
        // Uses the chapter at chapterManager.getBookIndex(), not the chapter index the layout call
        // was given.
        return chapterManager.getChapterAt(chapterManager.getBookIndex()).getTitle();
    }

    /**
     * Null is ignored, so callers may pass a page they failed to obtain.
     */
    private void recyclePage(PageLayout page) {
        if (page != null) {
            page.clearAll();
        }
    }

    /**
     * 装饰文字（下划线）
     * @param pageLayout
     */
    private void drawUnderlines(PageLayout pageLayout) {
        // Draws nothing without an underline style.
        if (settings.getUnderlineStyle() == null) {
            return;
        }
        //获取文字渲染图层
        TextPage textPage = pageLayout.getRenderer();
        //获取当前页字符坐标数组
        float[] textPositions = textPage.getTextPositions();
        int textLength = textPage.getText().length();
        float lineStartPointX = -1;
        //获取有效绘制X轴右坐标极限
        int lineEndPointX = pageWidth - TextDraw.rightMargin + AppUtils.dipToPx(1.0f);
        for (int i = 0; i < textLength; i++) {
            //若起始X轴没有被赋值或处于无效区域内, 先赋值起始X坐标
            if (lineStartPointX < 0) {
                //若起始X轴处于无效区域内, 继续遍历
                if (textPositions[i * 2] > lineEndPointX || textPositions[i * 2] < TextDraw.leftMargin) {
                    continue;
                }
                if (isWhitespace(textPage.getText().charAt(i))) {
                    //起始X轴在左边空白区域内, 继续遍历
                    continue;
                }
                //第一次给起始X轴赋值为文字开始左坐标
                lineStartPointX = textPositions[i * 2];
            }
            //若当前字符已经是最后一个字符或下一个字符处于无效区域内,
            //或者换行, 则直接给绘制结束X轴赋值 结束赋值
            if (i != textLength - 1
                    && textPositions[i * 2 + 2] <= lineEndPointX
                    && textPositions[i * 2 + 1] >= textPositions[i * 2 + 2 + 1] - 0.1) {
                continue;
            }
            //处理绘制最后一个字符背景时候排版错位问题
            float lineEndPointXTemp = textPositions[i * 2] + paint.measureText("" + textPage.getText().charAt(i));
            if (lineEndPointXTemp > lineEndPointX) {
                lineEndPointXTemp = lineEndPointX;
            }
            // One underline per row run, 3 dp below the row's y.
            textPage.addLine(
                    lineStartPointX, textPositions[i * 2 + 1] + AppUtils.dipToPx(3.0f),
                    lineEndPointXTemp, textPositions[i * 2 + 1] + AppUtils.dipToPx(3.0f));
            //绘制完毕, lineStartX 还原
            lineStartPointX = -1;
        }
    }

    //高亮搜索关键字
    private void highlightSearchMatches(PageLayout pageLayout) {
        // With no keyword set the page gets no highlights.
        if (TextUtils.isEmpty(searchKeyword)) {
            return;
        }
        TextPage renderer = pageLayout.getRenderer();
        // The OR with 0xff000000 makes the highlight color fully opaque.
        renderer.setHighlightColor(~(ThemePreferences.getCurrentFontColorSecondary() << 2) >> 2 | 0xff000000);
        StringBuffer text = renderer.getText();
        int length = text.length();
        //点带偏移量的集合
        float[] textPositions = renderer.getTextPositions();
        int beginIndex = 0;
        // The search text is widened with the first line's rows before the page and the last
        // line's rows after it, so matches crossing either page edge are found. beginIndex counts
        // the prepended characters.
        if (pageLayout.getLines() != null && pageLayout.getLines().size() > 0) {
            text = new StringBuffer(renderer.getText());
            if (!(pageLayout.getLines().getLast()).isBlankLine()) {
                TextLine last = pageLayout.getLines().getLast();
                if ((pageLayout.getLines().getLast()).getEndRow() != -1) {
                    text.append(last.getTextFromRow(last.getEndRow()));
                }
            }

            if (!pageLayout.getLines().getFirst().isBlankLine()) {
                TextLine first = pageLayout.getLines().getFirst();
                if ((pageLayout.getLines().getFirst()).getStartRow() != 0) {
                    String lineText = first.getText();
                    lineText = lineText.substring(0,
                            first.getRowCharIndex(first.getStartRow()));
                    beginIndex += lineText.length();
                    text.insert(0, lineText);
                }
            }
        }
        int beginIndex1 = 0;
        while (beginIndex1 != -1) {
            // Each match index is in the widened text; subtracting beginIndex gives its index in
            // the page's own text.
            beginIndex1 = text.indexOf(searchKeyword, beginIndex1);
            if (beginIndex1 != -1 && searchKeyword.length() + beginIndex > beginIndex) {
                ArrayList<RectF> rects;
                // A match that begins before the page is marked from character 0. Keyword "ab",
                // prefix "xa" and a match at 1 give -1, so only "b", index 0 to 1, is marked.
                if (beginIndex1 - beginIndex < 0) {
                    rects = computeSearchRects(pageLayout, 0, searchKeyword.length() + (beginIndex1 - beginIndex));
                } else {
                    rects = computeSearchRects(pageLayout, beginIndex1 - beginIndex, searchKeyword.length() + (beginIndex1 - beginIndex));
                }

                if (rects != null) {
                    for (RectF rectF : rects) {
                        pageLayout.getRenderer().addHighlight(new ColoredRect(pageLayout.getRenderer(), 
                                rectF, ThemePreferences.getCurrentFontColorSecondary()));
                    }
                }

                // Only characters that lie on this page are drawn as highlighted characters.
                for (int offset = 0; offset < searchKeyword.length(); offset++) {
                    int charIndex = beginIndex1 + offset - beginIndex;
                    if (charIndex >= 0 && charIndex < length) {
                        renderer.addHighlightChar(text.charAt(beginIndex1 + offset),
                                textPositions[charIndex * 2],
                                textPositions[charIndex * 2 + 1]);
                        // Moving x to twice the page width keeps later underlines and rectangles
                        // off characters drawn as highlights.
                        textPositions[charIndex * 2] = 2 * pageWidth;
                    }
                }

                // Advancing one character finds overlapping matches: "aa" in "aaa" matches at 0
                // and 1.
                beginIndex1++;
            }
        }
    }

    /**
     * Clears the page's bookmarks and draws each favorite in this page's chapter. The pending
     * current favorite, if any, is drawn first. Failures print a stack trace and leave the
     * bookmarks drawn so far.
     */
    public void drawBookmarks(PageLayout pageLayoutRenderer, int currentChapterIndex) {
        pageLayoutRenderer.clearBookmarks();
        ArrayList<ReadPosition> favorites = ApplicationInit.getFavorites();
        if (favorites == null) {
            return;
        }
        try {
            ReadPosition pendingFavorite = ApplicationInit.getCurrentFavorite();
            if (pendingFavorite != null) {
                if (pageLayoutRenderer.getPageIndex() == pendingFavorite.getChapterIndex()) {
                    drawFavoriteRange(pageLayoutRenderer, pendingFavorite, currentChapterIndex, true);
                }
            }
            for (ReadPosition favorite : favorites) {
                if (pageLayoutRenderer.getPageIndex() != favorite.getChapterIndex()) {
                    continue;
                }
                drawFavoriteRange(pageLayoutRenderer, favorite, currentChapterIndex, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param pageLayoutRenderer
     * @param readPosition
     * @param currentChapterIndex
     * @param current
     */
    private void drawFavoriteRange(PageLayout pageLayoutRenderer, ReadPosition readPosition,
                                   int currentChapterIndex, boolean current) {
        // Page byte range; the position's offset is the start of a range and getTimestamp gives
        // its end.
        long currentPageStartOffset = pageLayoutRenderer.getFirstOffset();
        long currentPageEndOffset = pageLayoutRenderer.getLastOffset();
        // no overlap
        if (readPosition.getOffset() >= currentPageEndOffset || readPosition.getTimestamp() <= currentPageStartOffset) {
            return;
        }
        long startRelativeOffset = readPosition.getOffset() < currentPageStartOffset ?
                currentPageStartOffset : readPosition.getOffset();
        boolean endsOnPage;
        long endRelativeOffset;
        if (readPosition.getTimestamp() > currentPageEndOffset) {
            endRelativeOffset = currentPageEndOffset;
            endsOnPage = false;
        } else {
            endRelativeOffset = readPosition.getTimestamp();
            endsOnPage = true;
        }
        // Relative byte offsets become indexes into the page's drawn text before the rectangles
        // are built.
        List<RectF> rects = computeSearchRects(pageLayoutRenderer, convertByteOffsetToCharIndex(pageLayoutRenderer, (int) (startRelativeOffset - currentPageStartOffset), currentChapterIndex), this.convertByteOffsetToCharIndex(pageLayoutRenderer, (int) (endRelativeOffset - currentPageStartOffset), currentChapterIndex));
        if (rects != null && rects.size() != 0) {
            Iterator<RectF> rectIterator = rects.iterator();

            while (rectIterator.hasNext()) {
                RectF rectF = rectIterator.next();
                // getPercent selects the highlight color for the favorite.
                pageLayoutRenderer.getRenderer().addHighlight(new ColoredRect(pageLayoutRenderer.getRenderer(), rectF, ApplicationInit.getHighlightColors()[readPosition.getPercent()]));
            }

            RectF lastRect = rects.get(rects.size() - 1);
            // The note icon goes at the end of the last rectangle, only when the range ends on
            // this page.
            if (endsOnPage) {
                drawNoteIcon(pageLayoutRenderer, lastRect.right, lastRect.bottom, readPosition);
            }

        }
    }

    /**
     * Gives the same clipped rectangles as drawFavoriteRange without drawing, or null when there
     * is no position or no overlap. Its int is passed on as the charset type.
     */
    public ArrayList<RectF> computeFavoriteRects(PageLayout pageLayoutRenderer, ReadPosition readPosition,
                                                 int byteIndex) {
        if (readPosition == null) {
            return null;
        }
        long first = pageLayoutRenderer.getFirstOffset();
        long last = pageLayoutRenderer.getLastOffset();
        // no overlap
        if (readPosition.getOffset() >= last || readPosition.getTimestamp() <= first) {
            return null;
        }
        long startPos = readPosition.getOffset() < first ? first : readPosition.getOffset();
        long endPos = readPosition.getTimestamp() > last ? last : readPosition.getTimestamp();
        return computeSearchRects(pageLayoutRenderer, convertByteOffsetToCharIndex(pageLayoutRenderer, (int) (startPos - first), byteIndex),
                this.convertByteOffsetToCharIndex(pageLayoutRenderer, (int) (endPos - first), byteIndex));
    }

    /**
     * @param pageLayoutRenderer      当前页图层渲染器
     * @param endXOffset
     * @param endYOffset
     * @param readPosition            书签对象
     */
    private void drawNoteIcon(PageLayout pageLayoutRenderer, float endXOffset, float endYOffset, ReadPosition readPosition) {
        TextPage renderer = pageLayoutRenderer.getRenderer();
        Bitmap bitmap;
        // A blank chapter name gets the gray note icon; otherwise getPercent selects the icon.
        if (readPosition.getChapterName() == null || readPosition.getChapterName().trim().equals("")) {
            bitmap = ApplicationInit.loadBitmap(R.drawable.sc_note_gray);
        } else {
            bitmap = ApplicationInit.loadBitmap(ApplicationInit.getNoteDrawables()[readPosition.getPercent()]);
        }

        int width = pageLayoutRenderer.getPageWidth();
        int rightPadding = 0;
        // In page mode the icon keeps clear of the right shadow bounds.
        if (!this.isScrollMode()) {
            rightPadding = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().right;
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            // Taps within half the icon height plus 5 dp count as hits.
            pageLayoutRenderer.setHitTolerance((float) (bitmap.getHeight() / 2 + AppUtils.dipToPx(5.0f)));
            float startX = endXOffset - (float) (bitmap.getWidth() / 2);
            float startY = endYOffset - (float) (bitmap.getHeight() / 2);
            // The icon is centered on the range end, then shifted left to fit. Width 1080, no
            // padding, icon 60 wide and an end at 1060 give 1030. 1030 + 60 reaches 1079, so it
            // moves to 1019.
            startX = bitmap.getWidth() + startX >= (float) (width - rightPadding - 1) ? (float) (width - rightPadding - 1 - bitmap.getWidth()) : startX;
            BitmapBlock bitmapBlock = new BitmapBlock(renderer, bitmap, startX, startY, true);
            renderer.addBlock(bitmapBlock);

            // The bookmark is registered at the icon's center under the position's book id.
            pageLayoutRenderer.addBookmark(readPosition.getBookId(), (int) startX + bitmap.getWidth() / 2, (int) startY + bitmap.getHeight() / 2);

        }
    }

    /**
     * 计算RectF
     *
     * @param pageLayout 绘制图层
     * @param beginIndex 起点下标
     * @param endIndex   终点下标
     * @return
     */
    private ArrayList<RectF> computeSearchRects(PageLayout pageLayout, int beginIndex, int endIndex) {
        // Builds one rectangle per row for the characters from beginIndex up to endIndex; an empty
        // range gives an empty list.
        ArrayList<RectF> result = new ArrayList<>();
        TextPage renderer = pageLayout.getRenderer();
        //获取所有字符的坐标
        float[] textPositions = renderer.getTextPositions();
        int textLength = renderer.getText().length();
        RectF rectF = new RectF();
        rectF.left = -1;
        //获取有效绘制X轴右坐标极限
        int contentRight = this.pageWidth - TextDraw.rightMargin;
        int offsetBoundaryX = AppUtils.dipToPx(1.0f) + contentRight;
        //获取行距
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        // Bottom room is four fifths of the font's extra height, at least a sixth of the text
        // size. Bottom - top = 50 at 40 px gives 8, above 40 / 6 = 6.
        float descent = 4.0F * (fontMetrics.bottom - fontMetrics.top - (float) this.textSizePx) / 5.0F;
        if ((double) descent <= this.textSizePx / 6) {
            descent = (float) (this.textSizePx / 6);
        }
        //如果范围越界,则整体置换
        if (endIndex > renderer.getText().length()) {
            endIndex = renderer.getText().length();
        }

        for (int index = beginIndex; index < endIndex; ++index) {
            if (rectF.left < 0.0F) {
                //越界 空格忽略
                if (textPositions[index * 2] < TextDraw.leftMargin || this.isWhitespace(renderer.getText().charAt(index)) || textPositions[index * 2] > (float) pageLayout.getPageWidth()) {
                    continue;
                }

                rectF.left = textPositions[index * 2];
                rectF.top = textPositions[index * 2 + 1] - (float) this.textSizePx;
            }

            // A rectangle grows while the next character is within 1 px of this row and the range
            // goes on.
            if (index + 1 != endIndex && index != textLength - 1 && textPositions[index * 2 + 1] + 1.0F >= textPositions[index * 2 + 2 + 1]) {
                continue;
            }

            // The right edge is one text size past the last character plus 1 dp. At the range's
            // final character it is pulled back 1 dp short of a following character on the same
            // row.
            rectF.right = textPositions[index * 2] + (float) this.textSizePx + (float) AppUtils.dipToPx(1.0f);
            if (index + 1 == endIndex && index + 1 < textLength && rectF.right > textPositions[index * 2 + 2] && !(textPositions[index * 2 + 1] + 1.0F < textPositions[index * 2 + 2 + 1])) {
                rectF.right = textPositions[index * 2 + 2] - (float) AppUtils.dipToPx(1.0f);
            }

            if ((double) rectF.right > (double) offsetBoundaryX) {
                rectF.right = (float) offsetBoundaryX;
            }

            // The row runs from one text size above the characters' y to the descent below it.
            rectF.bottom = textPositions[index * 2 + 1] + descent;
            result.add(rectF);
            rectF = new RectF();
            rectF.left = -1;
        }

        return result;
    }

    /**
     * 判断是否空格填充
     * @param c
     * @return
     */
    protected final boolean isWhitespace(char c) {
        // Counts as whitespace: no-break space, space, tab, U+2002 to U+200D, U+3000 and U+202F.
        return c == '\u00a0' || c == ' ' || c == '\t' || c >= 8194 && c <= 8205 || c == 12288 || c == 8239;
    }

    /**
     * Turns a byte offset from the page's first offset into an index in the page's drawn text.
     * With 300 drawn characters, 120 of them at or past the offset give 180. An unknown charset
     * type gives 0.
     */
    private int convertByteOffsetToCharIndex(PageLayout pageLayoutRenderer, int byteOffset,
                                          int byteIndex) {
        int result = 0;
        if (pageLayoutRenderer != null) {
            String charCodeStr = getCharsetName(byteIndex);
            if (!TextUtils.isEmpty(charCodeStr)) {
                // Takes from the page's drawn text the characters its lines' rows draw at or after
                // the offset in the file; a chapter title drawn first is not among its lines. An
                // HTML page (EPUB, CHM) draws neither its markup nor runs of spaces, so the page's
                // text is not the file's bytes decoded. A page laid out going back may start past
                // the last row of its first line (all its rows cut), which draws none of it.
                long end = pageLayoutRenderer.getFirstOffset() + byteOffset;
                result = pageLayoutRenderer.getRenderer().getText().length();
                for (TextLine line : pageLayoutRenderer.getLines()) {
                    int last = line.getEndRow() == -1 ? line.getCharCount() : line.getRowCharIndex(line.getEndRow());
                    // A line whose start row is past its rows contributes no characters.
                    for (int i = line.getStartRow() < line.getRowCount() ? line.getStartIndex() : last; i < last; i++) {
                        result -= line.getOffset(i) < end ? 0 : 1;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Maps the reader's charset types 1 to 5 to Java charset names. Any other value logs and
     * yields no name, which makes convertByteOffsetToCharIndex return 0.
     */
    private String getCharsetName(int charsetType) {
        String charsetName;
        switch (charsetType) {
            case 1:
                charsetName = "GBK";
                break;
            case 2:
                charsetName = "UTF-16LE";
                break;
            case 3:
                charsetName = "utf8";
                break;
            case 4:
                charsetName = "UTF-16BE";
                break;
            case 5:
                charsetName = "Big5";
                break;
            default:
                Logger2.info("getCharIndex() error code ....");
                charsetName = "";
        }

        return charsetName;
    }
}
