/*
 * Runs a chapter download job on its own thread. run checks the network, lets the subclass
 * prepare, and calls advance repeatedly while running, chapters remain and the task is not
 * finished; it then clears its state and unregisters itself. Subclasses fetch chapters through
 * buyAndDownload, downloadChapter and downloadIfNeeded, which report per-chapter progress to the
 * purchase-side DownloadManager2 and to the listener. The network checks and downloaders come from
 * the other DownloadManager2, the imported one. stop clears the shared running flag from another
 * thread, which ends the loop after the current advance.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.browser.archive.ZipArchive;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentEntity;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.ResTypeParser;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterCatalogLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterManager;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.TROChapterActivity;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.util.HashSet;
import java.util.List;

/**
 * 文件下载任务
 */
public abstract class ChapterAdvancer extends Thread {

    protected Activity activity;
    protected ChapterCatalogLoader chapterStore;

    /**
     * Volatile because stop may clear it from another thread while run loops. It is set true at
     * the start of run and cleared by stop or by run's own cleanup.
     */
    protected volatile boolean running;
    /**
     * Ids already handled in this run. isNewChapter treats any id in here as done, and reportError
     * adds failed ids as well, so they are not picked again.
     */
    private HashSet<String> downloadedIds;
    private String chapterKey;
    protected boolean failed; // 是否有章节下载失败
    private String title;
    private String coverUrl;

    private boolean enabled;
    private boolean finished; // 本任务完成结束
    private boolean busy;
    private boolean autoRetry;
    private boolean paused; // 已暂停
    private boolean cancelled;

    // 基本信息
    private String bookKey;
    private String bookId;
    private String bookAuthor;
    private String bookCover;
    private String bookName;
    private String lastChapterId;

    protected List<ChapterInfo> chapters; // chapter list
    public int currentIndex; // current chapter index
    protected ChapterListener listener;

    public ChapterAdvancer(String key, String id) {
        super("chapter_advancer");
        // Registration happens in the constructor, before start, so the manager sees the task even
        // if it is never started.
        com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2.setTask(this);
        bookKey = key;
        bookId = id;
        chapterStore = new ChapterCatalogLoader();
        downloadedIds = new HashSet<String>();
        title = null;

        enabled = true;
        chapterKey = null;
        autoRetry = true;
        paused = false;
        finished = false;
        cancelled = false;
        busy = false;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getChapterKey() {
        return chapterKey;
    }

    public void setChapterKey(String chapterKey) {
        this.chapterKey = chapterKey;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean var) {
        paused = var;
    }

    public void setCancelled(boolean var) {
        cancelled = var;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean var) {
        busy = var;
    }

    public void setActivity(Activity value) {
        activity = value;
    }

    public void setListener(ChapterListener value) {
        listener = value;
    }

    /**
     * 通知结束
     */
    protected final void notifyFinished() {
        // busy works as a once-only guard: the first call sets it, and later calls do nothing
        // until setBusy(false).
        if (!isBusy() && listener != null) {
            setBusy(true);
            listener.onFinished(this, isPaused(),getCoverUrl());
        }
    }

    /**
     * 购买章节，购买成功后下载
     */
    protected void buyAndDownload(ChapterInfo chapter, boolean autoPay) {
        if (chapter != null) {
            String filePath = buildFilePath(chapter.getChapterName(), chapter.getZipSuffix());
            PaymentEntity entity = chapterStore.buildPaymentEntity(chapter, filePath, ResTypeParser.parseResType(bookName), autoPay);
            if (entity != null) {
                // The payment id is split on underscores, and its second and third parts form the
                // buy URL, so it needs at least two underscores. For example, a_b_c gives b and c,
                // while fewer parts throw ArrayIndexOutOfBoundsException.
                String paymentKey = entity.getChapterId();
                ResultMessage rm = PaymentHelper.buyChapter(NetParameters.getChapterBuyUrl(paymentKey.split("_")[1],
                        paymentKey.split("_")[2]), true);
                // Only result code 5 from the purchase leads to a download, using the URL the
                // purchase returned; any other code ends here silently.
                if (rm != null && rm.getResultCode() == 5) {
                    downloadChapter(chapter.getResourceId(), chapter.getChapterName(), rm.getDownloadUrl(),
                            chapter.getPageIndexValue());
                }
            }
        }
    }

    public abstract boolean prepare();

    public abstract void advance() throws Exception;

    public abstract boolean hasMoreChapters();

    public void loadChapters(ChapterInfo[] cis, String cid) throws Exception {
    }

    @Override
    public final void run() {
        running = true;
        // Without network at the start, nothing is prepared, a toast is shown and the listener
        // gets no status.
        if (DownloadManager2.isNetworkAvailable()) {
            // If prepare returns false, the loop and finishDownload are skipped, but the cleanup
            // below still runs.
            if (prepare()) {
                if (listener != null) {
                    listener.onProgress(0);
                    reportStatus(0);
                }

                boolean loaded = false;
                // Apart from running, the loop ends when hasMoreChapters is false or
                // setFinished(true) has been called.
                while (running && hasMoreChapters() && !isFinished()) {
                    if (DownloadManager2.isNetworkAvailable()) {
                        try {
                            advance();
                            loaded = true;
                        } catch (Exception e) {
                            Logger2.error(e);
                            continue;
                        }
                    } else {
                        // Losing the network mid-run reports status 1 and clears loaded, so
                        // finishDownload below is skipped unless the chapter list is null or
                        // empty.
                        if (listener != null) {
                            listener.onStatus(1);
                        }
                        loaded = false;
                        break;
                    }
                }

                // Reports 100 percent when nothing was loaded and there is no chapter list, so the
                // progress display still completes.
                if (listener != null && loaded == false && (chapters == null || chapters.isEmpty())) {
                    listener.onProgress(100);
                    reportStatus(100);
                }

                // Announces completion when the last loop pass succeeded or there were no
                // chapters; after a network loss with chapters left, it is skipped.
                if (loaded || chapters == null || chapters.isEmpty()) {
                    finishDownload();
                }
            }
        } else {
            ToastUtil.showShortRes(R.string.sc_common_message_netConnectFail);
        }

        // Skipped when stop already ran, since stop does the same cleanup and clears running.
        // Otherwise the task clears its list and ids and unregisters itself here.
        if (running) {
            if (chapters != null) {
                chapters.clear();
            }
            clearDownloaded();
            com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2.setTask(null);
            running = false;
        }
    }

    /**
     * 下载章节
     *
     * @param resourceId    章节ID
     * @param chapterName   章节文件名
     * @param downloadUrl   下载地址
     * @param pageIndexFrom 进度计算：序号
     */
    protected void downloadChapter(String resourceId, String chapterName, String downloadUrl, int pageIndexFrom) {
        // An empty argument or a cancelled task makes this a no-op.
        if (!TextUtils.isEmpty(resourceId) && !TextUtils.isEmpty(chapterName) && !TextUtils.isEmpty(downloadUrl) && !cancelled) {
            String progressKey = com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2.buildProgressKey(resourceId, chapterName);
            // Progress is shown in phases: a random value from 0 to 37 before the download, 50 to
            // 87 after it, and 100 when done. For example, randomBetween(50, 87) may give 68.
            notifyProgressRange(pageIndexFrom, progressKey, 0, 37);

            // The archive goes to a temp file named by the current time, then is extracted into
            // the book's download dir under the chapter name.
            String tempNovelZPath = PathUtil.getFullPath("temp/")+System.currentTimeMillis()+".zip";

            ResultMessage rm = DownloadManager2.getDownloader(DownloadType.get)
                    .download(downloadUrl, tempNovelZPath, -1);
            if (rm != null && rm.getResultCode() == 0 && !cancelled) {
                notifyProgressRange(pageIndexFrom, progressKey, 50,87);
                // The temp zip is deleted only when extraction succeeds; a failed extraction
                // leaves the file and still reports 100.
                if (ZipArchive.extract(tempNovelZPath, getDownloadDir(),chapterName).getResultCode() == 0) {
                    File novelF = new File(tempNovelZPath);
                    if (novelF.exists()) {
                        novelF.delete();
                    }
                }
                notifyProgress(pageIndexFrom, progressKey, 100);
                throttle();
            } else {
                // 删除废章节
                new File(tempNovelZPath).delete();
                Logger2.error("$$  == Download chapter fail: " + chapterName + " ==");
            }

        }

    }

    /**
     * Uses bookId, or bookKey when bookId is empty, after AppUtils.toPattern.
     */
    private String getDownloadDir() {
        return "download/" + AppUtils.toPattern(TextUtils.isEmpty(bookId) ? bookKey : bookId);
    }

    /**
     * 指定文件下载
     *
     * @param chapter 章节信息
     */
    protected void downloadIfNeeded(ChapterInfo chapter) {
        if (chapter != null) {
            String resourceId = chapter.getResourceId();
            String fileName = chapter.getChapterName();
            String progressKey = com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2.buildProgressKey(resourceId, fileName);

            String filePathOnSdCard = buildFilePath(chapter.getChapterName(), chapter.getZipSuffix());
            if (!TextUtils.isEmpty(filePathOnSdCard)) {
                String fullPath = PathUtil.getFullPath(filePathOnSdCard);
                String downloadUrl = chapter.getZipUrl();
                if (!TextUtils.isEmpty(downloadUrl)) {
                    // A zip chapter is fetched only when no .gif with the same base name exists
                    // and the target path is missing or empty. For example, for download/x/1.zip
                    // it checks download/x/1.gif, then download/x/1.zip itself, because replacing
                    // .gif changes nothing in that path.
                    if (filePathOnSdCard.endsWith(".zip")) {
                        // zip file
                        if (!PathUtil.exists(filePathOnSdCard.replace(".zip", ".gif")) && (!PathUtil.exists(filePathOnSdCard.replace(".gif", ".txt")) || new File(fullPath)
                                .length() <= 0)) {
                            notifyProgressRange(chapter.getPageIndexValue(), progressKey, 0, 37);
                            // download
                            downloadAndExtract(
                                    chapter.getPageIndexValue(), resourceId, fileName, downloadUrl, filePathOnSdCard, true);
                        }
                    } else {
                        // text file
                        if (!PathUtil.exists(filePathOnSdCard)) {
                            // Text chapters skip extraction, so their first phase uses 0 to 49 and
                            // the next report is 100.
                            notifyProgressRange(chapter.getPageIndexValue(), progressKey, 0, 49);
                            downloadAndExtract(chapter.getPageIndexValue(),
                                    resourceId, fileName, downloadUrl, filePathOnSdCard, false);
                        }
                    }
                } else {
                    // A chapter without a zip URL is only logged; it is not added to the
                    // downloaded ids.
                    Logger2.error("$$  == Download chapter fail: " + fileName + " ==");
                }
            }
        }
    }

    protected String buildFilePath(String chapterName, String zipSuffix) {
        if (!TextUtils.isEmpty(chapterName)) {
            // Names already ending in .gif keep their name, and others get zipSuffix appended; for
            // example, ch1 with .zip becomes the download dir plus /ch1.zip. An empty name yields
            // null, which downloadIfNeeded treats as nothing to fetch.
            chapterName += chapterName.endsWith(".gif") ? "" : zipSuffix;
            return getDownloadDir() + File.separator + chapterName;
        }

        return null;
    }

    /**
     * 获取下载器，下载章节并解压
     */
    protected void downloadAndExtract(int pageIndexFrom, String resourceId, String chapterName, String downloadUrl,
                                      String filePathOnSdCard, boolean extractZip) {
        Logger2.debug(downloadUrl);
        ResultMessage rm = DownloadManager2.getDownloader(DownloadType.get).download(downloadUrl, PathUtil
                .getLimitedPath(filePathOnSdCard, 20971520L), -1);
        // A cancel during the download is treated like a null result: the file is kept, and the
        // chapter is logged as failed.
        if (rm == null || cancelled) {
            rm = null;
        }

        String zipPath = null;
        boolean extracted = false;
        if (rm != null) {
            if (rm.getResultCode() == 0) {
                String progressKey = com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2.buildProgressKey(resourceId, chapterName);
                if (extractZip) {
                    notifyProgressRange(pageIndexFrom, progressKey, 50,86);
                    // unzip file
                    zipPath = ChapterManager.extractChapter(filePathOnSdCard, chapterName);
                    if (TextUtils.isEmpty(zipPath)) {
                    }
                }
                notifyProgress(pageIndexFrom, progressKey, 100);
                throttle();
                extracted = true;
            } else if (rm.getResultCode() == -90) {
                extracted = false;
            } else {
                // Other failures delete the partial file, show the result's message and log each
                // URL the result lists.
                new File(PathUtil.getFullPath(filePathOnSdCard)).delete();
                ToastUtil.showShort(rm.getMessage());
                List<String> urls = rm.getUrls();
                if (urls != null) {
                    for (String url : urls) {
                        Logger2.error(url);
                    }
                }
                extracted = false;
            }
        } else {
            extracted = false;
        }

        if (!extracted) {
            Logger2.error("$$ == Download chapter fail:" + chapterName + " ==");
        }
    }

    /**
     * The base answer is always true, whatever afterBuy is.
     */
    public boolean shouldContinue(boolean afterBuy) {
        return true;
    }

    /**
     * 通知下载结束
     */
    public void finishDownload() {
        // Does nothing once stop has cleared running, so a stopped task shows no completion toast.
        if (running) {
            if (listener != null)
                listener.onStatus(0);
            ToastUtil.showLongRes(R.string.sc_end_chapter_download);
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public synchronized void start() {
        if (listener != null) {
            listener.onStart();
        }
        super.start();
    }

    /**
     * 取消下载
     *
     * @param canceled 是否提示已停止下载
     */
    public void stop(boolean canceled) {
        // Clearing running makes run's loop exit after the current advance and makes run skip its
        // own cleanup, which this method does instead.
        running = false;
        if (chapters != null) {
            chapters.clear();
        }
        clearDownloaded();
        com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2.setTask(null);
        if (listener != null) {
            listener.onTitle(null);
        }
        if (canceled) {
            ToastUtil.showShortRes(R.string.sc_hint_stop_download);
        }
    }

    public void clearDownloaded() {
        if (downloadedIds != null) {
            downloadedIds.clear();
        }
    }

    /**
     * Returns false for a duplicate or empty id, and true when the id is newly added.
     */
    public boolean markDownloaded(String cid) {
        if (downloadedIds != null && !TextUtils.isEmpty(cid))
            return downloadedIds.add(cid);
        return false;
    }

    /**
     * 判断章节是否可下载
     */
    public final boolean canDownload(ChapterInfo chapter) {
        final boolean ok;
        if (chapter != null) {
            // Batch tasks need the chapter in their own list, and paid tasks need its computed
            // index to be at least the limit from throttle(). Every task also needs a resource id
            // not yet in downloadedIds.
            if (this instanceof BatchDownloadTask) {
                ok = chapters != null && chapters.contains(chapter) && isNewChapter(chapter);
            } else if (this instanceof PaidChapterDownloadTask) {
                int limit = ((PaidChapterDownloadTask) this).throttle();
                int index = com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2.computeIndex(chapter.getChapterIndex(), chapter.getPageIndexValue(), 20);
                ok = index >= limit && isNewChapter(chapter);
            } else {
                ok = isNewChapter(chapter);
            }
        } else {
            ok = false;
        }
        return ok;
    }

    /**
     * A null id set counts every chapter as new.
     */
    private boolean isNewChapter(ChapterInfo chapter) {
        return chapter != null &&
                (downloadedIds == null ||
                        downloadedIds != null && !downloadedIds.contains(chapter.getResourceId()));
    }

    public void reportError(String key) {
        // A failed chapter is also marked as handled, so canDownload will not pick it again in
        // this run, and the listener's title is set to its key.
        failed = true;
        markDownloaded(key);
        if (listener != null) {
            listener.onTitle(key);
        }
    }

    public String getBookKey() {
        return bookKey;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookCover() {
        return bookCover;
    }


    public String getBookName() {
        return bookName;
    }

    public void setBookInfo(String bookName, String bookAuthor, String bookCover) {
        this.bookName = bookName;
        this.bookAuthor = bookAuthor;
        this.bookCover = bookCover;
    }

    public void setLastChapterId(String lastChapterId) {
        this.lastChapterId = lastChapterId;
    }


    protected void notifyProgressRange(int ci, String fileName, int rs, int re) {
        notifyProgress(ci, fileName, randomBetween(rs, re));
    }

    protected void notifyProgress(int ci, String fname, int progress) {
        // Stores the percentage under the key in the purchase-side DownloadManager2, then passes
        // the index and key to the listener through onChapterFailed on every step.
        com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2.putProgress(fname, progress);
        if (listener != null)
            listener.onChapterFailed(ci, fname);
    }


    private int randomBetween(int rs, int re) {
        // Math.random is in [0, 1), so rounding yields rs through re inclusive. For example, 0 and
        // 37 scaled by 0.5 gives 18.5, which rounds to 19.
        return (int) Math.round(Math.random() * (re - rs) + rs);
    }

    protected void reportStatus(int value) {
        com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2.setTotalProgress(value);
    }

    //close ChapterActivity
    protected void closeActivity() {
        if (activity != null && activity instanceof TROChapterActivity) {
            activity.finish();
        }
    }


    private void throttle() {
        try {
            // Pauses 100 ms after each completed chapter; an interrupt is logged and ends the
            // pause early.
            sleep(100);
        } catch (InterruptedException e) {
            Logger2.error(e);
        }
    }
}
