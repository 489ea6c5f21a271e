/*
 * Shows a book's text as a custom view in two read modes. In mode 0 the text scrolls as a vertical
 * list of up to five laid-out pages, placed by drawYStart. In mode 1 the view flips among five
 * fixed slots: slot 2 is the page on screen, and slots 1 and 3 hold its neighbours. After
 * initialize, onDraw starts a background layout while no pages exist, shows a pending or cached
 * page in the meantime, and then draws the pages with selection and note marks. Touch handling
 * moves drawYStart or drives the PageTurner through a Scroller that computeScroll steps, and it
 * adds pages at either end as reading moves. Position getters map drawYStart or slot 2 back to
 * text offsets, and results are reported to the owner as handler message codes.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.Theme;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.PushRecord;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.PageBackground;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile.TextLine;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.TextPage;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageCache;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageLayout;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PagePosition;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.TextPageLayout;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo.BookCacheManager;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo.BookInfo;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo.NoteSource;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo.OnlineBookLoader;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.PageTurner;
import com.baidu.shuchengreadersdk.shucheng91.common.StatusBarHelper;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.color.TypefaceConfig;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.reader.PagingTextReader;
import com.nd.android.pandareaderlib.reader.TextReader;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Text page view. Read mode 0 scrolls vertically, read mode 1 flips pages.
 */
public class TextDraw extends View implements GestureDetector.OnGestureListener {
    /**
     * Static, so it holds for every instance; onLongPress starts or opens a note selection only
     * while it is true.
     */
    public static boolean longPressEnabled = true;
    /** Renderer of the status banner, made again when the read-detail setting changes. */
    public static BannerRenderer bannerRenderer = BannerRenderer.create();
    /**
     * Static default height of the bottom bar in pixels. initialize overwrites it from
     * ReadProgressTracker, and initLayout and the state-bar rectangle subtract it from the view
     * height.
     */
    public static int bottomBarHeight = ReaderDimens.defaultBottomBarHeight();

    /**
     * Chapter switch animation states.
     */
    public static int SWITCH_IDLE = 0;
    /**
     * beginTurn sets SWITCH_PREV when its direction is 2 and SWITCH_NEXT otherwise. computeScroll
     * moves either state to SWITCH_DONE once the scroller's x crosses a third of its final x.
     */
    public static int SWITCH_PREV = 1;
    public static int SWITCH_NEXT = 2;
    /**
     * While the state is SWITCH_DONE, onDraw draws only the background, and onTouchEvent consumes
     * every touch until resetChapterSwitch brings back SWITCH_IDLE.
     */
    public static int SWITCH_DONE = 3;

    /**
     * Static lock shared by all instances. updatePageRefs takes it only when nobody holds it, and
     * skips the refresh otherwise.
     */
    public static ReentrantLock pageLock = new ReentrantLock();
    /**
     * Top margin converted from dip once, when the class loads. Scroll mode uses it as the view's
     * top padding, while flip mode reports no padding at all.
     */
    public static int headerHeight = AppUtils.dipToPx((float) ReaderSettings.getInstance()
            .getTopMargin());
    public static int leftMargin = AppUtils.dipToPx((float) ReaderSettings.getInstance()
            .getLeftMargin());
    public static int rightMargin = AppUtils.dipToPx((float) ReaderSettings.getInstance()
            .getRightMargin());
    public static int bottomMargin = AppUtils.dipToPx((float) ReaderSettings.getInstance()
            .getBottomMargin());
    /**
     * Movement in pixels a finger must exceed before a move ends a note touch or starts a flip
     * drag.
     */
    public static final int TOUCH_SLOP = AppUtils.dipToPx(8.0F);
    /** Drag distance past which a page turn takes its direction. */
    public static final int limit = AppUtils.dipToPx(10.0F);

    /**
     * Created only outside preview mode. While it is null, onTouchEvent reports every event as
     * handled.
     */
    private GestureDetector gestureDetector;
    private boolean brightShow;
    private boolean rollingShow;
    private boolean searchPanelShow;
    private boolean keyWorkRequest;
    private TextPanelTask adjustScroller;
    /**
     * Stays null until startDrawTask first sets it to false, and isDrawFinished treats null as
     * false.
     */
    Boolean drawFinished;
    private TextSelectionMagnifier noteDrawer;
    PageCache pageCache;
    Scroller scroller;
    private String bookPath;
    private String recordKey;
    private String recordExtra;
    private String sourceName;
    PageTurner pageAnimator;
    /**
     * These two layouts are the pair handed to pageAnimator.drawPages: the page being left and the
     * page being turned to. updatePageRefs and beginTurn write them, and they are volatile because
     * other threads read them.
     */
    private volatile PageLayout currentPageLayout;
    private volatile PageLayout turnPageLayout;
    /**
     * turnPending marks a drag that has begun moving a page, and turnStarted marks a touch that
     * began outside the centre area. Both must be set before drawSlidePages animates rather than
     * showing slot 2 still.
     */
    boolean turnPending;
    boolean turnStarted;
    boolean turnPageSponsor;
    /**
     * Direction from the PageTurner. 1 turns to slot 1 (previous), 2 turns to slot 3 (next), and
     * handleTurnTouch also accepts 65 and 66.
     */
    int turnDirection;
    /** Direction of the last page move (1 next, -1 previous), kept apart from the touch's turnDirection. */
    int flipDirection;
    TextPageLayout pageManager; // manage layout & pagination
    private NoteSource bookProvider;
    /**
     * Character count of the first chapter's reader, read in initialize and passed to
     * noteDrawer.drawNotes in flip mode.
     */
    private int pageCharCount;
    private DisplayMetrics displayMetrics;
    PageListener pageListener;
    private int lastWidth;
    private int lastHeight;
    /**
     * A freshly laid-out page that is not yet in pages. drawPendingPage draws it directly, and
     * applyPendingPage moves it into the list or into slot 2.
     */
    private PageLayout pendingPage;
    private Rect stateBarRect;
    private Rect paddingTopRect;
    ReaderSettings settings;
    int textSize;
    int lineSpacing;
    int pageGap;
    /**
     * Set once the forward layout reaches the end of the text. After that, advancePage and
     * layoutNextPage lay out nothing more, and isLastPageReached depends on it.
     */
    boolean pageReady;
    final byte[] syncLock = new byte[0];
    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Character offset handed to pageManager.layoutNextPage. seekTo and setOffset set it, and it
     * is passed unchanged for every forward page.
     */
    private int charOffset = 0;
    TextReader reader = null;
    /**
     * Scroll-mode y of the first cached page's top relative to the view's text top; it is zero or
     * negative while reading moves down. Scrolling forward subtracts from it, and dropping or
     * adding a page at the front shifts it by that page's height.
     */
    float drawYStart = 0.0F;
    /**
     * Both stay -1 until initLayout runs, and onDraw calls initLayout when it still sees -1.
     */
    int pageWidth = -1;
    int screenHeight = -1;
    /**
     * scrollVertically and scrollByTouch move the text only while this flag or pageLoading is
     * true. onDraw and the forward layout set it.
     */
    boolean pendingRedraw = true;
    private Handler drawFinishHandler = null;
    Handler toolHandler = null;
    Handler initFinishHandler = null;
    private Handler adjustScrollHandler = null;
    /**
     * Height available for a page's rows: screenHeight less 2 in scroll mode, and equal to
     * screenHeight in flip mode.
     */
    int contentHeight = -1;
    /**
     * One store with two uses. Scroll mode uses it as a list of up to five pages through get,
     * addLast and removeFirst. Flip mode uses it as five fixed slots through getRaw and setRaw.
     */
    BookCoverCache<PageLayout> pages = new BookCoverCache<>(5);
    private TextLayoutConfig layoutConfig = null;
    /**
     * Set when no earlier page can be laid out because the start of the text has been reached.
     * Backward scrolls then stop at the first page's startY.
     */
    boolean cacheExhausted = false;
    /**
     * Set by setPercentInvalidate. onDraw then asks drawFinishHandler, 50 ms later, to refresh
     * progress, but only when no flip animation blocks it.
     */
    private boolean percentDirty = false;
    private String keywords = null;
    private FlingRunnable flingRunnable = new FlingRunnable(this);
    private ScrollRunnable scrollRunnable = new ScrollRunnable(this);
    boolean flinging = false;
    /**
     * True while applyPendingPage or refreshPageAt fills pages, and while a background draw runs.
     * Long presses and taps on notes are ignored during it.
     */
    volatile boolean pageLoading = false;
    private boolean handEditShow = false;
    boolean atChapterEnd = false;
    /**
     * While true, onTouchEvent and onFling ignore input. The first full draw in onDraw clears it.
     */
    boolean waiting = false;
    /**
     * Running total of page heights dropped from the front, less heights added at the front.
     * drawYStart minus this stays fixed for the same text while the list shifts.
     */
    int pageOffsetAccum = 0;
    /**
     * True while a flip animation runs. It blocks new turns, long presses and the progress
     * refresh, and computeScroll, stopFling and cancelTurn clear it.
     */
    boolean scrollBlocked = false;
    Context context = null;
    /**
     * View scroll set through scrollTo. resetScroll, seekTo and setOffset return it to 0.
     */
    int touchOffset = 0;
    /**
     * Each toggle sends a tool message: left sends 5 or -5, right sends 1 or -1. Flings, taps and
     * turn requests switch an active flag off before doing anything else.
     */
    private boolean leftFlagOn = false;
    private boolean rightFlagOn = false;
    boolean noteTouched = false;
    private boolean showNoteFlag = false;
    private boolean operable = true;
    private boolean noteEditing = false;
    private boolean popWndShowing = false;
    boolean noteMode = false;
    private ArrayList<ChapterItem> noteList = null;
    private ReadPosition curNoteBean = null;
    /**
     * dragStart follows the finger during a flip drag to measure the slop, and downPoint keeps the
     * ACTION_DOWN position for resolveTouchZone.
     */
    private PointF dragStart = new PointF();
    private PointF downPoint = new PointF();
    /**
     * Fed back into resolveTouchZone, so each tap's direction depends on the one before it.
     */
    private int lastDirection = 0;
    /**
     * Indices of the first two pages drawScrollPages drew on its last pass, or -1 when none was
     * drawn.
     */
    private int firstVisibleIndex = -1;
    private int secondVisibleIndex = -1;
    /**
     * The selection rectangle in view coordinates. -1 in any of the four fields means no
     * selection, as isSelectionValid checks.
     */
    private float selStartX = 0.0F;
    private float selStartY = 0.0F;
    private float selEndX = 0.0F;
    private float selEndY = 0.0F;
    private float selLast = 0.0F;
    boolean previewMode = false;
    private boolean showPageAnim = true;
    /**
     * Counts consecutive scroll moves, positive forward and negative back, clamped to ±2. A
     * background load starts only after two moves in the same direction.
     */
    private int flipCount = 0;
    private boolean scaleMode = false;
    /**
     * Set while scale mode is on. onDraw then draws the background bitmap through this matrix in
     * place of the pages.
     */
    private Matrix scaleMatrix = null;
    private Bitmap scaleBitmap = null;
    /**
     * Time startDrawTask last ran. onLongPress ignores presses within 1000 ms of it.
     */
    private long lastDrawTime = 0L;
    private int chapterSwitchState = TextDraw.SWITCH_IDLE;
    /**
     * Blank pages that beginTurn creates when slot 0 or slot 2 is empty. recycleRetainedPages
     * clears them.
     */
    private ArrayList<PageLayout> retainedPages = null;
    /**
     * View size supplied by the book provider, or -1 to use the display size. checkSizeChange
     * replaces the height with the measured one.
     */
    private int viewWidthOverride = -1;
    private int viewHeightOverride = -1;
    boolean drawBookCache = true;
    private int selectedLine = -1;
    private long lastPageTime = -1L;
    /**
     * Guards rebuildPendingPage. A rebuild asked for while a pending page is still undrawn only
     * sets pendingRedrawDeferred, and drawPendingPage replays it through pageChangeHandler.
     */
    private boolean layoutIdle = true;
    boolean fontChanged = false;
    private boolean pendingRedrawDeferred = false;
    Handler pageChangeHandler = new ViewUtil(this);
    /**
     * Set by the first full draw or the first cached-page draw. It makes initFinishHandler receive
     * message 60633 only once.
     */
    public boolean drawnOnce = false;
    /** The first layout opens at the text's last page: a page back from the chapter after. */
    public boolean openAtEnd;
    /**
     * True until the first onScroll of a gesture. Only that first scroll is checked against the
     * text boundaries without notifying.
     */
    private boolean scrollFirst = true;
    Handler drawHandler = new DrawHandler(this);
    /** Scroll mode target of a one-screen scroll, and the top of the last page once reached. */
    int targetY;
    /**
     * Scroll-target bookkeeping. scrollByTouch sets fallbackY to the pinned top of the last page.
     */
    boolean targetPending;
    int fallbackY;
    boolean chapterSwitch;
    boolean flipDisabled;
    /** Background page layout: one worker at a time, each waiting for the last draw. */
    final AtomicBoolean running = new AtomicBoolean();
    volatile boolean ready = true;
    volatile boolean pending;
    private TextPanelCallback panelCallback = new TextDrawContext(this);

    /**
     * None of the constructors prepares the view. initialize must be called first, and until then
     * onDraw returns at once because settings is still null.
     */
    public TextDraw(Context context) {
        super(context);
    }

    public TextDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextDraw(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBookCacheState(boolean drawCache) {
        drawBookCache = drawCache;
    }

    /**
     * Prepares the view for a book. The context must be an Activity because the display metrics
     * are read from it. In preview mode only the metrics and settings are set; otherwise it sets
     * up the reader, gestures, scroller, note drawer, page cache and layout manager.
     */
    public void initialize(Context context, NoteSource bookProvider, boolean previewMode) {
        this.context = context;
        displayMetrics = new DisplayMetrics();
        AppUtils.getDisplayMetricsFromActivity((Activity) context, displayMetrics);
        settings = ReaderSettings.getInstance();
        pageReady = false;
        if (previewMode) {
            this.previewMode = previewMode;
        } else {
            reader = bookProvider.getCurrentChapter().getReader();
            // The chapter reader must be a PagingTextReader; this cast, and the casts in seekTo
            // and redrawPages, rely on it.
            pageCharCount = ((PagingTextReader) reader).getCharCount();
            gestureDetector = new GestureDetector(context, this);
            gestureDetector.setIsLongpressEnabled(true);
            setLongClickable(true);
            scroller = new Scroller(getContext());
            bookPath = bookProvider.getCurrentChapter().getPath();
            // Only online books have a record. Its key and extra data later select the notes in
            // setBookNotes, and for other books they stay null.
            if (bookProvider instanceof OnlineBookLoader) {
                PushRecord info = ((OnlineBookLoader) bookProvider).createRecord();
                recordKey = info.bookId;
                recordExtra = info.url;
            }
            sourceName = bookProvider.getCurrentChapter().getSourceName();
            resetSelection();
            showPageAnim = true;
            adjustScroller = new TextPanelTask(context);
            viewWidthOverride = bookProvider.getViewWidth();
            viewHeightOverride = bookProvider.getViewHeight();
            // Overwrites the static bar height, so every instance now sees this value.
            bottomBarHeight = (int) ReadProgressTracker.getInstance().getBottomBarHeight();
            noteDrawer = new TextSelectionMagnifier(panelCallback);
            setDrawingCacheEnabled(false);
            pageCache = new PageCache();
            // The cache and this view share one page store, so pages the cache changes are the
            // ones drawn here.
            pageCache.setPages(pages);
            pageManager = new TextPageLayout();
            // initLayout has to run first, because it fills layoutConfig, contentHeight and
            // pageWidth, which pageManager.init takes.
            initLayout();
            keywords = null;
            this.bookProvider = bookProvider;
            pageManager.init(pageCache, layoutConfig, textPaint, contentHeight, bookProvider, pageWidth);
            // Passes the number of title lines (at most 3, from computeLineCount) to the progress
            // tracker.
            ReadProgressTracker.getInstance().setTitleLines(computeLineCount());
            this.previewMode = previewMode;
        }
    }

    /**
     * 重置章节切换的标志
     */
    public void resetChapterSwitch() {
        chapterSwitchState = SWITCH_IDLE;
        showPageAnim = true;
    }

    /**
     * 获取章节的翻页状态
     *
     * @return 状态
     */
    public int getChapterSwiterState() {
        return chapterSwitchState;
    }

    /**
     * 设置时候缩放模式
     *
     * @param mode true放大模式 false正常模式
     */
    public void setScaleMode(boolean mode) {
        // Leaving scale mode drops the bitmap and matrix. Entering it again makes onDraw fetch the
        // background bitmap anew.
        if (!mode) {
            scaleBitmap = null;
            scaleMatrix = null;
        }
        scaleMode = mode;
    }

    /**
     * 设置放大模式的放大倍数
     *
     * @param matrix 矩阵
     */
    public void setScaleMatrix(Matrix matrix) {
        scaleMatrix = matrix;
    }

    /**
     * Undoes any scrollTo offset. Nothing happens when touchOffset is already 0.
     */
    public void resetScroll() {
        if (touchOffset != 0) {
            scrollTo(0, 0);
            touchOffset = 0;
        }
    }

    /**
     * 章节切换的
     *
     * @param offset     章节偏移量
     * @param charOffset 字符偏移量
     * @param pageIndex  页面索引
     */
    public void seekTo(long offset, int charOffset, int pageIndex) {
        // Moves the reader and charOffset to a new place, then calls relayout. pageIndex 0 with
        // offset -1 opens near the end: the reader seeks 60 units before the end of a text longer
        // than 60, and to 0 otherwise. pageIndex 0 with another offset seeks that offset. A
        // non-zero pageIndex is used as a reader position and then aligned to a paragraph.
        resetScroll();
        if (reader.getFile() != null) {
            long paragraphOffset;
            try {
                bookProvider.getCurrentChapter().release();
                if (pageIndex == 0) {
                    if (offset == -1L) {
                        if (reader.getLength() > 60L) {
                            reader.seek(reader.getLength() - 60L, false);
                            paragraphOffset = 0L;
                        } else {
                            reader.seek(0L, true);
                            paragraphOffset = 0L;
                        }
                    } else {
                        reader.seek(offset, true);
                        paragraphOffset = 0L;
                    }
                } else {
                    // Seeks pageIndex, steps one paragraph forward, then one back unless the
                    // reader is at position 0, and forward once more if that landed past
                    // pageIndex. The position reached becomes paragraphOffset.
                    reader.seek(pageIndex, true);
                    reader.nextParagraph();
                    if (reader.getPosition() != 0L) {
                        reader.prevParagraph(); // 找段头部
                    }
                    if (reader.getPosition() > pageIndex) {
                        reader.nextParagraph();
                    }
                    paragraphOffset = reader.getPosition();
                }
            } catch (Exception e) {
                // A failed seek leaves reader null and skips relayout. From then on onDraw returns
                // before drawing any pages.
                Logger2.error(e);
                reader = null;
                return;
            }
            try {
                // Example: a text of length 1000 opened with offset -1 has been seeked to 940, so
                // charOffset becomes the reader's char count from its position up to 940. With
                // pageIndex 0, the caller's charOffset is used as given.
                if (offset == -1L && reader.getLength() > 60L) {
                    this.charOffset = ((PagingTextReader) reader).getCharOffset(reader.getPosition(),
                            reader.getLength() - 60L);
                } else if (pageIndex == 0) {
                    this.charOffset = charOffset;
                } else {
                    this.charOffset = ((PagingTextReader) reader).getCharOffset(paragraphOffset, pageIndex);
                }
            } catch (IOException e1) {
                // On an IOException charOffset keeps its earlier value, and relayout still runs.
                Logger2.trace();
            }
            relayout();
        }
    }

    /**
     * Prepares a new layout after a position or setting change. It clears pageReady, recycles page
     * bitmaps, and rereads spacing and text size. In flip mode it also sizes the PageTurner to the
     * drawing area.
     */
    public void relayout() {
        pageReady = false;
        pageCache.recycleBitmaps();
        loadLineSpacing();
        // Converts sp to pixels and rounds half up. Example: scaledDensity 3 and size 18 give
        // 54.5, which becomes 54.
        textSize = Float.valueOf(displayMetrics.scaledDensity * settings.getTextSize() + 0.5F).intValue();
        drawYStart = 0.0F;
        // the heights too: scroll mode's screen leaves out the status bar over its head, flip mode's not
        initLayout();
        if (settings.getReadMode() == 1) {
            int drawWidth;
            if (viewWidthOverride == -1) {
                drawWidth = displayMetrics.widthPixels;
            } else {
                drawWidth = viewWidthOverride;
            }
            int drawHeight;
            // The height comes from the measured view first, then the provider's override, then
            // the display. Example: 2000 px with a 60 px status bar outside full screen gives the
            // turner 1940.
            if (lastHeight != 0) {
                drawHeight = lastHeight;
            } else if (viewHeightOverride != -1) {
                drawHeight = viewHeightOverride;
            } else {
                drawHeight = displayMetrics.heightPixels;
            }
            if (!settings.isFullScreen()) {
                drawHeight -= StatusBarHelper.resolveStatusBarHeight((Activity) context);
            }
            // The animator is created on the first flip-mode relayout and resized on later ones.
            // Methods that use pageAnimator without a null check, such as prepareTurn, need this
            // to have run.
            if (pageAnimator == null) {
                pageAnimator = new PageTurner(drawWidth, drawHeight);
            } else {
                pageAnimator.setPageSize(drawWidth, drawHeight);
            }
        }
    }

    public void loadLineSpacing() {
        lineSpacing = settings.getLineSpacing();
        pageGap = settings.getPageGap();
    }

    /**
     * Overridden so that flip pages use the whole height, while scroll mode keeps headerHeight
     * free above the text. Selection drawing, tap mapping and onLongPress all measure from this
     * value.
     */
    @Override
    public int getPaddingTop() {
        // 翻页不需要空间，滚动的时候才需要有头部空间
        return settings.getReadMode() == 1 ? 0 : headerHeight;
    }

    /**
     * Distance from the view's text top to the first line that starts there. locatePage finds the
     * page and the offset into it, findOffsetY returns that line's y within the page, and the
     * offset is subtracted. A NullPointerException yields 0.
     */
    public float getFirstLineOffset() {
        float top;
        try {
            PageOffset offset = locatePage(drawYStart, true);
            top = pages.get(offset.index).findOffsetY(offset.offset, settings.getParagraphSpacing(),
                    textSize + lineSpacing, textSize) - offset.offset;
        } catch (NullPointerException e) {
            Logger2.error(e);
            top = 0.0F;
        }
        return top;
    }

    /**
     * Returns the y, relative to the view top, of the line after the one at the top, or -1 when
     * there are no pages or any step throws. absStart is one line height plus a pixel further
     * down. The loop skips the pages that end above it, and the y found on the matching page is
     * converted back by adding the heights skipped and drawYStart.
     */
    public float getNextLineOffset() {
        float pHeight;
        try {
            if (pages != null && pages.size() != 0) {
                // Example: textSize 40, lineSpacing 10 and drawYStart -500 give absStart -551, 51
                // px below the top.
                float absStart = drawYStart - textSize - lineSpacing - 1.0F;
                float pagesHeight = 0.0F;
                int i = 0;
                // skip pages that end above the current line
                while (i < pages.size() && !(-(pages.get(i).getHeight((float) textSize) + pagesHeight) < absStart)) {
                    pagesHeight += pages.get(i).getHeight((float) textSize);
                    i++;
                }
                // When the top line is hyphenated, the search point moves down a further paragraph
                // spacing.
                if (pages.get(i).isHyphenAt((drawYStart - lineSpacing + pagesHeight) * -1.0F,
                        settings.getParagraphSpacing(), textSize + lineSpacing)) {
                    absStart -= settings.getParagraphSpacing();
                }
                pHeight = pages.get(i).findOffsetY((absStart + pagesHeight) * -1.0F, settings.getParagraphSpacing(),
                        textSize + lineSpacing, textSize) + pagesHeight + drawYStart;
                // Tight spacing of 3 px or less adds 4 - lineSpacing pixels, plus 2 more for text
                // of 50 px or more. Example: lineSpacing 1 and textSize 52 add 5.
                if (lineSpacing <= 3) {
                    pHeight += (float) (4 - lineSpacing);
                    if (textSize >= 50) {
                        pHeight += 2.0F;
                    }
                }
                // Integer division: textSize 40 gives a 30 px bound. A result that close to the
                // top is searched again one paragraph spacing further down.
                if (pHeight < textSize * 3 / 4) {
                    float adjusted = absStart - settings.getParagraphSpacing();
                    pHeight = pages.get(i).findOffsetY((adjusted + pagesHeight) * -1.0F,
                            settings.getParagraphSpacing(), textSize + lineSpacing, textSize) + pagesHeight
                            + drawYStart;
                }
            } else {
                pHeight = -1.0F;
            }
        } catch (Exception e) {
            Logger2.printStack(e);
            pHeight = -1.0F;
        }
        return pHeight;
    }

    public int getLineHeight() {
        return textSize + lineSpacing;
    }

    /**
     * -1 marks every selection field as unset, which makes isSelectionValid false.
     */
    public void resetSelection() {
        selStartX = -1.0F;
        selStartY = -1.0F;
        selEndX = -1.0F;
        selEndY = -1.0F;
        selectedLine = -1;
    }

    /**
     * A selection counts only while the view is idle, so no highlight is drawn during a fling, a
     * blocked animation or a pending turn.
     */
    public boolean isSelectionValid() {
        return isIdle() && selStartX != -1.0F && selStartY != -1.0F && selEndX != -1.0F && selEndY != -1.0F;
    }

    public float getDrawYStart() {
        return drawYStart;
    }

    /**
     * Idle means no flip animation blocks input, no fling runs and no flip drag is pending.
     */
    public boolean isIdle() {
        return !scrollBlocked && !flinging && !turnPending;
    }

    /**
     * Re-initialises the layout manager and seeks the reader to a new position. It does nothing
     * while the reader is null or pages are loading. Offset and charOffset both 0 always seek
     * eagerly; otherwise the caller's lazy flag decides. The pages themselves stay until the next
     * layout replaces them.
     */
    public void setOffset(long offset, int charOffset, boolean lazy, boolean lastId) {
        if (pageManager != null) {
            pageManager.init(pageCache, layoutConfig, textPaint, contentHeight, bookProvider, pageWidth);
            if (reader != null && !pageLoading) {
                try {
                    if (offset == 0L && charOffset == 0) {
                        reader.seek(offset, true);
                    } else {
                        reader.seek(offset, lazy);
                    }
                    pageCache.recycleBitmaps();
                    if (touchOffset != 0) {
                        scrollTo(0, 0);
                        touchOffset = 0;
                    }
                    this.charOffset = charOffset;
                    // With lastId, a non-zero position recomputes charOffset as the reader's char
                    // count from its current position up to offset.
                    if (lastId && (offset != 0L || charOffset != 0)) {
                        this.charOffset = ((PagingTextReader) reader).getCharOffset(reader.getPosition(), offset);
                    }
                    // Clearing both end flags lets the next layout go forward and backward again
                    // from the new position.
                    pageReady = false;
                    cacheExhausted = false;
                    drawYStart = 0.0F;
                } catch (Exception e) {
                    Logger2.error(e);
                }
            }
        }
    }

    public void updateTextSize() {
        textSize = Float.valueOf(displayMetrics.scaledDensity * settings.getTextSize() + 0.5F).intValue();
        textPaint.setTextSize(textSize);
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
        pageManager.setSearchKeyword(keywords);
    }

    /**
     * The layout manager receives an empty string in place of null, so keyword marks are dropped
     * on the next layout.
     */
    public void clearKeywords() {
        if (keywords != null) {
            keywords = null;
        }
        if (pageManager != null) {
            pageManager.setSearchKeyword("");
        }
    }

    /**
     * Lays out every cached page again after a paint or spacing change: all list pages in scroll
     * mode, and all five slots in flip mode. Each page's ready flag is read before reset and
     * restored through setLocked after it. Bookmarks are redrawn on pages with notes before the
     * new paint is applied.
     */
    public void redrawPages() {
        if (pages != null && pageManager != null) {
            if (settings.getReadMode() == 0) {
                for (int i = 0; i < pages.size(); i++) {
                    boolean lastPage = pages.get(i).isRendererReady();
                    pages.get(i).reset();
                    if (pages.get(i).hasNotes()) {
                        pageManager.drawBookmarks(pages.get(i), bookProvider.getBookIndex());
                    }
                    pages.get(i).setPaint(textPaint);
                    pages.get(i).setLocked(lastPage);
                    pageManager.relayout(pages.get(i), ((PagingTextReader) reader).getCharCount());
                }
            } else {
                for (int i = 0; i <= 4; i++) {
                    PageLayout page = pages.getRaw(i);
                    if (page != null) {
                        boolean lastPage = page.isRendererReady();
                        page.reset();
                        if (page.hasNotes()) {
                            pageManager.drawBookmarks(page, bookProvider.getBookIndex());
                        }
                        page.setPaint(textPaint);
                        page.setLocked(lastPage);
                        if (pageManager != null && reader != null) {
                            pageManager.relayout(page, ((PagingTextReader) reader).getCharCount());
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases each page's bitmap but leaves the pages in place, so their layout is kept.
     */
    public void releasePages() {
        if (settings.getReadMode() == 1) {
            for (int i = 0; i <= 4; i++) {
                PageLayout page = pages.getRaw(i);
                if (page != null) {
                    page.releaseBitmap();
                }
            }
        } else {
            for (int i = 0; i < pages.size(); i++) {
                PageLayout page = pages.get(i);
                if (page != null) {
                    page.releaseBitmap();
                }
            }
        }
    }

    /**
     * Runs decoratePage on each cached page with the reader's char count; onPageFlipEnd calls it
     * after the reader changes.
     */
    public void refreshPageCaches() {
        if (settings.getReadMode() == 1) {
            for (int i = 0; i <= 4; i++) {
                PageLayout page = pages.getRaw(i);
                if (page != null) {
                    pageManager.decoratePage(page, ((PagingTextReader) reader).getCharCount());
                }
            }
        } else {
            for (int i = 0; i < pages.size(); i++) {
                PageLayout page = pages.get(i);
                if (page != null) {
                    pageManager.decoratePage(page, ((PagingTextReader) reader).getCharCount());
                }
            }
        }
    }

    /**
     * Flip mode lays out all slots again. Scroll mode lays out only the top page and its two
     * neighbours, wrapping around the list. Example: with 5 pages, index 0 pairs with 4 and 1, and
     * index 4 pairs with 3 and 0. With one page, the same page is laid out three times.
     */
    public void preparePages() {
        if (settings.getReadMode() == 1) {
            redrawPages();
        } else {
            int current = getCurPageIndex();
            int prevPost = current - 1;
            if (prevPost < 0) {
                prevPost = pages.size() - 1;
            }
            int nextPost = current + 1;
            if (nextPost > pages.size() - 1) {
                nextPost = 0;
            }
            if (pages.get(current) != null) {
                boolean lastPage = pages.get(current).isRendererReady();
                pages.get(current).reset();
                if (pages.get(current).hasNotes()) {
                    pageManager.drawBookmarks(pages.get(current), bookProvider.getBookIndex());
                }
                pages.get(current).setPaint(textPaint);
                pages.get(current).setLocked(lastPage);
                pageManager.relayout(pages.get(current), ((PagingTextReader) reader).getCharCount());
            }
            if (pages.get(prevPost) != null) {
                boolean lastPage = pages.get(prevPost).isRendererReady();
                pages.get(prevPost).reset();
                if (pages.get(prevPost).hasNotes()) {
                    pageManager.drawBookmarks(pages.get(prevPost), bookProvider.getBookIndex());
                }
                pages.get(prevPost).setPaint(textPaint);
                pages.get(prevPost).setLocked(lastPage);
                pageManager.relayout(pages.get(prevPost), ((PagingTextReader) reader).getCharCount());
            }
            if (pages.get(nextPost) != null) {
                boolean lastPage = pages.get(nextPost).isRendererReady();
                pages.get(nextPost).reset();
                if (pages.get(nextPost).hasNotes()) {
                    pageManager.drawBookmarks(pages.get(nextPost), bookProvider.getBookIndex());
                }
                pages.get(nextPost).setPaint(textPaint);
                pages.get(nextPost).setLocked(lastPage);
                pageManager.relayout(pages.get(nextPost), ((PagingTextReader) reader).getCharCount());
            }
        }
    }

    /**
     * Starts the background task that lays out the first pages.
     *
     * @param canvas canvas
     */
    public void startDrawTask(Canvas canvas) {
        // Clears the note selection, records the time that onLongPress waits on, and hands the
        // canvas to a DrawThread that lays out the first pages off the UI thread.
        drawFinished = false;
        lastDrawTime = System.currentTimeMillis();
        noteDrawer.endSelection(false); // 清除笔记选中文字集合
        noteTouched = false;
        new DrawThread(this, canvas).start();
    }

    /**
     * Counts how many title lines fit, capped at 3. Title paint height and spacing are subtracted
     * from the usable height, and the rest is divided by one title line. Example: height 2000,
     * bars 100 and 100, header 30, bottom margin 20, textSize 40, scale 1.2, spacing 10, full
     * screen in flip mode give (1687 - 40) / 58 = 28, capped to 3.
     */
    private int computeLineCount() {
        DisplayMetrics metrics = this.displayMetrics;
        float scale = getTitleTextScale();
        // 最大view高度-顶部空间-pagerBar背景-bottomMargin-标题到正文间隔-标题高度
        int readHeight = (int) (metrics.heightPixels - ReadProgressTracker.getInstance().getTopBarHeight()
                - ReadProgressTracker.getInstance().getBottomBarHeight() - headerHeight
                - (settings.getReadMode() == 0 ? AppUtils.dipToPx(10.0F) : 0) - bottomMargin
                - textSize * scale * 0.4F - textSize * scale * 0.9F) - textSize;
        int curLine = (int) ((!settings.isFullScreen()
                ? readHeight - StatusBarHelper.resolveStatusBarHeight((Activity) context)
                : readHeight) / (textSize * scale + lineSpacing));
        return curLine > 3 ? 3 : curLine;
    }

    /**
     * Points the animator's pair at slot 2 and at slot 1 or slot 3 by turnDirection; any other
     * direction leaves the turn page as it was. The lock is tried only when free, so a busy lock
     * skips the refresh.
     */
    private void updatePageRefs() {
        if (!pageLock.isLocked()) {
            pageLock.lock();
            try {
                if (turnDirection == 1) {
                    turnPageLayout = pages.getRaw(1);
                } else if (turnDirection == 2) {
                    turnPageLayout = pages.getRaw(3);
                }
                currentPageLayout = pages.getRaw(2);
            } catch (Exception ex) {
                Logger2.error(ex);
            } finally {
                pageLock.unlock();
            }
        }
    }

    /**
     * Scroll-mode highlight, one rectangle per row. The row count uses integer division, so a
     * height of 150 with 50 px rows gives 3. Rows up to 5 px above the top snap to it. Rows
     * further up are skipped but still advance, and drawing stops at the screen bottom. The first
     * row starts at selStartX, later rows at leftMargin, and the last row ends at selEndX.
     */
    private void drawSelectionRows(Canvas canvas) {
        if (isSelectionValid()) {
            Paint p = new Paint();
            p.setColor(ApplicationInit.getHighlightColors()[ReaderSettings.getInstance().getColorStyle()]);
            p.setAlpha(150);
            Paint.FontMetrics font = textPaint.getFontMetrics();
            float fontHeight = font.bottom - font.top;
            int selCount = (int) (selEndY - selStartY) / (textSize + lineSpacing);
            float lineHeight = textSize + lineSpacing / 2;
            float selStartXCopy = this.selStartX;
            float top = selStartY + getPaddingTop() + (fontHeight - textSize) / 2.0F;
            float right = pageWidth - rightMargin;
            for (int i = 0; i < selCount; i++) {
                if (top < getPaddingTop() && top > getPaddingTop() - 5) {
                    top = getPaddingTop();
                } else {
                    if (top < getPaddingTop()) {
                        top = textSize + lineSpacing + top;
                        selStartXCopy = leftMargin;
                        continue;
                    }
                    if (top >= screenHeight + getPaddingTop()) {
                        return;
                    }
                    // The last visible row is cut to end at the bottom of the text area.
                    if (top + lineHeight > screenHeight + getPaddingTop()) {
                        lineHeight = screenHeight + getPaddingTop() - top;
                    }
                }
                if (i == selCount - 1) {
                    right = selEndX;
                }
                if (right > pageWidth - rightMargin) {
                    right = pageWidth - rightMargin;
                }
                canvas.drawRect(selStartXCopy - 2.0F, top, right, top + lineHeight, p);
                selStartXCopy = leftMargin;
                top = textSize + lineSpacing + top;
            }
        }
    }

    /**
     * Flip-mode highlight. It works like drawSelectionRows but shifts by the page shadow bounds
     * and by pageGap, and it measures from slot 2's start below the top bar.
     */
    private void drawSelectionColumns(Canvas canvas) {
        if (isSelectionValid()) {
            Paint p = new Paint();
            p.setColor(ApplicationInit.getHighlightColors()[ReaderSettings.getInstance().getColorStyle()]);
            Paint.FontMetrics font = textPaint.getFontMetrics();
            float fontHeight = font.bottom - font.top;
            int selCount = (int) (selEndY - selStartY) / (textSize + lineSpacing);
            // A row count that misses a whole number by less than 0.001 is rounded up. Example:
            // 149.96 / 50 = 2.9992 draws 3 rows, not 2.
            if ((selEndY - selStartY) / (textSize + lineSpacing) % 1.0F > 0.999) {
                selCount++;
            }
            float selStartXCopy = selStartX - pageGap;
            float top = selStartY + (fontHeight - textSize) / 2.0F;
            float right = pageWidth + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - rightMargin;
            float pTop = getPaddingTop();
            if (settings.getReadMode() == 1 && pages.getRaw(2) != null) {
                pTop = pages.getRaw(2).getStartY() + ReadProgressTracker.getInstance().getTopBarHeight() + pTop;
            }
            for (int i = 0; i < selCount; i++) {
                float lineHeight = textSize + lineSpacing / 2;
                // 5px 容差
                if (top < pTop && top > pTop - 5.0F) {
                    top = pTop;
                } else {
                    if (top < pTop) {
                        top = textSize + lineSpacing + top;
                        selStartXCopy = 0.0F;
                        continue;
                    }
                    // Stops at the screen bottom or once a row would run past the content height.
                    if (top >= screenHeight || textSize + top > contentHeight + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().top) {
                        return;
                    }
                }
                if (i == selCount - 1) {
                    right = selEndX + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left;
                }
                if (right > pageWidth + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - rightMargin) {
                    right = pageWidth + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - rightMargin;
                }
                if (selStartXCopy < leftMargin + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - 2) {
                    selStartXCopy = leftMargin + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - 2;
                }
                canvas.drawRect(selStartXCopy, top, right, lineHeight + top, p);
                selStartXCopy = leftMargin + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left - 2;
                if (selStartXCopy > pageGap) {
                    selStartXCopy -= (float) pageGap;
                }
                top = textSize + lineSpacing + top;
            }
        }
    }

    /**
     * Maps a tap y to the line under it and wraps it with the row height textSize + lineSpacing +
     * paragraph spacing. It returns null without pages, or when the page hit has no lines. A line
     * index past the page's end is clamped to its last line.
     */
    com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextLine getLineAt(float clickY) {
        int line = 0;
        com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextLine info;
        if (pages == null) {
            info = null;
        } else {
            TextLine nsl;
            if (ReaderSettings.getInstance().getReadMode() == 0) {
                PageOffset offset = panelCallback.getPositionAt(clickY + getPaddingTop(), false);
                PageLayout page = pages.get(offset.index);
                if (page == null || page.getLines() == null || page.getLines().size() == 0) {
                    return null;
                }
                if (offset.index > pages.size()) {
                    return null;
                }
                // An empty page hit in scroll mode falls back to the page before it.
                if (page.getLines().size() == 0 && offset.index != 0) { // 竖向滑动，出界，取上一页最后一行
                    page = pages.get(offset.index - 1);
                }
                int located = page.findPosition(offset.offset, settings.getParagraphSpacing(), textSize + lineSpacing).paragraphIndex;
                if (located >= 0) {
                    line = located;
                }
                int index = line >= page.getLines().size() ? page.getLines().size() - 1 : line;
                nsl = page.getLines().get(index);
            } else {
                float dy = clickY - getPaddingTop();
                PageLayout page = pages.getRaw(2);
                if (page == null || page.getLines() == null || page.getLines().size() == 0) {
                    return null;
                }
                int located = page.findPosition(dy, settings.getParagraphSpacing(), textSize + lineSpacing).paragraphIndex;
                if (located >= 0) {
                    line = located;
                }
                int index = line >= page.getLines().size() ? page.getLines().size() - 1 : line;
                nsl = page.getLines().get(index);
            }
            info = nsl == null ? null : new com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextLine(this, nsl.selected,
                    textSize + lineSpacing + settings.getParagraphSpacing(), nsl.getText());
        }
        return info;
    }

    /**
     * Works out the text area from the current view size and settings. screenHeight is the view
     * height less the bottom bar, top padding, bottom margin and, outside full screen, the status
     * bar. Example: 2000 - 100 - 30 - 20 - 60 = 1790 in scroll mode. Flip-mode pages are narrower
     * by the shadow's left and right bounds.
     */
    final void initLayout() {
        applyPaintSettings();
        loadLineSpacing();
        DisplayMetrics m = this.displayMetrics;
        Rect bg = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds();
        screenHeight = (lastHeight != 0 ? lastHeight : viewHeightOverride != -1 ? viewHeightOverride
                : this.displayMetrics.heightPixels) - bottomBarHeight - getPaddingTop() - bottomMargin;
        if (!settings.isFullScreen()) {
            screenHeight -= StatusBarHelper.resolveStatusBarHeight((Activity) context);
            // One device model, matched on Build.MODEL, loses a further fixed number of pixels: 60
            // outside full screen and 29 in it.
            if (Build.MODEL.equals("Kindle Fire")) {
                screenHeight -= 60;
            }
        } else if (Build.MODEL.equals("Kindle Fire")) {
            screenHeight -= 29;
        }
        if (settings.getReadMode() == 0) {
            pageWidth = viewWidthOverride == -1 ? m.widthPixels : viewWidthOverride;
            contentHeight = screenHeight - 2;
        } else {
            pageWidth = (viewWidthOverride == -1 ? m.widthPixels : viewWidthOverride) - bg.left - bg.right;
            contentHeight = screenHeight;
        }
        // A new layout config is built from the paint, so it carries the text size that
        // applyPaintSettings has just set.
        layoutConfig = new TextLayoutConfig(textPaint, pageWidth, settings.getPageGap());
        computeStateBarRect();
        computePaddingTopRect();
    }

    private void initPaintFlags() {
        textPaint.setSubpixelText(true);
        textPaint.setAntiAlias(true);
    }

    /**
     * Applies the current theme colors to the text and title paints.
     */
    public void applyNightMode() {
        // Applies the current theme's primary font color to the body paint and, when it exists, to
        // the title paint.
        Theme theme = ThemePreferences.getCurrentTheme();
        textPaint.setColor(theme.getFontColorPrimary());
        Paint paint = ReadProgressTracker.getInstance().getTitlePaint();
        if (paint != null) {
            paint.setColor(theme.getFontColorPrimary());
        }
    }

    /**
     * Sets up the body paint from the settings: size, typeface, and fake bold and a -0.3 skew when
     * the bold or italic style is set. It then builds a separate title paint scaled by
     * getTitleTextScale for the progress tracker.
     */
    public void applyPaintSettings() {
        textSize = Float.valueOf(displayMetrics.scaledDensity * settings.getTextSize() + 0.5F).intValue();
        textPaint.setTextSize(textSize);
        textPaint.setSubpixelText(true);
        textPaint.setStrokeWidth(1.0F);
        textPaint.setColor(ThemePreferences.getCurrentTheme().getFontColorPrimary());
        textPaint.setTypeface(TypefaceConfig.loadTypeface(settings.getFontName()));
        if (settings.getBoldStyle() != null) {
            textPaint.setFakeBoldText(true);
        } else {
            textPaint.setFakeBoldText(false);
        }
        if (settings.getItalicStyle() != null) {
            textPaint.setTextSkewX(-0.3F);
        } else {
            textPaint.setTextSkewX(0.0F);
        }
        // 标题的字号一般要比正文的大一些
        float scale = getTitleTextScale();
        Paint titlePaint = new Paint(textPaint);
        titlePaint.setTextSize((int) (scale * textSize));
        ReadProgressTracker.getInstance().setTitlePaint(titlePaint);
    }

    /**
     * @return 获取标题字体的缩放比例
     */
    public float getTitleTextScale() {
        return settings.getTextSize() * 1.2F > 60.0F
                ? (float) Float.valueOf(displayMetrics.scaledDensity * 60.0F + 0.5F).intValue() / textSize
                : 1.2F;
    }

    public final boolean isNoteSelecting() {
        return noteDrawer == null ? false : noteDrawer.isMagnifierEnabled();
    }

    /**
     * Reacts to a new measured size, ignoring zero sizes. The new height replaces
     * viewHeightOverride, and the shared background bitmap is rebuilt when its size no longer
     * matches the view.
     */
    private void checkSizeChange() {
        int height = getHeight();
        int width = getWidth();
        if (width != 0 && height != 0 && (width != lastWidth || height != lastHeight)) {
            lastHeight = height;
            lastWidth = width;
            viewHeightOverride = lastHeight;
            PageBackground bg = PageBackground.getInstance();
            Bitmap backgroundBitmap = bg.getBitmap();
            if (backgroundBitmap != null
                    && (backgroundBitmap.getHeight() != lastHeight || backgroundBitmap.getWidth() != lastWidth)) {
                bg.prepareBackground(getContext(), lastWidth, lastHeight);
            }
        }
    }

    /**
     * In scale mode the background bitmap is drawn through scaleMatrix on a plain color, turned
     * 270 degrees when the canvas is wider than tall. Otherwise the background is drawn, then a
     * pending or cached page. If no pending page was drawn, the laid-out pages follow, with
     * selection and note marks drawn beneath them. ready is set at the end of every pass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before initialize, while the chapter still loads.
        if (settings == null) {
            return;
        }
        checkSizeChange();
        initPaintFlags();
        if (scaleMode && scaleMatrix != null) {
            if (settings.isDayMode()) {
                canvas.drawColor(Color.WHITE);
            } else {
                canvas.drawColor(Color.BLACK);
            }
            if (scaleBitmap == null) {
                scaleBitmap = PageBackground.getInstance().getBitmap();
            }
            if (!BitmapUtils.isBitmapInvalid(scaleBitmap)) {
                canvas.save();
                if (canvas.getWidth() > canvas.getHeight()) {
                    canvas.rotate(270.0F, scaleBitmap.getWidth() / 2, scaleBitmap.getWidth() / 2);
                }
                canvas.drawBitmap(scaleBitmap, scaleMatrix, textPaint);
                canvas.restore();
            }
        } else {
            PageBackground.getInstance().draw(canvas); // 绘制背景图片
            // A drawn pending page ends the pass. A preview, or a finished chapter switch, shows
            // only the background.
            if (!drawPendingPage(canvas) && !previewMode && chapterSwitchState != SWITCH_DONE) {
                boolean posChanged;
                // posChanged is true during a chapter switch whose two layouts are set. The
                // animation is then drawn even when pages is empty.
                if (chapterSwitchState != SWITCH_PREV && chapterSwitchState != SWITCH_NEXT
                        || currentPageLayout == null || turnPageLayout == null) {
                    if (pages == null || reader == null || chapterSwitchState == SWITCH_DONE) {
                        return;
                    }
                    posChanged = false;
                } else {
                    posChanged = true;
                }
                if (screenHeight == -1 || layoutConfig == null) {
                    initLayout();
                }
                // No pages and text not yet at its end. A running load is checked again in 100 ms;
                // otherwise a background layout starts.
                if (isPagesEmpty() && !pageReady) {
                    if (pageLoading) {
                        postInvalidateDelayed(100L);
                    } else {
                        startDrawTask(canvas);
                    }
                    pendingRedraw = true;
                } else if (!posChanged && isPagesEmpty()) {
                    pendingRedraw = true;
                } else {
                    if (isSelectionValid()) {
                        if (settings.getReadMode() == 0) {
                            drawSelectionRows(canvas);
                        } else {
                            drawSelectionColumns(canvas);
                        }
                    }
                    if (isNoteSelecting()) {
                        if (settings.getReadMode() == 0) {
                            noteDrawer.drawHighlights(canvas);
                        } else {
                            noteDrawer.drawNotes(canvas, pageCharCount);
                        }
                    }
                    // This is the same class lock that advancePage and retreatPage hold while they
                    // change the list, so a page cannot be dropped or added mid-draw.
                    synchronized (TextLayoutConfig.class) {
                        if (settings.getReadMode() == 0) {
                            drawScrollPages(canvas);
                        } else {
                            drawSlidePages(canvas);
                        }
                    }
                    // Scroll mode paints background over the header strip and the bottom state
                    // bar, hiding text that scrolls under them.
                    if (settings.getReadMode() == 0) {
                        if (headerHeight != 0) {
                            PageBackground.getInstance().drawRect(canvas, getPaddingTopBarRect());
                        }
                        PageBackground.getInstance().drawRect(canvas, getStateBarRect());
                    }
                    pendingRedraw = true;
                    if (percentDirty && !scrollBlocked) {
                        drawFinishHandler.sendEmptyMessageDelayed(0, 50L);
                        percentDirty = false;
                    }
                    if (!drawnOnce) {
                        waiting = false;
                        // Only the first full draw notifies the init handler and clears waiting.
                        initFinishHandler.sendEmptyMessage(60633);
                        drawnOnce = true;
                    }
                }
            }
        }
        ready = true;
    }

    /**
     * Lays out the page at the current reading position again after a setting change, for onDraw
     * to show through drawPendingPage. The synchronized block only guards the busy flag: a second
     * call while the last page is undrawn is deferred. A font change also resets TextLayoutConfig
     * and the text size. An IOException frees the flag again.
     */
    public void rebuildPendingPage(boolean fontChanged) {
        synchronized (this) {
            this.fontChanged = fontChanged;
            if (!layoutIdle) {
                pendingRedrawDeferred = true;
                return;
            }
            layoutIdle = false;
        }
        loadLineSpacing();
        try {
            if (this.fontChanged) {
                TextLayoutConfig.reset();
                updateTextSize();
            }
            pageManager.init(pageCache, layoutConfig, textPaint, contentHeight, bookProvider, pageWidth);
            // An earlier pending page that was never applied goes to the page cache before being
            // replaced.
            if (pendingPage != null) {
                pageCache.setCurrentPage(pendingPage);
                pendingPage = null;
            }
            // The reader is seeked to the start of the top line, in scroll or flip terms, and the
            // new page is laid out from the char index there.
            if (settings.getReadMode() == 0) {
                reader.seek(getReadLocation(), true);
                pendingPage = pageManager.layoutNextPage(getHeight(), bookProvider.getBookIndex(), null, getIndex());
            } else {
                reader.seek(getShowLocation_h(), true);
                pendingPage = pageManager.layoutNextPage(getHeight(), bookProvider.getBookIndex(), null, getIndex_h());
            }
            invalidate();
        } catch (IOException e) {
            e.printStackTrace();
            layoutIdle = true;
        }
    }

    /**
     * Lays out the first page from the position setOffset moved the reader to, then its
     * neighbours. With openAtEnd (once) the pages are laid out on to the text's last page, as
     * paging forward shows it, and that page is the one shown; in scroll mode the view steps on
     * from the start a screen at a time, as a tap forward does, to the screen the walk ends on.
     */
    final void layoutFirstPages() {
        try {
            pendingPage = pageManager.layoutNextPage(getHeight(), bookProvider.getBookIndex(), null, charOffset);
            // Flip mode with openAtEnd lays out page after page until one reports it ends the
            // text. A null or empty next page also stops the walk.
            while (openAtEnd && settings.getReadMode() == 1 && pendingPage != null && !pendingPage.isRendererReady()) {
                PageLayout next = pageManager.layoutNextPage(getHeight(), bookProvider.getBookIndex(), pendingPage, charOffset);
                if (next == null || next.getLines().size() == 0) {
                    break;
                }
                pendingPage = next;
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        // The page found is put in place, along with its neighbours.
        applyPendingPage();
        // Scroll mode: pages laid out two screens past the top, then the step a tap forward makes,
        // until the end of the text is in view or a step no longer moves (positions less
        // pageOffsetAccum, which a page dropped from the front adds to drawYStart).
        float y = 1;
        while (openAtEnd && settings.getReadMode() == 0 && y != drawYStart - pageOffsetAccum && !isLastPageReached()) {
            // Adds a page while fewer than two screens of text lie below the view top and the end
            // has not been laid out.
            if (!pageReady && drawYStart - 2 * screenHeight < -sumPageHeight(pages.size()) && advancePage() != null) {
                continue;
            }
            y = drawYStart - pageOffsetAccum;
            drawYStart = scrollRunnable.calcYToScoll(true);
        }
        openAtEnd = false;
    }

    /**
     * Puts pendingPage in place and lays out its neighbours. Nothing happens without one.
     * pageLoading stays true throughout, so scrolls and redraws see the load. fontChanged is
     * cleared once the pages are in.
     */
    public synchronized void applyPendingPage() {
        if (pendingPage != null) {
            pageLoading = true;
            // Flip mode: slot 2 gets the pending page, slots 3 and 4 are laid out after it, and
            // slots 1 and 0 before it.
            if (settings.getReadMode() == 1) {
                pages.setRaw(pendingPage, 2);
                layoutNextPage(2);
                layoutNextPage(3);
            } else {
                // Scroll mode restarts the list at the pending page. Two pages are added after it
                // and two before it, which reaches the five-page maximum. A pending page that ends
                // its text (a chapter that fits it) sets pageReady, as advancePage does for the last.
                pages.clear();
                drawYStart = -pendingPage.getStartY();
                pageOffsetAccum = 0;
                scrollRunnable.backFrom = 0;
                pageReady = pendingPage.isRendererReady();
                pages.addLast(pendingPage);
                advancePage();
                advancePage();
            }
            if (settings.getReadMode() == 0) {
                retreatPage();
                retreatPage();
            } else {
                startChapterLoad(2);
                startChapterLoad(1);
            }
            pageLoading = false;
            pendingPage = null;
            fontChanged = false;
        }
    }

    public boolean isDrawBookCache() {
        return drawBookCache;
    }

    public boolean hasPendingPage() {
        return pendingPage != null;
    }

    /**
     * @param canvas to be draw
     * @return true if the pending page was drawn
     */
    private boolean drawPendingPage(Canvas canvas) {
        // Draws the pending page if there is one, then marks layout idle and replays a deferred
        // rebuild. Otherwise, while nothing is laid out (or in preview), it draws the cached first
        // page for this book path. The first such draw hides the waiting view, notifies the init
        // handler and sets the title. It returns false after a cache draw, so onDraw still goes
        // on.
        boolean drawDone;
        if (pendingPage != null) {
            if (settings.isSimpleLayout()) {
                pendingPage.drawPage(canvas, headerHeight, textPaint);
            } else {
                Rect padding = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds();
                pendingPage.drawRange(canvas, com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.offsetByShadow(padding.left), padding.top, textPaint);
            }
            if (!layoutIdle) {
                layoutIdle = true;
                if (pendingRedrawDeferred) {
                    pageChangeHandler.sendEmptyMessage(1);
                    pendingRedrawDeferred = false;
                }
            }
            drawDone = true;
        } else {
            if (drawBookCache && (previewMode || isPagesEmpty() && !pageReady)) {
                BookInfo bookCacheTask = BookCacheManager.getInstance().getCurrent();
                // An empty bookPath accepts any cached file. Otherwise the cached layout's key
                // must equal the path.
                if (bookCacheTask != null && bookCacheTask.isFileCached()
                        && (TextUtils.isEmpty(bookPath) || bookCacheTask.getLayout().getKey().equals(bookPath))) {
                    TextPage cacheData = bookCacheTask.getLayout().getPage();
                    if (cacheData != null) {
                        Rect padding = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds();
                        Logger2.log("draw cache ... ");
                        if (!drawnOnce) {
                            ((BaseActivity) context).hideWaiting();
                            Logger2.log("draw cache hide ... ");
                            drawnOnce = true;
                            initFinishHandler.sendEmptyMessage(60633);
                            applyPaintSettings();
                            if (bookCacheTask.getLayout().hasTitle()) {
                                ReadProgressTracker.getInstance().setChapterInfo(
                                        bookCacheTask.getLayout().getTitleName(),
                                        bookCacheTask.getLayout().getTitleExtra());
                            }
                        }
                        if (settings.isSimpleLayout()) {
                            cacheData.drawAtY(canvas, headerHeight, textPaint, bookCacheTask.getLayout().hasTitle());
                        } else {
                            cacheData.drawAt(canvas, com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.offsetByShadow(padding.left), padding.top,
                                    textPaint, bookCacheTask.getLayout().hasTitle(), null);
                        }
                    }
                }
            }
            drawDone = false;
        }
        return drawDone;
    }

    /**
     * Both rectangles are built lazily, and initLayout builds them again when the size changes.
     */
    private Rect getStateBarRect() {
        if (stateBarRect == null) {
            computeStateBarRect();
        }
        return stateBarRect;
    }

    private Rect getPaddingTopBarRect() {
        if (paddingTopRect == null) {
            computePaddingTopRect();
        }
        return paddingTopRect;
    }

    /**
     * The strip from the bottom bar's top down to the display bottom. Example: height 2000, bar
     * 100, margin 20 and a 60 px status bar outside full screen give a top of 1820.
     */
    private void computeStateBarRect() {
        DisplayMetrics m = this.displayMetrics;
        int barTop = m.heightPixels - bottomBarHeight - bottomMargin;
        int top = !settings.isFullScreen() ? barTop - StatusBarHelper.resolveStatusBarHeight((Activity) context) : barTop;
        stateBarRect = new Rect(0, top, m.widthPixels, m.heightPixels);
    }

    private void computePaddingTopRect() {
        DisplayMetrics m = this.displayMetrics;
        paddingTopRect = new Rect(0, 0, m.widthPixels, headerHeight);
    }

    /**
     * Draws the scroll-mode pages from the top of the list until a screen is filled. Each page is
     * also marked visible when its top lies within two screens of the view top. Example:
     * screenHeight 1790, drawYStart -300 and 1000 px pages: page 0 adds 700 visible px and page 1
     * reaches 1700. Page 2 passes 1790, and the rest are only marked.
     */
    private void drawScrollPages(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, pageWidth, lastHeight - bottomBarHeight);
        int visibleRange = (screenHeight + bottomBarHeight) * 2;
        float drawnHeight = 0.0F;
        float pagesTop = 0.0F;
        firstVisibleIndex = -1;
        secondVisibleIndex = -1;
        int i = 0;
        while (i < 5) {
            // A null slot ends drawing. Visibility is still set for the pages after it.
            if (pages.get(i) == null) {
                for (int j = i + 1; j < 5; j++) {
                    if (pages.get(j) != null) {
                        float height = pages.get(j).getHeight((float) textSize);
                        if (drawYStart + pagesTop >= 0.0F && drawYStart + pagesTop <= visibleRange) {
                            pages.get(j).setVisible(true);
                        } else {
                            pages.get(j).setVisible(false);
                        }
                        pagesTop += height;
                    }
                }
                break;
            }
            float height = pages.get(i).getHeight((float) textSize);
            // A page is drawn only when its text, ending endY below its top (past its height, as
            // its rows start startY down), lies below the view top.
            if (drawYStart > -(pagesTop + pages.get(i).getEndY())) {
                pages.get(i).drawPage(canvas, drawYStart + pagesTop + headerHeight, textPaint);
                if (drawYStart + pagesTop >= 0.0F && drawYStart + pagesTop <= visibleRange) {
                    pages.get(i).setVisible(true);
                } else {
                    pages.get(i).setVisible(false);
                }
                // The first page drawn counts only the part below the top, since its top offset is
                // negative.
                if (drawYStart + pagesTop < 0.01) {
                    drawnHeight = pages.get(i).getHeight((float) textSize) + (drawYStart + pagesTop) + drawnHeight;
                } else {
                    drawnHeight = pages.get(i).getHeight((float) textSize) + drawnHeight;
                }
                if (firstVisibleIndex == -1) {
                    firstVisibleIndex = i;
                } else if (secondVisibleIndex == -1) {
                    secondVisibleIndex = i;
                }
            } else if (drawYStart + pagesTop >= 0.0F && drawYStart + pagesTop <= visibleRange) {
                pages.get(i).setVisible(true);
            } else {
                pages.get(i).setVisible(false);
            }
            pagesTop += height;
            if (!(drawnHeight > screenHeight - 0.01)) {
                i++;
                continue;
            }
            // the screen is filled: only update visibility of the remaining pages
            for (int j = i + 1; j < 5; j++) {
                if (pages.get(j) != null) {
                    float nextHeight = pages.get(j).getHeight((float) textSize);
                    if (drawYStart + pagesTop >= 0.0F && drawYStart + pagesTop <= visibleRange) {
                        pages.get(j).setVisible(true);
                    } else {
                        pages.get(j).setVisible(false);
                    }
                    pagesTop += nextHeight;
                }
            }
            break;
        }
        canvas.restore();
    }

    /**
     * Flip mode. slot 2 is drawn still unless a chapter switch runs, or a blocked animation or a
     * started drag is under way with input operable. In those cases the PageTurner draws the
     * turning pair. Any throw from the animator cancels the turn and falls back to the still page.
     */
    private void drawSlidePages(Canvas canvas) {
        Rect padding = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds();
        if (settings.isPageAnimationEnabled()) {
            if (chapterSwitchState != SWITCH_PREV && chapterSwitchState != SWITCH_NEXT
                    && (!scrollBlocked && (!turnPending || !turnStarted) || !canOperate())) {
                pages.getRaw(2).drawRange(canvas, com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.offsetByShadow(padding.left), padding.top, textPaint);
            } else {
                try {
                    pageAnimator.setPaint(textPaint);
                    canvas.translate(0.0F, padding.top);
                    pageAnimator.drawPages(canvas, currentPageLayout, turnPageLayout, turnDirection);
                } catch (UnsupportedOperationException e) {
                    cancelTurn();
                    pages.getRaw(2).drawRange(canvas, com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.offsetByShadow(padding.left), padding.top,
                            textPaint);
                    Logger2.error(e);
                } catch (Throwable e) {
                    cancelTurn();
                    pages.getRaw(2).drawRange(canvas, com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.offsetByShadow(padding.left), padding.top,
                            textPaint);
                    Logger2.error(e);
                }
            }
        } else if (pages.getRaw(2) != null) {
            pages.getRaw(2).drawRange(canvas, com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.offsetByShadow(padding.left), padding.top, textPaint);
        }
    }

    /**
     * In scroll mode this returns the cached page at the view top.
     */
    public PageLayout getCurrentPage() {
        // Flip mode always answers slot 2.
        return settings.getReadMode() == 0 ? pages.get(getCurPageIndex()) : pages.getRaw(2);
    }

    /**
     * Scroll mode counts the list, and flip mode checks only slot 2.
     */
    public boolean isPagesEmpty() {
        PageLayout curPage = pages.getRaw(2);
        return settings.getReadMode() == 0 && pages.size() == 0 || settings.getReadMode() == 1 && curPage == null;
    }

    public void loadPrevChapter(int idx, Handler handler) {
        // A load asked for while another runs is dropped; the flag is taken here, not when the
        // worker starts, so a worker that starts late never adds its pages after the other's.
        if (running.compareAndSet(false, true))
            new LayoutThread(this, idx, handler).start();
    }

    /**
     * The full view height that initLayout subtracted from screenHeight, restored: bar, margin,
     * status bar and top padding added back. Example: 1790 + 100 + 20 + 60 + 30 = 2000.
     */
    final int getPageHeight() {
        int phHeight;
        if (settings.getReadMode() == 1) {
            phHeight = 0;
        } else {
            phHeight = getPaddingTop();
        }
        if (!settings.isFullScreen()) {
            phHeight += screenHeight + bottomBarHeight + bottomMargin
                    + StatusBarHelper.resolveStatusBarHeight((Activity) context);
        } else {
            phHeight += screenHeight + bottomBarHeight + bottomMargin;
        }
        return phHeight;
    }

    /**
     * 【竖滑动】 缓存中加入下一页
     *
     * @return 页面
     */
    final synchronized PageLayout advancePage() {
        // Lays out the page after the last cached one and appends it, unless the end of the text
        // is already laid out. A full list of five drops its first page first. drawYStart grows by
        // that page's height so the same text stays on screen. Example: -2500 with a 1000 px page
        // dropped gives -1500. The page that ends the text sets pageReady and sends drawHandler
        // message 1.
        PageLayout pageBitmapOld = null;
        if (!pageReady && pages != null && pageManager != null) {
            pageManager.setSearchKeyword(keywords);
            Logger2.log("pageBitmaps.size() " + pages.size());
            if (pages.size() >= 5) {
                synchronized (TextLayoutConfig.class) {
                    PageLayout legacy = pages.removeFirst(); // 移除首个页面
                    legacy.setPageLimit(contentHeight);
                    drawYStart += legacy.getHeight((float) textSize);
                    pageOffsetAccum = (int) (pageOffsetAccum + legacy.getHeight((float) textSize));
                    pageCache.setCurrentPage(legacy);
                }
            }
            cacheExhausted = false;
            PageLayout lastpage = pages.peekLast();
            // The new page continues the chapter of the last page. An empty list uses the
            // provider's current chapter.
            int chapterIndex = lastpage != null ? lastpage.getPageIndex() : bookProvider.getBookIndex();
            pageBitmapOld = pageManager.layoutNextPage(getPageHeight(), chapterIndex, lastpage, charOffset);
            if (pageBitmapOld != null) {
                synchronized (TextLayoutConfig.class) {
                    if (pageBitmapOld.isRendererReady()) {
                        pageReady = true;
                        pendingRedraw = true;
                        pageLoading = false;
                        drawHandler.sendEmptyMessage(1);
                    }
                    pages.addLast(pageBitmapOld);
                }
            }
        }
        return pageBitmapOld;
    }

    /**
     * Shares the running flag with loadPrevChapter, so only one of their workers runs at a time.
     */
    public void loadNextChapter(int idx, Handler handler) {
        if (running.compareAndSet(false, true))
            new RefreshThread(this, idx, handler).start();
    }

    /**
     * Lays out the page before the first cached one and puts it in front, unless the start is
     * known to be reached. drawYStart moves up by the new page's height, and pageOffsetAccum by
     * the same amount, so the view stays on the same text. A first page at the chapter start only
     * marks the start reached.
     */
    final synchronized void retreatPage() {
        if (!cacheExhausted && pages != null) {
            if (pageManager.isAtChapterStart(pages.peekFirst())) {
                cacheExhausted = true;
            } else {
                pageManager.setSearchKeyword(keywords);
                PageLayout pageBitmapOld;
                synchronized (TextLayoutConfig.class) {
                    // A full list drops its last page, so the pages after it are left to
                    // advancePage again.
                    if (pageCache.turnBackward()) {
                        pageReady = false;
                    }
                    pageBitmapOld = pageManager.layoutPrevPage(getPageHeight(), lineSpacing, pages.peekFirst());
                    // No layout, or an empty one, means nothing precedes the first page. It is
                    // recycled and the list is left as it was.
                    if (pages == null || pageBitmapOld == null || pageBitmapOld.getLines() != null && pageBitmapOld.getLines().size() <= 0) {
                        cacheExhausted = true;
                        if (pages != null && pageBitmapOld != null) {
                            pageBitmapOld.clearAll();
                        }
                        return;
                    }
                    pages.addFirst(pageBitmapOld);
                    drawYStart -= pageBitmapOld.getHeight((float) textSize);
                    pageOffsetAccum = (int) (pageOffsetAccum - pageBitmapOld.getHeight((float) textSize));
                }
                // A page at the start of the text (past a byte-order mark or a UMD's head) marks
                // the backward side exhausted.
                if (pageBitmapOld == null || pageManager.isAtChapterStart(pageBitmapOld)) {
                    cacheExhausted = true;
                    pageLoading = false;
                    drawHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    /**
     * Moves one page forward. Scroll mode scrolls one screen through scrollRunnable; an empty list
     * sends tool message 1 and returns false. Flip mode refuses when slot 3 has no lines, sending
     * message 1 and clearing the turn flags, and also while an animation blocks input. true means
     * a scroll was started.
     */
    public boolean nextPage() {
        boolean updated;
        if (pages == null) {
            updated = false;
        } else {
            switch (settings.getReadMode()) {
                case 0:
                    if (pages.size() == 0) {
                        sendToolMessage(1);
                        return false;
                    }
                    scrollRunnable.startScroll(1);
                    break;
                case 1: {
                    PageLayout nextPage = pages.getRaw(3);
                    boolean noNextPage = !(nextPage != null && nextPage.getLines() != null
                            && nextPage.getLines().size() > 0);
                    if (noNextPage) {
                        turnStarted = false;
                        turnPending = false;
                        sendToolMessage(1);
                        return false;
                    }
                    if (pageReady && touchOffset == 0 && noNextPage) {
                        turnStarted = false;
                        turnPending = false;
                        sendToolMessage(1);
                        return false;
                    }
                    if (scrollBlocked) {
                        return false;
                    }
                    scrollRunnable.startScroll(1);
                    break;
                }
                default:
                    break;
            }
            updated = true;
        }
        return updated;
    }

    /**
     * Mirror of nextPage for the previous page. Flip mode checks slot 1 and reports the start with
     * tool message 5.
     */
    public boolean prevPage() throws IOException {
        boolean updated;
        if (pages == null) {
            updated = false;
        } else {
            if (settings.getReadMode() == 1) {
                PageLayout pageBefore = pages.getRaw(1);
                boolean noPageBefore = !(pageBefore != null && pageBefore.getLines() != null
                        && pageBefore.getLines().size() > 0);
                if (noPageBefore) {
                    turnStarted = false;
                    turnPending = false;
                    sendToolMessage(5);
                    return false;
                }
                if (cacheExhausted && touchOffset == 0 && noPageBefore) {
                    turnStarted = false;
                    turnPending = false;
                    sendToolMessage(5);
                    return false;
                }
                if (scrollBlocked) {
                    return false;
                }
            } else if (pages.size() == 0) {
                sendToolMessage(5);
                return false;
            }
            scrollRunnable.startScroll(-1);
            updated = true;
        }
        return updated;
    }

    /**
     * Moves the text by dy unless it is at a boundary, in which case it returns false. Outside the
     * pendingRedraw or pageLoading window it does nothing and returns true.
     */
    public boolean scrollVertically(float dy) {
        boolean result = true;
        if (pendingRedraw || pageLoading) {
            if (tryBoundaryScroll(dy, true)) {
                result = false;
            } else {
                drawYStart -= dy;
                postInvalidate();
            }
        }
        return result;
    }

    /**
     * Scroll-mode finger scroll. Positive dy moves forward, lowering drawYStart. It reports the
     * end with tool message 1 and starts background layout when the view nears either end of the
     * cached pages. It returns false only when a boundary is hit or the last page is reached.
     */
    public boolean scrollByTouch(float dy) {
        if (!pendingRedraw && !pageLoading) {
            return true;
        }
        if (tryBoundaryScroll(dy, true)) {
            return false;
        }
        if (searchPanelShow) {
            Message msg = new Message();
            msg.what = 115;
            toolHandler.sendMessage(msg);
        }
        if (dy > 0.0F) {
            // Already pinned at the last cached page: further forward moves are ignored.
            if (atChapterEnd && (int) drawYStart <= -sumPageHeight(pages.size() - 1)) {
                return true;
            }
            if (dy > 4.0F && cacheExhausted) {
                sendToolMessage(-5);
            }
            // At the end, a move over 4 px, or a scroll-end action of 0, reports it and returns
            // false without moving.
            if (isLastPageReached()) {
                if (dy > 4.0F || ReaderSettings.getInstance().getScrollEndAction() == 0) {
                    sendToolMessage(1);
                    drawHandler.sendEmptyMessage(1);
                }
                return false;
            }
            flipCount++;
            // Fast moves over 30 px, or a top more than 50 px past the second-last page's top, set
            // the count to 2 at once.
            if (flipCount > 2 || dy > 30.0F || drawYStart + sumPageHeight(pages.size() - 2) < -50.0F) {
                flipCount = 2;
            }
            drawYStart -= dy;
            if (pageReady) {
                drawHandler.sendEmptyMessage(0);
                return true;
            }
            // Past the top of the second-last page after two forward moves, a LayoutThread with 2
            // is started in the background.
            if ((int) drawYStart <= -sumPageHeight(pages.size() - 2) && flipCount > 1 && !pageLoading) {
                loadPrevChapter(2, null);
            }
            // On the last cached page the view is pinned to its top and the fling stops until more
            // pages arrive.
            if (getCurPageIndex() == pages.size() - 1) {
                drawYStart = -sumPageHeight(pages.size() - 1);
                fallbackY = (int) drawYStart;
                scrollBlocked = false;
                atChapterEnd = true;
                stopFling();
                drawHandler.sendEmptyMessage(0);
                return true;
            }
            drawHandler.sendEmptyMessage(0);
            return true;
        } else if (dy < 0.0F) {
            atChapterEnd = false;
            if (dy < -4.0F && pageReady) {
                sendToolMessage(-1);
            }
            // At the start of the text the view is pinned to the first page's first row.
            if (drawYStart >= -pages.peekFirst().getStartY() && cacheExhausted) {
                drawYStart = -pages.peekFirst().getStartY();
                scrollBlocked = false;
                stopFling();
                drawHandler.sendEmptyMessage(0);
                return true;
            }
            flipCount--;
            if (flipCount < -2 || dy < -30.0F || drawYStart + sumPageHeight(2) > 50.0F) {
                flipCount = -2;
            }
            drawYStart -= dy;
            // Within the first two pages after two backward moves, a RefreshThread with 1 is
            // started, unless the start is reached.
            if (drawYStart >= -sumPageHeight(2) && flipCount < -1 && !pageLoading) {
                if (cacheExhausted) {
                    drawHandler.sendEmptyMessage(0);
                    return true;
                }
                loadNextChapter(1, null);
            } else if (drawYStart >= -sumPageHeight(1)) {
                if (cacheExhausted) {
                    drawHandler.sendEmptyMessage(0);
                    return true;
                }
                return true;
            }
            drawHandler.sendEmptyMessage(0);
            return true;
        }
        return true;
    }

    /**
     * 计算当前页之前的高度和，不包括当前页
     */
    final float sumPageHeight(int untilPage) {
        float ph = 0.0F;
        if (pages != null) {
            ph = 0.0F;
            for (int i = 0; i < untilPage && i < pages.size(); i++) {
                ph += pages.get(i).getHeight((float) textSize);
            }
        }
        return ph;
    }

    /**
     * Finds the page holding a y in drawYStart terms and the distance into it. Example: heights
     * 1000 and 900 with yOffset -1300 give page 1, offset 300. A y past the last page gives index
     * == size, or, with clamp, the last page at offset 0.
     */
    final PageOffset locatePage(float yOffset, boolean clamp) {
        PageOffset offset = new PageOffset(this);
        int page = 0;
        float y = 0.0F;
        while (page < pages.size() && !(yOffset > -(pages.get(page).getHeight((float) textSize) + y))) {
            y += pages.get(page).getHeight((float) textSize);
            page++;
        }
        if (clamp && page == pages.size()) {
            offset.index = page - 1;
            offset.offset = 0.0F;
            Logger2.warn("can not find page, yOffset=" + yOffset);
        } else {
            offset.index = page;
            offset.offset = -1.0F * (yOffset + y);
            // A fraction above 0.99 gets 0.01 added, so truncating later lands on the next pixel.
            // Example: 299.995 becomes 300.005.
            if (offset.offset - (int) offset.offset + 0.01F > 1.0F) {
                offset.offset += 0.01F;
            }
        }
        return offset;
    }

    /**
     * Checks whether a scroll of dy hits an end of the text, and handles it if so. Flip mode is
     * never handled here. With pages, a backward move at the start pins to the first row, and a
     * forward move at the last page reports the end. Without pages, any move counts as handled.
     * Moves over 4 px stop the fling, and with notify and animations on they send tool message 5
     * or 1.
     */
    boolean tryBoundaryScroll(float dy, boolean notify) {
        boolean handled;
        if (pages != null && settings.getReadMode() == 1) {
            handled = false;
        } else if (pages != null && pages.size() != 0) {
            if (dy < 0.0F && cacheExhausted && drawYStart >= -pages.peekFirst().getStartY()) {
                drawYStart = -pages.peekFirst().getStartY();
                scrollBlocked = false;
                stopFling();
                if (dy < -4.0F && showPageAnim && notify) {
                    sendToolMessage(5);
                }
                handled = true;
            } else if (dy > 0.0F && isLastPageReached()) {
                if (dy > 4.0F || ReaderSettings.getInstance().getScrollEndAction() == 0) {
                    stopFling();
                    if (showPageAnim && notify) {
                        sendToolMessage(1);
                    }
                    drawHandler.sendEmptyMessage(1);
                }
                handled = true;
            } else {
                handled = false;
            }
        } else {
            if (dy < -4.0F) {
                stopFling();
                if (showPageAnim && notify) {
                    sendToolMessage(5);
                }
            }
            if (dy > 4.0F) {
                stopFling();
                if (showPageAnim && notify) {
                    sendToolMessage(1);
                }
            }
            handled = true;
        }
        return handled;
    }

    /** Scroll mode: the start of the text is shown at the top, where tryBoundaryScroll sends tool message 5. */
    public boolean isAtTextStart() {
        return pages == null || pages.size() == 0 || cacheExhausted && drawYStart >= -pages.peekFirst().getStartY();
    }

    /**
     * Flip mode answers pageReady. Scroll mode looks up the point one screen below the view top,
     * corrected by how far the last page's text runs past its height. The end is reached when
     * pageReady is set and that point lies past the list or on an empty last page. A scroll mode
     * with no pages counts as reached.
     */
    public final boolean isLastPageReached() {
        boolean reached = true;
        if (settings.getReadMode() == 1 || pages != null && pages.size() != 0) {
            if (settings.getReadMode() == 1) {
                reached = pageReady;
            } else {
                // The last page's text runs on past its height by what getHeight leaves off.
                PageLayout last = pages.peekLast();
                PageOffset offset = locatePage(drawYStart - screenHeight + last.getEndY() - last.getHeight((float) textSize), false);
                reached = pageReady && (offset.index >= pages.size()
                        || offset.index == pages.size() - 1 && pages.get(pages.size() - 1).getLines().size() == 0);
            }
        }
        return reached;
    }

    /**
     * The value getLineTimestamp gives for the line at the view top. An empty page uses the start
     * of the previous page's last line, and no pages give 0.
     */
    public long getReadLocation() {
        long lPos;
        if (pages != null && pages.size() != 0) {
            PageOffset offset = locatePage(drawYStart, true);
            int page = offset.index;
            if (pages.get(page).getLines().size() == 0) {
                lPos = 0L;
                TextLine last;
                try {
                    last = pages.get(page - 1).getLines().getLast();
                } catch (Exception e) {
                    return lPos;
                }
                lPos = last == null ? 0L : pages.get(page - 1).getLines().getLast().getStartOffset();
            } else {
                PagePosition lp = pages.get(page).findPosition(offset.offset, settings.getParagraphSpacing(),
                        textSize + lineSpacing);
                lPos = pages.get(page).getLineTimestamp(lp.paragraphIndex);
            }
        } else {
            lPos = 0L;
        }
        return lPos;
    }

    /**
     * Like getReadLocation, but a top line that ends its paragraph yields the offset after it.
     */
    public long getNextLineLocation() {
        long lPos;
        if (pages != null && pages.size() != 0) {
            PageOffset offset = locatePage(drawYStart, false);
            int page = offset.index;
            PageLayout pageLayout = pages.get(page);
            if (offset.index <= pages.size() && pageLayout != null) {
                if (pages.get(page).getLines().size() == 0) {
                    lPos = pages.get(page - 1).getLines().getLast().getStartOffset();
                } else {
                    PagePosition lp = pages.get(page).findPosition(offset.offset, settings.getParagraphSpacing(),
                            textSize + lineSpacing);
                    TextLine nsl = pages.get(page).getLines().get(lp.paragraphIndex);
                    lPos = nsl.isParagraphEnd() ? nsl.getNextOffset()
                            : pages.get(page).getLineTimestamp(lp.paragraphIndex);
                }
            } else {
                lPos = 0L;
            }
        } else {
            lPos = 0L;
        }
        return lPos;
    }

    /**
     * Start offset of slot 2's first line, or 0 when slot 2 is empty or missing.
     */
    public long getShowLocation_h() {
        long lPos;
        if (pages == null) {
            lPos = 0L;
        } else {
            lPos = 0L;
            try {
                lPos = pages.getRaw(2).getLines().getFirst().getStartOffset();
            } catch (Exception ex) {
                // no current page or it is empty
            }
        }
        return lPos;
    }

    /**
     * Offset of the line holding char index in slot 2. An empty line list gives no first line to
     * read, so the result stays 0.
     */
    public long getLocationAt(int index) {
        long lPos;
        if (pages == null) {
            lPos = 0L;
        } else {
            lPos = 0L;
            try {
                if (pages.getRaw(2).getLines().size() == 0) {
                    lPos = pages.getRaw(2).getLines().getFirst().getStartOffset();
                } else {
                    int line = pages.getRaw(2).findLineIndex(index);
                    lPos = pages.getRaw(2).getLineTimestamp(line);
                }
            } catch (Exception ex) {
                // no current page or it is empty
            }
        }
        return lPos;
    }

    /**
     * Reading progress as a fraction of the reader's length. Example: an offset of 250000 in
     * 1000000 gives 0.25. Flip mode returns 1 when nothing follows slot 2 and no load runs, and
     * scroll mode returns 1 at the last page. Previews, zero lengths and exceptions give 0.
     */
    public float getShowPercent() {
        float percent;
        try {
            if (previewMode) {
                percent = 0.0F;
            } else {
                long actualOffset = getActualOffset();
                long length;
                if (reader != null) {
                    length = reader.getLength();
                } else {
                    length = 0L;
                }
                if (length != 0L && pages != null) {
                    if (settings.getReadMode() == 1) {
                        PageLayout nextPage = pages.getRaw(3);
                        if (!pageLoading && (nextPage == null || nextPage.getLines() == null
                                || nextPage.getLines().size() == 0)) {
                            return 1.0F;
                        }
                    } else if (pages.peekLast() != null && isLastPageReached()) {
                        return 1.0F;
                    }
                    percent = (float) actualOffset / length;
                } else {
                    percent = 0.0F;
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
            percent = 0.0F;
        }
        return percent;
    }

    /**
     * Char index of the character at the view top. An empty page uses the last character of the
     * page before it. Exceptions keep whatever was found, which is 0 if nothing was.
     */
    public int getIndex() {
        int index = 0;
        try {
            if (pages != null && pages.size() != 0) {
                PageOffset offset = locatePage(drawYStart, false);
                int page = offset.index;
                if (page >= 0 && page < pages.size()) {
                    if (pages.get(page).getLines().size() == 0) {
                        TextLine nsl = pages.get(page - 1).getLines().getLast();
                        index = nsl.getIndex(nsl.getCharCount() - 1);
                    } else {
                        PagePosition o = pages.get(page).findPosition(offset.offset, settings.getParagraphSpacing(),
                                textSize + lineSpacing);
                        index = pages.get(page).getLines().get(o.paragraphIndex).getIndex(o.charOffset);
                    }
                } else {
                    index = 0;
                }
            } else {
                index = 0;
            }
        } catch (Exception e) {
            // page list changed while reading; keep what was found
        }
        return index;
    }

    /**
     * Char index of the character after the one at the top. It falls back to the next line's first
     * character, then the next page's, and 0 when none exists.
     */
    public int getNextLineIndex() {
        int index;
        if (pages != null && pages.size() != 0) {
            PageOffset offset = locatePage(drawYStart, false);
            int page = offset.index;
            if (page >= 0 && page < pages.size()) {
                if (pages.get(page).getLines().size() == 0) {
                    TextLine last = pages.get(page - 1).getLines().getLast();
                    index = last.getIndex(last.getCharCount() - 1);
                } else {
                    PagePosition o = pages.get(page).findPosition(offset.offset, settings.getParagraphSpacing(),
                            textSize + lineSpacing);
                    TextLine nsl = pages.get(page).getLines().get(o.paragraphIndex);
                    if (o.charOffset + 1 < nsl.getCharCount()) {
                        index = nsl.getIndex(o.charOffset + 1);
                    } else if (o.paragraphIndex + 1 < pages.get(page).getLines().size()) {
                        index = pages.get(page).getLines().get(o.paragraphIndex + 1).getIndex(0);
                    } else {
                        if (page + 1 < pages.size()) {
                            PageLayout nextPage = pages.get(page + 1);
                            if (nextPage != null) {
                                LinkedList<TextLine> list = nextPage.getLines();
                                if (list != null && list.size() > 0) {
                                    TextLine first = list.get(0);
                                    if (first != null) {
                                        return first.getIndex(0);
                                    }
                                }
                            }
                        }
                        index = 0;
                    }
                }
            } else {
                index = 0;
            }
        } else {
            index = 0;
        }
        return index;
    }

    /**
     * Uses slot 2's findParaLineHead with 1. A missing page gives 0.
     */
    public int getIndex_h() {
        int index;
        if (pages == null) {
            index = 0;
        } else {
            index = 0;
            try {
                index = pages.getRaw(2).findParaLineHead(1);
            } catch (Exception e) {
                // no current page
            }
        }
        return index;
    }

    public int getIndexAt(int line) {
        int index;
        if (pages == null) {
            index = 0;
        } else {
            index = 0;
            try {
                index = pages.getRaw(2).findParaLineHead(line);
            } catch (Exception e) {
                // no current page
            }
        }
        return index;
    }

    /**
     * Up to 30 characters from slot 2's first line, or "" when there is no page or it throws.
     */
    public String getHeadString_h() {
        String txt;
        if (pages == null) {
            txt = "";
        } else {
            PageLayout pag = pages.getRaw(2);
            if (pag != null) {
                try {
                    TextLine nsl = pag.getLines().get(0);
                    txt = nsl.getText(nsl.getStartIndex());
                    if (txt.length() > 30) {
                        txt = txt.substring(0, 30);
                    }
                } catch (Exception ex) {
                    Logger2.printStack(ex);
                    txt = "";
                }
            } else {
                txt = "";
            }
        }
        return txt;
    }

    /**
     * Up to 30 characters of text from the position at the view top, or "" without a page or lines
     * there.
     */
    public String getHeadString() {
        String txt;
        if (pages != null && pages.size() != 0) {
            PageOffset offset = locatePage(drawYStart, false);
            int page = offset.index;
            if (page >= 0 && page < pages.size()) {
                PageLayout pag = pages.get(page);
                if (pag != null && pag.getLines() != null && pag.getLines().size() != 0) {
                    PagePosition p = pag.findPosition(offset.offset, settings.getParagraphSpacing(), textSize + lineSpacing);
                    int charIndex = pag.getLines().get(p.paragraphIndex).getIndex(p.charOffset);
                    txt = pag.getTextAt(p.paragraphIndex, charIndex, 30);
                } else {
                    txt = "";
                }
            } else {
                txt = "";
            }
        } else {
            txt = "";
        }
        return txt;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Routes a touch to the first handler that wants it: the edge-pull release, note and popup
     * states, the bright or rolling panels, then flip dragging. Whatever is left goes to the
     * GestureDetector. Touches are consumed whole during a chapter switch, in note mode, and while
     * waiting.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (chapterSwitchState != SWITCH_IDLE) {
            return true;
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // Releasing an edge pull moves the text back by the pull distance, snapping values within
        // 1 px of 0 to 0. A pull back at the start is dropped while the end is not laid out. An
        // armed action, anything but -1001, is sent as a tool message and ends the touch.
        if (action == MotionEvent.ACTION_UP && adjustScroller != null && adjustScroller.getDistance() != 0) {
            if (cacheExhausted && !pageReady && adjustScroller.getDistance() < 0) {
                adjustScroller.setDistance(0);
            }
            if (adjustScroller.getDistance() != 0) {
                drawYStart -= (float) adjustScroller.getDistance();
                if (drawYStart < 1.0F && drawYStart > -1.0F) {
                    drawYStart = 0.0F;
                }
                postInvalidate();
                adjustScroller.setDistance(0);
            }
            if (adjustScroller.getAction() != -1001) {
                sendToolMessage(adjustScroller.getAction());
                return true;
            }
        }
        if (noteMode || waiting) { // 笔记模式屏蔽事件队列
            return true;
        }
        if (searchPanelShow && keyWorkRequest) {
            sendToolMessage(113);
        }
        // A cancelled note drawer consumes the rest of the gesture, and ACTION_UP clears the
        // cancel.
        if (!previewMode && noteDrawer.isCancelled()) {
            if (action == MotionEvent.ACTION_UP) {
                noteDrawer.setCancelled(false);
            }
            return true;
        }
        if (!previewMode && action == MotionEvent.ACTION_DOWN) {
            noteDrawer.setCancelled(false);
        }
        if (!previewMode && isNoteSelecting() && noteDrawer.onSelectionTouch(event)) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            scrollFirst = true;
            downPoint.x = event.getX();
            downPoint.y = event.getY();
            // A tap while a popup shows sends tool messages 107, 106 and 107 and goes no further.
            if (popWndShowing) { // 处于弹窗中点击屏幕
                sendToolMessage(107);
                sendToolMessage(106);
                sendToolMessage(107);
                return true;
            }
            if (brightShow) {
                // The panels receive a copy of the event, because the system recycles the original
                // after dispatch.
                toolHandler.sendMessage(toolHandler.obtainMessage(112, MotionEvent.obtain(event)));
                return handled;
            }
            if (rollingShow) {
                adjustScrollHandler.sendMessage(adjustScrollHandler.obtainMessage(0, MotionEvent.obtain(event))); // 通知滚动滑块
                return handled;
            }
            if (settings.getReadMode() == 1) { // 翻页模式
                if (settings.isPageAnimationEnabled()) { // 动画模式
                    // The drag starts only when AppUtils.checkReadStatusPair allows it.
                    if (!AppUtils.checkReadStatusPair(100991, 100)) {
                        return handled;
                    }
                    cancelTurn();
                    if (!turnPending && pageAnimator != null) {
                        turnPending = false;
                        turnStarted = false;
                        float x = event.getX();
                        float y = event.getY();
                        dragStart.x = x;
                        dragStart.y = y;
                        pageAnimator.startBackTurn(x, y, true);
                        // Outside the centre area, the page is dragged to the finger at once when
                        // that direction has a page and input is operable.
                        if (!isCenterTap(event)) {
                            if (checkTurnArea(x, y, action) && canOperate()) {
                                pageAnimator.updateDrag(x, y, true);
                                updatePageRefs();
                            }
                            turnStarted = true;
                        }
                    }
                } else if (!isCenterTap(event)) {
                    turnStarted = true;
                }
            }
            if (noteDrawer != null) {
                noteDrawer.recordTouchDown(event, isNoteSelecting());
            }
            if (isNoteSelecting()) {
                sendToolMessage(108);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            float y = event.getY();
            // A finger that moves past the slop from a note touch ends that note selection.
            if (!previewMode && !turnPending && !isNoteSelecting() && noteTouched && noteDrawer != null
                    && noteDrawer.getLastEvent() != null
                    && (Math.abs(noteDrawer.getLastEvent().getX() - event.getX()) > TOUCH_SLOP
                    || Math.abs(noteDrawer.getLastEvent().getY() - event.getY()) > TOUCH_SLOP)) {
                noteDrawer.endSelection(false);
            }
            if (noteEditing) {
                return true;
            }
            if (showNoteFlag) {
                return true;
            }
            if (settings.getReadMode() == 1 && settings.isPageAnimationEnabled() && event.getPointerCount() == 1
                    && canOperate() && pageAnimator != null) {
                float dynamicSlop;
                if (noteDrawer.isMagnifierEnabled()) {
                    dynamicSlop = pageAnimator.getTouchSlop();
                } else {
                    dynamicSlop = TOUCH_SLOP;
                }
                // Once the drag passes the slop toward a side with a page, the turn begins: turn
                // mode 2, drag refs taken and the view redrawn. The magnifier's own slop is used
                // while it is on.
                if ((Math.abs(dragStart.x - x) > dynamicSlop || Math.abs(dragStart.y - y) > dynamicSlop)
                        && checkTurnArea(x, y, action)) {
                    pageAnimator.setTurnMode(2);
                    dragStart.x = x;
                    dragStart.y = y;
                    clearNoteSelection();
                    pageAnimator.updateDrag(x, y, true);
                    updatePageRefs();
                    turnPending = true;
                    turnStarted = true;
                    invalidate();
                    return true;
                }
            } else {
                turnPending = false;
            }
            if (isNoteSelecting()) { // 处于添加笔记模式下的拖拽笔记回调
                return noteDrawer.updateSelection(event);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            releaseNoteDrag();
            // With a selection open, a tap that did not hit a note sends tool message 109 if the
            // current favorite spans any text.
            if (isNoteSelecting() && !noteTouched) {
                // 添加笔记模式下点击屏幕取消选择
                ReadPosition readPosition = ApplicationInit.getCurrentFavorite();
                if (readPosition != null && readPosition.getStartOffset() < readPosition.getEndOffset()) {
                    sendToolMessage(109);
                    invalidate();
                }
                return handled;
            }
            noteTouched = false;
            if (noteEditing) {
                if (!popWndShowing) {
                    noteEditing = false;
                }
                return true;
            }
            if (showNoteFlag) { // 点击显示笔记
                if (!popWndShowing) {
                    showNoteFlag = false;
                }
                return true;
            }
            // Flip mode ends the drag at the finger and lets handleTurnTouch decide the turn.
            if (settings.getReadMode() == 1) {
                if (settings.isPageAnimationEnabled() && canOperate() && pageAnimator != null) {
                    float x = event.getX();
                    float y = event.getY();
                    if (turnStarted) {
                        pageAnimator.updateDrag(x, y, true);
                    }
                    pageAnimator.startForwardTurn(x, y, true);
                }
                handleTurnTouch(event);
            }
        }
        // Without a detector, as in preview, the event counts as handled.
        handled = gestureDetector == null ? true : gestureDetector.onTouchEvent(event);
        return handled;
    }

    /**
     * True inside the middle third of the width, and in single-hand mode also of the height.
     * Example: width 1080 accepts x between 360 and 720.
     */
    private boolean isCenterTap(MotionEvent event) {
        return event.getX() > pageWidth / 3 && event.getX() < pageWidth * 2 / 3
                && (!settings.isSingleHandMode()
                || event.getY() > screenHeight / 3 && event.getY() < screenHeight * 2 / 3);
    }

    private void releaseNoteDrag() {
        if (noteDrawer != null) {
            noteDrawer.resetTouchState();
        }
    }

    /**
     * Stores the animator's direction in turnDirection as a side effect, then reports whether a
     * page lies that way.
     */
    private boolean checkTurnArea(float x, float y, int action) {
        turnDirection = pageAnimator.resolveDirection(x, y, action);
        return hasTurnContent(turnDirection);
    }

    /**
     * Direction 1 needs lines in slot 1 and direction 2 needs lines in slot 3. Any other direction
     * gives false.
     */
    private boolean hasTurnContent(int direction) {
        if (pages != null) {
            PageLayout prevPage = pages.getRaw(1);
            PageLayout nextPage = pages.getRaw(3);
            if (direction == 1 && prevPage != null && prevPage.getLines() != null && prevPage.getLines().size() > 0) {
                return true;
            }
            if (direction == 2 && nextPage != null && nextPage.getLines() != null && nextPage.getLines().size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Trackball events are consumed without effect.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return true;
    }

    public void setDrawFinishHandler(Handler drawFinishHandler) {
        this.drawFinishHandler = drawFinishHandler;
    }

    public void setinitFinishHandler(Handler initFinishHandler) {
        this.initFinishHandler = initFinishHandler;
    }

    public void setAdjustScrollHandler(Handler adjustScrollHandler) {
        this.adjustScrollHandler = adjustScrollHandler;
    }

    public void setToolControlHandler(Handler toolHandler) {
        this.toolHandler = toolHandler;
    }

    public void setPercentInvalidate() {
        percentDirty = true;
    }

    /**
     * Ends a fling and any scroller motion, clears the blocking flags and asks drawHandler to
     * redraw.
     */
    public void stopFling() {
        scrollBlocked = false;
        flinging = false;
        scroller.forceFinished(true);
        drawHandler.sendEmptyMessage(1);
    }

    /**
     * Scroll mode flings the text by the negated vertical velocity unless a boundary stops it;
     * active flags are switched off first. Flip mode returns false.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean handled = true;
        if (!isNoteSelecting() && !popWndShowing && !waiting) {
            flinging = true;
            switch (settings.getReadMode()) {
                case 0:
                    if (leftFlagOn) {
                        toggleLeftFlag();
                    }
                    if (rightFlagOn) {
                        toggleRightFlag();
                    }
                    if (!tryBoundaryScroll(-velocityY, true)) {
                        flingRunnable.startFling((int) -velocityY);
                    }
                    break;
                default:
                    handled = false;
                    break;
            }
        }
        return handled;
    }

    /**
     * Touching down during a fling stops it at once.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        if (flinging) {
            stopFling();
            scrollBlocked = false;
        }
        return true;
    }

    public void setNoteSelected(boolean selected) {
        if (noteDrawer != null) {
            noteDrawer.setMagnifierEnabled(selected);
        }
    }

    public void clearNoteSelection() {
        setNoteSelected(false);
    }

    public void disableOperation() {
        operable = false;
    }

    public void enableOperation() {
        operable = true;
    }

    /**
     * 长按弹出笔记选择，在搜索或者笔记状态之下不响应
     */
    @Override
    public void onLongPress(MotionEvent e) {
        if (!noteMode) {
            if (handEditShow) {
                sendToolMessage(-1);
                sendToolMessage(-5);
                handEditShow = false;
            } else if (operable && !isNoteSelecting() && !popWndShowing && !pageLoading && !scrollBlocked && !noteMode
                    && (!turnPending || !turnStarted) && System.currentTimeMillis() - lastDrawTime >= 1000L) {
                float y = e.getY();
                if (y < getPaddingTop()) {
                    y = getPaddingTop();
                }
                if (y > screenHeight + getPaddingTop()) {
                    y = screenHeight + getPaddingTop();
                }
                if (longPressEnabled) {
                    if (!noteDrawer.selectNoteAt(e.getX(), y) && !isWithinPage(y)) {
                        noteDrawer.startSelection(e);
                    }
                    if (noteDrawer.selectNoteAt(e.getX(), y) && (!turnPending || !turnStarted)) {
                        noteDrawer.setEndY(y); // 长按之后响应的地方
                        Message msg = new Message();
                        msg.what = 110;
                        msg.obj = y;
                        toolHandler.sendMessage(msg);
                        noteEditing = true;
                    }
                }
            }
        }
    }

    /**
     * Scroll-mode pull past an end, recorded in adjustScroller for release in onTouchEvent. At the
     * start, past a pull of the threshold, action 5 is armed. At the end the distance collects the
     * pulls and stays at or below 0; example: threshold 100 and two pulls of 60 give -120 and arm
     * action 1. Otherwise -1001 means no action.
     */
    private boolean scrollByDelta(float distanceY) {
        boolean handled = false;
        if (pages != null && pages.peekFirst() != null && settings.getReadMode() == 0) {
            if (drawYStart >= -pages.peekFirst().getStartY() && cacheExhausted) {
                drawYStart -= distanceY;
                float y = drawYStart;
                if (pages.peekFirst().getStartY() + y > adjustScroller.getThreshold()) {
                    adjustScroller.setAction(5);
                } else {
                    adjustScroller.setAction(-1001);
                }
                adjustScroller.setDistance((int) (drawYStart - pages.peekFirst().getStartY()));
                postInvalidate();
                handled = true;
            } else if (isLastPageReached()) {
                int move = (int) (adjustScroller.getDistance() - distanceY);
                if (move > 0) {
                    move = 0;
                }
                adjustScroller.setDistance(move);
                if (move <= adjustScroller.getThreshold() * -1) {
                    adjustScroller.setAction(1);
                } else {
                    adjustScroller.setAction(-1001);
                }
                drawYStart -= distanceY;
                postInvalidate();
                handled = true;
            }
        }
        return handled;
    }

    /**
     * An edge pull comes first. On the first scroll of a gesture a boundary check follows, without
     * notifying. Scroll mode then moves the text, and flip mode returns false.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean handled = true;
        if (!scrollByDelta(distanceY) && (!scrollFirst || !tryBoundaryScroll(distanceY, false))) {
            scrollFirst = false;
            if (settings.getReadMode() == 0) {
                scrollByTouch(distanceY);
            } else {
                handled = false;
            }
        } else {
            scrollFirst = false;
        }
        return handled;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * Flip mode answers true here and handles taps in onTouchEvent's ACTION_UP.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return settings.getReadMode() == 0 ? handleSingleTap(e) : true;
    }

    /**
     * Scroll-mode tap. A tap on bookmarked text sends that text with message 111. Otherwise thirds
     * of the height decide: the top goes back, the middle sends tool message 2, and the rest goes
     * forward. A middle tap during a fling also goes forward. Example: height 1920 goes back below
     * 640 and opens the menu up to 1280.
     */
    private boolean handleSingleTap(MotionEvent e) {
        float height = viewHeightOverride;
        if (height == -1.0F) {
            height = displayMetrics.heightPixels;
        }
        if (handEditShow) {
            sendToolMessage(-1);
            sendToolMessage(-5);
            handEditShow = false;
        } else {
            if (!pageLoading && !scrollBlocked && ApplicationInit.getFavorites() != null) {
                String value = getSelectedText(e.getX(), e.getY());
                if (value != null && !value.equals("")) {
                    Message msg = new Message();
                    msg.obj = value;
                    msg.what = 111;
                    toolHandler.sendMessage(msg);
                    return true;
                }
            }
            if (leftFlagOn) {
                toggleLeftFlag();
            }
            if (rightFlagOn) {
                toggleRightFlag();
            }
            float y = e.getY();
            if (y > height / 3.0F && y < height / 3.0F * 2.0F && !flinging) {
                sendToolMessage(2);
            } else if (y < height / 3.0F) {
                try {
                    prevPage();
                } catch (Exception e1) {
                    Logger2.error(e1);
                }
            } else {
                nextPage();
            }
        }
        return true;
    }

    /**
     * Flip-mode release: a bookmark tap, a flag, a centre tap for the menu, or a page turn. It
     * always returns true. With animation, the animator's direction picks the turn, and the
     * scroller animation starts only when the turn went through and turnPageSponsor is off.
     * Without animation, resolveTouchZone picks it.
     */
    private boolean handleTurnTouch(MotionEvent event) {
        boolean turnDone = false;
        if (handEditShow) {
            sendToolMessage(-1);
            sendToolMessage(-5);
            handEditShow = false;
        } else {
            if (!pageLoading && !scrollBlocked && (!turnPending || !turnStarted)
                    && ApplicationInit.getFavorites() != null) {
                String value = getSelectedText(event.getX(), event.getY());
                if (value != null && !value.equals("")) {
                    Message msg = new Message();
                    msg.obj = value;
                    msg.what = 111;
                    toolHandler.sendMessage(msg);
                    return true;
                }
            }
            if (leftFlagOn) {
                toggleLeftFlag();
            } else if (rightFlagOn) {
                toggleRightFlag();
            } else {
                float x = event.getX();
                if (isCenterTap(event) && !turnStarted) { // 可点击部分弹出菜单或者关闭菜单
                    event.getY();
                    scrollBlocked = false;
                    turnStarted = false;
                    turnPending = false;
                    sendToolMessage(2);
                } else {
                    try {
                        if (settings.isPageAnimationEnabled() && pageAnimator != null) {
                            turnDirection = pageAnimator.getDirection();
                            if (turnDirection == 1) {
                                turnDone = prevPage();
                            } else if (turnDirection == 2) {
                                turnDone = nextPage();
                            } else if (turnDirection == 65 || turnDirection == 66) {
                                turnDone = true;
                            }
                            if (turnDone && !turnPageSponsor) {
                                scrollBlocked = true;
                                startPageAnimation(turnDirection);
                            }
                        } else {
                            lastDirection = resolveTouchZone(x, downPoint.x, lastDirection);
                            switch (lastDirection) {
                                case 1:
                                    prevPage();
                                    break;
                                case 2:
                                    nextPage();
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        Logger2.error(e);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Resolves a tap or short swipe to a turn direction: 1 previous, 2 next, 0 none.
     *
     * @param x         x where the touch ended
     * @param downX     x where the touch started
     * @param direction last resolved direction
     * @return type
     */
    public int resolveTouchZone(float x, float downX, int direction) {
        // Maps a release to a direction, defaulting to the next page. Swipes decide first: after
        // direction 1, a move right of more than a 24th of the width goes back. After direction 2,
        // a move right past com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.textDrawLimit goes back. Otherwise, the half of the width
        // decides after a known direction. With no direction, the third of the down point decides:
        // left goes back, middle gives 0, right goes forward. In single-hand mode, zones that
        // would go back go forward. Example: width 1080 gives a 45 px limit and thirds at 360 and
        // 720.
        int type = 2;
        int wid = getWidth();
        float dx = downX - x;
        if (direction == 1 && dx < -wid / 24) {
            type = 1;
        } else if ((direction != 1 || !(dx > com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.textDrawLimit))
                && (direction != 2 || !(dx > wid / 24))) {
            if (direction == 2 && dx < -com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.textDrawLimit) {
                type = 1;
            } else if (direction == 1 && x < wid >> 1) {
                if (!ReaderSettings.getInstance().isSingleHandMode()) {
                    type = 1;
                }
            } else if ((direction != 1 || !(x > wid >> 1)) && (direction != 2 || !(x > wid >> 1))) {
                if (direction == 2 && x < wid >> 1) {
                    if (!ReaderSettings.getInstance().isSingleHandMode()) {
                        type = 1;
                    }
                } else if (dx < -com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.textDrawLimit) {
                    type = 1;
                } else if (!(dx > com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.textDrawLimit)) {
                    if (downX < wid / 3) {
                        if (!ReaderSettings.getInstance().isSingleHandMode()) {
                            type = 1;
                        }
                    } else if (!(downX > wid * 2 / 3)) {
                        type = 0;
                    }
                }
            }
        }
        return type;
    }

    /**
     * Hiding the hand-edit state also switches both flags off.
     */
    public void setHEshow(boolean handEditShow) {
        this.handEditShow = handEditShow;
        if (!handEditShow) {
            leftFlagOn = false;
            rightFlagOn = false;
        }
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    /**
     * A null config makes the next onDraw call initLayout.
     */
    public void clearLayoutConfig() {
        layoutConfig = null;
    }

    /**
     * Steps the flip animation while the scroller runs; before initialize there is none.
     */
    @Override
    public void computeScroll() {
        if (settings != null && !previewMode && settings.getReadMode() == 1 && settings.isPageAnimationEnabled()
                && scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            // During a chapter switch, crossing a third of the final x sends tool message 1 (PREV)
            // or 5 (NEXT) once. Example: a final x of 900 crosses at 300.
            if (x <= scroller.getFinalX() / 3 && chapterSwitchState == SWITCH_PREV) {
                sendToolMessage(1);
                chapterSwitchState = SWITCH_DONE;
            } else if (x >= scroller.getFinalX() / 3 && chapterSwitchState == SWITCH_NEXT) {
                sendToolMessage(5);
                chapterSwitchState = SWITCH_DONE;
            }
            pageAnimator.updateDrag(x, y, false);
            boolean ended = scroller.isFinished();
            // Reaching the final point aborts the scroller, so the end steps run in this pass.
            if (x == scroller.getFinalX() && y == scroller.getFinalY()) {
                scroller.abortAnimation();
                ended = true;
            }
            // When the turn ends, the slots are cleaned up, input is unblocked, and online books
            // adopt the chapter of the new page.
            if (ended) {
                releaseAnimation();
                scrollBlocked = false;
                pageAnimator.setAnimating(false);
                if (isChapterMode()) {
                    onPageFlipEnd();
                }
            }
            setPercentInvalidate();
            postInvalidate();
        }
    }

    /**
     * Adopts the chapter of the page now in slot 2, its reader (the head's percent) and notes,
     * updating the title and notifying initFinishHandler.
     */
    final void onPageFlipEnd() {
        if (settings.getReadMode() == 1) {
            PageLayout page = pages.getRaw(2);
            // Only a page from another chapter switches the reader, notes, caches and title;
            // message 60634 carries its chapter index.
            if (page != null && page.getPageIndex() != bookProvider.getBookIndex()) {
                bookProvider.setBookIndex(page.getPageIndex());
                reader = bookProvider.getCurrentChapter().getReader();
                setBookNotes();
                refreshPageCaches();
                ReadProgressTracker.getInstance().setChapterTitle(bookProvider.getCurrentChapter().getTitle());
                initFinishHandler.sendMessage(initFinishHandler.obtainMessage(60634, page.getPageIndex(), 0));
            }
        }
    }

    /**
     * After the turn, a slot-2 page marked ended gets its slots 3 and 4 cleared and laid out
     * again. Local books also mark the backward side exhausted.
     */
    private void releaseAnimation() {
        if (settings.getReadMode() == 1) {
            PageLayout pager = pages.getRaw(2);
            if (pager != null && pager.isPageEnded()) {
                PageLayout temp = pages.getRaw(3);
                if (temp != null) {
                    temp.clearAll();
                }
                pages.setRaw(null, 3);
                PageLayout temp2 = pages.getRaw(4);
                if (temp2 != null) {
                    temp2.clearAll();
                }
                pages.setRaw(null, 4);
                refreshPageAt(2);
                refreshPageAt(3);
                pager.setPageEnded(false);
                if (!isChapterMode()) {
                    cacheExhausted = true;
                }
            }
        }
    }

    /**
     * Lays out the page before slot curPage into slot curPage - 1 and shows its note mark. Local
     * books stop at a chapter start. Online books skip that check, so only a null layout sets
     * cacheExhausted.
     */
    final void startChapterLoad(int curPage) {
        PageLayout lastPageLayout = pages.getRaw(curPage);
        if (!cacheExhausted && !isChapterMode()) {
            cacheExhausted = pageManager.isAtChapterStart(lastPageLayout);
        }
        if (!cacheExhausted && pages != null && lastPageLayout != null) {
            pageManager.setSearchKeyword(keywords);
            PageLayout pageBinder = pageManager.layoutPrevPage(getPageHeight(), lineSpacing, lastPageLayout);
            if (pageBinder != null) {
                synchronized (TextLayoutConfig.class) {
                    if (!isChapterMode()) {
                        cacheExhausted = pageManager.isAtChapterStart(pageBinder);
                    }
                    pages.setRaw(pageBinder, curPage - 1);
                    pageBinder.setMarkIconVisible(hasNoteInPage(pageBinder));
                }
            } else {
                cacheExhausted = true;
            }
        }
    }

    /** Draws the pages again, after a purchase dialog closed over them. */
    public void refresh() {
        postInvalidate();
    }

    /** A chapter change is shown as a page turn only in flip mode with page animation. */
    public boolean isChapterTurnEnabled() {
        return settings.getReadMode() == 1 && settings.isPageAnimationEnabled();
    }

    /** After a flip forward, lays out the page after slot offset + 2. */
    final void turnNextPage(int offset) {
        layoutNextPage(offset + 2);
    }

    /** After a flip back, lays out the page before slot offset - 2. */
    final void turnPrevPage(int offset) {
        startChapterLoad(offset - 2);
    }

    /**
     * Lays out the slot after curPage unless a load is already running; pageLoading marks it while
     * it works.
     */
    public void refreshPageAt(int curPage) {
        if (!pageLoading) {
            pageLoading = true;
            layoutNextPage(curPage);
            pageLoading = false;
        }
    }

    final boolean isChapterMode() {
        return bookProvider instanceof OnlineBookLoader;
    }

    /**
     * Lays out the page after slot curPage into the next slot, continuing that page's chapter.
     * Online books reaching a ready page only request a redraw, while local books also set
     * pageReady. A null layout sets pageReady for all.
     */
    final void layoutNextPage(int curPage) {
        if (!pageReady && pages != null) {
            Logger2.debug("start startDrawHNext begin");
            pageManager.setSearchKeyword(keywords);
            PageLayout lastPageLayout = pages.getRaw(curPage);
            int chapterIndex = lastPageLayout != null ? lastPageLayout.getPageIndex()
                    : bookProvider.getBookIndex();
            int pCOffset = charOffset;
            PageLayout pBinder = pageManager.layoutNextPage(getHeight(), chapterIndex, lastPageLayout, pCOffset);
            int nextSlot = curPage + 1;
            if (pBinder != null) {
                if (pBinder.isRendererReady()) {
                    if (!isChapterMode()) {
                        pageReady = true;
                    }
                    pendingRedraw = true;
                }
                pages.setRaw(pBinder, nextSlot);
                pBinder.setMarkIconVisible(hasNoteInPage(pBinder));
            } else {
                pageReady = true;
            }
            Logger2.debug("start startDrawHNext end");
        }
    }

    private void toggleLeftFlag() {
        if (!leftFlagOn) {
            leftFlagOn = true;
            sendToolMessage(5);
        } else {
            leftFlagOn = false;
            sendToolMessage(-5);
        }
    }

    private void toggleRightFlag() {
        if (!rightFlagOn) {
            rightFlagOn = true;
            sendToolMessage(1);
        } else {
            rightFlagOn = false;
            sendToolMessage(-1);
        }
    }

    /**
     * Whether a note lies at y. Flip mode checks slot 2 within its start and end y. Scroll mode
     * maps y through drawYStart, moving to the previous page when the page hit is empty.
     */
    public boolean isWithinPage(float clickY) {
        boolean within;
        if (pages == null) {
            within = false;
        } else if (settings.getReadMode() == 1) {
            PageLayout page = pages.getRaw(2);
            within = page != null && !(clickY < page.getStartY()) && !(clickY > page.getEndY())
                    && page.hasNoteAt(clickY);
        } else if (pages.size() == 0) {
            within = false;
        } else {
            PageOffset offset = panelCallback.getPositionAt(drawYStart <= 0.0F ? drawYStart - clickY + getPaddingTop()
                    : drawYStart + clickY - getPaddingTop(), false);
            PageLayout page = pages.get(offset.index);
            within = offset.index <= pages.size() && page != null
                    ? (page.getLines().size() == 0 && offset.index != 0 ? pages.get(offset.index - 1) : page)
                    .hasNoteAt(offset.offset)
                    : false;
        }
        return within;
    }

    public void removeRunnable(Runnable runnable) {
        removeCallbacks(runnable);
    }

    public void setNoting(boolean noting) {
        noteDrawer.setMagnifierEnabled(noting);
    }

    public void clearNote() {
        noteDrawer.clearNote();
    }

    public void setShowNote(boolean show) {
        showNoteFlag = show;
    }

    public void setNoteEditing(boolean editing) {
        noteEditing = editing;
    }

    public ArrayList<ChapterItem> getNoteList() {
        return noteList;
    }

    public void setNoteList(ArrayList<ChapterItem> noteList) {
        this.noteList = noteList;
    }

    public float getNoteStartY() {
        return noteDrawer.getBeginY();
    }

    /**
     * Walks up one line at a time from y while the character at the left margin lies past the
     * note's start, stopping above the top. A negative y starts from the note's end y.
     */
    public float findNoteStartY(ReadPosition nsb, float y) {
        if (y < 0.0F) {
            y = getNoteEndY();
        }
        float ry = noteDrawer.getLineY(y);
        long absOffset = noteDrawer.getCharOffset(leftMargin + 1, leftMargin + 1, y, y);
        if (nsb != null) {
            while (ry >= 0.0F && absOffset > nsb.getStartOffset()) {
                ry -= (float) (textSize + lineSpacing);
                absOffset = noteDrawer.getCharOffset(leftMargin + 1, leftMargin + 1, ry, ry);
            }
        }
        return ry;
    }

    /**
     * Walks down line by line until the note's end offset or the screen bottom is reached. The
     * result is the top of that line, textSize above its y.
     */
    public float findNoteEndY(ReadPosition nsb) {
        float ry = noteDrawer.getLineY(noteDrawer.getEndY());
        long val = noteDrawer.getCharOffset(leftMargin + 1, leftMargin + 1, ry, ry);
        int end = screenHeight;
        if (nsb != null) {
            while (ry <= end && val < nsb.getEndOffset()) {
                ry += (float) (textSize + lineSpacing);
                val = noteDrawer.getCharOffset(leftMargin + 1, leftMargin + 1, ry, ry);
            }
        }
        return ry - textSize;
    }

    public float getNoteEndY() {
        return noteDrawer.getEndY();
    }

    /**
     * Flip mode always uses slot 2. Scroll mode uses the page at the top, or 0 with no pages.
     */
    public int getCurPageIndex() {
        return settings.getReadMode() == 0
                ? pages != null && pages.size() != 0 ? locatePage(drawYStart, true).index : 0
                : 2;
    }

    /**
     * Loads the chapter's notes into the shared favorites list. The list is cleared first, so a
     * chapter without notes leaves it null. Column 0 and columns 17 to 20 fill each note. The
     * cursor and database are closed even when reading fails.
     */
    public void setBookNotes() { // 取当前章所有笔记
        ApplicationInit.setFavorites(null);
        ReadHistoryDao dao = new ReadHistoryDao();
        if (dao.openDatabase() && bookProvider != null) {
            Cursor c = null;
            try {
                c = dao.queryNotesForChapter(bookProvider.getBookId(), recordKey, recordExtra, bookProvider.getBookIndex(),
                        sourceName);
                if (c != null && c.getCount() > 0) {
                    ArrayList<ReadPosition> favorites = new ArrayList<>();
                    c.moveToFirst();
                    for (int i = 0; i < c.getCount(); i++) { // 遍历所有笔记
                        ReadPosition nsb = new ReadPosition();
                        nsb.setId(c.getInt(0));
                        nsb.setStartOffset(c.getLong(17));
                        nsb.setEndOffset(c.getLong(18));
                        nsb.setColor(c.getInt(19));
                        nsb.setContent(c.getString(20));
                        nsb.setChapterIndex(bookProvider.getBookIndex());
                        favorites.add(nsb);
                        c.moveToNext();
                    }
                    ApplicationInit.setFavorites(favorites);
                }
            } catch (Exception re) {
                Logger2.error(re);
            } finally {
                if (c != null) {
                    c.close();
                }
                dao.closeDatabase();
            }
        }
    }

    /**
     * 获取当前页面点击的文字
     *
     * @param x x
     * @param y clickY
     * @return 文字
     */
    private String getSelectedText(float x, float y) {
        // Flip mode searches slot 2 below the padding and shadow; failures give "". Scroll mode
        // maps y through drawYStart and returns null without pages.
        String clickChar;
        if (settings.getReadMode() == 1) {
            try {
                clickChar = getPageText(x, y);
            } catch (Exception e) {
                Logger2.error(e);
                clickChar = "";
            }
        } else if (pages != null && pages.size() == 0) {
            clickChar = null;
        } else {
            float dy = y - getPaddingTop();
            PageOffset offset = panelCallback.getPositionAt(drawYStart <= 0.0F ? drawYStart - dy : dy + drawYStart, false);
            int page = offset.index;
            clickChar = page < pages.size() && pages.get(page) != null
                    ? pages.get(page).getBookmarkAt(x, offset.offset)
                    : null;
        }
        return clickChar;
    }

    private String getPageText(float x, float y) {
        String clickChar;
        if (pages == null) {
            clickChar = "";
        } else {
            PageLayout page = pages.getRaw(2);
            clickChar = page != null
                    ? page.getBookmarkAt(x, y - (getPaddingTop() + com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().top))
                    : "";
        }
        return clickChar;
    }

    public ReadPosition getCurNoteBean() {
        return curNoteBean;
    }

    public void setCurNoteBean(ReadPosition curNoteBean) {
        this.curNoteBean = curNoteBean;
    }

    public void setPopWndShowing(boolean popWndShowing) {
        this.popWndShowing = popWndShowing;
    }

    /**
     * Draws the current page into the shared background, then enters note mode, which blocks
     * touches until hideSnapshot.
     */
    public void showSnapshot() {
        PageBackground.getInstance().drawPage(getCurrentPage(), textPaint, panelCallback.isVertical());
        noteMode = true;
    }

    public void hideSnapshot() {
        noteMode = false;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public String getPasePath() {
        return bookPath;
    }

    /**
     * Offset of the character at the view top. Flip mode uses slot 2's first offset, and an empty
     * page uses the last character of the page before.
     */
    public long getActualOffset() {
        long lPos = 0L;
        if (settings.getReadMode() == 1) {
            lPos = getActualOffset_LR();
        } else if (pages != null && pages.size() != 0) {
            PageOffset offset = locatePage(drawYStart, false);
            int page = offset.index;
            if (page >= 0 && page < pages.size() && pages.get(page) != null) {
                if (pages.get(page).getLines().size() == 0) {
                    TextLine nsl = pages.get(page - 1).getLines().getLast();
                    lPos = nsl.getOffset(nsl.getCharCount() - 1);
                } else {
                    PagePosition lp = pages.get(page).findPosition(offset.offset, settings.getParagraphSpacing(),
                            textSize + lineSpacing);
                    lPos = pages.get(page).getLines().get(lp.paragraphIndex).getOffset(lp.charOffset);
                }
            }
        }
        return lPos;
    }

    /**
     * Offset of the first character of the line at the top.
     */
    public long getCurrentParagraphOffset() {
        long lPos;
        if (pages == null) {
            lPos = 0L;
        } else if (settings.getReadMode() == 1) {
            PageLayout pag = pages.getRaw(2);
            lPos = pag != null ? pag.getLines().getFirst().getOffset(0) : 0L;
        } else if (pages.size() == 0) {
            lPos = 0L;
        } else {
            PageOffset offset = locatePage(drawYStart, false);
            int page = offset.index;
            if (page >= 0 && page < pages.size() && pages.get(page) != null) {
                if (pages.get(page).getLines().size() == 0) {
                    lPos = pages.get(page - 1).getLines().getLast().getOffset(0);
                } else {
                    PagePosition lp = pages.get(page).findPosition(offset.offset, settings.getParagraphSpacing(),
                            textSize + lineSpacing);
                    lPos = pages.get(page).getLines().get(lp.paragraphIndex).getOffset(0);
                }
            } else {
                lPos = 0L;
            }
        }
        return lPos;
    }

    public long getActualOffset_LR() {
        long lPos;
        if (pages == null) {
            lPos = 0L;
        } else {
            PageLayout pageLayout = pages.getRaw(2);
            lPos = pageLayout == null ? 0L : pageLayout.getFirstOffset();
        }
        return lPos;
    }

    /**
     * Offset just after the top position. Flip mode uses getParagraphOffset on slot 2.
     */
    public long getNextLineActualOffset() {
        long lPos = 0L;
        if (pages != null) {
            if (settings.getReadMode() == 1) {
                lPos = getParagraphOffset(pages.getRaw(2));
            } else if (pages.size() != 0) {
                PageOffset offset = locatePage(drawYStart, false);
                int page = offset.index;
                if (page >= 0 && page < pages.size()) {
                    if (pages.get(page).getLines().size() == 0) {
                        TextLine nsl = pages.get(page - 1).getLines().getLast();
                        lPos = nsl.getOffset(nsl.getCharCount() - 1);
                    } else {
                        PagePosition lp = pages.get(page).findPosition(offset.offset, settings.getParagraphSpacing(),
                                textSize + lineSpacing);
                        TextLine nsl = pages.get(page).getLines().get(lp.paragraphIndex);
                        lPos = nsl.isParagraphEnd() ? nsl.getNextOffset()
                                : lp.charOffset + 1 < nsl.getCharCount() ? nsl.getOffset(lp.charOffset + 1)
                                : nsl.getNextOffset();
                    }
                }
            }
        }
        return lPos;
    }

    /**
     * From the first line that holds characters, it returns the offset after a paragraph end, or
     * else the line's second character. Otherwise it uses the next line's first character, and 0
     * when nothing follows. Example: a 10-character line starting at index 0 gives getOffset(1).
     */
    public long getParagraphOffset(PageLayout page) {
        try {
            if (page != null) {
                List<TextLine> nodes = page.getLines();
                if (nodes != null && nodes.size() != 0) {
                    int i = 0;
                    TextLine nsl;
                    // first line that holds characters
                    while (true) {
                        if (i >= nodes.size()) {
                            nsl = null;
                            break;
                        }
                        nsl = nodes.get(i);
                        if (nsl.getCharCount() != 0) {
                            break;
                        }
                        i++;
                    }
                    if (nsl == null) {
                        nsl = nodes.get(0);
                        i = 0;
                    }
                    if (nsl.isParagraphEnd()) {
                        return nsl.getNextOffset();
                    }
                    if (nsl.getCharCount() - nsl.getStartIndex() > 1) {
                        return nsl.getOffset(nsl.getStartIndex() + 1);
                    }
                    if (nodes.size() > i + 1) {
                        i++;
                        TextLine next = nodes.get(i);
                        return next.getOffset(next.getStartIndex());
                    }
                    return 0L;
                }
                return 0L;
            }
        } catch (NoSuchElementException e) {
            // empty line list
        }
        return 0L;
    }

    public boolean isDrawFinished() {
        return drawFinished == null ? false : drawFinished.booleanValue();
    }

    public boolean isPageLoading() {
        return pageLoading;
    }

    /**
     * Runs the rest of a turn as a 500 ms scroller move from the animator's start point, with turn
     * mode 255. Directions 1 and 2 aim at computeCornerTouch, 65 and 66 at computeOppositeCorner.
     * Off the main thread the redraw is posted.
     */
    private void startPageAnimation(int dir) {
        Logger2.debugValue(Integer.valueOf(dir));
        try {
            if (pageAnimator != null) {
                turnStarted = false;
                turnPending = false;
                PointF p = pageAnimator.getStartPoint();
                pageAnimator.setTurnMode(255);
                pageAnimator.setAnimating(true);
                if (dir != 65 && dir != 66) {
                    if (dir == 1 || dir == 2) {
                        Point point = pageAnimator.computeCornerTouch(dir);
                        scroller.startScroll((int) p.x, 0, point.x, 0, 500);
                    }
                } else {
                    Point point = pageAnimator.computeOppositeCorner(dir);
                    scroller.startScroll((int) p.x, 0, point.x, 0, 500);
                }
                setPercentInvalidate();
                if (AppUtils.isMainThread()) {
                    invalidate();
                } else {
                    postInvalidate();
                }
            }
        } catch (Exception ex) {
            Logger2.error(ex);
        }
    }

    /**
     * Stops a running turn animation and unblocks input. Before initialize there is no scroller,
     * and the NullPointerException is caught.
     */
    public void cancelTurn() {
        try {
            scrollBlocked = false;
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
                setPercentInvalidate();
                if (AppUtils.isMainThread()) {
                    invalidate();
                } else {
                    postInvalidate();
                }
            }
            if (pageAnimator != null) {
                pageAnimator.setAnimating(false);
            }
        } catch (NullPointerException ex) {
            // scroller not created yet
        }
    }

    /**
     * Input can turn pages only when no hand-edit, note selection, note edit or note display is
     * active.
     */
    private boolean canOperate() {
        return !handEditShow && !isNoteSelecting() && !noteEditing && !showNoteFlag;
    }

    public boolean isScrollBlocked() {
        return scrollBlocked;
    }

    public boolean isFlinging() {
        return flinging;
    }

    public boolean isTurnPending() {
        return turnPending;
    }

    /**
     * Dismisses an open hand-edit or flag; without isPrev that is all it does. Otherwise, or when
     * nothing was open, it turns forward: animated from the corner when animation is on and the
     * activity is resumed, or directly with turnPageSponsor set during the call.
     */
    public boolean handleTurnRequest(boolean isPrev) {
        if (handEditShow) {
            sendToolMessage(-1);
            sendToolMessage(-5);
            handEditShow = false;
            if (!isPrev) {
                return true;
            }
        }
        if (leftFlagOn) {
            toggleLeftFlag();
            if (!isPrev) {
                return true;
            }
        }
        if (rightFlagOn) {
            toggleRightFlag();
            if (!isPrev) {
                return true;
            }
        }
        try {
            if (settings.isPageAnimationEnabled() && ((BaseActivity) context).isActivityResumed()) {
                prepareTurn(2);
                if (nextPage()) {
                    scrollBlocked = true;
                    startPageAnimation(2);
                }
            } else {
                turnPageSponsor = true;
                nextPage();
                turnPageSponsor = false;
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        return true;
    }

    public boolean isPageAnimating() {
        return chapterSwitchState == SWITCH_IDLE && settings.getReadMode() == 1 && settings.isPageAnimationEnabled();
    }

    /**
     * Animates a chapter change as a page turn. Slot 0, or a new blank page kept in retainedPages,
     * becomes the turning page, and slot 2 or a blank page becomes the current one. The turn is
     * set at the direction's corner and the switch state recorded before the animation starts.
     */
    public void beginTurn(int direction) {
        if (retainedPages == null) {
            retainedPages = new ArrayList<>();
        }
        if (pages.getRaw(0) != null) {
            turnPageLayout = pages.getRaw(0);
        } else {
            turnPageLayout = new PageLayout(pageWidth, getPageHeight(), contentHeight);
            retainedPages.add(turnPageLayout);
        }
        turnPageLayout.reset();
        currentPageLayout = pages.getRaw(2);
        if (currentPageLayout == null) {
            currentPageLayout = new PageLayout(pageWidth, getPageHeight(), contentHeight);
            currentPageLayout.reset();
            retainedPages.add(currentPageLayout);
        }
        cancelTurn();
        turnPageSponsor = false;
        if (pageAnimator != null) {
            PointF p = pageAnimator.getCornerPoint(direction);
            pageAnimator.startBackTurn(p.x, p.y, false);
            this.turnDirection = direction;
            pageAnimator.setDirection(this.turnDirection);
            pageAnimator.updateDrag(p.x, p.y, false);
            pageAnimator.startForwardTurn(p.x, p.y, false);
        }
        if (direction == 2) {
            chapterSwitchState = SWITCH_PREV;
        } else {
            chapterSwitchState = SWITCH_NEXT;
        }
        startPageAnimation(direction);
    }

    /**
     * Dismisses an open hand-edit or flag. If none was open, it turns to the previous page,
     * animated when animation is on.
     */
    public boolean onNextTurn() {
        if (handEditShow) {
            sendToolMessage(-1);
            sendToolMessage(-5);
            handEditShow = false;
        } else if (leftFlagOn) {
            toggleLeftFlag();
        } else if (rightFlagOn) {
            toggleRightFlag();
        } else {
            try {
                if (settings.isPageAnimationEnabled()) {
                    prepareTurn(1);
                    if (prevPage()) {
                        scrollBlocked = true;
                        startPageAnimation(1);
                    }
                } else {
                    turnPageSponsor = true;
                    prevPage();
                    turnPageSponsor = false;
                }
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
        return true;
    }

    /**
     * Places the turn at the corner for direction and takes the page refs. pageAnimator must
     * exist, so flip mode's relayout must have run.
     */
    public void prepareTurn(int direction) {
        cancelTurn();
        turnPageSponsor = false;
        PointF p = pageAnimator.getCornerPoint(direction);
        pageAnimator.startBackTurn(p.x, p.y, false);
        this.turnDirection = direction;
        pageAnimator.setDirection(this.turnDirection);
        pageAnimator.updateDrag(p.x, p.y, false);
        updatePageRefs();
        pageAnimator.startForwardTurn(p.x, p.y, false);
    }

    public void setBrightShow(boolean bright) {
        brightShow = bright;
    }

    public void setRollingShow(boolean rollingShow) {
        this.rollingShow = rollingShow;
    }

    public void setSearchPanelShow(boolean searchPanelShow) {
        this.searchPanelShow = searchPanelShow;
    }

    public boolean isSearchPanelShow() {
        return searchPanelShow;
    }

    public void setKeyWorkRequest(boolean keyWorkRequest) {
        this.keyWorkRequest = keyWorkRequest;
    }

    /**
     * Clears each kept page but leaves them in the list.
     */
    public void recycleRetainedPages() {
        if (retainedPages != null) {
            int length = retainedPages.size();
            for (int i = 0; i < length; i++) {
                retainedPages.get(i).clearAll();
            }
        }
    }

    public void releaseAll() {
        if (noteDrawer != null) {
            noteDrawer.release();
        }
        if (pageAnimator != null) {
            pageAnimator.release();
        }
        recycleRetainedPages();
    }

    public void setCurrentPageMarkIconState(boolean showIcon) {
        if (!settings.isSimpleLayout()) {
            PageLayout pageLayout = getCurrentPage();
            if (pageLayout != null) {
                pageLayout.setMarkIconVisible(showIcon);
            }
        }
    }

    /**
     * @param layout page to check
     * @return whether the page range holds a note
     */
    private boolean hasNoteInPage(PageLayout layout) {
        layout.getFirstOffset();
        return layout != null && bookProvider == null ? false
                : bookProvider.hasNoteInRange(layout.getFirstOffset(), getParagraphOffset(layout));
    }

    public final boolean isNoteMagnifierEnabled() {
        return !previewMode && noteDrawer != null ? noteDrawer.isMagnifierEnabled() : false;
    }

    public float getLineY(float y) {
        return noteDrawer.getLineY(y);
    }

    public long getCharOffset(float startX, float endX, float startY, float endY) {
        return noteDrawer.getCharOffset(startX, endX, startY, endY);
    }

    public PageLayout getPrevPageBitmap() {
        return pages.getRaw(1);
    }

    public PageLayout getNextPageBitmap() {
        return pages.getRaw(3);
    }

    /**
     * Drops the code when no tool handler is set.
     */
    public void sendToolMessage(int messageCode) {
        if (toolHandler != null) {
            toolHandler.sendEmptyMessage(messageCode);
        }
    }
}
