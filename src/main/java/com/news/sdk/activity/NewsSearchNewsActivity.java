/*
 * Search screen that switches between a panel of past keywords and a paged result list. Typing
 * goes to SearchInputWatcher, buttons to SearchClickListener and result taps to
 * SearchItemClickListener. startSearch records the keyword in SearchHistoryDao, hides the
 * keyboard, shows the spinner and asks NetInterfaceManager for the first page; replies go to
 * SearchResponseListener or SearchErrorListener. Package-level fields such as keyword,
 * searchResults and refreshLayout are the state these helpers read and change.
 */
package com.news.sdk.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.android.volley.Response;
import com.news.sdk.R;
import com.news.sdk.adapter.NewsListAdapter;
import com.news.sdk.adapter.SearchHistoryAdapter;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.dao.SearchHistoryDao;
import com.news.sdk.net.NetInterfaceManager;
import com.news.sdk.net.bean.ConfigEntry;
import com.news.sdk.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchNewsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    Context context;

    ListView searchHistoryList;
    List<ConfigEntry> searchHistoryItems;
    SearchHistoryAdapter searchHistoryAdapter;
    private TextView deleteHistoryButton;
    private View searchHistoryLayout;

    EditText searchInput;
    private TextView startSearchButton;
    ImageView cleanInputButton;

    private ListView searchResultList;
    NewsListAdapter resultAdapter;
    BGARefreshLayout refreshLayout;
    ArrayList<NewsItem> searchResults = new ArrayList<NewsItem>();
    /**
     * Query of the latest startSearch call, set before its request is sent.
     */
    String keyword;

    RelativeLayout notifyLayout;
    private TextView notifyText;

    private LoadingView loadingView;

    /**
     * Made with the activity on the main thread, so work posted to it runs there.
     */
    Handler handler = new Handler();

    /**
     * First page index passed to searchNews.
     */
    public static final int PAGE_START = 0;
    public static final String EMPTY_STRING = "";
    public static final String SPACE = " ";

    private static final int DELAY_SHORT_MS = 1000;

    private static final int DELAY_LONG_MS = 2 * 1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_news);
        gestureEnabled = true;
        context = this;
        initViews();
        // Starts on the history panel; null is the keyword handed to SearchHistoryTask.
        showSearchHistory(null);
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so these listeners
     * exist when initViews attaches them.
     */
    private TextWatcher inputWatcher = new SearchInputWatcher(this);

    private View.OnClickListener clickListener = new SearchClickListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new SearchItemClickListener(this);

    Response.ErrorListener errorListener = new SearchErrorListener(this);

    private void initViews() {
        searchHistoryLayout = findViewById(R.id.search_history_layout);
        searchHistoryList = (ListView) findViewById(R.id.search_history_listview);
        deleteHistoryButton = (TextView) findViewById(R.id.search_history_delete);
        notifyLayout = (RelativeLayout) findViewById(R.id.notify_view);
        notifyText = (TextView) findViewById(R.id.notify_view_text);
        searchResultList = (ListView) findViewById(R.id.search_result_listview);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder footer = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(footer);

        resultAdapter = new NewsListAdapter(this, searchResults, null);
        resultAdapter.setRefreshLayout(refreshLayout);
        searchResultList.setAdapter(resultAdapter);
        searchInput = (EditText) findViewById(R.id.search_inputview);
        searchInput.addTextChangedListener(inputWatcher);
        cleanInputButton = (ImageView) findViewById(R.id.clean_search_inputview);
        loadingView = (LoadingView) findViewById(R.id.detail_loading);
        startSearchButton = (TextView) findViewById(R.id.start_search);

        deleteHistoryButton.setOnClickListener(clickListener);
        cleanInputButton.setOnClickListener(clickListener);
        startSearchButton.setOnClickListener(clickListener);
        searchResultList.setOnItemClickListener(itemClickListener);
    }

    public boolean isEmptyInput(String input) {
        // Only plain spaces are stripped: "   " counts as empty, while a tab counts as input.
        return TextUtils.isEmpty(input) || TextUtils.isEmpty(input.replace(SPACE, EMPTY_STRING));
    }

    void showSearchHistory(String keyword) {
        searchHistoryLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        // The history query runs on a new plain thread on each call, not on ThreadPool.
        new Thread(new SearchHistoryTask(this, keyword)).start();
    }

    final void startSearch(String keyword) {
        // History is saved before the request, so a search that later fails is still recorded.
        saveSearchHistory(keyword);
        hideKeyboard();
        searchHistoryLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        showLoading();
        // Set before the request, so it already holds this query when a Volley listener is called
        // back.
        this.keyword = keyword;
        NetInterfaceManager.getInstance().searchNews(PAGE_START, new SearchResponseListener(this), errorListener, keyword);
    }

    private void saveSearchHistory(String keyword) {
        // Blank keywords are not stored: "  " trims to an empty string and is skipped.
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(keyword.trim())) {
            ConfigEntry entity = new ConfigEntry();
            entity.setName(keyword);
            entity.setTimestamp(System.currentTimeMillis());
            SearchHistoryDao.getInstance().insert(entity);
        }
    }

    private void hideKeyboard() {
        // peekDecorView returns null before the window's decor exists; then there is no window
        // token and nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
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
        Handler handler = new Handler();
        // LoadMoreTask runs after DELAY_SHORT_MS, 1000 ms; returning true keeps the footer loading
        // meanwhile.
        handler.postDelayed(new LoadMoreTask(this), DELAY_SHORT_MS);
        return true;
    }

    final void showNotify(String text) {
        notifyText.setText(text);
        notifyLayout.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        // HideSearchLoadingTask runs after DELAY_LONG_MS, 2000 ms, twice the load-more delay.
        handler.postDelayed(new HideSearchLoadingTask(this), DELAY_LONG_MS);
    }

}
