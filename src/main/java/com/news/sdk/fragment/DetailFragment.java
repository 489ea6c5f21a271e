/*
 * Shows one news item at a time in a web view built in code, with its controls looked up in the
 * hosting activity's layout. The arguments carry either a news list with a position or a single
 * URL, and onActivityCreated picks one of the two. After that, showItem, loadNextNews and
 * loadRecommend move from item to item, each time dropping the old recommendation and asking the
 * server for a new one. Items with a non-zero read time are written to the history table on a pool
 * thread, and downloads started from pages go to the system download manager.
 */
package com.news.sdk.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.news.NewsApp;
import com.news.sdk.R;
import com.news.sdk.activity.DetailsActivity;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.dao.NewsHistoryDao;
import com.news.sdk.net.NetInterfaceManager;
import com.news.sdk.util.BrowserSettings;
import com.news.sdk.util.NetworkStateManager;
import com.news.sdk.util.ThreadPool;

import java.util.ArrayList;

/**
 * The page of one news item in a web view, inside DetailsActivity, whose layout holds the controls:
 * back, next news, the recommendation line and the floating icon. Every item shown that has a news
 * id is written to the read history.
 */
@SuppressLint("JavascriptInterface")
public class DetailFragment extends Fragment {

    Activity activity;
    WebView webView;
    ProgressBar progressBar;
    View recommendLayout;
    TextView recommendText;
    View nextButton;
    View freeMoveView;
    NewsItem recommendItem;
    NewsItem currentItem;
    /**
     * Mirrors whether the web view could go back at the last updateWebState call; resetPageFlags
     * clears it.
     */
    boolean urlOverridden;
    /**
     * Set in onCreate when the URL argument equals the notification or the widget origin key.
     */
    boolean exitPending;
    /**
     * Stays -1 until startDownload stores the id the download manager returns for the enqueued
     * request.
     */
    long downloadId = -1;
    BroadcastReceiver downloadReceiver;

    private ArrayList<NewsItem> newsList;
    /**
     * Index of the current item in newsList; loadNextNews is the only method here that moves it.
     */
    private int position;

    private View.OnClickListener clickListener = new DetailClickListener(this);

    /**
     * The item comes from the intent's news list and position; a bare URL (extra or data Uri)
     * opens that page alone. A start from a notification or widget returns to the app on back.
     */
    public static DetailFragment newInstance(Intent intent) {
        DetailFragment fragment = new DetailFragment();
        // Copies the intent's extras into a new Bundle so the arguments are not the intent's own
        // bundle; with no extras the bundle starts empty.
        Bundle args = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        // A data Uri fills the URL slot only when no URL extra is there, so an intent with both
        // keeps the extra.
        if (intent.getData() != null && !args.containsKey(DetailsActivity.EXTRA_URL_KEY)) {
            args.putString(DetailsActivity.EXTRA_URL_KEY, intent.getData().toString());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The arguments are always set when the fragment comes from newInstance; a missing list
        // gives null here and later leads to URL mode.
        newsList = (ArrayList<NewsItem>) args.getSerializable(DetailsActivity.NEWS_LIST_KEY);
        position = args.getInt(DetailsActivity.NEWS_POSITION_KEY, 0);
        String from = args.getString(DetailsActivity.EXTRA_URL_KEY);
        exitPending = DetailsActivity.FROM_NOTIFICATION_KEY.equals(from) || DetailsActivity.FROM_WIDGET_KEY.equals(from);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(activity);
        webView = new WebView(activity);
        BrowserSettings.getInstance().setupWebView(webView);
        webView.setWebViewClient(new DetailWebViewClient(this));
        webView.setWebChromeClient(new DetailChromeClient(this));
        webView.setDownloadListener(new DetailDownloadListener(this));
        webView.setOnKeyListener(new DetailKeyListener(this));
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A horizontal bar across the top of the page; a max of 100 matches the 0 to 100 progress
        // range that WebChromeClient reports.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These views belong to the activity's layout, not the fragment's, so the lookups must
        // wait until the activity is created; a missing id throws here.
        recommendText = (TextView) activity.findViewById(R.id.news_recomment);
        // The recommendation text's parent is the row that hideRecommend hides.
        recommendLayout = (View) recommendText.getParent();
        nextButton = activity.findViewById(R.id.next_news);
        recommendText.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        activity.findViewById(R.id.news_detail_recommend_close).setOnClickListener(clickListener);
        activity.findViewById(R.id.back).setOnClickListener(clickListener);
        View icon = activity.findViewById(R.id.free_move_icon);
        freeMoveView = (View) icon.getParent();
        // The icon and its delete view share one listener, which passes the clicked view's id so
        // FreeMoveListener can tell them apart.
        final FreeMoveListener freeMoveListener = new FreeMoveListener(this);
        View.OnClickListener iconClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freeMoveListener.onIconClick(v.getId());
            }
        };
        icon.setOnClickListener(iconClick);
        activity.findViewById(R.id.free_move_delete).setOnClickListener(iconClick);

        // Example: a list of 3 with position 2 shows the last item, while position 3 or a missing
        // list loads the URL argument (empty by default) with no recommendation row.
        if (newsList != null && position >= 0 && position < newsList.size()) {
            showItem(newsList.get(position));
        } else {
            hideRecommend();
            webView.loadUrl(getArguments().getString(DetailsActivity.EXTRA_URL_KEY, ""));
        }
        updateNavigation();
    }

    /**
     * Loads an item's page, marks it read in the history (items with a news id) and asks for the
     * recommendation after it.
     */
    private void showItem(NewsItem item) {
        currentItem = item;
        // Cleared so that loadRecommend cannot reopen the previous item's recommendation before a
        // new one is stored.
        recommendItem = null;
        item.setRead(1);
        // Only items with a non-zero read time reach the history, and the insert runs off the main
        // thread.
        if (item.getReadTime() != 0) {
            ThreadPool.execute2(new HistoryWriteTask(item));
        }
        webView.loadUrl(item.getUrl());
        recommendText.setVisibility(View.VISIBLE);
        recommendLayout.setVisibility(View.VISIBLE);
        // The recommendation request sends the current time along with the item's publish time.
        NetInterfaceManager.getInstance().fetchRecommend(System.currentTimeMillis(), item.getPublishTime(),
                (Response.Listener) new RecommendResponseListener(this), new RecommendErrorListener(this));
    }

    /**
     * Writes one read item to the history table off the main thread.
     */
    private static class HistoryWriteTask implements Runnable {
        /**
         * The task holds only the item; as a static class it keeps no link to the fragment while
         * it waits in the pool.
         */
        final NewsItem item;

        HistoryWriteTask(NewsItem item) {
            this.item = item;
        }

        @Override
        public void run() {
            NewsHistoryDao.getInstance().insert(item);
        }
    }

    /**
     * A swipe back is held while the page has its own history to go back through.
     */
    public boolean checkState() {
        return webView != null && webView.canGoBack();
    }

    void updateWebState(WebView view) {
        urlOverridden = view.canGoBack();
    }

    /**
     * The next-news button shows only while the list has an item after the current one.
     */
    void updateNavigation() {
        if (nextButton != null) {
            // Example: with 5 items, position 3 shows the button and position 4 hides it; URL mode
            // has no current item, so the button stays hidden.
            boolean hasNext = currentItem != null && newsList != null && position < newsList.size() - 1;
            nextButton.setVisibility(hasNext ? View.VISIBLE : View.GONE);
        }
    }

    void loadRecommend() {
        // Does nothing until a recommendation has been stored in recommendItem.
        if (recommendItem != null) {
            showItem(recommendItem);
        }
    }

    void resetPageFlags() {
        urlOverridden = false;
        // Drops the web view's back and forward list before the next item loads, so checkState and
        // the back key start fresh.
        webView.clearHistory();
    }

    void hideRecommend() {
        recommendLayout.setVisibility(View.GONE);
    }

    void loadNextNews() {
        if (newsList != null && position < newsList.size() - 1) {
            // The position moves first so that showItem and updateNavigation both see the new
            // index; on the last item nothing happens.
            position++;
            resetPageFlags();
            showItem(newsList.get(position));
            updateNavigation();
        }
    }

    /** The on-screen back button does what the back key does; what the key leaves closes the page. */
    void goBack() {
        // A new key listener gets a synthetic back key-down, and when it does not consume the key,
        // the activity's own back handling runs.
        if (!new DetailKeyListener(this).onKey(webView, KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
            activity.onBackPressed();
        }
    }

    /**
     * No download without a network.
     */
    boolean shouldSkipDownload(Activity activity) {
        return !NetworkStateManager.getInstance().isNetworkAvailable(activity);
    }

    /**
     * Hands the file to the system DownloadManager; DownloadCompleteReceiver opens it when done.
     */
    void startDownload(String url, String contentDisposition, String mimeType) {
        DownloadManager manager = (DownloadManager) NewsApp.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        // The file name is guessed from the URL, the content disposition and the MIME type, and
        // the file goes to the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, contentDisposition, mimeType));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The receiver is registered on the application before enqueue, so it is in place before
        // the completion broadcast can arrive.
        downloadReceiver = new DownloadCompleteReceiver(this, manager);
        NewsApp.getApplication().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadId = manager.enqueue(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Destroys the web view so that its page and resources go along with the fragment.
            webView.destroy();
        }
    }
}
