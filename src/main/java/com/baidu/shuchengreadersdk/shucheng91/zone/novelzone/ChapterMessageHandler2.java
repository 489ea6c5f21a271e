/*
 * Handler on the Looper of the thread that creates it, which runs the chapter list's purchase flow
 * for ROChapterActivity by message code: 4300 rebinds the visible chapter rows, 4301 builds and
 * shows the buy-confirmation dialog from a ResultMessage, 4302 routes a purchase result by its
 * code, 4303 hides the waiting indicator and 4304 re-lays out the list. A 4302 result with code 5
 * or an unlisted code is re-posted as 4301, so the dialog is built only in that branch. The
 * dialog's buttons are the sibling listener classes, which reach the activity through this
 * handler's activity field.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.DialogSize;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;
import com.nd.android.pandareaderlib.util.Logger2;

class ChapterMessageHandler2 extends Handler {

    /**
     * Read by every branch and by the dialog listeners, which finish it when it is a
     * TROChapterActivity.
     */
    final ROChapterActivity activity;

    ChapterMessageHandler2(final ROChapterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {

        if (msg.what == 4300) {
//  刷新当前可见的章节项
            activity.hideWaiting();
            // Rows are refreshed only in page mode 0; other modes only get the waiting indicator
            // hidden.
            if (activity.pageMode == 0) {
                // A missing list or chapter array, or an obj that isn't a non-empty String, falls
                // back to handleResultFlags(2) without touching any row.
                if (activity.listView == null || activity.chapters == null || msg.obj == null ||
                        !(msg.obj instanceof String) || TextUtils.isEmpty((String) msg.obj)) {
                    activity.handleResultFlags(2);
                } else {
                    try {
                        // getChildAt takes an index relative to the first visible row, hence i -
                        // firstVisible. Positions at or past chapters.length are skipped. Any
                        // Throwable is logged so a failed rebind does not propagate.
                        final int firstVisible = activity.listView.getFirstVisiblePosition();
                        final int lastVisible = activity.listView.getLastVisiblePosition();
                        for (int i = firstVisible; i <= lastVisible; i++) {
                            if (i < activity.chapters.length) {
                                // True for at most one row: the one at savedChapterIndex, and only
                                // while currentPage equals firstChapterPage.
                                final boolean phstate = activity.firstChapterPage == activity.currentPage && i == activity.savedChapterIndex;
                                ROChapterItem item = (ROChapterItem) activity.listView.getChildAt(i - firstVisible);
                                ChapterInfo chapterInfo = activity.chapters[i];
                                // Each row's purchased state is read from the activity afresh on
                                // every refresh.
                                ChapterListAdapter.bindChapter(i, chapterInfo, item, activity.isChapterPurchased(chapterInfo), phstate, activity.itemListener);
                            }
                        }
                    } catch (Throwable e) {
                        Logger2.printError(e);
                    }
                }
            }
//  下载购买确认对话框
        } else if (msg.what == 4301 && msg.obj != null && msg.obj instanceof ResultMessage) {
            // A 4301 whose obj is null or not a ResultMessage fails this test and, like every
            // unmatched code, falls through to super.handleMessage.
            final ResultMessage param = (ResultMessage) msg.obj;
            // If inflation returns null no dialog is shown and the message is dropped.
            final View dialogView = View.inflate(activity, R.layout.sc_dialog_hit_download, null);
            if (dialogView != null) {
                ((TextView) dialogView.findViewById(R.id.buy_chp_num)).setText(param.getCreateTime() + "章");
                final long startTime = param.getStartTime();
                final long endTime = param.getEndTime();
                // The values are shown divided by 100 as floats, so 250 displays as "2.5" followed
                // by sc_yuan; when the two are equal only one price is shown, otherwise the first
                // is struck through beside the second.
                if (startTime == endTime) {
                    ((TextView) dialogView.findViewById(R.id.chp_ori_price)).setText(startTime / 100f + dialogView.getResources().getString(R.string.sc_yuan));
                    ((TextView) dialogView.findViewById(R.id.chp_price)).setVisibility(View.GONE);
                } else {
                    TextView ori_price = (TextView) dialogView.findViewById(R.id.chp_ori_price);
                    ori_price.setText(startTime / 100f + ori_price.getResources().getString(R.string.sc_yuan));
                    ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ((TextView) dialogView.findViewById(R.id.chp_price)).setText(endTime / 100f + dialogView.getResources().getString(R.string.sc_yuan));
                }

                final long lastTime = param.getLastTime();
                final long totalTime = param.getTotalTime();
                TextView userBalance = ((TextView) dialogView.findViewById(R.id.user_balance));
                // lastTime + totalTime is added as longs before the string joins, so 30 and 20
                // show "50"; the suffix depends on which of the two is positive, and when neither
                // is, "0" with sc_book_coin is shown.
                if (lastTime > 0 && totalTime > 0) {
                    userBalance.setText(lastTime + totalTime + userBalance.getResources().getString(R.string.sc_book_coin_gift));
                } else if (lastTime > 0) {
                    userBalance.setText(lastTime + totalTime + userBalance.getResources().getString(R.string.sc_book_coin));
                } else if (totalTime > 0) {
                    userBalance.setText(lastTime + totalTime + userBalance.getResources().getString(R.string.sc_book_gift));
                } else {
                    userBalance.setText("0" + userBalance.getResources().getString(R.string.sc_book_coin));
                }

                CustomDialog.DialogBuilder builder = new CustomDialog
                        .DialogBuilder(activity)
                        .setTitle(R.string.sc_buy_confirm)
                        .setView(dialogView)
                        .setNegativeButton(R.string.sc_cancel, new CancelClickListener(this))
                        .setSize(DialogSize.MATCH_SCREEN_WIDTH);

                // Code 5 hides the shortfall notice and confirm only starts the download; any
                // other code shows the notice and confirm dispatches this ResultMessage through
                // BuyClickListener.
                if (param.getResultCode() == 5) {
                    ((TextView) dialogView.findViewById(R.id.balance_not_enough)).setVisibility(View.GONE);
                    builder.setPositiveButton(R.string.sc_common_btn_confirm, new ConfirmClickListener(this))
                            .setCancelable(false);
                } else {
                    ((TextView) dialogView.findViewById(R.id.balance_not_enough)).setVisibility(View.VISIBLE);
                    builder.setPositiveButton(R.string.sc_common_btn_confirm, new BuyClickListener(this, param))
                            .setCancelable(false);
                }
                CustomDialog dialog = builder .create();
                // Outside taps can't cancel; the CancelListener set next also runs when
                // CancelClickListener calls dialog.cancel().
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(new CancelListener(this));
                dialog.show();
            }
        } else if (msg.what == 4302 && msg.obj != null && msg.obj instanceof ResultMessage) {
//购买结果回调
            final ResultMessage param = (ResultMessage) msg.obj;
            // Code 0 resets the flags and starts the download; this branch doesn't hide the
            // waiting indicator.
            if (param.getResultCode() == 0) {
                activity.handleResultFlags(2);
                DownloadManager2.startTask();
            } else if (param.getResultCode() == 5) {
                // Posted back through the queue, so the dialog is built in a later handleMessage
                // call rather than recursively.
                sendMessage(obtainMessage(4301, param));
            } else if (param.getResultCode() == -9) {
                // Code -9 ends the flow with no dialog: the waiting indicator is hidden and the
                // flags reset.
                activity.hideWaiting();
                activity.handleResultFlags(2);
            } else {
                if (activity.chapterLoader != null) {
                }
                // Any other code shows the dialog with the shortfall notice and the
                // BuyClickListener path.
                sendMessage(obtainMessage(4301, param));
            }
        } else if (msg.what == 4303) {
            activity.hideWaiting();
        } else if (msg.what == 4304) {
            // listView may still be null here, so the relayout is skipped then.
            if (null != activity.listView) {
                activity.listView.requestLayout();
            }
        } else {
            super.handleMessage(msg);
        }
    }
}
