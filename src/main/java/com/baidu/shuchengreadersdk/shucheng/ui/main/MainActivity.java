/*
 * Hosts the main screen: a title bar with back and search buttons over a four-page ViewPager and
 * its tab strip. onCreate builds the views and posts to StartupHandler, which starts
 * CreateFileTask on a thread. It also starts BookStoreLoader on another thread and listens for
 * user-info broadcasts through UserInfoReceiver. onDataLoaded sends 1105 to MessageHandler2, which
 * schedules the delayed 4642 that LogoHandler turns into initFragmentManager. The back key and the
 * back button follow one rule: a web page that goes back keeps the app open, and otherwise the app
 * exits.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.BookCoverCache;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseFragment2;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BookStoreWebFragment;
import com.baidu.shuchengreadersdk.shucheng.ui.splash.SplashConfig;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.common.task.PriorityExecutorManager;
import com.baidu.shuchengreadersdk.shucheng91.common.task.SequenceCounter;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadNotifier;
import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.PurchaseStateCache;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.baidu.shuchengreadersdk.wx.pagerlib.PagerSlidingTabStrip;
import com.nd.android.pandareaderlib.parser.ndb.NdbHelper;

import app.report.Reporter;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager pager;
    PagerSlidingTabStrip tabStrip;
    private MainPagerAdapter adapter;
    private TextView titleView;
    private View backButton;
    private View searchButton;
    /**
     * Restored from the saved key is_already_created in onCreate, set true by onSaveInstanceState
     * and reset in onDestroy.
     */
    private boolean created;

    private boolean initialized = false;

    /**
     * With four pages, a limit of 4 keeps every page's fragment alive once it is created,
     * whichever page is shown.
     */
    private final int offscreenPageLimit = 4;

    /**
     * Handlers built without a Looper bind to the thread that builds the activity, the main
     * thread, so worker threads can post UI work through them.
     */
    private Handler bootHandler = new StartupHandler(this);
    Handler messageHandler = new MessageHandler2(this);
    private Handler splashHandler = new LogoHandler(this);

    private long startTime = 0;

    private String bookId;

    private Intent intent;

    private String pendingUrl = null;
    private String pendingAction = null;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        startTime = 0;
        Logger2.logError("main create");
        Log.e("main-Orientation", "" + getRequestedOrientation());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_activity_main);

        intent = getIntent();
        pager = (ViewPager) findViewById(R.id.nv_pager0);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.nv_tabs0);
        tabStrip.setIndicatorColor(Shucheng.getInstance().getBaseColor());
        tabStrip.setTabTextSelectedColor(Shucheng.getInstance().getBaseColor());
        tabStrip.setTabTextNormalColor(Color.parseColor("#666666"));


        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(Shucheng.getInstance().getBaseTitle());
        findViewById(R.id.sc_comm_title_top_bar).setBackgroundColor(Shucheng.getInstance().getBaseColor());
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        searchButton = findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);

        // isFirstInstall reads its default true only until the first launch writes false, so
        // ApplicationInit.isEnabled is true on that launch alone; commit writes synchronously.
        SharedPreferences sp = getSharedPreferences("APPINFO", MODE_PRIVATE);
        ApplicationInit.isEnabled = sp.getBoolean("isFirstInstall", true);
        if (ApplicationInit.isEnabled) {
            sp.edit().putBoolean("isFirstInstall", false).commit();
        }

        // onNewIntent also routes here, so a VIEW link is read the same way whether it starts the
        // activity or arrives while it runs.
        handleIntent(getIntent());

        if (savedInstanceState != null) {
            created = savedInstanceState
                    .getBoolean("is_already_created", false);
        }

        if (intent != null && intent.getBooleanExtra("is_start_from_short_cut_icon", false)) {
            Reporter.onEvent(this, "shortCutIcon_click");
        }

        // Message 0 makes StartupHandler choose the setup size and start CreateFileTask on its own
        // thread; the pager and the book store preload are set up right after, without waiting for
        // it.
        bootHandler.sendEmptyMessage(0);
        initMainView();
        preloadBookStore();
        // The SDK's silent update check runs once the centre opens: it keeps the patch and, on Wi-Fi,
        // fetches the checked APK.
        BookCoverCache.requestUpdate(this);

        // Paired with the unregister in onDestroy; broadcasts with action_refresh_user_info reach
        // UserInfoReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(userInfoReceiver, new IntentFilter("action_refresh_user_info"));
    }

    public void initFragmentManager() {
    }

    /**
     * LogoHandler gets the message on the main looper 1000 ms later; nothing is sent if
     * splashHandler is null.
     */
    public final void scheduleLogoHide() {
        if (splashHandler != null) {
            splashHandler.sendEmptyMessageDelayed(4642, 1000);
        }
    }

    final void initMainView() {
        Reporter.init(this.getApplicationContext());
        Logger2.logError("main init view");

        setupPager();
    }

    public void setupPager() {
        adapter = new MainPagerAdapter(this, getSupportFragmentManager());
        pager.setOffscreenPageLimit(offscreenPageLimit);
        pager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        pager.setCurrentItem(0);
        tabStrip.setOnPageChangeListener(new PageChangeListener(this));
        tabStrip.setViewPager(pager);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Cancels queued work, resets counters and clears the purchase cache and current user
        // before unregistering; the catch lets super.onDestroy run even if unregistering throws.
        PriorityExecutorManager.getInstance().cancelAll();
        SequenceCounter.getInstance().resetCounters();

        PurchaseStateCache.getInstance().clear();
        created = false;

        UserSession.clearCurrentUser();
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(userInfoReceiver);
        } catch (Exception ignored) {

        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean used = false;
        // The back key is always consumed here, so the system does not finish the activity itself;
        // leaving happens through confirmExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            used = true;
            int currentItem = pager.getCurrentItem();
            BaseFragment2 fragment = getCurrentFragment();
            if (fragment != null && fragment instanceof BookStoreWebFragment) {
                // goBack returning true keeps the app open; false falls through to exiting.
                if (((BookStoreWebFragment) fragment).goBack()) {
                    used = true;
                }else {
                    confirmExit();
                }
            }else {
                confirmExit();
            }
        } else {
            used = super.onKeyDown(keyCode, event);
        }
        return used;
    }

    /**
     * Applies the back key's rule to the title bar's back button: a BookStoreWebFragment whose
     * goBack returns true keeps the app open, and anything else exits.
     */
    private void handleBackClick() {
        int currentItem = pager.getCurrentItem();
        BaseFragment2 fragment = (BaseFragment2) findFragmentByTag(MainPagerAdapter.makeFragmentName(
                R.id.nv_pager0, currentItem));
        if (fragment instanceof BookStoreWebFragment) {
            if (fragment.goBack()) {
                return;
            }
        }

        confirmExit();
    }

    private void openSearch() {
        CommWebViewActivity.openSearchHome(this);
    }

    private void confirmExit() {
        exitApp();
    }

    /**
     * Resets the splash flag, clears the activity stack, releases the NDB helper and sets
     * hasOpened to false before reporting exit_app and finishing; commit writes the flag before
     * finish.
     */
    private void exitApp() {
        SplashConfig.setDisabled(false);
        ActivityStack.getInstance().clear();

        NdbHelper.release();

        SharedPreferences preferences = getSharedPreferences("APPINFO", MODE_PRIVATE);
        preferences.edit().putBoolean("hasOpened", false).commit();
        Reporter.onEvent(this, "exit_app");
        finish();
    }

    /** The exit prompt's answer (ui.frame.ExitDialogClickListener): a confirmation leaves the app. */
    public void onDialogConfirm(boolean confirmed) {
        if (confirmed) {
            exitApp();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putBoolean("is_already_created", true);
        }
        super.onSaveInstanceState(outState);
    }

    private void handleIntent(Intent intent) {
        // Only VIEW intents with a data URI are read; for example, a URI ending in ?bookId=42
        // yields "42", and one without the parameter yields null.
        if (intent != null && "android.intent.action.VIEW".equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                bookId = data.getQueryParameter("bookId");
                onBookIdReceived(bookId);
            }
        }
    }

    private void onBookIdReceived(String bookId) {
    }

    /**
     * Message 1105 makes MessageHandler2 call scheduleLogoHide, and downloads start through
     * DownloadNotifier right away.
     */
    public void onDataLoaded() {
        if (messageHandler != null) {
            messageHandler.sendEmptyMessage(1105);
        }
        DownloadNotifier.getInstance().startDownloads();
    }

    private Fragment findFragmentByTag(String tag) {

        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.btn_back) {
            handleBackClick();
        } else if (vid == R.id.btn_search) {
            openSearch();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        BaseFragment2 fragment = getCurrentFragment();
        // The current page's fragment sees each touch first; if it returns true, the event never
        // reaches the view tree.
        if (fragment != null && fragment.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Looks up the shown page's fragment by the tag FragmentPagerAdapter gave it; for example,
     * page 2 gives android:switcher:<nv_pager0 id>:2. Returns null before the pager exists or
     * before that page's fragment is added.
     */
    private BaseFragment2 getCurrentFragment() {
        BaseFragment2 fragment = null;
        if (pager != null) {
            final int currentItem = pager.getCurrentItem();
            fragment = (BaseFragment2) findFragmentByTag(MainPagerAdapter.makeFragmentName(
                    R.id.nv_pager0, currentItem));
        }
        return fragment;
    }

    /**
     * BookStoreLoader does database and fetch work, so it runs on its own thread instead of the
     * main thread.
     */
    private void preloadBookStore() {
        new Thread(new BookStoreLoader(this)).start();
    }

    /**
     * 设置展示当前页数
     *
     * @param i
     */
    public void setCurrentPage(int i) {
        // Valid pages are 0 to 3, from the count MainPagerAdapter reports.
        pager.setCurrentItem(i);
    }

    /**
     * Created with the activity, registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver userInfoReceiver = new UserInfoReceiver(this);

}
