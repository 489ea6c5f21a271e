/*
 * Lists news the user has read, loaded page by page from NewsHistoryDao on ThreadPool threads.
 * ReadHistoryLoadTask fills the first page and ReadHistoryLoader each following one. Both report
 * to ReadHistoryHandler with the MSG_ codes; it runs on the main thread and updates the list,
 * footer and banner. newsItems, loadedCount and loadingMore are the state these helpers share with
 * the activity.
 */
package com.news.sdk.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.news.sdk.R;
import com.news.sdk.adapter.NewsListAdapter;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.util.ThreadPool;
import com.news.sdk.view.LoadingView;
import com.news.sdk.view.NewNewsListView;

import java.util.ArrayList;

public class NewsReadHistoryActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    public static final int MSG_NONE = 0;

    /**
     * Codes read by ReadHistoryHandler: first page ready, another page appended, nothing left.
     */
    public static final int MSG_LOAD_SUCCESS = 200;
    public static final int MSG_LOAD_MORE = 300;
    public static final int MSG_NO_MORE = 400;

    private TextView titleText;

    private NewNewsListView listView;
    private LoadingView loadingView;
    RelativeLayout notifyLayout;
    private TextView notifyText;

    RelativeLayout updateNotifyLayout;
    private TextView updateNotifyText;
    View emptyView;

    private Context context;

    /**
     * Stops a second page load from starting while one runs; ReadHistoryLoader resets it.
     */
    boolean loadingMore = false;
    ArrayList<NewsItem> newsItems = new ArrayList<NewsItem>();
    NewsListAdapter adapter;
    BGARefreshLayout refreshLayout;

    /**
     * Size of the latest loaded batch, shown in the update banner.
     */
    int loadedCount;

    @SuppressLint("HandlerLeak")
    Handler handler = new ReadHistoryHandler(this);

    private static final int DELAY_SHORT_MS = 1000;

    private static final int DELAY_LONG_MS = 2 * 1000;

    // 新闻item点击事件
    private AdapterView.OnItemClickListener itemClickListener = new ReadHistoryItemClickListener(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_read_history);
        gestureEnabled = true;
        context = this;
        initViews();
        loadHistory();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.title_bar).findViewById(R.id.title_bar_back_text);
        titleText.setText(R.string.setting_news_history);
        notifyLayout = (RelativeLayout) findViewById(R.id.notify_view);
        notifyText = (TextView) findViewById(R.id.notify_view_text);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        // Only the bottom footer is active; scrolling to it triggers
        // onBGARefreshLayoutBeginLoadingMore.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder footer = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(footer);

        listView = (NewNewsListView) findViewById(R.id.news_read_history_listview);
        listView.setFastScrollAlwaysVisible(false);
        // The adapter shares newsItems, so appending to that list and calling notifyDataSetChanged
        // shows the new rows.
        adapter = new NewsListAdapter(this, newsItems, null);
        adapter.setRefreshLayout(refreshLayout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        loadingView = (LoadingView) findViewById(R.id.detail_loading);

        emptyView = findViewById(R.id.no_news_read_history);

        // These use the same view ids as notifyLayout and notifyText, so both notices share one
        // banner.
        updateNotifyLayout = (RelativeLayout) findViewById(R.id.notify_view);
        updateNotifyText = (TextView) findViewById(R.id.notify_view_text);
    }

    private void loadMore() {
        if (!loadingMore) {
            loadingMore = true;
            ThreadPool.execute2(new ReadHistoryLoader(this));
        }
    }

    private void loadHistory() {
        // The list stays hidden until ReadHistoryHandler gets MSG_LOAD_SUCCESS.
        refreshLayout.setVisibility(View.GONE);
        ThreadPool.execute2(new ReadHistoryLoadTask(this));
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void doBack(View v) {
        // Goes through onBackPressed so the slide-out transition also applies.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 不处理
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadMore();
        return true;
    }

    void showNotify(String text) {
        notifyText.setText(text);
        notifyLayout.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        // Posted on the calling thread's looper; ReadHistoryHandler calls this on the main thread.
        handler.postDelayed(new HideFooterTask(this), DELAY_SHORT_MS);
    }

    void showUpdateNotify(int count) {
        // The format string takes the batch size, e.g. 10 after a batch of ten items.
        updateNotifyText.setText(String.format(getString(R.string.news_read_history_update), count));
        updateNotifyLayout.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new HideHeaderTask(this), DELAY_SHORT_MS);
    }

}
