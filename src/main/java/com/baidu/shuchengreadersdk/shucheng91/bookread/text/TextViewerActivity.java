package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.popupmenu.ComposingMenu;
import com.baidu.shuchengreadersdk.shucheng.setting.popupmenu.FontSettingListener;
import com.baidu.shuchengreadersdk.shucheng.setting.popupmenu.FontSettingMenu;
import com.baidu.shuchengreadersdk.shucheng.setting.popupmenu.ReaderMenu;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.StateBannerView;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextDraw;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextPanelTask;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo.ChapterSource;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo.LocalBookLoader;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo.OnlineBookLoader;
import com.baidu.shuchengreadersdk.shucheng91.chapterbuy.ChapterBuyState;
import com.baidu.shuchengreadersdk.shucheng91.common.BrightnessUtils;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.popup.SearchPopupMenu;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.ChapterLauncher;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionHandler;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionListener;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.OpenCallback;
import com.nd.android.pandareaderlib.reader.PagingTextReader;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.File;
import java.util.Timer;

/**
 * The reader: shows a text book (TXT/HTML, and EPUB/CHM/UMD/NDB through their extracted text)
 * page by page in a TextDraw, and hosts its menu, notes, search, auto reading and chapter moves.
 */
public class TextViewerActivity extends ViewerActivity {
    public static final String TAG = "TextViewerActivity";

    /** The note picked for sharing or editing; read by the note listeners. */
    public static ReadPosition sharedNoteBean;
    public static ReadPosition currentNote;

    /** The page view. */
    TextDraw readerView;
    android.widget.FrameLayout rootView;
    StateBannerView batteryBanner;
    ReaderSettings readerSetting;
    PanelCallback chapterNavigator;
    Boolean pageLoaded;
    boolean destroyed;

    Handler chapterHandler = new ReadMessageHandler(this);
    Handler toolHandler = new TextViewerHandler(this);
    Handler initHandler = new ViewerUpdateHandler(this);
    Handler progressHandler = new ProgressUpdateHandler(this);
    Handler endHandler = new UpdateHandler(this);
    Handler autoReadHandler = new RefreshHandler(this);
    Handler pageTurnHandler = new EmptyHandler(this);
    Handler rollingHandler = new EmptyHandler(this);
    Handler delayedHandler = new EmptyHandler(this);
    Handler shareHandler = new ShareHandler(this);
    Handler saleResultHandler;
    private NdActionHandler ndActionHandler;
    com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog loadingDialog2;
    PercentWindow percentWindow;
    /** Clock and battery for the status line. */
    private com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.BitmapUtil timeBattery;
    Handler touchHandler = new TouchEventHandler(this);

    /** Background chapter split of a TXT book, so its contents are ready when asked for. */
    SplitService smartSplitConnection;
    SplitChapterClient splitCallback = new ServiceUnbindCallback(this);
    android.content.ServiceConnection splitServiceConnection = new ReaderServiceConnection(this);
    SplitHelper splitChapterHelper;

    PopupWindow addNotePopup;
    PopupWindow editNotePopup;
    PopupWindow shareNotePopup;
    ReaderMenu popupMenu;
    ExitMenuDialog exitMenuDialog;
    FontSettingMenu fontSettingDialog;
    ComposingMenu readSettingDialog;
    FontSettingListener fontSettingListener = new SettingsChangeListener(this);
    SearchPopupMenu searchBar;

    /** The text being read, for note text and search. */
    Object pagingReader;
    String textPath;
    File textFile;
    String extraInfo;
    String catalogSource;
    String shareText;
    int noteMode;

    PagingTextReader searchReader;
    String searchKeyword;
    String searchText;
    int searchIndex;
    long searchLocation;
    long searchStartOffset;
    int searchStartIndex;
    int searchHitCount;
    int searchMatchCount;
    volatile boolean searching;
    boolean hasSearched;
    boolean needNewSearch;

    volatile boolean autoRunning;
    boolean autoReadStarted;
    boolean autoScrolling;
    volatile boolean needRefresh;
    int selectedAutoMode;
    boolean rollingActive;
    private Timer pageTimer;

    TextPanelTask pendingTask;
    final JumpRequest jumpRequest = new JumpRequest();
    long readOffset;
    int readPageOffset;
    int pendingChapter = -1;
    int pendingPage;
    /** Jump state of the online chapter loadChapterAt loads: -3 opens it at its end (ReadMessageHandler). */
    int chapterJumpState;
    int onlineRead;
    boolean needReload;
    boolean needToJumpNext;
    boolean chapterSwitching;
    boolean readyToJump = true;
    boolean jumpToNext;
    boolean pageTurnReady = true;
    private boolean opened;
    private String layoutFont;
    private boolean nightMode;

    /** Holds the split service while it runs for this book. */
    static class SplitHelper {
        final TextViewerActivity activity;

        SplitHelper(TextViewerActivity activity) {
            this.activity = activity;
        }

        void release() {
            activity.smartSplitConnection = null;
        }
    }

    /** A jump asked for before the pages were ready; done once they are. */
    static class JumpRequest {
        boolean pending;
        TextPosition position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readerSetting = ReaderSettings.getInstance();
        setContentView(R.layout.sc_textbrowser);
        rootView = (android.widget.FrameLayout) findViewById(R.id.sc_root_view_id);
        readerView = (TextDraw) findViewById(R.id.textbrowseview);
        batteryBanner = (StateBannerView) findViewById(R.id.state_bar);
        chapterNavigator = new PanelCallback(this);
        readerView.setToolControlHandler(toolHandler);
        readerView.setinitFinishHandler(initHandler);
        readerView.setDrawFinishHandler(progressHandler);
        percentWindow = new PercentWindow((android.view.ViewGroup) findViewById(android.R.id.content));
        timeBattery = new com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.BitmapUtil(this);
        timeBattery.setListener(new BatteryTimeListener(this));
        nightMode = readerSetting.isNightMode();
        NdActionRequest entity = (NdActionRequest) getIntent().getSerializableExtra("key_entity");
        if (entity != null && getIntent().getStringExtra("absolutePath") == null) {
            openOnlineEntity(entity, getIntent().getBooleanExtra("key_create_ndl", false));
        }
    }

    /**
     * An online book sent as a request ("key_entity"): the launcher loads its chapter from the
     * server, then this viewer reopens on the chapter file; a paid chapter goes to payment.
     */
    private void openOnlineEntity(NdActionRequest entity, boolean createNdl) {
        final ChapterLauncher launcher = new ChapterLauncher(this, entity, createNdl);
        if (launcher.openBook()) {
            launcher.loadAsync(new OpenCallback() {
                @Override
                public void onReady() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (launcher.getIntent() != null && !isFinishing()) {
                                reloadFromIntent(null, launcher.getIntent());
                            } else if (launcher.getIntent() == null) {
                                // the load ended with no chapter (the launcher's message 1)
                                ToastUtil.showShortRes(R.string.sc_toast_msg_download_index_fail);
                                finish();
                            }
                        }
                    });
                }
            });
        }
    }

    /** Another chapter in this reader: the page view opens the new intent's file afresh. */
    @Override
    public void reloadFromIntent(Bundle savedInstanceState, Intent intent) {
        opened = false;
        pageLoaded = null;
        dataHolder.source = null;
        super.reloadFromIntent(savedInstanceState, intent);
    }

    /**
     * Runs on the loader thread: resolves the file, then opens it on the UI thread.
     */
    @Override
    protected synchronized void loadBookFromIntent() {
        super.loadBookFromIntent();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openText();
            }
        });
    }

    /**
     * Message 2 starts loading the book (only once), 4 shows the waiting sign while it loads, 5
     * (a chapter load's end) hides it, 102-104 are search results; the rest are menu and note
     * messages for TextViewerHandler.
     */
    @Override
    protected void onViewerMessage(int what, Object obj, Bundle data) {
        switch (what) {
            case 2:
                if (!opened && pageLoaded == null) {
                    pageLoaded = Boolean.FALSE;
                    new PageLoadThread(this).start();
                }
                return;
            case 4:
                if (!opened) {
                    showWaitingCancelable(true, 0);
                }
                return;
            case 5:
                hideWaiting();
                return;
            case 102:
                searchMatchCount++;
                hasSearched = true;
                searching = false;
                long location = data.getLong("location");
                readerView.setKeywords(searchKeyword);
                readerView.setOffset(location, data.getInt("index"), false, true);
                readerView.setPercentInvalidate();
                readerView.invalidate();
                return;
            case 103:
                searching = false;
                if (searchMatchCount == 0) {
                    ToastUtil.showShortRes(R.string.sc_textBrowser_hint_searchEnd);
                }
                needNewSearch = true;
                return;
            case 104:
                return;
            default:
                break;
        }
        Message msg = Message.obtain(toolHandler, what, obj);
        if (data != null) {
            msg.setData(data);
        }
        toolHandler.sendMessage(msg);
    }

    /**
     * Opens the resolved text in the page view at the saved position: the "location" and
     * "sectOffset" extras when given, else the reading history of a local book's file.
     */
    public void openText() {
        if (isFinishing() || destroyed || displayPath == null) {
            return;
        }
        textPath = displayPath;
        textFile = new File(displayPath);
        if (!isOnlineRead() && !textFile.exists()) {
            ToastUtil.showLongRes(R.string.sc_file_parser_fail);
            finish();
            return;
        }
        if (dataHolder.source != null) {
            textPanel = dataHolder.source;
        } else if (isOnlineRead()) {
            // the reading history keeps the chapter opened, as a chapter turn does
            bookmarkChapterIndex = currentChapterIndex;
            textPanel = new OnlineBookLoader(this, getIntent().getStringExtra("key_primeval_url"), bookId, sourceName,
                    getIntent().getIntExtra("sectOffset", 0), currentChapterIndex);
        } else {
            ChapterSource source = new ChapterSource();
            source.setPath(displayPath);
            source.setTitle(chapterName != null ? chapterName : textFile.getName());
            source.setSourceName(filePath);
            source.setIndex(currentChapterIndex);
            if (chmBook != null) {
                // a CHM page is read in its book's charset, as its contents titles are
                source.getReader().setCharset(chmBook.getCharset());
            }
            textPanel = new LocalBookLoader(this, currentChapterIndex, source);
        }
        textPanel.setName(filePath);
        dataHolder.source = textPanel;
        if (!textPanel.isReady()) {
            finish();
            return;
        }

        long location = -1;
        int sectOffset = 0;
        if (extras != null && extras.containsKey("location")) {
            location = extras.getLong("location");
            sectOffset = extras.getInt("sectOffset");
        } else if (!isOnlineRead()) {
            // an online chapter with no place given (a chapter turn, a contents row) opens at its title
            FavoriteItem record = getFavoriteRecord();
            if (record != null) {
                location = record.getLastModified();
                sectOffset = record.getCount();
            }
        }
        readOffset = location < 0 ? 0 : location;
        readPageOffset = sectOffset;
        layoutFont = readerSetting.getFontName();
        readerView.initialize(this, textPanel, false);
        readerView.setBookNotes();
        // a page back from the chapter after (moveBackward to its end) opens at the last page
        readerView.openAtEnd = extras != null && extras.getInt("key_jump_state") == -3;
        new Thread(new ChapterLoadTask(this)).start();
        readerView.setOffset(readOffset, readPageOffset, true, false);
        readerView.setPercentInvalidate();
        opened = true;
        applyTheme();
        startChapterSplit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        timeBattery.register();
        com.baidu.shuchengreadersdk.shucheng91.bookread.EyestrainManager.startReminder();
        // full screen as the reading UI setting says: no system status bar over the page
        if (readerSetting.isFullScreen()) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (readerView != null && opened) {
            if (!TextUtils.equals(layoutFont, readerSetting.getFontName())) {
                // a typeface chosen meanwhile: the text is laid out again in it
                layoutFont = readerSetting.getFontName();
                fontSettingListener.onLayoutChanged();
            }
            readerView.invalidate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        timeBattery.unregister();
        stopPageTurnThread();
        if (opened && recordProgress) {
            HistoryEntry entry = getHistoryEntry();
            if (entry != null) {
                restoreHistory(entry.path, entry.position, entry.offset, entry.chapter);
            }
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        stopPageTurnThread();
        if (exitMenuDialog != null) {
            exitMenuDialog.dismiss();
            exitMenuDialog.release();
        }
        if (splitChapterHelper != null) {
            unbindService(splitServiceConnection);
            splitChapterHelper.release();
            splitChapterHelper = null;
        }
        if (readerView != null) {
            readerView.releaseAll();
        }
        super.onDestroy();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return new RetainedViewerState(dataHolder, retainedFlagOne, retainedFlagTwo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBottomBarShowing()) {
                hideNoteBar();
                return true;
            }
            if (popupMenu != null && popupMenu.isShowing()) {
                popupMenu.dismiss();
                return true;
            }
            showExitMenu();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            showMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType getActivityType() {
        return com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType.text_view;
    }

    /** The current reading position, or null before the pages are laid out. */
    @Override
    protected HistoryEntry getHistoryEntry() {
        if (readerView == null || !opened) {
            return null;
        }
        return new HistoryEntry(filePath, getReadLocation(), getReadIndex(), bookmarkChapterIndex);
    }

    /** The read position: the top of the screen in scroll mode, the page shown in flip mode. */
    public long getReadLocation() {
        return readerSetting.getReadMode() == 1 ? readerView.getShowLocation_h() : readerView.getReadLocation();
    }

    /** Characters into the paragraph at {@link #getReadLocation()}. */
    public int getReadIndex() {
        return readerSetting.getReadMode() == 1 ? readerView.getIndex_h() : readerView.getIndex();
    }

    /** The text heading {@link #getReadLocation()}, for bookmarks, history and shares. */
    private String getHeadString() {
        return readerSetting.getReadMode() == 1 ? readerView.getHeadString_h() : readerView.getHeadString();
    }

    /** Writes the position into the reading history of the book. */
    @Override
    protected void restoreHistory(String path, long position, int offset, int chapter) {
        bookmarkChapterIndex = chapter;
        String head = readerView != null ? getHeadString() : null;
        float percent = readerView != null ? readerView.getShowPercent() : 0f;
        saveReadingRecord(head, position, percent, offset);
    }

    /** The history was written for a file being left; this viewer records no more. */
    @Override
    protected void onHistoryRestored() {
        recordProgress = false;
    }

    @Override
    public void onShareNeeded() {
        if (readerView != null) {
            shareText = getHeadString();
            shareHandler.sendEmptyMessage(2);
        }
    }

    /** The book's name in title marks, for quotes and shares. */
    public String getBookTitleFormatted() {
        String name = novelZoneSession != null ? novelZoneSession.getBookName() : null;
        if (TextUtils.isEmpty(name) && filePath != null) {
            name = new File(filePath).getName();
            int dot = name.lastIndexOf('.');
            name = dot > 0 ? name.substring(0, dot) : name;
        }
        return "\u300A" + (name == null ? "" : name) + "\u300B";
    }

    /** Auto reading keeps the screen on and the page from being turned by hand. */
    public void setEnabledState(boolean autoReading) {
        if (autoReading) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setPageLocked(autoReading);
    }

    /**
     * Splits a TXT book into chapters in the background when it has not been split yet.
     */
    public void startChapterSplit() {
        if (isOnlineRead() || !isFileEndingOf(R.array.sc_fileEndingText) || splitChapterHelper != null) {
            return;
        }
        Intent intent = new Intent(this, SmartSplitChapter.class);
        intent.putExtra("absolutePath", filePath);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("code", ((PagingTextReader) textPanel.getCurrentChapter().getReader()).getCharsetType());
        splitChapterHelper = new SplitHelper(this);
        bindService(intent, splitServiceConnection, BIND_AUTO_CREATE);
    }

    public TextDraw getTd() {
        return readerView;
    }

    public boolean isOnlineBook() {
        return isOnlineBook || isOnlineRead();
    }

    // ---- pages and chapters ----

    /**
     * Pages forward (1) or back (5) inside the text. From the last page (the view's percent is 1)
     * or the first (in scroll mode the start shown at the top), it goes to the next or previous
     * chapter instead: the page view has no page there and would only answer with tool message 1
     * or 5, which comes back here.
     */
    public void move(int direction) {
        try {
            if (direction == 1 && readerView.getShowPercent() >= 1.0f) {
                goNextChapter(true, true, false, true);
            } else if (direction == 1) {
                readerView.nextPage();
            } else if (readerSetting.getReadMode() == 1 ? readerView.getPrevPageBitmap() == null : readerView.isAtTextStart()) {
                moveBackward(true, true, true, false);
            } else {
                readerView.prevPage();
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        updateReadProgress();
    }

    /** True while the page view can still turn pages; false at the end of a chapter. */
    public boolean isNavigating() {
        return pendingChapter < 0;
    }

    public void moveToChapter(int chapter, boolean showLoading, int offset, boolean notify, boolean autoScroll) {
        pendingChapter = -1;
        if (chapter > currentChapterIndex) {
            currentChapterIndex = chapter - 1;
            goNextChapter(showLoading, notify, autoScroll, true);
        } else if (chapter >= 0) {
            currentChapterIndex = chapter + 1;
            goPreviousChapter(showLoading, notify, offset, autoScroll, true);
        }
    }

    public void moveBackward(boolean showLoading, boolean notify, boolean toEnd, boolean autoScroll) {
        goPreviousChapter(showLoading, notify, toEnd ? -3 : -1, autoScroll, true);
    }

    /**
     * Next chapter of an online book, else the next file; at the last one says so.
     */
    public void goNextChapter(boolean showLoading, boolean notify, boolean autoScroll, boolean keepMenu) {
        if (isOnlineRead()) {
            loadChapterAt(currentChapterIndex + 1, notify, 0);
        } else if (!navigateNext(autoScroll, 0)) {
            ToastUtil.showShortRes(R.string.sc_last_chapter);
        }
    }

    public void goPreviousChapter(boolean showLoading, boolean notify, int jumpState, boolean autoScroll, boolean keepMenu) {
        if (isOnlineRead() && currentChapterIndex == 0) {
            ToastUtil.showShortRes(R.string.sc_textBrowser_label_isHead);
        } else if (isOnlineRead()) {
            loadChapterAt(currentChapterIndex - 1, notify, jumpState);
        } else {
            navigatePrev(jumpState);
        }
    }

    public void jumpToPercent(float percent) {
        if (textPanel == null || textPanel.getCurrentChapter() == null) {
            return;
        }
        try {
            long size = textPanel.getCurrentChapter().getReader().getSize();
            readerView.setOffset((long) (size * Math.max(0f, Math.min(1f, percent))), 0, false, true);
            readerView.invalidate();
            updateReadProgress();
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    public void jumpToPosition(TextPosition position) {
        if (position != null) {
            readerView.setOffset(position.getActualOffset(), 0, false, true);
            readerView.invalidate();
        }
    }

    /**
     * Online chapter by index, loaded by ChapterLoadThread: the chapter opens here, or a paid one
     * not yet bought brings the buy prompt and the index steps back by one (the prompt's cancel
     * sets it to the chapter shown). With jumpState -3 it opens at its end, also once bought.
     */
    void loadChapterAt(int chapter, boolean notify, int jumpState) {
        currentChapterIndex = chapter;
        chapterJumpState = jumpState;
        new ChapterLoadThread(this, true, false, notify, 0, false).start();
    }

    /**
     * A chapter that needs a signed-in user (ChapterLoadThread's state 13, through
     * ReadMessageHandler's message 4): login is asked for, as a paid catalogue row does; once
     * signed in, the chapter the load stepped back from loads (onActivityResult, request "ro").
     * Meanwhile the chapter count is that of the chapter shown, as after the buy prompt's cancel,
     * for a login left unsigned.
     */
    public void loadOnlineChapter(int autoPlaybook, boolean autoScroll, int jumpState, int position) {
        ReadJumpCallback jump = new ReadJumpCallback(this, autoScroll, autoPlaybook, jumpState, currentChapterIndex + 1, 0);
        currentChapterIndex = bookmarkChapterIndex;
        jump.onResult(true);
    }

    /** Seek in an online book: the position is in 1/10000 of its chapters. */
    public void loadOnlineChapter(boolean showLoading, boolean notify, boolean keep, int position) {
        if (novelZoneSession == null) {
            return;
        }
        int count = novelZoneSession.getChapters() != null ? novelZoneSession.getChapters().length : 0;
        int chapter = Math.min(count - 1, (int) ((long) position * count / 10000));
        loadChapterAt(chapter, notify, 0);
    }

    public void loadOnlineChapterWithStatus(int chapter, boolean notify, int jumpState, int position, int status) {
        loadOnlineChapter(status >= 0 ? status : chapter, notify, 0, position);
    }

    /**
     * ChapterLoadThread's load, its flags handed on as they come: clearCache is whether a paid
     * chapter not bought brings the buy prompt first, keepPosition its paid mark.
     */
    public ChapterBuyState loadZoneChapter(int offset, boolean record, boolean clearCache, boolean notify, boolean autoPlay, boolean keepPosition) {
        return loadChapter(offset, record, clearCache, notify, autoPlay, keepPosition);
    }

    public boolean getChapterLoadOption() {
        return autoScrolling;
    }

    /** Online chapters go over the network only when it is up or the chapter is cached. */
    public boolean isNetworkAllowed(int position) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public void reloadChapter(boolean showLoading, boolean notify, boolean keep, int chapter) {
        loadChapterAt(chapter, notify, 0);
    }

    /**
     * The buy prompt's confirm: loads again the chapter the prompt stepped back from, with the
     * prompt seen (hasSeen false buys it, or opens the recharge when the coins are too few).
     */
    public static void reloadChapter(TextViewerActivity activity, boolean hasSeen, boolean showLoading, int position, boolean skipCheck, boolean paid) {
        activity.currentChapterIndex++;
        new ChapterLoadThread(activity, hasSeen, paid, showLoading, position, skipCheck).start();
    }

    public void reload(boolean showLoading, boolean notify, int chapter, boolean keep, boolean autoScroll) {
        reloadChapter(showLoading, notify, keep, chapter == 0 ? currentChapterIndex : chapter);
    }

    /** Shows the name of the chapter now read in the page header. */
    public void updateBookName() {
        com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.ReadProgressTracker.getInstance().setChapterTitle(chapterName);
    }

    /** Records the chapter now read in the reading history. */
    public void reportReadEvent() {
        HistoryEntry entry = getHistoryEntry();
        if (entry != null && recordProgress) {
            restoreHistory(entry.path, entry.position, entry.offset, entry.chapter);
        }
    }

    public void updateReadProgress() {
        progressHandler.sendEmptyMessage(0);
    }

    public void updatePageInfo() {
        updateReadProgress();
    }

    public void refreshContent() {
        if (readerView != null) {
            readerView.redrawPages();
            readerView.invalidate();
        }
    }

    // ---- menu ----

    public void ensurePopupMenu() {
        if (popupMenu == null) {
            popupMenu = new ReaderMenu(this);
            popupMenu.menuListener = new PopupMenuListener(this);
            popupMenu.progressHandler = popupMenu.menuListener;
        }
    }

    public void showMenu() {
        ensurePopupMenu();
        popupMenu.show();
    }

    public void resetMenuTimer() {
    }

    public void showCatalog() {
        openChapterList();
    }

    /**
     * Contents of the book: the chapter screen of its format; for an online book its catalogue,
     * which hands the chapter tapped back to this reader.
     */
    public void openChapterList() {
        Intent intent;
        if (isOnlineRead()) {
            intent = new Intent(this, com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity.class);
            intent.putExtra("from", "TextViewer");
            intent.putExtra("bookid", bookId);
            intent.putExtra("markBookId", bookId);
            intent.putExtra("bookname", com.baidu.shuchengreadersdk.shucheng91.util.AppUtils.getBookName(getIntent().getStringExtra("key_primeval_url")));
            intent.putExtra("siteid", sourceName);
            intent.putExtra("key_primeval_url", getIntent().getStringExtra("key_primeval_url"));
            intent.putExtra("chapterIndex", currentChapterIndex);
            intent.putExtra("location", getReadLocation());
            intent.putExtra("sectOffset", getReadIndex());
            startActivityForResult(intent, 1001);
            return;
        } else if (isExtension(".epub")) {
            intent = new Intent(this, com.baidu.shuchengreadersdk.shucheng91.bookread.epub.EpubInfoActivity.class);
        } else if (isExtension(".chm")) {
            intent = new Intent(this, com.baidu.shuchengreadersdk.shucheng91.bookread.chm.CHMIndex2Activity.class);
        } else if (isExtension(".umd")) {
            intent = new Intent(this, com.baidu.shuchengreadersdk.shucheng91.bookread.umd.UMDContents.class);
        } else {
            intent = new Intent(this, com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile.ChapterIdentify.class);
            intent.putExtra("code", ((PagingTextReader) textPanel.getCurrentChapter().getReader()).getCharsetType());
        }
        intent.putExtra("absolutePath", filePath);
        intent.putExtra("filepath", filePath);
        intent.putExtra("chapterIndex", currentChapterIndex);
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && data != null && resultCode == RESULT_OK && data.hasExtra("chapterIndex")
                && (isExtension(".epub") || isExtension(".chm"))) {
            // contents of an EPUB or CHM book: the chosen chapter opens in a new reader
            if (isExtension(".epub")) {
                startEpubViewer(data.getIntExtra("chapterIndex", 0), false, 0, 0);
            } else {
                startChmViewer(data.getIntExtra("chapterIndex", 0), false, 0, 0);
            }
        } else if (requestCode == 1001 && data != null && resultCode == RESULT_OK && isOnlineRead()) {
            // the chapter tapped in an online book's catalogue
            reloadFromIntent(null, data);
        } else if (requestCode == 1001 && data != null && (resultCode == RESULT_OK || resultCode == 45)) {
            // the chapter, bookmark or note tapped: its paragraph and the characters into it
            long location = data.getLongExtra("location", -1);
            if (location >= 0 && readerView != null) {
                readerView.setOffset(location, data.getIntExtra("sectOffset", 0), false, false);
                readerView.setPercentInvalidate();
                readerView.invalidate();
            }
        } else if ((requestCode == 8100 || requestCode == 8200) && resultCode == RESULT_OK && data != null) {
            // the text written for a new note (8100) or for the note tapped (8200)
            ReadPosition note = requestCode == 8100 ? currentNote : sharedNoteBean;
            note.setContent(data.getStringExtra("note_createorupdata"));
            if (requestCode == 8100) {
                saveNote(this, note);
                hideNoteBar();
                readerView.setNoting(false);
                readerView.clearNote();
            } else {
                ReadHistoryDao dao = new ReadHistoryDao();
                dao.openDatabase();
                dao.updateNoteContent(note);
                dao.closeDatabase();
            }
            readerView.setBookNotes();
            readerView.refreshPageCaches();
            readerView.invalidate();
        } else if (requestCode == 1655 && readerView != null) {
            // the settings screen may have changed the page-turn mode: laid out again at the same place
            fontSettingListener.onLayoutChanged();
        } else if (data != null && "ro".equals(data.getStringExtra("request"))) {
            // signed in for the chapter that needed it (ChapterJumpAction)
            loadChapterAt(data.getIntExtra("key_jump_chapter", currentChapterIndex + 1), true, 0);
        }
    }

    public void addBookmark() {
        if (readerView == null || !opened) {
            return;
        }
        actualOffset = (int) readerView.getActualOffset();
        addBookmark(getHeadString(), getReadLocation(), readerView.getShowPercent(), getReadIndex());
        progressHandler.sendEmptyMessage(0);
    }

    /** Whether the page shown starts at a saved bookmark. */
    public boolean hasBookmarkAtCurrent() {
        return readerView != null && textPanel != null
                && textPanel.hasNoteInRange(getReadLocation(), readerView.getNextLineLocation());
    }

    public int getBookmarkHeight() {
        return (int) (48 * getResources().getDisplayMetrics().density);
    }

    public String getCatalogName() {
        return bookId != null ? bookId : "";
    }

    public void toggleNightMode() {
        nightMode = !nightMode;
        readerSetting.setNightMode(nightMode);
        applyTheme();
    }

    /** Text colour and page background of the theme of the current mode (day or night). */
    public void applyTheme() {
        if (readerView != null) {
            android.util.DisplayMetrics screen = getResources().getDisplayMetrics();
            PageBackground.getInstance().prepareBackground(this, readerView.getWidth() > 0 ? readerView.getWidth() : screen.widthPixels,
                    readerView.getHeight() > 0 ? readerView.getHeight() : screen.heightPixels);
            readerView.applyNightMode();
            readerView.invalidate();
        }
    }

    public void showBrightnessSetting() {
        BrightnessUtils.setReaderBrightness(this, readerSetting.getBrightness());
    }

    public void setBackgroundAlpha(int brightness) {
        if (rootView != null) {
            rootView.setAlpha(Math.max(0.2f, Math.min(1f, brightness / 100f)));
        }
    }

    // ---- notes ----

    public boolean isBottomBarShowing() {
        return (addNotePopup != null && addNotePopup.isShowing()) || (editNotePopup != null && editNotePopup.isShowing())
                || (shareNotePopup != null && shareNotePopup.isShowing());
    }

    public void hideNoteBar() {
        for (PopupWindow w : new PopupWindow[]{addNotePopup, editNotePopup, shareNotePopup}) {
            if (w != null && w.isShowing()) {
                w.dismiss();
            }
        }
        if (readerView != null) {
            readerView.setPopWndShowing(false);
            readerView.resetSelection();
            readerView.clearNoteSelection();
            readerView.setShowNote(false);
            readerView.setNoteEditing(false);
            readerView.invalidate();
        }
    }

    /**
     * Saves the selected range as a note of the book, in its colour, with its text if it has one,
     * the text picked and the page read (its place, characters into it and percent), where the
     * note list opens it.
     */
    public static void saveNote(TextViewerActivity activity, ReadPosition note) {
        if (note == null) {
            return;
        }
        com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem item = new com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem();
        item.setFilePath(activity.filePath);
        item.setChapterName(TextUtils.isEmpty(activity.chapterName) ? activity.textFile.getName() : activity.chapterName);
        item.setMarkPlace(((PagingTextReader) activity.pagingReader).getTextRange(note.getStartOffset(), note.getEndOffset()));
        item.setStartOffset(activity.getReadLocation());
        item.setSectionIndex(activity.getReadIndex());
        item.setIndex((int) (activity.readerView.getShowPercent() * 100));
        item.setWordCount(activity.textPanel.getBookIndex());
        item.setNote(note.getStartOffset(), note.getEndOffset(), note.getPercent(), note.getChapterName());
        // an online book's note is the book's, by its id (the contents' Note tab) and its link (a tap there)
        if (activity.isOnlineRead()) {
            item.setBookId(activity.bookId);
            item.setPublisher(activity.getIntent().getStringExtra("key_primeval_url"));
        }
        ReadHistoryDao dao = new ReadHistoryDao();
        dao.openDatabase();
        try {
            dao.saveNote(item);
        } finally {
            dao.closeDatabase();
        }
    }

    public static void updateNoteColor(TextViewerActivity activity, ReadPosition note) {
        ReadHistoryDao dao = new ReadHistoryDao();
        dao.openDatabase();
        try {
            dao.updateNoteColor(note);
        } finally {
            dao.closeDatabase();
        }
        if (activity.readerView != null) {
            activity.readerView.setBookNotes();
            activity.readerView.invalidate();
        }
    }

    // ---- search ----

    public void showSearchPanel() {
        if (searchBar == null) {
            searchBar = new SearchPopupMenu(this, readerSetting.isFullScreen(), chapterNavigator);
            searchBar.setListener(new SearchClickListener(this));
        }
        searchBar.show();
    }

    public void runSearch() {
        hasSearched = true;
        new TextSearchThread(this).start();
    }

    public void clearSearchState() {
        searching = false;
        searchText = null;
        searchIndex = 0;
        searchHitCount = 0;
        searchStartIndex = 0;
        if (readerView != null) {
            readerView.clearKeywords();
        }
    }

    public void updateSearchViews() {
        if (readerView != null) {
            readerView.invalidate();
        }
    }

    // ---- auto reading ----

    /** Auto reading, from the menu: the way to move on is picked, then the pages move by themselves. */
    public void showAutoReadDialog() {
        selectedAutoMode = readerSetting.getRollingMode();
        new com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder(this)
                .setTitle(R.string.sc_label_screen_scroll)
                .setSingleChoiceItems(R.array.sc_effect_speed_option, selectedAutoMode, new ChoiceDialogListener(this))
                .setPositiveButton(R.string.sc_common_btn_confirm, new ConfirmDialogListener2(this))
                .setNegativeButton(R.string.sc_cancel, new DismissDialogListener2(this)).create().show();
    }

    public void startPageTurnThread() {
        if (!autoRunning) {
            autoRunning = true;
            autoScrolling = true;
            new AutoPageThread(this).start();
            pageTimer = new Timer();
            pageTimer.schedule(new PageTimerTask(this), 1000L, 1000L);
        }
    }

    private void stopPageTurnThread() {
        autoRunning = false;
        autoReadStarted = false;
        if (pageTimer != null) {
            pageTimer.cancel();
            pageTimer = null;
        }
    }

    /**
     * Auto scroll step in pixels and delay in ms for a speed of 1 (slow) to 100 (fast): one
     * pixel every 60 ms down to 3 pixels every 10 ms.
     */
    public int[] computeScrollParams(int speed) {
        int s = Math.max(1, Math.min(100, speed));
        int step = 1 + (s * 2) / 100;
        int delay = 60 - (s * 50) / 100;
        return new int[]{step, delay};
    }

    public void markReadyState() {
        rollingActive = true;
    }

    public void setPageLocked(boolean locked) {
        if (readerView != null) {
            if (locked) {
                readerView.disableOperation();
            } else {
                readerView.enableOperation();
            }
        }
    }

    // ---- loading and exit ----

    public void showLoading(boolean cancelable, int textRes) {
        showWaitingCancelable(cancelable, textRes);
    }

    public void hideLoading() {
        hideWaiting();
    }

    /** ReadMessageHandler's 5, from ChapterLoadThread when "next" goes past the last online chapter: says so. */
    public void showLoadingDialogAt(int position) {
        ToastUtil.showShortRes(R.string.sc_last_chapter);
    }

    public void setTransitionAnimation(int enter, int exit) {
        overridePendingTransition(enter, exit);
    }

    public void beforeExit() {
        stopPageTurnThread();
        hideNoteBar();
    }

    /** Leaves the reader, saving the position on the way (onPause). */
    /** The back key's dialog of recommended and unfinished books, with the shelf and exit buttons. */
    public void showExitMenu() {
        if (exitMenuDialog == null) {
            exitMenuDialog = new ExitMenuDialog(this, filePath, bookId, new BookOpenListener(this));
            exitMenuDialog.findViewById(R.id.exit_button).setOnClickListener(new ExitClickListener(this));
        }
        exitMenuDialog.show();
    }

    public void exitReader() {
        beforeExit();
        finish();
    }

    public void finishReader() {
        finish();
    }

    public void finishIfNotOpened() {
        if (!opened) {
            finish();
        }
    }

    /** The menu's auto-scroll item. */
    public void onActionMenuClick() {
        showAutoReadDialog();
    }

    public void onExitMenuClick() {
        exitReader();
    }

    public void hideBlackLayer() {
        View black = findViewById(R.id.layout_black);
        if (black != null) {
            black.setVisibility(View.GONE);
        }
    }

    public void dismissReaderPanels() {
        hideNoteBar();
        if (popupMenu != null) {
            popupMenu.hideMenuWithoutAnimation();
        }
        if (searchBar != null) {
            searchBar.dismiss();
        }
    }

    public void onPurchaseCancelled() {
        if (!opened) {
            finish();
        }
    }

    public void setHeadShow(boolean show) {
        View head = findViewById(R.id.state_bar);
        if (head != null) {
            head.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Buys the chapter on the sale chosen; the result comes back through saleResultHandler. */
    public void purchase(com.baidu.shuchengreadersdk.netprotocol.SaleBean.SaleInfo saleInfo) {
        if (saleResultHandler == null) {
            saleResultHandler = new SaleResultHandler(this);
        }
        com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2.addListener(new TextViewerCallback(this));
        com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher.create(this).openUrl(saleInfo.getHref(), true);
    }

    public void onSaleInfoSelected(com.baidu.shuchengreadersdk.netprotocol.SaleBean.SaleInfo saleInfo, ChapterBuyState chapter) {
        purchase(saleInfo);
    }

    /** Whether a long press selects text for a note. */
    public boolean isSelectionMode() {
        return TextDraw.longPressEnabled;
    }

    public void toggleSelectionMode() {
        TextDraw.longPressEnabled = !TextDraw.longPressEnabled;
        if (readerView != null) {
            readerView.resetSelection();
        }
    }

    /** Handler for actions started from the page; a finished action reloads the chapter. */
    public NdActionHandler getNdActionHandler() {
        if (ndActionHandler == null) {
            ndActionHandler = new NdActionHandler();
            ndActionHandler.setListener(new NdActionListener() {
                @Override
                public void onResult(Object resultObj) {
                }

                @Override
                public void onFinish() {
                    if (isOnlineRead()) {
                        reloadChapter(true, false, true, currentChapterIndex);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
        return ndActionHandler;
    }
}
