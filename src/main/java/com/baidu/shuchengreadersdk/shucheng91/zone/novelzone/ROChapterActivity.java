/*
 * Shows a book's chapter catalogue twenty entries per page and opens the chapter the user picks.
 * Setup reads the book from the intent, turns a chapter index into a starting page, and for
 * online-read links builds a ChapterMenu and registers download listeners before requesting that
 * page. Each page load runs on a ChapterLoadThread with a 30-second timer, and isBusy, set when a
 * load or open starts, makes page buttons, jumps and chapter taps do nothing. Opening a chapter
 * uses a local file, starts a payment, or downloads it, then reports to contentHandler with
 * message 2 on success or 1 on failure. Results from the reading screen step to the neighbouring
 * chapter, and leaving writes any deferred catalogue backup.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.bookread.book.Book;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookPacker;
import com.baidu.shuchengreadersdk.shucheng91.common.BookUrlParser;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.common.content.ContentActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.db.BookImporter;
import com.baidu.shuchengreadersdk.shucheng91.common.wizard.WizardOverlay;
import com.baidu.shuchengreadersdk.shucheng91.common.wizard.WizardType;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;
import com.baidu.shuchengreadersdk.shucheng91.download.SessionTracker;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentEntity;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHandler;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.SensorsTracker;
import com.baidu.shuchengreadersdk.shucheng91.zone.ResTypeParser;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.ChapterAdvancer;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.ChapterListener;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.ChapterMenu;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.MenuBuyListener;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.MenuDismissListener;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.MenuDownloadListener;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;

public class ROChapterActivity
  extends ContentActivity
{
  /**
   * Adapter of the current page; it gets the tapped row as selected and the purchased-chapter set
   * for marking rows.
   */
  ChapterListAdapter chapterAdapter;
  String bookId;
  String bookName;
  String siteId;
  private String resType;
  private boolean downloadTipShown;
  /**
   * Position of the starting chapter within its 20-entry page, worked out in initBookInfo.
   */
  int pageOffset;
  protected String chapterContent;
  boolean isLoading = false;
  /**
   * Set at the start of every page load and chapter open; while it is true, page buttons, page
   * jumps and chapter taps are ignored.
   */
  boolean isBusy = false;
  boolean initialized = false;
  /**
   * When true, the next getPurchasedChapters call passes true to PaymentHelper once and clears
   * this flag.
   */
  boolean forceReload = false;
  boolean exitRequested = false;
  /**
   * Chapters of the page on screen, indexed by list position; openChapter and handleChapterClick
   * index it directly.
   */
  ChapterInfo[] chapters;
  /**
   * When set, handleBack restores it together with firstChapterPage before returning to the
   * TextViewer.
   */
  ChapterInfo[] backupChapters = null;
  Book book = null;
  /**
   * List position of the chapter last opened; the reader's previous and next results step it by
   * one.
   */
  int currentItemIndex;
  Timer listTimer;
  /**
   * Set when a previous-chapter request from the reader has to load the page before, and
   * movedToNext likewise for the page after.
   */
  boolean movedToPrev = false;
  boolean movedToNext = false;
  boolean clickPending = false;
  /**
   * Integer.MIN_VALUE stands for "no override"; initBookInfo sets it from a numeric
   * ndaction_chapter_index extra.
   */
  int chapterIndexOverride = Integer.MIN_VALUE;
  private Set<String> purchasedChapters;
  /**
   * Starting page and in-page position from the intent; reopenSavedChapter returns to
   * firstChapterPage and savedChapterIndex.
   */
  int initialPage = -1;
  int savedChapterIndex;
  int firstChapterPage;
  ChapterCatalogLoader chapterManager;
  boolean suppressNotify = false;
  private PaymentHandler paymentTask;
  ChapterMenu chapterLoader;
  /**
   * Last list scroll state; handleResultFlags runs when it becomes 0.
   */
  int scrollState;
  int scrollPosition;
  String listUrl;
  String chaptersUrl;
  String urlKey;
  /**
   * currentPage counts from 1; totalPages bounds page buttons, jumps and the deferred backup
   * check.
   */
  int currentPage;
  int totalPages;
  int chapterTotal;
  /**
   * A deferred catalogue backup: it is written with ChapterCatalogLoader.backupCatalogFile only
   * when pendingIndex is above totalPages, then all three are reset; -1 keeps the test false while
   * totalPages is 0 or more.
   */
  String pendingKey = new String();
  String pendingValue = new String();
  int pendingIndex = -1;
  
  /**
   * runDeferred posts its work to this handler.
   */
  Handler uiHandler = new UiHandler(this);
  private final int MAX_RETRY = 10;
  int chapterCount;
  private final int FLAG_REFRESH_LIST = 2;
  
  /**
   * Receives message 1 when back is pressed while a wait is showing.
   */
  Handler finishHandler = new ChapterMessageHandler(this);
  private final int REQUEST_NAVIGATE = 3;
  /**
   * Cleared at the start of each page load.
   */
  private ArrayList<Integer> selectedItems = new ArrayList<>();
  
  /**
   * True only when the intent's "from" extra equals "readuserdo"; a null intent or a missing extra
   * gives false.
   */
  private boolean isReadUserDo()
  {
    if (getIntent() != null) {
      return "readuserdo".equals(getIntent().getStringExtra("from"));
    }
    return false;
  }
  
  @Override
  public ActivityType getActivityType()
  {
    return ActivityType.ro_chapter;
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    initContentView(true);
    initBookInfo();
    this.titleView.setText(this.bookName);
    loadContent();
  }
  
  public ROChapterActivity() {}
  
  /**
   * Parses the original URL into an action request and then into a Book; only when both succeed
   * and the book has an id does it start BookPacker.packInBackground with the name, id,
   * rows-per-page and raw URL.
   */
  private void recordReadHistory()
  {
    Intent localIntent = getIntent();
    if (localIntent != null)
    {
      String url = localIntent.getStringExtra("key_primeval_url");
      NdActionRequest localNdActionRequest = NdActionRequest.parse(url);
      if ((localNdActionRequest != null) && (!TextUtils.isEmpty(localNdActionRequest.getUrl())))
      {
        Book localBook = BookUrlParser.parseBookUrl(localNdActionRequest.getUrl());
        if ((localBook != null) && (!TextUtils.isEmpty(localBook.getBookId()))) {
          BookPacker.packInBackground(false, localBook.getName(), localBook.getBookId(), localBook.getRowsPerPage(), url);
        }
      }
    }
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    Intent localIntent = getIntent();
    // Nothing is stored while AppUtils.shouldShowPurchaseHint returns true, or when the URL does
    // not yield a book with an id.
    if ((localIntent != null) && (!AppUtils.shouldShowPurchaseHint()))
    {
      String str = localIntent.getStringExtra("key_primeval_url");
      NdActionRequest localNdActionRequest = NdActionRequest.parse(str);
      if ((localNdActionRequest != null) && (!TextUtils.isEmpty(localNdActionRequest.getUrl())))
      {
        Book localBook = BookUrlParser.parseBookUrl(localNdActionRequest.getUrl());
        if ((localBook != null) && (!TextUtils.isEmpty(localBook.getBookId())))
        {
          BookImporter localBookImporter = new BookImporter();
          localBookImporter.open(this);
          try
          {
            int i = localBookImporter.queryState(str, localBook.getBookId());
            // State -1 means there is no row for this URL and book, so one is inserted with state
            // 1; any other state except 1 is updated to 1, and a row already at 1 is left
            // unchanged.
            if (i == -1)
            {
              localBookImporter.insert(str, localBook.getBookId(), 1);
            }
            else if (i != 1)
            {
              localBookImporter.update(str, localBook.getBookId(), 1);
            }
          }
          finally
          {
            // close runs in finally, so it also runs when the query, insert or update throws.
            localBookImporter.close();
          }
        }
      }
    }
  }
  
  @Override
  public void onWindowFocusChanged(boolean paramBoolean)
  {
    super.onWindowFocusChanged(paramBoolean);
    // The chapter-download wizard is shown on every focus change, gained or lost, while
    // downloadTipShown is true.
    if (this.downloadTipShown) {
      WizardOverlay.show(this, WizardType.chapter_download);
    }
  }
  
  @Override
  protected void onMenuClicked()
  {
    super.onMenuClicked();
  }
  
  ChapterActionListener itemListener = new ChapterItemCallback(this);

  Handler contentHandler = new ChapterHandler(this);

  /**
   * Download listener of the ChapterMenu; onNextPageClick also calls its onRefresh when the last
   * page is showing.
   */
  private MenuDownloadListener chapterCallback = new ChapterLoadCallback(this);
  /**
   * loadContent registers zoneCallbackB for batch or batch-download tasks and zoneCallbackA for a
   * chapter-list task.
   */
  ChapterListener zoneCallbackA = new ChapterViewCallback(this);
  ChapterListener zoneCallbackB = new ChapterOperationCallback(this);
  
  @Override
  protected void loadContent()
  {
    super.loadContent();
    this.chapterManager = new ChapterCatalogLoader();
    String url = getIntent().getStringExtra("key_primeval_url");
    boolean readOnline = getIntent().getBooleanExtra("is_read_online", false);
    // Online setup runs when is_read_online is true or the original URL carries an
    // ndaction:readonline or ndaction:listenonline action.
    if ((readOnline) || ((!TextUtils.isEmpty(url)) && ((url.contains("ndaction:readonline")) || (url.contains("ndaction:listenonline")))))
    {
      this.urlKey = DownloadManager2.extractFreeType(url);
      NdActionRequest localNdActionRequest = NdActionRequest.parse(url);
      // Rows per page come from the book URL inside the action request, and default to 5 when the
      // URL does not parse as one.
      int rowsPerPage = localNdActionRequest != null ? BookUrlParser.parseBookUrl(localNdActionRequest.getUrl()).getRowsPerPage() : 5;
      this.chapterLoader = new ChapterMenu(this, this.bookId, rowsPerPage, this.bookName, this.chapterManager);
      this.chapterLoader.setDownloadListener(this.chapterCallback);
      this.chapterLoader.setBuyListener(this.chapterLoadListener);
      this.chapterLoader.setDismissListener(this.zoneListenerA);
      this.chapterLoader.refresh();
      // A batch or batch-download task takes precedence over a chapter-list task; with none of
      // them no listener is added.
      if ((DownloadManager2.isBatchDownloadTask()) || (DownloadManager2.isBatchTask())) {
        DownloadManager2.addListener(this.zoneCallbackB);
      } else if (DownloadManager2.isChapterListTask()) {
        DownloadManager2.addListener(this.zoneCallbackA);
      }
    }
    this.forceReload = false;
    // Requests the starting page, 20 chapters long; initialized is set right after, while that
    // load is still running on its thread.
    loadChapterPage(this.bookId, this.siteId, this.currentPage, 20, null);
    this.initialized = true;
  }
  
  @Override
  protected boolean onBackKey()
  {
    // While a wait is showing, the catalogue download session is cancelled and finishHandler gets
    // message 1 before the usual back handling.
    if (isWaiting())
    {
      if (this.chapterManager != null) {
        SessionTracker.cancelDownload(this.chapterManager.getProgress());
      }
      if (this.finishHandler != null) {
        this.finishHandler.sendEmptyMessage(1);
      }
    }
    handleBack();
    // Always reports the key as handled, even when handleBack only opens the exit dialog.
    return true;
  }
  
  @Override
  protected void onBackClicked()
  {
    super.onBackClicked();
    // The pending backup is written at most once: the key, value and index are reset right after
    // it.
    if (this.totalPages < this.pendingIndex)
    {
      ChapterCatalogLoader.backupCatalogFile(this.pendingKey, this.pendingValue);
      this.pendingIndex = -1;
      this.pendingKey = null;
      this.pendingValue = null;
    }
    // When opened from the TextViewer, the activity returns result 0 with isNotice telling whether
    // any listed chapter is piracy-marked, without checking for a running download.
    if ("TextViewer".equals(getIntent().getStringExtra("from")))
    {
      Intent localIntent = new Intent();
      localIntent.putExtra("isNotice", hasDownloadedChapter());
      setResult(0, localIntent);
      finish();
      return;
    }
    // A live download task turns the exit into a confirmation with dialog 4400.
    if (DownloadManager2.isTaskAlive())
    {
      showDialog(4400);
      return;
    }
    finish();
  }
  
  @Override
  protected void onPrevPageClick(View paramView)
  {
    super.onPrevPageClick(paramView);
    if (!this.isBusy)
    {
      // Page 1 wraps to the last page: pendingIndex when it is above totalPages, else totalPages;
      // with 7 pages and pendingIndex -1, page 1 goes to page 7.
      if (this.currentPage > 1) {
        this.currentPage -= 1;
      } else if (this.totalPages < this.pendingIndex) {
        this.currentPage = this.pendingIndex;
      } else {
        this.currentPage = this.totalPages;
      }
      loadChapterPage(this.bookId, this.siteId, this.currentPage, 20, null);
    }
  }
  
  @Override
  protected void onNextPageClick(View paramView)
  {
    super.onNextPageClick(paramView);
    if (!this.isBusy) {
      // On the last page the button refreshes through the download callback instead of paging;
      // page 7 of 7 calls onRefresh, page 6 of 7 loads page 7.
      if (this.currentPage >= this.totalPages)
      {
        if (this.chapterCallback != null) {
          this.chapterCallback.onRefresh();
        }
      }
      else
      {
        this.currentPage += 1;
        loadChapterPage(this.bookId, this.siteId, this.currentPage, 20, null);
      }
    }
  }
  
  @Override
  protected void onPageNumberInput(String paramString)
  {
    super.onPageNumberInput(paramString);
    if (!paramString.equals(""))
    {
      int page;
      // Text that is not an integer jumps to the last page.
      try
      {
        page = Integer.parseInt(paramString);
      }
      catch (NumberFormatException localNumberFormatException)
      {
        page = this.totalPages;
        Logger2.debug(localNumberFormatException);
      }
      // Out-of-range input is clamped: 0 or less goes to page 1 and anything above totalPages to
      // the last page, so 99 with 7 pages gives page 7.
      if (page <= 0) {
        goToPage(1, null);
      } else if (page > this.totalPages) {
        goToPage(this.totalPages, null);
      } else {
        goToPage(page, null);
      }
    }
  }
  
  @Override
  protected void onListItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    super.onListItemClick(paramAdapterView, paramView, paramInt, paramLong);
    // The tapped row is highlighted before the chapter opens.
    this.chapterAdapter.setSelectedPosition(paramInt);
    this.chapterAdapter.notifyDataSetChanged();
    this.suppressNotify = false;
    openChapter(paramInt);
  }
  
  void openChapter(int paramInt)
  {
    // History packing for readuserdo launches runs before the busy check, so it also runs when the
    // open itself is ignored.
    if (isReadUserDo()) {
      recordReadHistory();
    }
    // A negative position or a busy activity ignores the tap; licensed chapters are handled here
    // directly, others are given with their position to ChapterLoadThread2.
    if ((paramInt >= 0) && (!this.isBusy))
    {
      showWaitingText(0);
      if (this.chapters[paramInt].isLicensed()) {
        handleChapterClick(paramInt);
      } else {
        new ChapterLoadThread2(this, paramInt).start();
      }
    }
  }
  
  @Override
  protected void onListItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    super.onListItemLongClick(paramAdapterView, paramView, paramInt, paramLong);
  }
  
  @Override
  protected void onListScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    super.onListScrollStateChanged(paramAbsListView, paramInt);
    this.scrollState = paramInt;
    // 0 is AbsListView's idle scroll state; when scrolling stops the purchased-chapter marks are
    // refreshed with flag 2.
    if (this.scrollState == 0) {
      handleResultFlags(2);
    }
  }
  
  @Override
  protected void onRetry()
  {
    super.onRetry();
    // The reload runs on a new thread, not the UI thread.
    new Thread(new ChapterReloadTask(this)).start();
  }
  
  @Override
  protected void onCategorySelected(int paramInt)
  {
    super.onCategorySelected(paramInt);
    if (this.chapterLoader != null)
    {
      // Category 0 shows the menu's search button; any other category updates the menu with
      // downloadTipShown; without online setup there is no menu and nothing happens.
      if (paramInt == 0) {
        this.chapterLoader.showSearchButton();
      } else {
        this.chapterLoader.updateState(this.downloadTipShown);
      }
    }
  }
  
  @Override
  protected Bundle getBookInfo()
  {
    // Always type 1, using the filepath extra as bookName and markBookId as bookID; chapterIndex
    // defaults to -1.
    Bundle localBundle = new Bundle();
    localBundle.putInt("type", 1);
    localBundle.putString("bookName", getIntent().getStringExtra("filepath"));
    localBundle.putString("bookID", getIntent().getStringExtra("markBookId"));
    localBundle.putString("url", getIntent().getStringExtra("key_primeval_url"));
    localBundle.putInt("chapterIndex", getIntent().getIntExtra("chapterIndex", -1));
    localBundle.putString("chapterName", getIntent().getStringExtra("chapterName"));
    return localBundle;
  }
  
  @Override
  protected Bundle getNoteInfo()
  {
    Bundle localBundle = new Bundle();
    String filePath = getIntent().getStringExtra("filepath");
    String markBookId = getIntent().getStringExtra("markBookId");
    String url = getIntent().getStringExtra("key_primeval_url");
    int chapterIndex = getIntent().getIntExtra("chapterIndex", -1);
    String chapterName = getIntent().getStringExtra("chapterName");
    // Type 0 with the booknoteids extra only when both filepath and the original URL are empty;
    // otherwise the same type-1 fields as getBookInfo.
    if ((TextUtils.isEmpty(filePath)) && (TextUtils.isEmpty(url)))
    {
      localBundle.putInt("type", 0);
      localBundle.putString("bookName", getIntent().getStringExtra("booknoteids"));
    }
    else
    {
      localBundle.putInt("type", 1);
      localBundle.putString("bookName", filePath);
      localBundle.putString("bookID", markBookId);
      localBundle.putString("url", url);
      localBundle.putInt("chapterIndex", chapterIndex);
      localBundle.putString("chapterName", chapterName);
    }
    return localBundle;
  }
  
  @Override
  public void finish()
  {
    // The ChapterMenu exists only after online setup, hence the null check before closing it.
    if (this.chapterLoader != null) {
      this.chapterLoader.closeMenu();
    }
    super.finish();
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    DownloadManager2.addListener(null);
  }
  
  @Override
  protected Dialog onCreateDialog(int paramInt)
  {
    switch (paramInt)
    {
    // Dialog 4400 confirms leaving while a download task runs; ConfirmExitListener and
    // CancelDialogListener handle its two buttons.
    case 4400: 
      return new DialogBuilder(this).setTitle(R.string.sc_hite_humoral).setMessage(R.string.sc_hint_exit_textviewer).setPositiveButton(R.string.sc_common_btn_confirm, new ConfirmExitListener(this)).setNegativeButton(R.string.sc_cancel, new CancelDialogListener(this)).create();
    default: 
      return super.onCreateDialog(paramInt);
    }
  }
  
  private void initBookInfo()
  {
    this.book = ((Book)getIntent().getParcelableExtra("book"));
    // Without a parcelled Book, one is built from separate extras with its last chapter index at
    // 0; restype, when present, must be a decimal integer for Integer.valueOf.
    if (this.book == null)
    {
      this.bookId = getIntent().getStringExtra("bookid");
      this.bookName = getIntent().getStringExtra("bookname");
      this.siteId = getIntent().getStringExtra("siteid");
      this.resType = getIntent().getStringExtra("restype");
      this.chaptersUrl = getIntent().getStringExtra("chaptersurl");
      this.book = new Book();
      this.book.setBookId(this.bookId);
      this.book.setName(this.bookName);
      this.book.setSiteId(this.siteId);
      if (this.resType != null) {
        this.book.setRowsPerPage(Integer.valueOf(this.resType).intValue());
      }
      this.book.setLocalPath(this.chaptersUrl);
      this.book.setLastChapterIndex(0);
    }
    else
    {
      this.bookId = this.book.getBookId();
      this.bookName = this.book.getName();
      this.resType = this.book.getType();
      this.siteId = this.book.getSiteId();
      this.chaptersUrl = this.book.getLocalPath();
    }
    int chapterIndex = getIntent().getIntExtra("chapterIndex", 0);
    String actionChapterIndex = getIntent().getStringExtra("ndaction_chapter_index");
    // A numeric ndaction_chapter_index replaces the chapterIndex extra, which itself defaults to
    // 0.
    if (NumberUtils.isNumeric(actionChapterIndex))
    {
      this.chapterIndexOverride = Integer.valueOf(actionChapterIndex).intValue();
      if (this.chapterIndexOverride != Integer.MIN_VALUE) {
        chapterIndex = this.chapterIndexOverride;
      }
    }
    // 20 chapters are listed per page
    this.currentPage = (chapterIndex / 20 + 1);
    // Chapter index 45 gives page 45 / 20 + 1 = 3 and offset 45 % 20 = 5, the sixth row of page 3;
    // index 0 gives page 1, offset 0.
    this.pageOffset = (chapterIndex % 20);
    this.savedChapterIndex = this.pageOffset;
    // initialPage and firstChapterPage keep this starting page while currentPage moves.
    this.initialPage = this.currentPage;
    this.firstChapterPage = this.currentPage;
    // Any catalogue backup stored under the book name is restored before the first page load.
    ChapterCatalogLoader.restoreCatalogBackup(this.bookName);
    SensorsTracker.trackViewDirectory(this, this.bookId, this.bookName);
  }
  
  private void handleBack()
  {
    if ("TextViewer".equals(getIntent().getStringExtra("from")))
    {
      // Coming from the TextViewer, a saved chapter array and its first page are put back before
      // the backup flush and the return with result 0.
      if (this.backupChapters != null)
      {
        this.chapters = this.backupChapters;
        this.currentPage = this.firstChapterPage;
      }
      flushPendingUpdate();
      Intent localIntent = new Intent();
      localIntent.putExtra("isNotice", hasDownloadedChapter());
      setResult(0, localIntent);
      finish();
      return;
    }
    // A live download task defers the exit to dialog 4400; otherwise exitRequested is set and the
    // pending backup flushed before finishing.
    if (DownloadManager2.isTaskAlive())
    {
      showDialog(4400);
      return;
    }
    this.exitRequested = true;
    flushPendingUpdate();
    finish();
  }
  
  final void flushPendingUpdate()
  {
    // Same condition as in onBackClicked, with the key and value logged before they are written.
    if (this.totalPages < this.pendingIndex)
    {
      Logger2.debug("onKeyDown ****** " + this.pendingKey + " ****** " + this.pendingValue);
      ChapterCatalogLoader.backupCatalogFile(this.pendingKey, this.pendingValue);
      this.pendingIndex = -1;
      this.pendingKey = null;
      this.pendingValue = null;
    }
  }
  
  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    switch (paramInt1)
    {
    // Request 0 only refreshes the purchased-chapter marks.
    case 0: 
      handleResultFlags(2);
      break;
    // Request 3 comes from the reader: result 1 asks for the previous chapter, result 2 for the
    // next; the step stays within the page when it can, otherwise loads the neighbouring page and
    // records the direction.
    case 3: 
      if (paramInt2 == 1)
      {
        // currentItemIndex 0 on page 3 loads page 2 with movedToPrev set; on page 1 only the
        // first-chapter toast appears.
        if (this.currentItemIndex > 0)
        {
          this.currentItemIndex -= 1;
          handleChapterClick(this.currentItemIndex);
        }
        else if (this.currentPage > 1)
        {
          this.currentPage -= 1;
          this.movedToPrev = true;
          loadChapterPage(this.bookId, this.siteId, this.currentPage, 20, null);
        }
        else
        {
          ToastUtil.showShortRes(R.string.sc_first_chapter);
        }
      }
      else if (paramInt2 == 2)
      {
        // chapterCount bounds the page; with 20 rows, index 19 on page 3 of 5 loads page 4 with
        // movedToNext set, and on page 5 only the last-chapter toast appears.
        if (this.currentItemIndex < this.chapterCount - 1)
        {
          this.currentItemIndex += 1;
          handleChapterClick(this.currentItemIndex);
        }
        else if (this.currentPage < this.totalPages)
        {
          this.currentPage += 1;
          this.movedToNext = true;
          loadChapterPage(this.bookId, this.siteId, this.currentPage, 20, null);
        }
        else
        {
          ToastUtil.showShortRes(R.string.sc_last_chapter);
        }
      }
      break;
    // Request 11 with result 0 refreshes the marks and reopens the current chapter; the test
    // against -1 lets position 0 through.
    case 11: 
      if (paramInt2 == 0)
      {
        handleResultFlags(2);
        if (this.currentItemIndex > -1) {
          handleChapterClick(this.currentItemIndex);
        }
      }
      break;
    // Request 4500 goes to releaseLoader; request 7040 starts ChapterLoadThread3 through flag 4
    // and refreshes the list.
    case 4500: 
      releaseLoader();
      break;
    case 7040: 
      handleResultFlags(4);
      refreshView();
      break;
    default: 
      break;
    }
  }
  
  public void releaseLoader()
  {
    // Logged-in users get an ActivityRunnable with the current task on a new thread; otherwise the
    // task, if any, is stopped with false, and a TROChapterActivity also finishes.
    ChapterAdvancer localChapterAdvancer = DownloadManager2.getTask();
    if (UserSession.isLoggedIn())
    {
      new Thread(new ActivityRunnable(this, localChapterAdvancer)).start();
    }
    else if (localChapterAdvancer != null)
    {
      localChapterAdvancer.stop(false);
      if ((this instanceof TROChapterActivity)) {
        finish();
      }
    }
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    super.onCreateOptionsMenu(paramMenu);
    return true;
  }
  
  private void loadChapterPage(String bookId, String paramString, int page, int paramInt, ChapterLoadRequest paramInt1)
  {
    // Page loads made here always pass false as fetchChapterList's boolean argument.
    fetchChapterList(bookId, paramString, page, paramInt, false, paramInt1);
  }
  
  void fetchChapterList(String bookId, String paramString, int page, int paramInt, boolean paramBoolean, ChapterLoadRequest paramInt1)
  {
    // Before the request starts the activity is marked busy and the waiting dialog is hidden.
    this.isLoading = false;
    this.isBusy = true;
    setLoadingState(false, 0);
    if (this.selectedItems != null) {
      this.selectedItems.clear();
    }
    // The chapter-list URL is built from the book id, the 1-based page, the page size and 0.
    String pageUrl = NetParameters.getChapterListUrl(bookId, page, paramInt, 0);
    // gives up on the list request after 30 seconds
    this.listTimer = new Timer();
    this.listTimer.schedule(new PollTimerTask(this), 30000L);
    // The thread gets the URL, book id, flag, page, page size and the optional load request, which
    // is null for ordinary paging.
    new ChapterLoadThread(this, pageUrl, bookId, paramBoolean, page, paramInt, paramInt1).start();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
  }
  
  final boolean hasSession()
  {
    return UserSession.getCurrentUser() != null;
  }
  
  private MenuBuyListener chapterLoadListener = new ChapterErrorCallback(this);
  private MenuDismissListener zoneListenerA = new CacheDeleteCallback(this);
  
  final Set<String> getPurchasedChapters()
  {
    boolean bool = false;
    try
    {
      // forceReload makes exactly one lookup pass true and is cleared at once.
      if (this.forceReload)
      {
        bool = true;
        this.forceReload = false;
      }
      this.purchasedChapters = PaymentHelper.getPurchasedChapters(this.bookId, bool);
    }
    catch (Exception localException)
    {
      // On any exception the previously cached set, possibly null, is returned.
      Logger2.error(localException);
    }
    return this.purchasedChapters;
  }
  
  public boolean isChapterPurchased(ChapterInfo paramChapterInfo)
  {
    Set<String> localSet = getPurchasedChapters();
    // A chapter counts as bought when either its chapter id or its resource id is in the set; a
    // null chapter or a null set gives false.
    return (paramChapterInfo != null) && (localSet != null) && ((localSet.contains(paramChapterInfo.getChapterId())) || (localSet.contains(paramChapterInfo.getResourceId())));
  }
  
  public void goToPage(int page, ChapterLoadRequest param)
  {
    // Clamps as onPageNumberInput does, so 0 becomes 1 and 12 of 9 becomes 9; the page already
    // shown or a busy activity loads nothing.
    if (page <= 0) {
      page = 1;
    } else if (page > this.totalPages) {
      page = this.totalPages;
    }
    if ((page != this.currentPage) && (!this.isBusy)) {
      loadChapterPage(this.bookId, this.siteId, page, 20, param);
    }
  }
  
  final void updatePageButtons()
  {
    // The labels match the wrap-to-last and refresh-at-end behaviour of the page buttons.
    if (this.totalPages > 1)
    {
      if (this.pageBar != null) {
        this.pageBar.setVisibility(View.VISIBLE);
      }
      if (this.prevButton != null) {
        this.prevButton.setText(this.currentPage <= 1 ? R.string.sc_contents_last_page : R.string.sc_prev_page);
      }
      if (this.nextButton != null) {
        this.nextButton.setText(this.currentPage >= this.totalPages ? R.string.sc_refresh : R.string.sc_next_page);
      }
    }
    else if (this.pageBar != null)
    {
      // With one page or none, the whole page bar is hidden.
      this.pageBar.setVisibility(View.GONE);
    }
  }
  
  final void handleChapterClick(int paramInt)
  {
    Logger2.debug("handleClickEvent ..............");
    // The activity is marked busy and the position stored before the load; with no chapter array
    // nothing is opened.
    this.isBusy = true;
    this.clickPending = false;
    if (this.chapters != null)
    {
      ChapterInfo chapterInfo = this.chapters[paramInt];
      this.currentItemIndex = paramInt;
      loadChapterContent(paramInt, chapterInfo);
    }
  }
  
  private void loadChapterContent(int chapterIndex, ChapterInfo chapterInfo)
  {
    String s = chapterInfo.getChapterId();
    // Chapters are stored under /download/ plus the book name turned into a path pattern, or the
    // book id when the name is empty.
    String bookPath = "/download/" + AppUtils.toPattern(TextUtils.isEmpty(this.bookName) ? this.bookId : this.bookName);
    String chapterName = chapterInfo.getChapterName();
    // A chapter name ending in .gif is used as it is; any other name gets the chapter's zip suffix
    // appended.
    String itemPath = bookPath + "/" + (!chapterName.endsWith(".gif") ? (chapterName + chapterInfo.getZipSuffix()) : chapterName);
    // A path whose canonical form leaves the book folder, such as a name containing ../, fails
    // with message 1 before anything is read or downloaded.
    if (!isWithinFolder(bookPath, itemPath))
    {
      if (this.contentHandler != null) {
        this.contentHandler.sendEmptyMessage(1);
      }
      return;
    }
    // Licensed chapters use an existing file; when there is none, a payment task starts if the
    // network is up, and otherwise message 1 reports failure.
    if (chapterInfo.isLicensed())
    {
      String filePath = ChapterManager.resolveExistingFile(itemPath);
      if (filePath != null)
      {
        this.chapterContent = PathUtil.resolvePath(filePath);
        if (this.contentHandler != null) {
          this.contentHandler.sendEmptyMessage(2);
        }
      }
      else if (com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable())
      {
        PaymentEntity paymentEntity = this.chapterManager.buildPaymentEntity(chapterInfo, itemPath, ResTypeParser.parseResType(getIntent().getStringExtra("key_primeval_url")), isChapterPurchased(chapterInfo));
        this.paymentTask = new ChapterPaymentListener(this, this, paymentEntity, s, chapterInfo);
        this.paymentTask.setSource(bookPath);
        this.paymentTask.setDialogHelper(this.chapterLoader);
        // The payment listener gets currentPage first and the in-page position second.
        this.paymentTask.setChapterListener(new ChapterPayParams(this.currentPage, chapterIndex, true));
        this.paymentTask.startPayment();
      }
      else if (this.contentHandler != null)
      {
        this.contentHandler.sendEmptyMessage(1);
      }
      return;
    }
    String itemUrl = chapterInfo.getZipUrl();
    // an already unpacked copy is used before downloading again
    if (itemPath.endsWith(".zip"))
    {
      // For a .zip path the checks run in order: the .gif variant, then a .txt variant from that
      // path, then a .txt variant from the .zip path; the first one that exists is used.
      String gcPath = itemPath.replace(".zip", ".gif");
      if (PathUtil.exists(gcPath))
      {
        this.chapterContent = PathUtil.getAbsolutePath(gcPath);
        if (this.contentHandler != null) {
          this.contentHandler.sendEmptyMessage(2);
        }
        return;
      }
      gcPath = gcPath.replace(".gif", ".txt");
      if (PathUtil.exists(gcPath))
      {
        this.chapterContent = PathUtil.getAbsolutePath(gcPath);
        if (this.contentHandler != null) {
          this.contentHandler.sendEmptyMessage(2);
        }
        return;
      }
      gcPath = itemPath.replace(".zip", ".txt");
      if (PathUtil.exists(gcPath))
      {
        this.chapterContent = PathUtil.getAbsolutePath(gcPath);
        if (this.contentHandler != null) {
          this.contentHandler.sendEmptyMessage(2);
        }
        return;
      }
    }
    else if (PathUtil.exists(itemPath))
    {
      this.chapterContent = PathUtil.getAbsolutePath(itemPath);
      if (this.contentHandler != null) {
        this.contentHandler.sendEmptyMessage(2);
      }
      return;
    }
    Logger2.debug(itemUrl);
    // When no copy exists the chapter is downloaded to a writable location for the path; result
    // code 0 is followed by extraction, and null or empty content counts as failure.
    ResultMessage response = com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.getDownloader(DownloadType.get).download(itemUrl, PathUtil.getWritablePath(itemPath, 20971520L), -1);
    if ((response != null) && (response.getResultCode() == 0))
    {
      this.chapterContent = ChapterManager.extractChapter(itemPath, chapterInfo.getChapterName());
      if ((this.chapterContent != null) && (this.chapterContent.length() != 0))
      {
        if (this.contentHandler != null) {
          this.contentHandler.sendEmptyMessage(2);
        }
      }
      else if (this.contentHandler != null)
      {
        this.contentHandler.sendEmptyMessage(1);
      }
    }
    else if (this.contentHandler != null)
    {
      this.contentHandler.sendEmptyMessage(1);
    }
  }
  
  private static boolean isWithinFolder(String folder, String path)
  {
    try
    {
      // Canonical paths resolve .. segments and symbolic links; the separator added to the folder
      // keeps a sibling such as /download/ab from matching /download/a, and any IOException gives
      // false.
      String base = new File(folder).getCanonicalPath() + File.separator;
      return new File(path).getCanonicalPath().startsWith(base);
    }
    catch (IOException localIOException)
    {
      return false;
    }
  }
  
  final void handleResultFlags(int paramInt)
  {
    // Flags are bit masks: 2 re-marks purchased chapters in the adapter, 4 starts
    // ChapterLoadThread3, and 6 does both.
    if ((ChapterFlags.hasFlag(paramInt, 2)) && (this.chapterAdapter != null))
    {
      this.chapterAdapter.setSelectedIds(getPurchasedChapters());
      this.chapterAdapter.notifyDataSetChanged();
    }
    if (ChapterFlags.hasFlag(paramInt, 4)) {
      new ChapterLoadThread3(this).start();
    }
  }
  
  void markChapterPurchased(String paramString)
  {
    // The id goes into the set getPurchasedChapters returns, so a PaymentHelper lookup always runs
    // first.
    getPurchasedChapters().add(paramString);
  }
  
  public void startTask(ChapterAdvancer paramChapterAdvancer, int paramInt)
  {
    if (paramChapterAdvancer != null) {
      try
      {
        // A task that should not continue, judged with the batch-purchase flag, sends message 4303
        // to loadingHandler instead of starting; exceptions are logged, not thrown.
        if (paramChapterAdvancer.shouldContinue(DownloadManager2.isBatchPurchase())) {
          paramChapterAdvancer.start();
        } else if (this.loadingHandler != null) {
          this.loadingHandler.sendEmptyMessage(4303);
        }
      }
      catch (Exception localException)
      {
        Logger2.error(localException);
      }
    }
  }
  
  final void postRefresh()
  {
    if (this.loadingHandler != null)
    {
      // Removing queued 4300 messages first leaves a single queued refresh however often this
      // runs.
      this.loadingHandler.removeMessages(4300);
      this.loadingHandler.sendEmptyMessage(4300);
    }
  }
  
  final void reopenSavedChapter()
  {
    // On the starting page the saved position opens at once; on any other page that page is loaded
    // with a force-refresh request carrying the position.
    if (this.currentPage == this.firstChapterPage)
    {
      openChapter(this.savedChapterIndex);
      return;
    }
    goToPage(this.firstChapterPage, new ChapterLoadRequest(true, this.savedChapterIndex));
  }
  
  void finishLoading(boolean hasSaveFile, boolean needFilter)
  {
    // With a save file the download task starts; without one it is configured with true and false,
    // and a TROChapterActivity finishes when needFilter is set.
    if (hasSaveFile) {
      DownloadManager2.startTask();
    } else {
      DownloadManager2.configureTask(true, false);
    }
    if ((needFilter) && ((this instanceof TROChapterActivity))) {
      finish();
    }
  }
  
  final boolean hasDownloadedChapter()
  {
    // True as soon as one listed chapter is piracy-marked; a null or empty array gives false.
    if ((this.chapters != null) && (this.chapters.length > 0))
    {
      for (int i = 0; i < this.chapters.length; i++) {
        if (this.chapters[i].isPiracyMarked()) {
          return true;
        }
      }
      return false;
    }
    return false;
  }
  
  /**
   * Receives message 4300 from postRefresh and 4303 from startTask.
   */
  Handler loadingHandler = new ChapterMessageHandler2(this);

  // Download-task index and record count handed between the load threads, the list refresh owed
  // after a load, and the catalogue's page mode (0: paged list).
  int unusedIndex;
  int unusedCount;
  boolean refreshPending;
  int pageMode;

  /** 1 shows the waiting dialog, anything else hides it. */
  final void setLoadingState(int state)
  {
    if (state == 1) {
      showWaitingText(0);
    } else {
      hideWaiting();
    }
  }

  /**
   * The boolean form shows the waiting dialog with a text resource; fetchChapterList calls it with
   * false to hide the dialog.
   */
  final void setLoadingState(boolean show, int textResId)
  {
    if (show) {
      showWaitingText(textResId);
    } else {
      hideWaiting();
    }
  }

  /** The list's state: 0 the chapters, 1 empty, 2 loading, else a retry line. */
  final void setBusyState(int state)
  {
    showContentState(state);
  }

  final void refreshList()
  {
    if (this.chapterAdapter != null) {
      this.chapterAdapter.notifyDataSetChanged();
    }
  }

  final void refreshView()
  {
    refreshList();
  }

  /** Runs the work after the current message, on the UI thread. */
  final void runDeferred(Runnable work)
  {
    this.uiHandler.post(work);
  }
}
