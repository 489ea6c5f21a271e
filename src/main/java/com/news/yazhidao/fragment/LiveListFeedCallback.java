/*
 * Receives the result of one live-feed page request and applies it to the owning LiveListFragment.
 * It hides the loading and no-network views, keeps the next offset, converts and filters the
 * feeds, then either replaces the adapter's items on a refresh or appends them on load more. It
 * writes the fragment's isLoading and isRefreshing flags and ends the refresh layout's spinners,
 * so a request's flags are reset only once its callback has run. On failure it resets the same
 * flags and, when offline with an empty list, shows the no-network view.
 */
package com.news.yazhidao.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjdata.bean.FocusData;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.news.sdk.util.NetworkStateManager;
import com.news.up.R;
import com.news.yazhidao.NewsApplication;
import com.news.yazhidao.model.ArticleInfo;

import java.util.List;

class LiveListFeedCallback implements PartnerResultCallback {
    final LiveListFragment liveFragment;

    LiveListFeedCallback(LiveListFragment fragment){
        liveFragment = fragment;
    }

    @Override
    public void onSuccess(Object feedData) {
        // The SDK hands back an untyped object; it is cast to FocusData, so any other type throws
        // ClassCastException.
        handleFeeds((FocusData) feedData);
    }

    public void handleFeeds(FocusData flushFeeds) {
        Log.v("LiveListFragment", "onSuccessgetLiveList onResponse!");
        // 无论如何 隐藏各个 view
        liveFragment.hideLoadingView();
        liveFragment.hideNoNetworkView();

        // If the activity is gone or closing, only isLoading is cleared and the list is not
        // touched.
        if (liveFragment.getActivity() == null || liveFragment.getActivity().isFinishing()) {
            liveFragment.isLoading = false;
            return;
        }
        // A null result ends both the refresh and load-more spinners so the pull gesture is
        // released.
        if (flushFeeds == null) {
            liveFragment.isRefreshing = false;
            liveFragment.isLoading = false;
            liveFragment.refreshLayout.endLoadingMore();
            liveFragment.refreshLayout.endRefreshing();
            return;
        }
        // An empty offset keeps the previous cursor instead of erasing it; the fragment's loadMore
        // only sends a request while offset is non-empty.
        if (!TextUtils.isEmpty(flushFeeds.offset)) {
            liveFragment.offset = flushFeeds.offset;
        }
        List<FocusInfo> firstFeedList = flushFeeds.feeds;
        List<ArticleInfo> tempResponseList = liveFragment.convertFeeds(
                firstFeedList);

        // isRefreshing was set by reloadData, so a refresh replaces the whole list and records the
        // time; otherwise the page is appended.
        if (liveFragment.isRefreshing) {
            liveFragment.lastRefreshTime = System.currentTimeMillis();
            liveFragment.adapter.setItems(tempResponseList);
            liveFragment.isRefreshing = false;
            liveFragment.refreshLayout.endRefreshing();
        } else {
            // The check uses the raw feed count, not the filtered list: a page of 20 feeds that
            // were all dropped as duplicates still appends an empty list and shows no toast.
            if (firstFeedList.size() > 0) {
                liveFragment.adapter.appendItems(tempResponseList);
                liveFragment.refreshLayout.endLoadingMore();
            } else { // 加载更多没有返回新数据
                Toast.makeText(liveFragment.getActivity(), "没有更多直播啦！", Toast.LENGTH_SHORT).show();
                liveFragment.refreshLayout.endLoadingMore();
            }
        }
        liveFragment.isLoading = false;
    }

    /**
     * Only the message is logged; the integer code from the SDK is ignored.
     */
    @Override
    public void onFailure(int i, String s) {
        Log.v("LiveListFragment", "onFailuregetLiveList onFailure! msg=" + s);
        liveFragment.hideLoadingView();
        liveFragment.isLoading = false;
        liveFragment.isRefreshing = false;
        liveFragment.isLoading = false;
        liveFragment.refreshLayout.endLoadingMore();
        liveFragment.refreshLayout.endRefreshing();
        // The no-network view appears only when the device is offline and the list has no items,
        // so pages already shown stay visible after a failed load more.
        if (!NetworkStateManager.getInstance().isNetworkAvailable(NewsApplication.getInstance())) {
            Toast.makeText(NewsApplication.getInstance(), R.string.no_network, Toast.LENGTH_SHORT).show();
            if (liveFragment.adapter != null && liveFragment.adapter.items.size() == 0) {
                liveFragment.showNoNetworkView();
            }
        }
    }
}
