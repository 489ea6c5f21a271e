/*
 * Drives the chapter purchase and download menu for one book and chapter. showMenu opens the
 * batch-purchase dialog from PurchaseViews, or, while a download task is alive, a short item list
 * instead. The helper listeners it creates call back into hideDialog, finishChapterActivity,
 * onChapterClick and the three listener fields. A purchase goes to the download listener when one
 * is set, after a network check. Otherwise it goes straight to a TextViewerActivity. One dialog is
 * tracked at a time, and each new one opens only after hideDialog has closed the previous one.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.SaleBean.SaleInfo;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterCatalogLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterPayParams;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.TROChapterActivity;

public class ChapterMenu {
    /**
     * Package-visible so that SearchClickListener can open search from it.
     */
    Activity activity;
    /**
     * Package-visible so the click listeners in this package can call the three listeners. Each
     * may be null, and the callers then skip the call.
     */
    MenuBuyListener buyListener;
    /**
     * The dialog currently tracked. Each showMenu call replaces it.
     */
    private CustomDialog dialog;
    MenuDismissListener dismissListener;
    MenuDownloadListener downloadListener;
    private String bookId;
    private int chapterIndex;
    /**
     * Read only by canBuyChapters.
     */
    private ChapterCatalogLoader bookModel;

    private TextView searchButton;

    /**
     * Created once per menu and shared by every dialog the menu opens.
     */
    private View.OnClickListener searchClickListener = new SearchClickListener(this);
    private View.OnClickListener chapterClickListener = new ChapterClickListener(this);
    private View.OnClickListener tagClickListener = new ActionTagClickListener(this);

    /**
     * The parameter s is not stored.
     */
    public ChapterMenu(final Activity activity, final String bookId, final int chapterIndex, final String s, final ChapterCatalogLoader bookModel) {
        this.activity = activity;
        this.bookId = bookId;
        this.chapterIndex = chapterIndex;
        this.bookModel = bookModel;
    }

    /**
     * The activity must already contain a view with id btn_search. That view is looked up again on
     * every refresh.
     */
    public void refresh() {
        resetState();
        bindSearchButton();
        showSearchButton();
    }

    public void closeMenu() {
        hideDialog();
    }

    public void showSearchButton() {
        if (searchButton != null) {
            searchButton.setVisibility(View.VISIBLE);
        }
    }

    public void updateState(final boolean b) {
        if (searchButton == null) {
            return;
        }
    }

    public void setDownloadListener(final MenuDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setBuyListener(final MenuBuyListener buyListener) {
        this.buyListener = buyListener;
    }

    public void setDismissListener(final MenuDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private void resetState() {
    }

    private void bindSearchButton() {
        searchButton = (TextView) activity.findViewById(R.id.btn_search);
        searchButton.setOnClickListener(searchClickListener);
    }

    /**
     * With no download task alive, the batch-purchase dialog opens. Otherwise a list from
     * sc_guest_delete_download appears with a cancel button: item 0 reaches the buy listener and
     * item 1 the dismiss listener.
     */
    public void showMenu() {
        if (!DownloadManager2.isTaskAlive()) {
            hideDialog();
            showDialog(true);
        } else {
            hideDialog();
            (this.dialog = new CustomDialog.DialogBuilder(this.activity).setTitle(R.string.sc_button_menu)
                    .setItems(R.array.sc_guest_delete_download, new MenuItemClickListener(this))
                    .setNegativeButton(R.string.sc_cancel, new CancelMenuListener(this)).create()).show();
        }
    }

    final void finishChapterActivity() {
        if (activity != null && activity instanceof TROChapterActivity) {
            activity.finish();
        }
    }

    private void showDialog(final boolean b) {
        // canBuyChapters is evaluated each time the dialog opens, so a change in the loader shows
        // up on the next showMenu.
        this.dialog = PurchaseViews.showBatchPurchaseDialog(this.activity, this.chapterClickListener, this.tagClickListener, this.bookId, this.chapterIndex, b, this.canBuyChapters());
    }

    public void onChapterClick(final View view, final ChapterPayParams chapterPayParams) {
        // The tag is read before the dialog is hidden. A tag that is null or not a SaleInfo only
        // closes the dialog.
        final Object tag = view.getTag();
        hideDialog();
        if (tag != null && tag instanceof SaleInfo) {
            this.purchaseChapter((SaleInfo) tag, chapterPayParams);
        }
    }

    private void purchaseChapter(final SaleInfo saleInfo, final ChapterPayParams chapterPayParams) {
        // A SaleInfo without an href is ignored.
        if (saleInfo != null && !TextUtils.isEmpty((CharSequence) saleInfo.getHref())) {
            hideDialog();
            // With a network, the download listener takes precedence and receives action 3 with
            // the href and pay params. Only when that listener is null does a TextViewerActivity
            // buy directly. Other activities get nothing.
            if (com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable()) {
                if (this.downloadListener != null) {
                    this.downloadListener.onDownload(3, saleInfo.getHref(), chapterPayParams);
                } else if (this.activity != null && this.activity instanceof TextViewerActivity) {
                    ((TextViewerActivity) this.activity).purchase(saleInfo);
                }
            } else {
                ToastUtil.showShortRes(R.string.sc_common_message_netConnectFail);
            }
        }
    }

    /**
     * Does nothing when no dialog exists or it is already closed. That is why purchaseChapter can
     * call it again after onChapterClick already has.
     */
    final void hideDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public String getBookId() {
        return this.bookId;
    }

    public int getChapterIndex() {
        return this.chapterIndex;
    }

    /**
     * With no loader the answer defaults to true. Otherwise it is the loader's isSingleBook
     * result.
     */
    public boolean canBuyChapters() {
        return this.bookModel != null ? this.bookModel.isSingleBook() : true;
    }
}
