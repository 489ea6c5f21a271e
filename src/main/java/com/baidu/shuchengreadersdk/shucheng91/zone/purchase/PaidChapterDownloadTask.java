/*
 * Runs a batch purchase built with the "all" option for the selected chapter, then downloads the
 * book's chapters page by page, 20 per page. setPageRange sets the chapter and pages, and
 * loadChapters picks the chapter. shouldContinue asks the server for the total due. prepare buys
 * with a URL built from the chapter's ids and keeps the purchased chapter map. Each advance call
 * fetches one page, with the page total taken from the chapter store, until hasMoreChapters is
 * false.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterManager;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.util.HashMap;

public class PaidChapterDownloadTask extends ChapterAdvancer {
    private int startPage = 1;
    private int currentPage = 1;
    private int totalPages = 1;
    private int chapterIndex = -1;
    private int pageOffset = 0;
    /**
     * Result of DownloadManager2.computeIndex for the chosen chapter and page; throttle derives
     * from it.
     */
    private int pageCount;
    private ChapterInfo chapter;
    /**
     * Purchase reply map keyed by chapter resource id; null until prepare succeeds, which advance
     * allows for.
     */
    private HashMap<String, String> priceMap;

    public PaidChapterDownloadTask(String bookId, String bookName) {
        super(bookId, bookName);
    }

    /**
     * downloadCount is ignored; this must run before loadChapters, since chapterIndex starts at
     * -1.
     */
    public void setPageRange(int chapter, int startPage, int totalPages, int downloadCount) {
        chapterIndex = chapter;
        this.startPage = startPage;
        currentPage = startPage;
        this.totalPages = totalPages;
    }

    /**
     * A null or empty array leaves chapter null so later steps return false; otherwise
     * chapterIndex must be in range.
     */
    @Override
    public void loadChapters(ChapterInfo[] chapters, String key) throws Exception {
        pageCount = DownloadManager2.computeIndex(chapterIndex, currentPage, 20);
        chapter = chapters != null && chapters.length > 0 ? chapters[chapterIndex] : null;
    }

    @Override
    public boolean shouldContinue(boolean notify) {
        if (chapter != null) {
            boolean proceed = false;
            // Asks for the total price of the "all" batch from the selected chapter, with cover
            // and paused flag as URL inputs.
            ResultMessage message = PaymentHelper.sumBatchPurchase(NetParameters.getSumPriceUrl(
                            chapter.getBookId(), chapter.getChapterId(), "all",
                            getBookCover(), isPaused()),
                    null, PathUtil.getAbsolutePath("/temp/download.xml"), true);
            // Code 5 is success: the message is the amount due and the subtitle is stored as the
            // chapter key.
            if (message.getResultCode() == 5) {
                String cost = message.getMessage();
                setChapterKey(message.getSubtitle());
                // continue when there is nothing to pay or the caller asked to go on anyway
                proceed = TextUtils.isEmpty(cost) || notify;
            } else if (message.getResultCode() == -12) {
                // Status 10001, 10002 or 9, or a non-numeric title, gets no toast and leaves the
                // activity open.
                String code = message.getTitle();
                if (NumberUtils.isNumeric(code)) {
                    int status = Integer.parseInt(code);
                    if (status != 10002 && status != 10001 && status != 9) {
                        ToastUtil.showShortRes(com.baidu.shuchengreadersdk.R.string.sc_pay_fail);
                        closeActivity();
                    }
                }
            } else if (message.getResultCode() == -9) {
                if (UserSession.isLoggedIn()) {
                    ToastUtil.showShortRes(com.baidu.shuchengreadersdk.R.string.sc_pay_fail);
                } else {
                    ToastUtil.showShortRes(com.baidu.shuchengreadersdk.R.string.sc_network_error);
                }
                closeActivity();
            } else {
                ToastUtil.showShortRes(com.baidu.shuchengreadersdk.R.string.sc_network_error);
                closeActivity();
            }
            // Equivalent to !proceed, because proceed false with code 5 implies notify was false.
            // Every failure and every refused cost reaches the listener after any toast and close
            // above.
            if ((!notify || message.getResultCode() != 5) && !proceed) {
                if (listener != null) {
                    listener.onResult(message);
                }
            }
            return proceed;
        }
        return false;
    }

    /**
     * Purchases with a URL built from the chapter's ids rather than the stored chapter key;
     * returns true only on code 5.
     */
    @Override
    public boolean prepare() {
        boolean success = false;
        if (chapter != null) {
            ResultMessage message = PaymentHelper.batchPurchase(NetParameters.getBatchPurchaseUrl(chapter.getBookId(),
                    chapter.getChapterId(), "all",
                    getBookCover(), isPaused()), null, PathUtil.getAbsolutePath("/temp/download.xml"), true);
            if (message.getResultCode() == 5) {
                success = true;
                // The reply map's keys are registered as purchased under the book key, and the map
                // is kept for advance.
                priceMap = message.getParams();
                if (priceMap != null && !priceMap.isEmpty()) {
                    PaymentHelper.addPurchasedChapters(getBookKey(), priceMap.keySet());
                }
                // setCoverUrl receives a localized string resource here, not a reply field.
                setCoverUrl(ApplicationInit.appContext.getString(R.string.sc_start_free_chapter_download));
            } else {
                // -12 with a numeric status other than 10001/10002, and -9, show a generic
                // payment-failure toast and close the activity; every failure reaches the
                // listener.
                if (message.getResultCode() == -12) {
                    String code = message.getTitle();
                    if (NumberUtils.isNumeric(code)) {
                        int status = Integer.parseInt(code);
                        if (status != 10002 && status != 10001) {
                            ToastUtil.showShortRes(R.string.sc_pay_fail);
                            closeActivity();
                        }
                    }
                } else if (message.getResultCode() == -9) {
                    ToastUtil.showShortRes(R.string.sc_pay_fail);
                    closeActivity();
                }
                if (listener != null) {
                    listener.onResult(message);
                }
            }
        }
        return success;
    }

    /**
     * Fetches one 20-chapter page and downloads its missing chapters; throws on network loss or an
     * empty page.
     */
    @Override
    public void advance() throws Exception {
        String pageUrl = NetParameters.getChapterListUrl(getBookKey(), currentPage,
                20, 0);
        // Incremented before loading, so the first page sees currentPage - startPage equal to 1.
        ++currentPage;
        ChapterInfo[] chapterInfoArr = chapterStore.loadChapters(pageUrl, getBookKey(), getBookId());
        // The page total is read from the chapter store after each load, so it follows the latest
        // fetched list.
        totalPages = chapterStore.getPageNum();
        if (chapterInfoArr != null && chapterInfoArr.length > 0) {
            for (int i = 0; i < chapterInfoArr.length; ++i) {
                ChapterInfo info = chapterInfoArr[i];
                // The network is checked before every chapter; losing it toasts and throws.
                if (!com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable()) {
                    ToastUtil.showShortRes(com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable() ? R.string.sc_network_error :
                            R.string.sc_common_message_netConnectFail);
                    throw new Exception("net connect fail");
                }
                // Only chapters that canDownload accepts and that have no local path are fetched.
                if (info != null && canDownload(info) && TextUtils.isEmpty(ChapterManager.getChapterPath(info))) {
                    String iuri = info.getResourceId();
                    String name = info.getChapterName();
                    String key = DownloadManager2.buildProgressKey(iuri, name);
                    if (info.isLicensed()) {
                        // Without a purchase map, licensed chapters get null for the map value.
                        downloadChapter(iuri, name, priceMap != null ? priceMap.get(iuri) : null, info.getPageIndexValue());
                    } else {
                        downloadIfNeeded(info);
                    }
                    // After each attempt the progress entry is removed, and onChapterFailed gets
                    // the page index and key.
                    DownloadManager2.removeProgress(key);
                    if (listener != null) {
                        listener.onChapterFailed(info.getPageIndexValue(), key);
                    }
                    // Once running is false, the loop stops after this chapter.
                    if (!running) {
                        break;
                    }
                }
                if (listener != null) {
                    int progress = 0;
                    // On the first page, chapters at or before getDownloadDir() hit continue and
                    // skip notifyFinished; later ones are scaled past that index.
                    if (currentPage - startPage == 1) {
                        if (i > getDownloadDir()) {
                            int total = DownloadManager2.computeIndex(chapterInfoArr.length, startPage,
                                    20);
                            progress = (i - getDownloadDir()) * 100 / (total - throttle())
                                    / (totalPages - startPage <= 0 ? 1 : (totalPages - startPage + 1));
                        } else {
                            continue;
                        }
                    } else if (currentPage - startPage > 1) {
                        // Example: startPage 2, totalPages 5, currentPage 4, i 4 of 10 gives
                        // 5*100/10/4 = 12 plus 1*100/4 = 25, so 37.
                        progress = (i + 1) * 100 / chapterInfoArr.length
                                / (totalPages - startPage <= 0 ? 1 : (totalPages - startPage + 1)) +
                                (currentPage - startPage - 1) * 100
                                        / (totalPages - startPage <= 0 ? 1 : (totalPages - startPage + 1));
                    }
                    listener.onProgress(progress);
                    reportStatus(progress);
                }
                // Runs for every chapter that reaches here; with no listener, no chapter is
                // skipped.
                notifyFinished();
            }
        } else {
            // A null or empty page shows a network toast and throws.
            ToastUtil.showShortRes(com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable() ? R.string.sc_network_error
                    : R.string.sc_common_message_netConnectFail);
            throw new Exception("download fail!");
        }
        // Example: startPage 1, currentPage 2 and totalPages 4 give 1*100/4 = 25.
        if (listener != null && running) {
            int progress = (currentPage - startPage) * 100
                    / (totalPages - startPage > 0 ? (totalPages - startPage + 1) : 1);
            listener.onProgress(progress);
            reportStatus(progress);
        }
    }

    /**
     * After the base cleanup, DownloadManager2's progress entries are cleared.
     */
    @Override
    public void finishDownload() {
        super.finishDownload();
        DownloadManager2.clearProgress();
    }

    /**
     * currentPage is the next page to fetch.
     */
    @Override
    public boolean hasMoreChapters() {
        return currentPage <= totalPages;
    }

    @Override
    public String getBookName() {
        return super.getBookName();
    }

    /**
     * One lower than chapterIndex when paused; marks the last first-page chapter skipped in
     * progress.
     */
    public int getDownloadDir() {
        return isPaused() ? chapterIndex - 1 : chapterIndex;
    }

    /**
     * pageCount, one lower when paused; subtracted from the first page's chapter span.
     */
    public int throttle() {
        return isPaused() ? pageCount - 1 : pageCount;
    }
}
