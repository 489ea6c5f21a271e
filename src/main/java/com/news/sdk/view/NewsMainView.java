/*
 * Builds the news home screen: it inflates a layout holding a search bar, a sliding tab strip, a
 * more-channels button and a ViewPager, and shows one page per selected channel. Channels come
 * first from ChannelManager at construction. Later lists come from a network refresh (through
 * ChannelLoadCallback and ChannelReloadHandler) or from the channel editor's result, and both go
 * through onChannelsChanged, which rebuilds the pages while keeping the viewer on the same
 * channel. The helper listener and task classes hold this view and read its package-private
 * fields. The host must forward onActivityResult and call release when finished.
 */
package com.news.sdk.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.news.sdk.R;
import com.news.sdk.adapter.NewsFragmentPagerAdapter;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.dao.ChannelManager;
import com.news.sdk.net.NetInterfaceManager;
import com.news.sdk.net.bean.ChannelItem;
import com.news.sdk.util.Prefs;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsMainView extends FrameLayout implements OnTabSelectListener {
    public static final String TAG = "NewsMainView"; //$NON-NLS-1$
    FragmentActivity activity;
    Fragment fragment;
    ArrayList<ChannelItem> channels = new ArrayList<>();
    /**
     * News lists keyed by channel id. Entries are only ever added, never removed, so a channel
     * that is dropped and later re-added gets its old list back.
     */
    public HashMap<Integer, ArrayList<NewsItem>> newsByChannel = new HashMap<>();

    private LayoutInflater inflater;
    private View rootView;
    private ViewGroup contentLayout;

    private View searchLayout;
    private SlidingTabLayout tabLayout;
    private ImageView moreChannelButton;
    ViewPager viewPager;
    NewsFragmentPagerAdapter pagerAdapter;

    private final int requestCode = 1;
    /**
     * Request code the channel editor is started with; onActivityResult acts only on this code.
     */
    public static final int REQUEST_CHANNEL_EDIT = 1;
    /**
     * Result code the editor must return for its "user_select" list to be applied.
     */
    public static final int RESULT_CHANNEL_CHANGED = 210;
    public static final int PAGE_SIZE = 20;


    /**
     * Field initializers run before the constructor body calls initView, so this handler and the
     * two listeners below already exist when bindViews attaches the click listener and initPager
     * starts the network fetch.
     */
    Handler handler = new ChannelReloadHandler(this);
    private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);
    private OnClickListener clickListener = new ToolbarClickListener(this);

    public NewsMainView(FragmentActivity activity) {
        super(activity);
        initView(activity);
    }

    /**
     * Optional. When it is set, ToolbarClickListener launches through this fragment so the
     * fragment gets the editor's result; otherwise it launches through the activity. Returns this
     * so calls can be chained.
     */
    public NewsMainView setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    private void initView(FragmentActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
        // Inflated with no parent and attached later by addView in bindViews.
        rootView = inflater.inflate(R.layout.toutiao_fragment_layout, null);

        bindViews(rootView);
    }

    private void bindViews(View rootView) {
        searchLayout = rootView.findViewById(R.id.toutiao_top_search_layout);
        contentLayout = (ViewGroup) rootView.findViewById(R.id.toutiao_layout);
        viewPager = (ViewPager) rootView.findViewById(R.id.main_viewpager);
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.slidingTabLayout);
        moreChannelButton = (ImageView) rootView.findViewById(R.id.more_channel);

        // Add onclickListener
        searchLayout.setOnClickListener(clickListener);
        moreChannelButton.setOnClickListener(clickListener);

        addView(rootView);
        // Runs last because it needs viewPager and tabLayout already looked up.
        initPager();
    }

    public void setSearchViewShow(boolean flag) {
        if (flag) {
            searchLayout.setVisibility(VISIBLE);
        } else {
            searchLayout.setVisibility(GONE);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {}

    /**
     * Removes only the page listener; the click listeners and the handler stay in place.
     */
    public void release() {
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHANNEL_EDIT:
                if (resultCode == RESULT_CHANNEL_CHANGED) {
                    // Only read when the editor reports a change; the extra holds the new ordered
                    // channel selection.
                    onChannelsChanged((ArrayList<ChannelItem>)data.getSerializableExtra("user_select"));
                }
                break;
            default:
                break;
        }
    }

    private void initPager() {
        loadChannels();
        // Created after loadChannels, so the adapter starts with the channels and empty news lists
        // already filled in.
        pagerAdapter = new NewsFragmentPagerAdapter(activity.getSupportFragmentManager(), newsByChannel, channels);
        // Keeps up to five pages on each side of the current page alive.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Takes the selected channels from ChannelManager, gives each one an empty news list, then
     * starts a network fetch of the channel list whose reply arrives later through
     * ChannelLoadCallback and handler message 1.
     */
    private void loadChannels() {
        channels.clear();
        channels = (ArrayList<ChannelItem>) ChannelManager.getInstance().getSelectedChannels();

        for (int i = 0; i < channels.size(); i++) {
            newsByChannel.put(channels.get(i).getId(), new ArrayList<NewsItem>());
        }

        NetInterfaceManager.getInstance().fetchChannelList(null, new ChannelLoadCallback(this));
    }



    /**
     * Keeps the viewer on the same channel across a list change. It finds the channel under the
     * current page, adds empty news lists for new ids, and looks up that channel's position in the
     * new list. If the channel is gone, it keeps the old page index, capped at the new list's end.
     * Example: old list [A,B,C] showing page 2 (C) and new list [C,A] give index 0; new list [A,B]
     * drops C, so the index is capped from 2 to 1. Nothing happens until the adapter exists.
     */
    void onChannelsChanged(ArrayList<ChannelItem> newChannels) {
        if (pagerAdapter != null) {
            int index = -1;
            int currentPagerIndex = viewPager.getCurrentItem();
            // Falls back to page 0 when the current page lies past the old list's end, for example
            // page 3 of a 3-channel list.
            if (currentPagerIndex >= channels.size()) {
                currentPagerIndex = 0;
            }
            // Null when the old list was empty; then no id can match and the index-keeping path is
            // taken.
            ChannelItem currentChannel = channels.isEmpty() ? null : channels.get(currentPagerIndex);

            for (int i=0; i<newChannels.size(); i++) {
                ChannelItem channel = newChannels.get(i);
                if (!newsByChannel.containsKey(channel.getId())) {
                    newsByChannel.put(channel.getId(), new ArrayList<NewsItem>());
                }

                // If the id occurs more than once, the last match wins.
                if (currentChannel != null && currentChannel.getId() == channel.getId()) {
                    index = i;
                }
            }
            if (index == -1) {
                try {
                    // For an empty new list this sets the index to -1, which is then passed to
                    // showPage.
                    if (currentPagerIndex > newChannels.size() - 1) {
                        currentPagerIndex = newChannels.size() - 1;
                    }
                    index = currentPagerIndex;
                } catch (Exception ex) {
                }
            } else {
                currentPagerIndex = index;
            }

            // channels is updated before the pages are shown, so PageChangeListener, which reads
            // channels by position, sees the new list.
            channels.clear();
            channels.addAll(newChannels);
            pagerAdapter.setChannels(newChannels);

            showPage(index);
        }
    }



    /**
     * Refreshes the adapter, rebinds the tab strip so its tabs match the new pages, then moves to
     * index. Does nothing when there is no adapter.
     */
    private void showPage(int index) {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
            tabLayout.setViewPager(viewPager);
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     *Description 调整字体大小以适配最新设置
     */
    public void refreshOnFontSizeChange() {
        // Acts once per setting change. The adapter refresh is posted 20 ms later rather than run
        // at once.
        if (Prefs.getNoRecoveryBoolean("setting_font_size_change", false)) {
            if (pagerAdapter != null) {
                new Handler().postDelayed(new NotifyAdapterTask(this), 20);
            }
            // Cleared even when there is no adapter, so that change is used up without any
            // refresh.
            Prefs.putNoRecoveryBoolean("setting_font_size_change", false);
        }
    }
}
