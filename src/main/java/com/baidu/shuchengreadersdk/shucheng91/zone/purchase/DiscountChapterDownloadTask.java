/*
 * Drives a discounted batch purchase of a book's chapters, then downloads them one chapter-list
 * page of 20 at a time. setPageRange sets the chapter index and pages, and loadChapters then
 * selects that chapter. shouldContinue asks the server for the discounted total and stores the
 * returned chapter key. prepare buys with that key and keeps the purchased chapter map and the
 * number of extra pages covered. Each advance call fetches one page, downloads missing chapters
 * and reports progress until hasMoreChapters is false; depending on the reply code, failures may
 * toast, close the activity and reach the listener.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.text.TextUtils;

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

public class DiscountChapterDownloadTask extends ChapterAdvancer {
    private int startPage = 1;
    private int currentPage = 1;
    /**
     * Last page to fetch; advance resets it to startPage plus pageOffset after each page load.
     */
    private int totalPages = 1;
    private int chapterIndex = -1;
    /**
     * Pages beyond the start page covered by the purchase, set only by a successful prepare.
     */
    private int pageOffset = 0;
    /**
     * Result of DownloadManager2.computeIndex for the chosen chapter and current page; throttle
     * derives from it for first-page progress.
     */
    private int pageCount;
    private ChapterInfo chapter;
    /**
     * Purchase reply map keyed by chapter resource id; its value for each licensed chapter goes to
     * downloadChapter. Null until prepare succeeds.
     */
    private HashMap<String, String> priceMap;

    public DiscountChapterDownloadTask(String bookId, String bookName) {
        super(bookId, bookName);
    }

    /**
     * downloadCount is ignored. This must run before loadChapters, because chapterIndex starts at
     * -1 and is used there as an array index.
     */
    public void setPageRange(int chapter, int startPage, int totalPages, int downloadCount) {
        chapterIndex = chapter;
        this.startPage = startPage;
        currentPage = startPage;
        this.totalPages = totalPages;
    }

    /**
     * chapterIndex must lie inside a non-empty array or the access throws. A null or empty array
     * leaves chapter null, and then shouldContinue and prepare both return false.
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
            // Queries the discounted total for the selected chapter, with the title, ids, cover
            // and paused flag as URL inputs.
            ResultMessage message = PaymentHelper.sumBatchPurchase(
                    NetParameters.getDiscountSumPriceUrl(getTitle(), chapter.getBookId(),
                            chapter.getChapterId(), getBookCover(), isPaused()),
                    null, PathUtil.getAbsolutePath("/temp/download.xml"), true);
            // Code 5 is success: the message text is the amount due, and the subtitle is the
            // chapter key that prepare later sends.
            if (message.getResultCode() == 5) {
                String cost = message.getMessage();
                setChapterKey(message.getSubtitle());
                // continue when there is nothing to pay or the caller asked to go on anyway
                proceed = TextUtils.isEmpty(cost) || notify;
            } else if (message.getResultCode() == -12) {
                // Status 10001, 10002 or 9, or a non-numeric title, skips the toast and close and
                // falls through to the listener call with proceed false.
                String code = message.getTitle();
                if (NumberUtils.isNumeric(code)) {
                    int status = Integer.parseInt(code);
                    if (status != 10002 && status != 10001 && status != 9) {
                        // For 10004 or 10005 with a message, the toast appends the first returned
                        // URL after a space; otherwise a generic payment-failure toast is shown.
                        if (!TextUtils.isEmpty(message.getMessage()) &&
                                (status == 10004 || status == 10005)) {
                            String url = " ";
                            if (message.getUrls() != null && message.getUrls().size() > 0) {
                                url = " " + message.getUrls().get(0);
                            }
                            ToastUtil.showShort(message.getMessage()+url);
                        } else {
                            ToastUtil.showShortRes(com.baidu.shuchengreadersdk.R.string.sc_pay_fail);
                        }
                        // Returning here bypasses the listener, so this failure is reported only
                        // by the toast.
                        closeActivity();
                        return proceed;
                    }
                }
            } else if (message.getResultCode() == -9) {
                // Code -9 means payment failure when logged in and a network error when not; both
                // close the activity and skip the listener.
                if (UserSession.isLoggedIn()) {
                    ToastUtil.showShortRes(com.baidu.shuchengreadersdk.R.string.sc_pay_fail);
                } else {
                    ToastUtil.showShortRes(com.baidu.shuchengreadersdk.R.string.sc_network_error);
                }
                closeActivity();
                return proceed;
            } else {
                ToastUtil.showShortRes(com.baidu.shuchengreadersdk.R.string.sc_network_error);
                closeActivity();
                return proceed;
            }
            // This is equivalent to !proceed: a code 5 reply with proceed false means notify was
            // false. The listener therefore hears every refusal, such as a nonzero cost without
            // notify.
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
     * Purchases with the chapter key stored by shouldContinue, so that call must succeed first.
     * Returns true only on code 5.
     */
    @Override
    public boolean prepare() {
        boolean success = false;
        if (chapter != null) {
            ResultMessage message = PaymentHelper.batchPurchase(NetParameters.getDiscountBatchPurchaseUrl(
                    getChapterKey()), null, PathUtil.getAbsolutePath("/temp/download.xml"), true);
            if (message.getResultCode() == 5) {
                success = true;
                // The reply map's keys are registered as purchased under the book key, and the map
                // is kept for advance.
                priceMap = message.getParams();
                if (priceMap != null && !priceMap.isEmpty()) {
                    PaymentHelper.addPurchasedChapters(getBookKey(), priceMap.keySet());
                }
                // number of 20-chapter pages covered by the purchase
                int last = getDownloadDir() + message.getStatus() + 1;
                // Ceiling division by 20. Example: getDownloadDir() 5 and status 34 make last 40,
                // which gives 2 pages; a last of 41 would give 3.
                int total = 0;
                if (last % 20 == 0) {
                    total = last / 20;
                } else {
                    total = last / 20 + 1;
                }

                // Counts only pages after the start page, so 2 pages give 1; advance adds this to
                // startPage to get totalPages.
                pageOffset = total > 0 ? total - 1 : 0;
                setCoverUrl(message.getKey());
            } else {
                // -12 with a numeric status other than 10001/10002, and -9, show the server
                // message or a generic failure and close the activity. Every failure code,
                // including others, reaches the listener.
                if (message.getResultCode() == -12) {
                    String code = message.getTitle();
                    if (NumberUtils.isNumeric(code)) {
                        int status = Integer.parseInt(code);
                        if (status != 10002 && status != 10001) {
                            if (!TextUtils.isEmpty(message.getMessage())) {
                                PaymentHelper.showResultMessage(message);
                            } else {
                                ToastUtil.showShortRes(R.string.sc_pay_fail);
                            }
                            closeActivity();
                        }
                    }
                } else if (message.getResultCode() == -9) {
                    if (!TextUtils.isEmpty(message.getMessage())) {
                        PaymentHelper.showResultMessage(message);
                    } else {
                        ToastUtil.showShortRes(R.string.sc_pay_fail);
                    }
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
     * Fetches the chapter-list page at currentPage (20 chapters) and downloads its missing
     * chapters. It throws on network loss or an empty page.
     */
    @Override
    public void advance() throws Exception {
        String pageUrl = NetParameters.getChapterListUrl(getBookKey(), currentPage,
                20, 0);
        // Incremented before loading, so during this call currentPage - startPage is 1 for the
        // first page.
        ++currentPage;
        ChapterInfo[] chapterInfoArr = chapterStore.loadChapters(pageUrl, getBookKey(), getBookId());
        // The page total comes from the purchase's pageOffset, e.g. startPage 3 and pageOffset 1
        // give 4.
        totalPages = startPage + pageOffset;
        if (chapterInfoArr != null && chapterInfoArr.length > 0) {
            for (int i = 0; i < chapterInfoArr.length; ++i) {
                ChapterInfo info = chapterInfoArr[i];
                // The network is checked before every chapter; losing it shows a toast and throws,
                // which ends the page.
                if (!com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable()) {
                    ToastUtil.showShortRes(com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable() ? R.string.sc_network_error
                            : R.string.sc_common_message_netConnectFail);
                    throw new Exception("net connect fail");
                }
                // Only chapters that canDownload accepts and that have no local path yet are
                // fetched.
                if (info != null && canDownload(info) && TextUtils.isEmpty(ChapterManager.getChapterPath(info))) {
                    String iuri = info.getResourceId();
                    String name = info.getChapterName();
                    String key = DownloadManager2.buildProgressKey(iuri, name);
                    // Licensed chapters read priceMap without a null check, so prepare must have
                    // succeeded before advance reaches one.
                    if (info.isLicensed()) {
                        downloadChapter(iuri, name, priceMap.get(iuri), info.getPageIndexValue());
                    } else {
                        downloadIfNeeded(info);
                    }
                    // After each attempt the chapter's progress entry is removed, and
                    // onChapterFailed gets the page index and key.
                    DownloadManager2.removeProgress(key);
                    if (listener != null) {
                        listener.onChapterFailed(info.getPageIndexValue(), key);
                    }
                    // Once running is false, the page loop stops after the current chapter.
                    if (!running) {
                        break;
                    }
                }
                if (listener != null) {
                    int progress = 0;
                    // On the first page, chapters at or before getDownloadDir() hit continue,
                    // which also skips notifyFinished. Later chapters scale their distance past
                    // that index by the span left after throttle and by the page count.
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
                        // Example: startPage 1, totalPages 4, currentPage 3, i 9 of 20 chapters
                        // gives 10*100/20/4 = 12 plus 1*100/4 = 25, so 37.
                        progress = (i + 1) * 100 / chapterInfoArr.length
                                / (totalPages - startPage <= 0 ? 1 : (totalPages - startPage + 1)) +
                                (currentPage - startPage - 1) * 100
                                        / (totalPages - startPage <= 0 ? 1 : (totalPages - startPage + 1));
                    }
                    listener.onProgress(progress);
                    reportStatus(progress);
                }
                // Runs for each chapter that reaches this point; with no listener set, the
                // first-page skip never happens.
                notifyFinished();
            }
        } else {
            // A null or empty page shows a network toast and throws.
            ToastUtil.showShortRes(com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2.isNetworkAvailable() ? R.string.sc_network_error
                    : R.string.sc_common_message_netConnectFail);
            throw new Exception("download fail!");
        }
        // After a full page, progress is pages done over the page count. Example: startPage 1,
        // currentPage 3 and totalPages 4 give 2*100/4 = 50.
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
     * currentPage is the next page to fetch, so pages remain while it does not exceed totalPages.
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
     * Chapter index up to which first-page progress is skipped, and the base of prepare's page
     * count; it is one lower when paused.
     */
    public int getDownloadDir() {
        return isPaused() ? chapterIndex - 1 : chapterIndex;
    }

    /**
     * pageCount, one lower when paused; subtracted from the first page's chapter span in progress.
     */
    public int throttle() {
        return isPaused() ? pageCount - 1 : pageCount;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

}
