/*
 * Runs on the activity's handler and drives the step after a chapter is fetched or bought. If exit
 * was requested, it only clears the busy and loading state. Codes 1 and 3 are failures: they show
 * a toast, call finishLoading(false, true) and stop. Code 2 first calls handleResultFlags(2). Code
 * 2 and any other code then save the book's reading position. If chapterContent is a .txt path,
 * the handler either launches TextViewerActivity or returns the result to the reader that opened
 * this list, then finishes the activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.bookread.book.Book;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.ChapterLauncher;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;
import com.nd.android.pandareaderlib.util.Logger2;

class ChapterHandler extends Handler {
    final ROChapterActivity activity;

    ChapterHandler(ROChapterActivity outer) {
        this.activity = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean showDialog = true;
        // This check comes before any code test, so after exit no message saves progress or opens
        // a reader.
        if (activity.exitRequested) {
            activity.hideLoading();
            activity.isBusy = false;
            return;
        }
        // Code 2 does not return, so it falls through to the same save-and-open path as code 0.
        if (msg.what == 2) {
            activity.handleResultFlags(2);
        } else if (msg.what == 1) {
            activity.isBusy = false;
            activity.hideLoading();
            activity.isLoading = true;
            // showDialog starts true and only picks the toast text: the network-error text when a
            // network is available, otherwise the connect-failed text.
            if (!com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable()) {
                showDialog = false;
            }
            ToastUtil.showShortRes(showDialog ? R.string.sc_network_error : R.string.sc_common_message_netConnectFail);
            activity.finishLoading(false, true);
            return;
        } else if (msg.what == 3) {
            activity.isBusy = false;
            activity.hideLoading();
            activity.isLoading = true;
            ToastUtil.showShort((String) msg.obj);
            activity.finishLoading(false, true);
            return;
        }

        // The book is created lazily, then refreshed from the activity's fields on every
        // successful pass.
        if (activity.book == null) {
            activity.book = new Book();
        }
        activity.book.setName(activity.bookName);
        activity.book.setBookId(activity.bookId);
        activity.book.setSiteId(activity.siteId);
        // Absolute chapter index with 20 items per page: page 3, item 5 gives (3-1)*20+5 = 45.
        activity.book.setLastChapterIndex(((activity.currentPage - 1) * 20) + activity.currentItemIndex);
        // The key is the book name, or the book id when the name is empty, the same choice used
        // for the download directory.
        Book.saveInfo(TextUtils.isEmpty(activity.bookName) ? activity.bookId : activity.bookName, activity.book);

        String filePath = activity.chapterContent;
        Logger2.debug("..............path = " + filePath);
        // Without a .txt path the handler stops after saving, and the activity stays open.
        if (filePath != null && filePath.endsWith(".txt")) {
            Intent intent = new Intent(activity, TextViewerActivity.class);
            intent.putExtra("ro", true);
            // A list opened from the reader marks the new reader intent as "online".
            if (activity.getIntent().getStringExtra("from") != null && activity.getIntent().getStringExtra("from").equals("TextViewer")) {
                intent.putExtra("from", "online");
            } else {
                intent.putExtra("from", "chapteractivity");
            }
            // clickPending is set by ChapterPaymentListener when a result-5 purchase covers a
            // chapter not yet owned; msg.obj can then carry a payment signature.
            if (activity.clickPending && msg.obj != null) {
                intent.putExtra("returnMsg", msg.obj.toString());
            }
            String tname = DownloadManager2.getTaskName();
            // When suppressNotify is set and a task name exists, the pending task is skipped and
            // its name overrides any returnMsg set above.
            if (!activity.suppressNotify || TextUtils.isEmpty(tname)) {
            } else {
                DownloadManager2.skipChapter("");
                intent.putExtra("returnMsg", tname);
            }
            // In this mode the reader gets the parsed original request, titled with the chapter
            // index (e.g. "45"), instead of the file path extras.
            if (ChapterLauncher.suppressUi && (activity.getIntent().getStringExtra("from") == null || !activity.getIntent().getStringExtra("from").equals("TextViewer"))) {
                NdActionRequest req = NdActionRequest.parse(activity.getIntent().getStringExtra("key_primeval_url"));
                req.setTitle(((activity.currentPage - 1) * 20) + activity.currentItemIndex + "");
                Bundle b = new Bundle();
                b.putSerializable("key_entity", req);
                b.putBoolean("key_create_ndl", activity.getIntent().getBooleanExtra("key_create_ndl", false));
                intent.putExtras(b);
            } else {
                intent.putExtra("absolutePath", filePath);
                intent.putExtra("chapterIndex", ((activity.currentPage - 1) * 20) + activity.currentItemIndex);
                intent.putExtra("siteID", activity.siteId);
                intent.putExtra("bookID", activity.bookId);
                intent.putExtra("siteFlag", 1);
                intent.putExtra("chapterURL", activity.chaptersUrl);
                intent.putExtra("key_primeval_url", activity.getIntent().getStringExtra("key_primeval_url"));
                // The reading position is restored only when returning to the exact chapter the
                // reader was showing.
                if ("TextViewer".equals(activity.getIntent().getStringExtra("from")) && activity.getIntent().getIntExtra("chapterIndex", 0) == ((activity.currentPage - 1) * 20) + activity.currentItemIndex) {
                    intent.putExtra("location", activity.getIntent().getLongExtra("location", 0));
                    intent.putExtra("sectOffset", activity.getIntent().getIntExtra("sectOffset", 0));
                }
                intent.putExtra("actualOffset", activity.getIntent().getIntExtra("actualOffset", 0));
                intent.putExtra("key_auto_scroll", activity.getIntent().getBooleanExtra("key_auto_scroll", false));
                intent.putExtra("key_auto_playbook_from_bookshop", activity.getIntent().getIntExtra("key_auto_playbook_from_bookshop", 0));
            }

            activity.hideLoading();
            activity.finishLoading(true, false);
            // A fresh launch starts the reader with request code 3. A list opened from the reader
            // instead returns RESULT_OK with the intent; finish() runs in both cases.
            if (activity.getIntent().getStringExtra("from") == null || !activity.getIntent().getStringExtra("from").equals("TextViewer")) {
                activity.startActivityForResult(intent, 3);
            } else {
                intent.putExtra("isNotice", activity.hasDownloadedChapter());
                activity.setResult(Activity.RESULT_OK, intent);
            }
            activity.finish();
        }
    }
}
