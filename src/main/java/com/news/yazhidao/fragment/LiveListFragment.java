/*
 * Shows one live-stream channel as a grid with pull-to-refresh and load-more, fed page by page
 * from HJSDK.Square.getTagFeeds with the channel's rank name, 20 items per request and the current
 * offset cursor. Each response goes to a LiveListFeedCallback, which calls back into convertFeeds
 * and updates the adapter; the fragment shares its isLoading, isRefreshing, offset, adapter and
 * refreshLayout fields with that callback. A refresh clears the offset and the seen-id set before
 * requesting, while load more runs only when an offset is held and no refresh is pending. Tapping
 * an item opens its room through HJSDK.LivePlay.
 */
package com.news.yazhidao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bralefen.sdk.hjbase.utils.StringUtils;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.shell.HJSDK;
import com.news.sdk.fragment.BaseFragment;
import com.news.sdk.util.NetworkStateManager;
import com.news.sdk.view.LoadingView;
import com.news.up.R;
import com.news.yazhidao.NewsApplication;
import com.news.yazhidao.adapter.LiveItemAdapter;
import com.news.yazhidao.adapter.LiveItemClickListener;
import com.news.yazhidao.model.ArticleInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 直播列表
 */
public class LiveListFragment extends BaseFragment implements
        BGARefreshLayout.BGARefreshLayoutDelegate, LiveItemClickListener {
    private static final String TAG = "LiveListFragment";
    BGARefreshLayout refreshLayout;

    /**
     * Set by the callback to the time a refresh response was applied.
     */
    public long lastRefreshTime;
    LiveItemAdapter adapter;

    /**
     * Cleared by LiveListFeedCallback whenever a response or failure arrives.
     */
    boolean isLoading = false;

    /**
     * Paging cursor taken from the last response that carried one; empty means the first page.
     */
    String offset = "";

    /**
     * True from reloadData until the callback handles the response, telling it to replace rather
     * than append items.
     */
    boolean isRefreshing = false;

    private GridView gridView;

    /**
     * relateid values of feeds already shown; convertFeeds drops any feed whose id is in here, and
     * reloadData clears it.
     */
    private HashSet<String> loadedIds = new HashSet<String>();

    private String channelName;

    private String rankName;

    /**
     * Bound to the looper of the thread that constructs the fragment; used to delay
     * pull-to-refresh reloads.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both names are empty strings; with arguments, a missing key gives
        // null.
        Bundle argument = getArguments();
        channelName = argument != null ? argument.getString("name") : "";
        rankName = argument != null ? argument.getString("rank_name") : "";
        // The adapter exists before any view so the request started below has somewhere to put
        // items; createContentView later attaches it to the grid.
        adapter = new LiveItemAdapter(getActivity(), rankName);
        adapter.setClickCallback(this);

        // The first page is fetched with an empty offset and isRefreshing false, so its items are
        // appended to the empty adapter.
        requestFeeds();
    }

	@Override
	public void onResume() {
		super.onResume();

	}

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // When the page becomes visible with an empty list it reloads if online or shows the
        // no-network view if offline; a list with items is left alone.
        if (getUserVisibleHint()) {
            Log.v(TAG, "setUserVisibleHint channelId = "
                    + getUserVisibleHint() + rankName);
            if (adapter != null && adapter.items.size() == 0) {
                if(NetworkStateManager.getInstance().isNetworkAvailable(NewsApplication.getInstance())){
                    hideNoNetworkView();
                    showLoadingView();
                    reloadData();
                }else {
                    showNoNetworkView();
                }

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return createContentView();
    }

    @NonNull
    private View createContentView() {
        View root = LayoutInflater.from(getActivity()).inflate(
                R.layout.lives_fragment, null);
        gridView = ((GridView) root.findViewById(R.id.live_gridview));
        // Pauses Universal Image Loader requests while the grid scrolls or flings.
        gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader
                .getInstance(), true, true));
        refreshLayout = ((BGARefreshLayout) root
                .findViewById(R.id.refreshLayout));
        refreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer.
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(
                getActivity(), true));
        gridView.setAdapter(adapter);
        adapter.setRefreshLayout(refreshLayout);

        loadingView = (LoadingView) root.findViewById(R.id.detail_loading);
        noNetView = (LinearLayout) root.findViewById(R.id.detail_no_net);

        return root;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The reload runs 1000 ms later through LiveListRefreshRunnable, not at once.
        handler.postDelayed(new LiveListRefreshRunnable(this), 1000);
    }

    /**
     * Resets paging: an empty offset requests the first page, isRefreshing makes the callback
     * replace the list, and clearing loadedIds lets earlier feeds pass the duplicate filter again.
     */
    final void reloadData() {
        offset = "";
        isRefreshing = true;
        loadedIds.clear();
        requestFeeds();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The boolean from loadMore is handed back to the refresh layout unchanged.
        return loadMore();
    }

    private boolean loadMore() {
        Log.v(TAG, "onBGARefreshLayoutBeginLoadingMore2");
        // Example: after a response set offset to "40", a pull-up requests the next page from
        // "40"; while offset is empty, as right after reloadData, or while a refresh is pending,
        // nothing is sent and false is returned.
        if (!TextUtils.isEmpty(offset) && !isRefreshing) {
            requestFeeds();
            return true;
        }
        return false;
    }

    private void requestFeeds() {
        // Asks for 20 feeds of this channel's rank name from the current offset; the result
        // arrives in a new LiveListFeedCallback.
        HJSDK.Square.getTagFeeds(rankName, true, 20, offset, new LiveListFeedCallback(this));
    }

    /**
     * Builds an ArticleInfo per feed and keeps it only if isValidFeed passes; a kept id goes into
     * loadedIds at once, so a feed repeated within the same page is kept only the first time. Null
     * or empty input gives an empty list.
     */
    List<ArticleInfo> convertFeeds(List<FocusInfo> feeds) {
        List<ArticleInfo> result = new ArrayList<ArticleInfo>();
        if (feeds != null && feeds.size() > 0) {
            for (FocusInfo feedInfo : feeds) {
                ArticleInfo articleInfo = new ArticleInfo();
                articleInfo.setType(feedInfo.type);
                articleInfo.setRoomId(feedInfo.feed.relateid);
                articleInfo.setAuthorName(feedInfo.author.nickname);
                articleInfo.setTitle(feedInfo.feed.title);
                articleInfo.setImageUrl(StringUtils
                        .convertScaleImageUrl(feedInfo.feed.image));
                articleInfo.setWatches(feedInfo.feed.watches);
                articleInfo.setExtras(feedInfo.getContentBundle());
                articleInfo.setSourceTag("");
                if (isValidFeed(feedInfo)) {
                    loadedIds.add(feedInfo.feed.relateid); // 记录
                    result.add(articleInfo);
                }
            }
        }
        return result;
    }

    /**
     * A feed is dropped when its relateid was already loaded or its author nickname, image or
     * title is empty.
     */
    private boolean isValidFeed(FocusInfo feed) {
        return feed != null && !loadedIds.contains(feed.feed.relateid)
                && !TextUtils.isEmpty(feed.author.nickname) && !TextUtils.isEmpty(feed.feed.image)
                && !TextUtils.isEmpty(feed.feed.title);
    }

    @Override
    public void onItemClick(ArticleInfo articleInfo) {
        // The room id is the feed's relateid stored by convertFeeds.
        HJSDK.LivePlay.watchLive(getActivity(), articleInfo.getRoomId());
    }
}
