/*
 * Runs the app's main screen: a bottom bar of five tabs that swaps fragments inside one content
 * container, plus the startup network work. onCreate builds the tab entries from parallel title
 * and icon arrays and wires the bar to a TabSelectListener, which calls back into selectTab and
 * reportTabEvent with one-based tab ids. On a fresh start it opens the news tab. Each fragment is
 * created on its first visit and afterwards only hidden or shown, with currentTab and the
 * inherited currentFragment recording what is visible. Back presses go through a two-press quit
 * check, which is skipped while isVideoFullScreen reports true.
 */
package com.news.yazhidao.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.news.sdk.activity.BaseActivity;
import com.news.sdk.activity.DetailsActivity;
import com.news.sdk.bean.UserInfoBean;
import com.news.sdk.fragment.ToutiaoFragment;
import com.news.sdk.net.NetInterfaceManager;
import com.news.sdk.util.ObjectStorage;
import com.news.sdk.util.StatisticsUtil;
import com.news.sdk.util.ThreadPool;
import com.news.up.R;
import com.news.yazhidao.fragment.ReadFragment;
import com.news.yazhidao.fragment.SettingFragment;
import com.news.yazhidao.fragment.VideoFragment;
import com.news.yazhidao.fragment.ZhiboFragment;
import com.news.yazhidao.manager.UserManager;
import com.news.yazhidao.model.TabItem;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {
    private static final int QUIT_INTERVAL_MS = 2000;
    /**
     * Tab ids are one-based because TabSelectListener adds one to the bar's zero-based position,
     * so position 0 maps to TAB_NEWS (1) and position 4 maps to TAB_MORE (5).
     */
    private static final int TAB_NEWS = 1;
    private static final int TAB_VIDEO = 2;
    private static final int TAB_LIVE = 3;
    private static final int TAB_READ = 4;
    private static final int TAB_MORE = 5;

    private CommonTabLayout tabLayout;
    private String[] tabTitles;
    /**
     * Indexed in the same order as tabTitles in initTabs. This array, selectedIcons and the titles
     * must keep the same length and order, or a title gets paired with the wrong icon, or the loop
     * runs past the end of a shorter array.
     */
    private int[] unselectedIcons = new int[]
            {
                    R.drawable.bottom_tab_news_unselect,
                    R.drawable.bottom_tab_video_unselect,
                    R.drawable.bottom_tab_zhibo_unselect,
                    R.drawable.bottom_tab_read_unselect,
                    R.drawable.bottom_tab_more_unselect
            };
    private int[] selectedIcons = new int[]
            {
                    R.drawable.bottom_tab_news_select,
                    R.drawable.bottom_tab_video_select,
                    R.drawable.bottom_tab_zhibo_select,
                    R.drawable.bottom_tab_read_select,
                    R.drawable.bottom_tab_more_select
            };
    /**
     * Each stays null until its tab is first selected. selectTab then creates and adds it once,
     * and from then on only shows or hides it, so its state survives tab switches.
     */
    private ToutiaoFragment newsFragment;
    private VideoFragment videoFragment;
    private ZhiboFragment liveFragment;
    private ReadFragment readFragment;
    private SettingFragment settingFragment;
    /**
     * Time of the last back press that showed the quit toast, in epoch milliseconds. Its starting
     * value of 0 makes the first press always show the toast.
     */
    private long lastBackPressTime = 0;

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
    /**
     * Starts at 0, which matches no tab id, so the first selectTab(TAB_NEWS) passes the "position
     * != currentTab" guard.
     */
    private int currentTab;
    com.flyco.tablayout.listener.OnTabSelectListener tabSelectListener = new TabSelectListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window format is set before super.onCreate. Any exception is ignored so that startup
        // still continues.
        try {
            getWindow().setFormat(PixelFormat.TRANSPARENT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
        // On KitKat and later, the translucent-status flag is cleared from the window attributes,
        // so the status bar is not drawn translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            int mask = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags &= ~mask;
            window.setAttributes(attributes);
        }
        setContentView(R.layout.home_layout);
        // Must run after setContentView, because initTabLayout looks up the tab bar by its view
        // id.
        initTabs(savedInstanceState);
        initData();
        // A data URI on the launching intent is passed on to DetailsActivity, which opens on top
        // of the home screen with a slide-in animation.
        if (getIntent().getData() != null) {
            Intent i = new Intent(HomeActivity.this, DetailsActivity.class);
            i.setData(getIntent().getData());
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    private void initData() {
        // Fires the startup requests in order: a delayed upgrade check, the splash ad fetch, the
        // tourist account request, a token refresh and the upload of the stored user info.
        scheduleUpgradeCheck();
        NetInterfaceManager.getInstance().fetchSplashAd();
        UserManager.getInstance().requestTouristAccount();
        UserManager.getInstance().refreshToken();
        loadUserInfo();
    }

    private void scheduleUpgradeCheck() {
        // The 2000 ms delay lets the upgrade check run after the first screen is up rather than
        // during onCreate.
        ThreadPool.postDelayed(new UpgradeCheckTask(this), 2000L);
    }

    private void loadUserInfo() {
        // Reads the object saved under "user_info" and casts it to UserInfoBean, then uploads it
        // with no callback.
        UserInfoBean bean = (UserInfoBean) ObjectStorage.getInstance().loadObject("user_info");
        UserManager.getInstance().uploadUserInfo(bean, null);
    }

    private void initTabs(Bundle savedInstanceState) {
        tabTitles = new String[]{
                getResources().getString(R.string.tab_news),
                getResources().getString(R.string.tab_video),
                getResources().getString(R.string.tab_zhibo),
                getResources().getString(R.string.tab_read),
                getResources().getString(R.string.tab_setting)
        };
        // Builds one TabItem per title, taking the icons at the same index.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabItem(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }
        initTabLayout();
        // Only a fresh start selects the news tab here. On recreation with saved state, no tab is
        // selected in this method and currentTab stays 0.
        if (savedInstanceState == null) {
            selectTab(TAB_NEWS);
        }
    }

    private void initTabLayout() {
        tabLayout = (CommonTabLayout) findViewById(R.id.tool_layout);
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(tabSelectListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Statistics pause and resume are paired with the activity lifecycle, so time on this
        // screen is counted only while it is in front.
        StatisticsUtil.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtil.onResume();
    }

    /**
     * Maps a one-based tab id to its analytics event name. Any other id reports nothing.
     */
    final void reportTabEvent(int tab){
        switch (tab) {
            case TAB_MORE:
                StatisticsUtil.onEvent("menu_more");
                break;
            case TAB_LIVE:
                StatisticsUtil.onEvent("menu_live");
                break;
            case TAB_NEWS:
                StatisticsUtil.onEvent("menu_news");
                break;
            case TAB_READ:
                StatisticsUtil.onEvent("menu_read");
                break;
            case TAB_VIDEO:
                StatisticsUtil.onEvent("menu_video");
                break;
            default:
                break;
        }
    }

    public void selectTab(int position) {
        // Reselecting the visible tab does nothing. Every case hides the other four fragments
        // (hideFragment is called even on ones that are still null), adds or shows its own
        // fragment, and then updates currentFragment and currentTab. An unknown id changes
        // nothing.
        if (position != currentTab) {
            switch (position) {
                case TAB_VIDEO:
                    hideFragment(newsFragment);
                    hideFragment(liveFragment);
                    hideFragment(readFragment);
                    hideFragment(settingFragment);
                    if (videoFragment == null) {
                        videoFragment = VideoFragment.newInstance();
                        addFragment(R.id.center_layout, videoFragment);
                    } else {
                        showFragment(videoFragment);
                    }
                    currentFragment = videoFragment;
                    currentTab = position;
                    break;
                case TAB_LIVE:
                    hideFragment(newsFragment);
                    hideFragment(videoFragment);
                    hideFragment(readFragment);
                    hideFragment(settingFragment);
                    // Every case except the video tab calls pauseVideo, so playback does not
                    // continue behind a hidden video fragment.
                    pauseVideo();
                    if (liveFragment == null) {
                        liveFragment = ZhiboFragment.newInstance();
                        addFragment(R.id.center_layout, liveFragment);
                    } else {
                        showFragment(liveFragment);
                    }
                    currentFragment = liveFragment;
                    currentTab = position;
                    break;
                case TAB_READ:
                    hideFragment(newsFragment);
                    hideFragment(liveFragment);
                    hideFragment(videoFragment);
                    hideFragment(settingFragment);
                    pauseVideo();
                    if (readFragment == null) {
                        readFragment = ReadFragment.newInstance();
                        addFragment(R.id.center_layout, readFragment);
                    } else {
                        showFragment(readFragment);
                    }
                    currentFragment = readFragment;
                    currentTab = position;
                    break;
                case TAB_MORE:
                    hideFragment(newsFragment);
                    hideFragment(videoFragment);
                    hideFragment(liveFragment);
                    hideFragment(readFragment);
                    pauseVideo();
                    if (settingFragment == null) {
                        settingFragment = SettingFragment.newInstance();
                        addFragment(R.id.center_layout, settingFragment);
                    } else {
                        showFragment(settingFragment);
                    }
                    currentFragment = settingFragment;
                    currentTab = position;
                    break;
                case TAB_NEWS:
                    hideFragment(videoFragment);
                    hideFragment(liveFragment);
                    hideFragment(readFragment);
                    hideFragment(settingFragment);
                    pauseVideo();
                    if (newsFragment == null) {
                        newsFragment = ToutiaoFragment.newInstance();
                        addFragment(R.id.center_layout, newsFragment);
                    } else {
                        showFragment(newsFragment);
                    }
                    currentFragment = newsFragment;
                    currentTab = position;
                    // The news feed reloads each time its tab becomes visible, including right
                    // after it is first created.
                    newsFragment.reload();
                    break;
                default:
                    break;
            }
        }
    }

    private void pauseVideo() {
        if (videoFragment != null) {
            // Calls the fragment's onPause hook directly. The activity itself stays resumed.
            videoFragment.onPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always returns true, so the framework never handles it. Any other key is
        // passed to the superclass.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the video fragment reports its bar visible, back is swallowed with no effect.
            if (!isVideoFullScreen()) {
                handleBackPress();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    public void handleBackPress() {
        // For example, a first press at t=10000 shows the toast and stores 10000. A second press
        // at 11500 (1500 ms later) calls onBackPressed. A press at 12500 (2500 ms later) shows the
        // toast again instead.
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
            Toast.makeText(this, this.getResources().getString(R.string.double_click_quit), Toast.LENGTH_SHORT).show();
            this.lastBackPressTime = System.currentTimeMillis();
        } else {
            this.onBackPressed();
        }
    }

    private boolean isVideoFullScreen() {
        // True only when the visible fragment is the VideoFragment and it reports its search bar
        // visible.
        return (this.currentFragment != null) &&
                (this.currentFragment instanceof VideoFragment) &&
                ((VideoFragment) this.currentFragment).isSearchBarVisible();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
