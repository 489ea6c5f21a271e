/*
 * Runs on the main thread, since the handler is built in the activity's field initializer, and
 * turns the parsed index into the displayed list: it wraps chmIndex in a ChapterPageAdapter,
 * selects startChapter, and shows the page indicator only when there are more than 20 entries.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.chm;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

class IndexHandler extends Handler {
    final CHMIndex2Activity activity;

    IndexHandler(CHMIndex2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        // Above 20 entries paging is needed, so the page text shows current/total, such as 2/3.
        if (activity.chmIndex.getCount() > 20) {
            activity.pageAdapter = new ChapterPageAdapter(activity.chmIndex);
            activity.pageAdapter.selectInPage(activity.startChapter);
            activity.listView.setAdapter(activity.pageAdapter);
            activity.listView.setSelection(activity.pageAdapter.getInitialPosition());
            activity.listView.requestFocus();
            activity.setCategoryPageCount(0);
            activity.setCategoryPageIndex(0);
            activity.pageText.setText(String.valueOf(activity.pageAdapter.getPageIndex() + 1) + "/" + activity.pageAdapter.getPageCount());
        } else {
            // Otherwise one page holds everything and the page bar is hidden; itemHeight is set on
            // the source index as well.
            activity.chmIndex.itemHeight = AppUtils.dipToPx(60.0F);
            activity.pageAdapter = new ChapterPageAdapter(activity.chmIndex);
            activity.pageAdapter.selectInPage(activity.startChapter);
            activity.listView.setAdapter(activity.pageAdapter);
            activity.listView.setSelection(activity.pageAdapter.getInitialPosition());
            activity.listView.requestFocus();
            activity.setCategoryPageCount(0);
            activity.setCategoryPageIndex(0);
            //隐藏页码view
            activity.pageBar.setVisibility(View.GONE);
        }
        activity.updatePageInfo(activity.pageAdapter.getPageIndex() + 1, activity.pageAdapter.getPageCount());
    }
}
