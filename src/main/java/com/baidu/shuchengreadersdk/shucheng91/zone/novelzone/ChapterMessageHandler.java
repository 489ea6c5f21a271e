/*
 * Runs on the thread of its Looper and turns ChapterLoadThread results into UI changes on
 * ROChapterActivity. Each message first clears the busy flag and hides the loading view, and once
 * exit is requested nothing else happens. Message 1 restores the page number from the page label
 * and shows a network error. For other messages, if the activity is in its loading state the
 * message only clears that flag. Otherwise it rebuilds the adapter, the page label and the
 * selection from the fields the load thread filled, and then runs any queued chapter clicks, menu
 * closing or chapter opening.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.nd.android.pandareaderlib.util.Logger2;

class ChapterMessageHandler extends Handler {

    final ROChapterActivity activity;

    ChapterMessageHandler(final ROChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        activity.isBusy = false;
        activity.hideLoading();
        if (activity.exitRequested) {
            return;
        }
        // what == 1: the chapter list could not be loaded
        if (msg.what == 1) {
            // The label reads current/total, so the number before the last slash is the page that
            // was shown before the failed load; "3/12" gives 3. Text that does not parse leaves
            // currentPage unchanged.
            if (activity.pageText.getText() != null) {
                String text = activity.pageText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    int index = text.lastIndexOf("/");
                    if (index != -1) {
                        String pt = text.substring(0, index);
                        if (!TextUtils.isEmpty(pt)) {
                            try {
                                int page = Integer.parseInt(pt);
                                activity.currentPage = page;
                            } catch (NumberFormatException e) {
                                Logger2.debug(e);
                            }
                        }
                    }
                }
            }
            activity.listTimer.cancel();
            activity.isLoading = true;
            activity.setLoadingVisible(View.VISIBLE);
            activity.setBusyState(1);
            // The toast shows a generic network error when a network is available, and a
            // connection failure otherwise.
            ToastUtil.showShortRes(
                    DownloadManager2.isNetworkAvailable() ? R.string.sc_network_error :
                            R.string.sc_common_message_netConnectFail);
            activity.finishLoading(false, true);
        } else if (activity.isLoading) {
            activity.isLoading = false;
        } else {
            if (activity.listTimer != null) {
                activity.listTimer.cancel();
            }
            // A result with no chapters is shown with the same error and state as message 1.
            if (activity.chapters == null) {
                activity.setLoadingVisible(View.VISIBLE);
                activity.setBusyState(1);
                ToastUtil.showShortRes(
                        DownloadManager2.isNetworkAvailable() ? R.string.sc_network_error :
                                R.string.sc_common_message_netConnectFail);
                activity.finishLoading(false, true);
                return;
            }
            if (!TextUtils.isEmpty(activity.chapterManager.getCaption())) {
                activity.captionView.setText(activity.chapterManager.getCaption());
                activity.captionView.setVisibility(View.VISIBLE);
            } else {
                activity.captionView.setText("");
                activity.captionView.setVisibility(View.GONE);
            }
            activity.updatePageButtons();
            // The saved chapter is highlighted only on the page that was open at start. Other
            // pages pass -1.
            activity.chapterAdapter = new ChapterListAdapter(activity,
                    activity.chapters, activity.initialPage == activity.currentPage ?
                    activity.savedChapterIndex : -1, activity.itemListener);
            activity.chapterAdapter.setSelectedIds(activity.getPurchasedChapters());
            // When pendingIndex is larger than totalPages, it is shown as the total instead.
            if (activity.pendingIndex > activity.totalPages) {
                activity.pageText.setText(activity.currentPage + "/"
                        + activity.pendingIndex);
            } else {
                activity.pageText.setText(activity.currentPage + "/"
                        + activity.totalPages);
            }
            activity.listView.setAdapter(activity.chapterAdapter);
            activity.handleResultFlags(2);
            activity.listView.invalidate();
            if (activity.initialPage == activity.currentPage) {
                activity.listView.setSelection(activity.pageOffset);
                activity.listView.requestFocus();
            }

            PendingLoad pend = null;
            if (msg.obj != null && msg.obj instanceof PendingLoad) {
                pend = (PendingLoad) msg.obj;
            }
            // For a pending load, the selected row is arg1 modulo arg2, with 20 used when arg2 is
            // 0 or less. For example, 45 records with page size 20 select row 5.
            if (pend != null && pend.isPending) {
                activity.listView.setSelection(msg.arg1 % (msg.arg2 > 0 ? msg.arg2 : 20));
            }

            // Integer.MIN_VALUE means there is no override.
            if (activity.chapterIndexOverride != Integer.MIN_VALUE) {
                activity.handleChapterClick(activity.pageOffset);
            }
            // After paging back, row 19, the last of a 20-row page, is opened. After paging
            // forward, row 0 is opened.
            if (activity.movedToPrev) {
                activity.movedToPrev = false;
                activity.handleChapterClick(19);
            } else if (activity.movedToNext) {
                activity.movedToNext = false;
                activity.handleChapterClick(0);
            }
            activity.setLoadingVisible(View.VISIBLE);
            activity.setBusyState(0);
            if (activity.refreshPending) {
                activity.refreshPending = false;
                if (activity.chapterLoader != null) {
                    activity.chapterLoader.closeMenu();
                }
            }
            // A request with forceRefresh opens its chapter at the stored position once the list
            // is in place.
            if (pend != null && pend.loadRequest != null && pend.loadRequest.forceRefresh) {
                activity.openChapter(pend.loadRequest.position);
            }
        }
    }
}
