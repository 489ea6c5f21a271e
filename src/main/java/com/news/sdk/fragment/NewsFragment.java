/*
 * Shows one channel's news list with pull-to-refresh and pull-up paging. When the fragment becomes
 * visible with an empty list, cached items are read through ThreadPool and delivered to
 * NewsHandler. If the cache has items, they are shown and a refresh attempt follows 500 ms later;
 * if it is empty, NewsLoadTask is scheduled. A pull-down also schedules NewsLoadTask, and a
 * pull-up asks NetInterfaceManager for more items, with NewsErrorListener resetting state on
 * failure. Helper classes in this package read and write the package-private fields directly.
 */
package com.news.sdk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.android.volley.Response;
import com.news.NewsApp;
import com.news.sdk.R;
import com.news.sdk.activity.DetailsActivity;
import com.news.sdk.adapter.NewsListAdapter;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.net.NetInterfaceManager;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.util.NetworkStateManager;
import com.news.sdk.util.StatisticsUtil;
import com.news.sdk.util.ThreadPool;
import com.news.sdk.view.LoadingView;
import com.news.sdk.view.NewNewsListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Bundle key under which newInstance stores the channel ID that onCreate reads back.
     */
    public static String ARG_CHANNEL_ID = "channel_id";

    public static String ARG_DEVICE_ID = "deviceid";
    public static String ARG_PTYPE = "ptype";
    
    private static final String TAG = "NewsFragment";
    public final static int STATE_READ = 1;

    public final static int STATE_UNREAD = 2;

    /**
     * Message code that LoadCacheTask sends once cachedNews is set and that NewsHandler handles.
     */
    public final static int MSG_DATA_LOADED = 10000;
    /**
     * Milliseconds before NewsLoadTask runs after a pull-down; scheduleCacheLoad uses half of it,
     * 500 ms.
     */
    public final static int REFRESH_DELAY = 1000;
    /**
     * Milliseconds the notify banner stays visible before a hide task runs.
     */
    public final static int TOAST_DELAY = 2000;
    Activity activity;
    private NewNewsListView newsListView;
    NewsListAdapter adapter;
    BGARefreshLayout refreshLayout;
    /**
     * Set by loadMore while a pull-up request is outstanding and cleared by NewsErrorListener on
     * failure; it stops duplicate pull-up requests.
     */
    boolean isLoadingMore = false;
    /**
     * Stays true until clearNewsOnce first runs, so the list is cleared and the exposure task
     * queued at most once per instance.
     */
    boolean isFirstLoad = true;
    /**
     * The list the adapter is built from; setNewsList and updateNewsList replace it and then
     * rebuild the adapter through rebindAdapter.
     */
    ArrayList<NewsItem> newsList = new ArrayList<NewsItem>();
    int channelId;
    long lastUpdateTime;
    /**
     * Set by LoadCacheTask and read by NewsHandler after MSG_DATA_LOADED; it is null until the
     * first cache read finishes.
     */
    ArrayList<NewsItem> cachedNews;
    RelativeLayout notifyView;
    private TextView notifyText;
    private List<String> tags = new ArrayList<String>();

    /**
     * Bound to the looper of the thread that constructs the fragment; LoadCacheTask's message and
     * the delayed refresh tasks run on it.
     */
    Handler handler = new NewsHandler(this);

    private AdapterView.OnItemClickListener itemClickListener = new NewsItemClickListener(this);

    private AbsListView.OnScrollListener scrollListener = new NewsScrollListener(this);

    public static NewsFragment newInstance(int channelId) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CHANNEL_ID, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments fall back to channel 0.
        channelId = args != null ? args.getInt(ARG_CHANNEL_ID, 0) : 0;
        // onAttach runs before onCreate, so activity is already set when the adapter is built.
        adapter = new NewsListAdapter(activity,
                newsList, tags);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadCacheIfEmpty();
    }

    private void loadCacheIfEmpty() {
        // Only a user-visible fragment with an empty list triggers a cache read, so a page that
        // already shows items is not filled again.
        if (getUserVisibleHint() && newsList != null && newsList.size() == 0) {
            ThreadPool.execute2(new LoadCacheTask(this));
        } 
    }
    
    public boolean isNetworkAvailable() {
        return NetworkStateManager.getInstance().isNetworkAvailable(NewsApp.getApplication());
    }

    final void scheduleCacheLoad() {
        // Runs RefreshTask after 500 ms, which starts a pull-to-refresh if the network is up and
        // otherwise schedules NewsLoadTask.
        handler.postDelayed(new RefreshTask(this), REFRESH_DELAY / 2);
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
    	View view = LayoutInflater.from(getActivity()).inflate(R.layout.news_fragment, null);

    	refreshLayout = (BGARefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getActivity(), true));

        newsListView = (NewNewsListView) view.findViewById(R.id.news_listView);
        newsListView.setFastScrollAlwaysVisible(false);

        // 添加列表滚动监听
        PauseOnScrollListener pauseOnScrollListener = new PauseOnScrollListener(ImageLoader.getInstance(),
                true, true);
        newsListView.setOnScrollListener(pauseOnScrollListener);
        loadingView = (LoadingView) view.findViewById(R.id.detail_loading);
        noNetView = (LinearLayout) view.findViewById(R.id.detail_no_net);
        notifyView = (RelativeLayout) view.findViewById(R.id.notify_view);
        notifyText = (TextView) view.findViewById(R.id.notify_view_text);
        adapter.setRefreshLayout(refreshLayout);
        newsListView.setAdapter(adapter);
        
        newsListView.setOnItemClickListener(itemClickListener);
        newsListView.setOnScrollListener(scrollListener);


        loadInitialData();
        return view;
    }

    private void loadInitialData() {
        // An empty list shows the loading view when online, or the no-network view when offline; a
        // non-empty list, for example after the view is recreated, is simply redrawn.
        if (newsList != null && newsList.size() == 0) {
            // 如果缓存无新闻，直接刷新
            if (NetworkStateManager.getInstance().isNetworkAvailable(NewsApp.getApplication())) {
                showLoadingView();
            } else {
                showNoNetworkView();
                refreshView();
            }
        } else {
            refreshView();
        }
    }

    void markNewsRead(NewsItem item, long readFlag) {
        // readFlag 1 means the item is already read, so nothing changes. Any other value marks the
        // item read, redraws the list and saves it through NewsItemSaveTask.
        if (readFlag != 1) {
            item.setRead(1);
            adapter.notifyDataSetChanged();
            ThreadPool.execute2(new NewsItemSaveTask(this, item));
        }
    }

    void openDetail(NewsItem data, final int position) {
        Intent intent = new Intent(activity, DetailsActivity.class);
        // The whole current list is passed together with the tapped position, not just the single
        // item.
        intent.putExtra("news_list", newsList);
        intent.putExtra("news_position", position);
        startActivity(intent);
        // Called right after startActivity so the slide transition applies to that launch.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    void openAd(AdItem adItem) {

        NetInterfaceManager.getInstance().sendAdEvent(getActivity(), adItem, 1);
    }

    public void setNewsList(ArrayList<NewsItem> newsList) {
        this.newsList = newsList;
        rebindAdapter();
    }

    private void rebindAdapter() {
        // Before onCreate there is no adapter yet, and onCreate then builds one from the list that
        // was just replaced, so returning early is enough.
        if (adapter == null) {
            return;
        }
        adapter = new NewsListAdapter(activity, newsList, tags);
        if (refreshLayout != null) {
            adapter.setRefreshLayout(refreshLayout);
        }
        if (newsListView != null) {
            newsListView.setAdapter(adapter);
        }
    }

    /**
     * 更新新闻列表中数据
     */
    public void updateNewsList(ArrayList<NewsItem> newsList) {
        this.newsList = newsList;
        rebindAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            refreshView();
        }
    }

    /*
     * 下拉获取最新数据
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down only schedules NewsLoadTask REFRESH_DELAY (1000 ms) later; the statistics
        // event is reported at once.
        scheduleRefreshEnd();

        StatisticsUtil.reportEventWithLabel("news_dropdown_refresh",
                channelId+"");

    }

    final void scheduleRefreshEnd() {
        handler.postDelayed(new NewsLoadTask(this), REFRESH_DELAY);
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadMore();
        return true;
    }

    /*
     * 上拉获取更多
     */
    final void loadMore() {
        // Drops a pull-up while another is still outstanding.
        if (isLoadingMore) {
            return;
        }
        StatisticsUtil.onEvent("news_upwardpull_refresh");
        isLoadingMore = true;
        // The paging value is the publish time of the last item in the list, or 0 when the list is
        // empty; with three items, it is the time of the item at index 2.
        long laterThanTime = newsList.size() != 0? newsList.get(newsList.size() - 1).getPublishTime(): 0;
        NetInterfaceManager.getInstance().fetchPreviousData(laterThanTime, channelId,
                new NewsMoreResponseListener(this), errorListener);
    }

    Response.ErrorListener errorListener = new NewsErrorListener(this);

    /**
     * The first call empties newsList and queues NewsExposureTask; later calls do nothing.
     */
    final void clearNewsOnce() {
        if (isFirstLoad) {
            newsList.clear();
            ThreadPool.execute2(new NewsExposureTask(this));
            isFirstLoad = false;
        }
    }

    void showUpdateCount(int count) {
        // The count is formatted into the ss_pattern_update string, and HideNotifyTask hides the
        // banner TOAST_DELAY (2000 ms) later.
        notifyText.setText(String.format(NewsApp.getApplication().getString(R.string.ss_pattern_update), count));
        notifyView.setVisibility(View.VISIBLE);

        // A Handler built without a looper binds to the calling thread's looper, so this must be
        // called on a thread that has one.
        new Handler().postDelayed(new HideNotifyTask(this), TOAST_DELAY);
    }

    void showMessage(String message) {
        notifyText.setText(message);
        notifyView.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new HideNotifyDelayTask(this), TOAST_DELAY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void animateRemoveItem(View view, int position) {
        animateCollapse(view, new RemoveItemAnimationListener(this, position));
    }

    private void animateCollapse(final View view, Animation.AnimationListener animationListener) {
        // The height from the last measure pass is where the collapse starts; a view with a
        // measured height of 0 stays at 0 until it is set to GONE.
        final int numOfPixels = view.getMeasuredHeight();
        Animation animation = new CollapseAnimation(this, view, numOfPixels);
        if (animationListener != null)
            animation.setAnimationListener(animationListener);
        // When animateRemoveItem passes a RemoveItemAnimationListener, the row's item is removed
        // only after this 300 ms collapse ends.
        animation.setDuration(300);
        view.startAnimation(animation);
    }
}
