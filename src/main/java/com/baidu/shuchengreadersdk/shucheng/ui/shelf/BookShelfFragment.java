/*
 * Hosts the book shelf screen: a ListView with a footer, an empty view and a floating user button,
 * backed by a list or a cover-grid adapter chosen from the shelf style setting. Start-up runs
 * through ShelfHandler messages. onActivityCreated sends 0, which queues 1 to scan on a
 * ShelfLoadThread and then 2 to rebind without reload; message 0 also starts sync, the logo check
 * and an optional book detail page. Refresh broadcasts arrive through RefreshReceiver as a delayed
 * message 4, which posts a RefreshShelfRunnable to the list. Both adapters share one ShelfDeleter,
 * which is released in onDestroy.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.floatingmenu.FloatingActionButton;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng.ui.account.UserActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseFragment2;
import com.baidu.shuchengreadersdk.shucheng.ui.main.MainActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.ShelfDeleter;
import com.baidu.shuchengreadersdk.shucheng.ui.splash.SplashConfig;
import com.baidu.shuchengreadersdk.shucheng.ui.view.DropBounceInterpolator;
import com.baidu.shuchengreadersdk.shucheng91.AppConfig2;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ImageCache;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;
import com.baidu.shuchengreadersdk.shucheng91.common.wizard.CodeGuideSettings;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadNotifier;
import com.baidu.shuchengreadersdk.shucheng91.favorite.FavoriteCache;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.ReaderConfig;
import app.report.Reporter;

public class BookShelfFragment
  extends BaseFragment2
  implements View.OnClickListener
{
  /**
   * The adapter currently attached to listView. It points at listAdapter or gridAdapter, each
   * built once and kept for later style switches.
   */
  private BookShelfAdapter adapter;
  ListView listView;
  private BookListAdapter listAdapter;
  private CoverGridAdapter gridAdapter;
  /**
   * True when the stored version differed from R.string.sc_version at creation; initShelfData
   * reads it to decide on a scan and then clears it.
   */
  private boolean needsInit = false;
  private BroadcastReceiver refreshReceiver;
  private boolean showGuide = false;
  private View footerView;
  private ShelfDeleter shelfData = null;
  private View emptyView;
  private final ResourceLoader statusTracker = new ResourceLoader();
  private final ImageCache statsCollector = new ImageCache();
  /**
   * ShelfHandler reads this fragment's fields and calls its package-private methods; the helper
   * classes null-check this field before posting to it.
   */
  Handler handler = new ShelfHandler(this);
  String h5BookId;
  private FloatingActionButton userFab;
  /**
   * Records the requested button state even on API levels where no animation runs, so the scroll
   * listener starts the hide only once per scroll.
   */
  boolean fabHidden;
  
  /**
   * onCreate reads the arguments back under the same keys; a null bookId means no detail page
   * opens at start-up.
   */
  public static BookShelfFragment newInstance(boolean needShowGuide, String bookId)
  {
    BookShelfFragment fragment = new BookShelfFragment();
    Bundle args = new Bundle();
    args.putBoolean("need_show_guide", needShowGuide);
    args.putString("h5_book_id", bookId);
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Logger2.logError("Shelf-onCreated");
    if (getArguments() != null)
    {
      this.showGuide = getArguments().getBoolean("need_show_guide", false);
      this.h5BookId = getArguments().getString("h5_book_id");
    }
    // On a version change only the new version is saved and the scan is left to initShelfData;
    // otherwise the shelf manager just refreshes.
    if (!ReaderConfig.isSameVersion(getString(R.string.sc_version)))
    {
      ReaderConfig.saveVersion(this.activity, getString(R.string.sc_version));
      this.needsInit = true;
    }
    else
    {
      BookShelfManager2.refresh();
    }
    this.refreshReceiver = new RefreshReceiver(this);
    // Registered here and unregistered in onDestroy, so refresh broadcasts reach the shelf for its
    // whole life, including while paused.
    LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.refreshReceiver, new IntentFilter("com.baidu.shucheng.ACTION_REFRESH_BOOK_SHELF"));
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.sc_fragment_bookshelf2, container, false);
    this.listView = ((ListView)view.findViewById(R.id.book_shelf_list));
    this.footerView = inflater.inflate(R.layout.sc_layout_shelf_footer, null, false);
    // The footer is added before updateAdapter calls setAdapter, which older ListView versions
    // require.
    this.listView.addFooterView(this.footerView);
    this.listView.setOnScrollListener(new ShelfScrollListener(this));
    initEmptyView();
    this.userFab = ((FloatingActionButton)view.findViewById(R.id.sc_fragment_bookshelf2_user));
    this.userFab.setOnClickListener(this);
    return view;
  }
  
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // Message 0 starts the load chain in ShelfHandler once the activity exists, so startSync and
    // checkLogoVisibility can use it.
    this.handler.sendEmptyMessage(0);
    Logger2.logError("shelf-onActivityCreated");
  }
  
  final void showFab()
  {
    this.fabHidden = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      // A translation of 0 returns the button to its laid-out place, with a 100 ms bounce.
      ViewCompat.animate(this.userFab).translationY(0.0F).setInterpolator(new DropBounceInterpolator()).withLayer().setDuration(100L).start();
    }
  }
  
  final void hideFab()
  {
    this.fabHidden = true;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      // Moving by height plus bottom margin pushes the button fully below its bottom edge, e.g. 56
      // + 16 = 72 px.
      ViewCompat.animate(this.userFab).translationY(this.userFab.getHeight() + getBottomMargin(this.userFab)).setInterpolator(new AccelerateInterpolator()).withLayer().setDuration(100L).start();
    }
  }
  
  private int getBottomMargin(View view)
  {
    // Views without margin layout params count as having no bottom margin.
    int bottomMargin = 0;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      bottomMargin = ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin;
    }
    return bottomMargin;
  }
  
  private void initEmptyView()
  {
    this.emptyView = LayoutInflater.from(this.activity).inflate(R.layout.sc_bookshelf_empty2, null);
    Button findBookButton = (Button)this.emptyView.findViewById(R.id.sc_bookshelf_empty_find_book_btn);
    // The button's background is expected to be a GradientDrawable so it can be tinted with the
    // base color.
    findBookButton.setOnClickListener(this);
    ((GradientDrawable)findBookButton.getBackground()).setColor(Shucheng.getInstance().getBaseColor());
  }
  
  final void refreshList()
  {
    // Does nothing until onCreateView has set listView; posting runs the refresh on the UI thread
    // after pending layout work.
    if (this.listView != null) {
      this.listView.post(new RefreshShelfRunnable(this));
    }
  }
  
  final void checkLogoVisibility()
  {
    // The logo hide is scheduled only when no code guide will show (guide off or not needed) and
    // no splash image will show (splash off or no scheme images). The host must be a MainActivity.
    if (((!AppConfig2.getInstance().isGuideEnabled()) || (!CodeGuideSettings.getInstance().isCodeGuideNeeded())) && ((!SplashConfig.isEnabled()) || (!SplashConfig.hasSchemeImages())))
    {
      Logger2.logError("logo-gone-soon");
      ((MainActivity)this.activity).scheduleLogoHide();
    }
    // The splash is disabled after this check whatever the outcome.
    SplashConfig.setDisabled(true);
  }
  
  /**
   * Runs on ShelfLoadThread. An item-init state of 2 is only stepped down to 1, with no scan.
   * Otherwise a scan happens when init is pending or the version changed. A pending init always
   * scans with type 1. A version change alone uses the saved scan type and skips the scan when
   * that type is 0. needsInit is cleared in every case.
   */
  final void initShelfData()
  {
    int scanType = 1;
    if (BookShelfManager2.getItemInit() == 2)
    {
      BookShelfManager2.setItemInit(1);
    }
    else if ((this.needsInit) || (BookShelfManager2.isInitPending()))
    {
      int savedScanType = ReaderConfig.getScanType();
      if (!BookShelfManager2.isInitPending()) {
        scanType = savedScanType;
      }
      if (scanType != 0) {
        BookShelfManager2.scanBooks(scanType);
      }
    }
    this.needsInit = false;
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    refreshData(true);
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    FavoriteCache.getInstance().reset();
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
  }
  
  private void updateAdapter()
  {
    // Style 1 selects the cover grid and any other value selects the list; each adapter is created
    // on first use and reused after that.
    if (ReaderSettings.getInstance().getShelfStyle() == 1)
    {
      if (this.gridAdapter == null) {
        this.gridAdapter = new CoverGridAdapter(this.activity, getShelfData(), false);
      }
      if (this.adapter != this.gridAdapter) {
        this.adapter = this.gridAdapter;
      }
    }
    else
    {
      if (this.listAdapter == null) {
        this.listAdapter = new BookListAdapter(this.activity, getShelfData(), false);
      }
      if (this.adapter != this.listAdapter) {
        this.adapter = this.listAdapter;
      }
    }
    if (this.listView != null)
    {
      // The adapter is reattached on every call, including each onResume, which rebuilds the
      // list's rows.
      this.adapter.setEmptyView(this.emptyView);
      this.listView.setAdapter(this.adapter);
    }
  }
  
  final ShelfDeleter getShelfData()
  {
    if (this.shelfData == null) {
      this.shelfData = new ShelfDeleter(this.activity, this.showGuide);
    }
    return this.shelfData;
  }
  
  /**
   * reload is passed through to the adapter. onResume and refresh broadcasts pass true; message 2,
   * sent after the scan, passes false.
   */
  public void refreshData(boolean reload)
  {
    updateAdapter();
    if (this.adapter != null) {
      this.adapter.refresh(reload);
    }
  }
  
  @Override
  public void onDestroy()
  {
    try
    {
      LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.refreshReceiver);
    }
    catch (Exception e)
    {
      // receiver may already be gone
    }
    // Detaching the adapter and releasing the shared ShelfDeleter means a later getShelfData
    // builds a fresh one.
    this.listView.setAdapter(null);
    this.adapter = null;
    if (this.shelfData != null)
    {
      this.shelfData.release();
      this.shelfData = null;
    }
    super.onDestroy();
  }
  
  final void startSync()
  {
    // A MainActivity host decides what happens after loading; any other host starts pending
    // downloads directly.
    if ((this.activity instanceof MainActivity)) {
      ((MainActivity)this.activity).onDataLoaded();
    } else {
      DownloadNotifier.getInstance().startDownloads();
    }
  }
  
  @Override
  public boolean consumeBackPressed()
  {
    // The shelf never consumes the back press, which leaves it to the host.
    return false;
  }
  
  public void openBookDetail(String bookId)
  {
    // A null or empty id is ignored. A valid id is kept in h5BookId, and the page opens only while
    // an activity is attached.
    if (!TextUtils.isEmpty(bookId))
    {
      this.h5BookId = bookId;
      if (this.activity != null) {
        CommWebViewActivity.openUrl(this.activity, NetParameters.getBookDetailWebUrl(bookId));
      }
    }
  }
  
  @Override
  public void onClick(View view)
  {
    // Clicks are routed by view id. Account pages open directly when the user is logged in;
    // otherwise the login gate is asked to log in, with one callback per page.
    int id = view.getId();
    if (id == R.id.free_special)
    {
      ((MainActivity)getActivity()).setCurrentPage(1);
    }
    else if (id == R.id.free_zone)
    {
      CommWebViewActivity.openUrl(this.activity, NetParameters.getWebFreeUrl());
    }
    else if ((id == R.id.nick_name) || (id == R.id.avatar))
    {
      // The nickname and avatar react only when the user is logged out: they prompt a login and
      // report a click event.
      if (!UserSession.isLoggedIn())
      {
        LoginGate.getInstance().requireLogin(null, new NickLoginCallback(this));
        Reporter.onEvent(getActivity(), "shelf_loginButton_click");
      }
    }
    else if (id == R.id.book_coins)
    {
      if (UserSession.isLoggedIn()) {
        CommWebViewActivity.openUrl(getActivity(), NetParameters.getMoneyHistoryUrl());
      } else {
        LoginGate.getInstance().requireLogin(null, new CoinsLoginCallback(this));
      }
    }
    else if (id == R.id.book_coupons)
    {
      if (UserSession.isLoggedIn()) {
        CommWebViewActivity.openUrl(getActivity(), NetParameters.getTicketHistoryUrl());
      } else {
        LoginGate.getInstance().requireLogin(null, new CouponsLoginCallback(this));
      }
    }
    else if (id == R.id.consumption)
    {
      if (UserSession.isLoggedIn()) {
        CommWebViewActivity.openUrl(getActivity(), NetParameters.getWebConsumeHistoryUrl());
      } else {
        LoginGate.getInstance().requireLogin(null, new ConsumptionLoginCallback(this));
      }
    }
    else if (id == R.id.collect)
    {
      if (UserSession.isLoggedIn()) {
        CommWebViewActivity.openUrl(getActivity(), NetParameters.getWebCollectionListUrl());
      } else {
        LoginGate.getInstance().requireLogin(null, new CollectLoginCallback(this));
      }
    }
    else if (id == R.id.sc_bookshelf_empty_find_book_btn)
    {
      // Outside MainActivity there is no page to switch to, so the store's default tab opens as a
      // web page.
      if ((getActivity() instanceof MainActivity)) {
        ((MainActivity)getActivity()).setCurrentPage(1);
      } else {
        CommWebViewActivity.openUrl(this.activity, NetParameters.getWebStoreDefaultTabUrl(0));
      }
    }
    else if (id == R.id.sc_fragment_bookshelf2_user)
    {
      Intent intent = new Intent(this.activity, UserActivity.class);
      this.activity.startActivity(intent);
    }
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // Returning false leaves touch events unhandled by the fragment.
    return false;
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    Toast.makeText(getActivity(), resultCode + "", Toast.LENGTH_LONG).show();
    super.onActivityResult(requestCode, resultCode, data);
  }
}
