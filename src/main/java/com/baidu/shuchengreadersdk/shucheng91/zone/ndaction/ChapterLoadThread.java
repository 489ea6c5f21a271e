/*
 * Worker thread that fetches one 20-entry page of a book's chapter catalog, selects the requested
 * chapter and makes it readable, writing its results into the owner's fields before it signals. If
 * the chapter's isLicensed() is false, it reuses a file already on disk (callback 2), or downloads
 * and extracts the chapter and posts a viewer intent (ui 2 or 3), or reports failure (ui 1).
 * Otherwise it reuses a file on disk (callback 2), reports that downloading is not allowed
 * (callback 1), or checks the purchase and posts callback 4. The finally block sends ui 0 on every
 * path except the purchase check.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.bookread.book.Book;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.ResTypeParser;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterCatalogLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterManager;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity;
import com.nd.android.pandareaderlib.book.record.ReadPosition;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

/**
 * 小说阅读异步加载任务.
 */
class ChapterLoadThread extends Thread {
    final ChapterLauncher owner;

    final NdActionRequest request;

    final ReadPosition favorite;

    final Book book;

    final int chapterIndex;

    /**
     * 构造函数.
     * 
     */
    ChapterLoadThread(ChapterLauncher owner, Book book, int chapterIndex,
            NdActionRequest req, ReadPosition favorite) {
        this.owner = owner;
        this.book = book;
        this.chapterIndex = chapterIndex;
        this.request = req;
        this.favorite = favorite;
    }

    @Override
    public void run() {
        // 结束时是否发送隐藏等待框的消息
        boolean sendHide = true;
        try {
            // A new catalog loader on each run replaces the owner's previous one.
            owner.chapterList = new ChapterCatalogLoader();

            String bookId = book.getBookId();
            String bookName = book.getName();
            String siteId = book.getSiteId();
            String url = book.getUrl();

            Book book = new Book();
            book.setBookId(bookId);
            book.setName(bookName);
            book.setSiteId(siteId);
            book.setLocalPath(url);
            book.setLastChapterIndex(0);

            String chapterListUrl;

            // The catalog is requested 20 entries per page, with pages counted from 1. For
            // example, chapterIndex 45 gives page 3 and offset 5 within that page.
            int page = (chapterIndex / 20) + 1;
            int byteIndex = chapterIndex % 20;
            int pos = byteIndex;

            chapterListUrl = NetParameters.getChapterListUrl(bookId,
                    page, 20, 0);

            owner.chapters = owner.chapterList.fetchChapters(chapterListUrl,
                    bookId, bookName, false);

            // A page shorter than the offset, for example 3 entries for offset 5, counts as a
            // failed catalog. Message 1 is sent, and finally still sends 0.
            if (owner.chapters == null || owner.chapters.length <= pos) {
                // 获取章节列表失败
                owner.uiHandler.sendEmptyMessage(1);
                return;
            }

            ChapterInfo currentChapter = owner.chapters[pos];
            owner.chapter = currentChapter;

            String siteName;

            // The download directory is named after the book, or after its id when the name is
            // empty, passed through AppUtils.toPattern.
            if (TextUtils.isEmpty(bookName))
                siteName = bookId;
            else
                siteName = bookName;

            siteName = AppUtils.toPattern(siteName);

            owner.chapterDir = "/download/" + siteName;

            String chapterFileName = currentChapter.getChapterName();
            // Names ending in ".gif" are kept as they are; all others get the chapter's zip suffix
            // appended.
            if (!chapterFileName.endsWith(".gif")) {
                chapterFileName = chapterFileName
                        + currentChapter.getZipSuffix();
            }

            String chapterPath = owner.chapterDir + "/" + chapterFileName;
            owner.chapterPath = chapterPath;

            // 先尝试从本地获取章节文件
            if (!currentChapter.isLicensed()) {
                String localPath = ChapterManager
                        .resolveExistingFile(chapterPath);
                // Found on disk: the owner's state is filled in before callback 2 so that the
                // handler can read it. The return still runs finally, which sends 0.
                if (!TextUtils.isEmpty(localPath)) {
                    owner.request = request;
                    owner.book = this.book;
                    owner.chapterIndex = chapterIndex;
                    owner.favorite = favorite;
                    owner.localPath = PathUtil.toAbsolutePath(localPath);
                    owner.callbackHandler.sendEmptyMessage(2);
                    return;
                }

                boolean downloaded = false;
                String url2;
                ResultMessage msg;
                String zipPath;

                url2 = currentChapter.getZipUrl();

                DownloadManager2 downloadManager = DownloadManager2.getInstance(DownloadType.get);
                msg = downloadManager.download(url2, PathUtil.getWritablePath(chapterPath,
                    20971520L), -1);

                // A result code of 0 counts as a successful download, after which the chapter is
                // extracted. An empty or null extraction path leaves downloaded false.
                if (msg != null && msg.getResultCode() == 0) {
                    zipPath = ChapterManager.extractChapter(chapterPath,
                            currentChapter.getChapterName());
                    if (zipPath != null && zipPath.length() > 0) {
                        owner.intent = new Intent(owner.getActivity(),
                                TextViewerActivity.class);
                        owner.intent.putExtra("absolutePath", zipPath);
                        owner.intent.putExtra("ro", true);
                        owner.intent.putExtra("from", "chapteractivity");
                        owner.intent.putExtra("chapterIndex", chapterIndex);
                        owner.intent.putExtra("siteID", siteId);
                        owner.intent.putExtra("bookID", bookId);
                        owner.intent.putExtra("siteFlag", 1);
                        owner.intent.putExtra("chapterURL", url);

                        // The saved position is read according to the request's position: null
                        // gives the request string and offset 0, 1 reads a BookRecord, 2 reads a
                        // ChapterItem, and anything else reads a FavoriteItem. A mismatched type
                        // throws ClassCastException, which the catch below logs.
                        if (favorite == null) {
                            owner.intent.putExtra(
                                    "key_primeval_url",
                                    request.toString());
                            owner.intent.putExtra("actualOffset", 0);
                        } else if (request.getPosition() == 1) {
                            BookRecord data = (BookRecord) favorite;
                            owner.intent.putExtra(
                                    "key_primeval_url",
                                    data.getAuthor());
                            owner.intent.putExtra("location",
                                    data.getUpdateTime());
                            owner.intent.putExtra("sectOffset",
                                    data.getOffset());
                            owner.intent.putExtra("actualOffset",
                                    data.getStatus());
                        } else if (request.getPosition() == 2) {
                            ChapterItem data = (ChapterItem) favorite;
                            owner.intent.putExtra(
                                    "key_primeval_url",
                                    data.getPublisher());
                            owner.intent.putExtra("location",
                                    data.getStartOffset());
                            owner.intent.putExtra("sectOffset",
                                    data.getSectionIndex());
                            owner.intent.putExtra("actualOffset",
                                    (int) data.getLastReadTime());
                        } else {
                            FavoriteItem data = (FavoriteItem) favorite;
                            owner.intent.putExtra(
                                    "key_primeval_url",
                                    data.getTags());
                            owner.intent.putExtra("location",
                                    data.getLastModified());
                            owner.intent.putExtra("sectOffset", data.getCount());
                            owner.intent.putExtra("actualOffset",
                                    data.getPriority());
                        }
                        if (owner.autoScroll) {
                            owner.intent.putExtra(
                                    "key_auto_scroll", false);
                        }
                        Message message;
                        // Position 1 uses code 3 only inside ROChapterActivity, position 2 always
                        // uses 3, and every other position uses 2.
                        if (request.getPosition() == 1) {
                            message = owner.uiHandler
                                    .obtainMessage(
                                            owner.getActivity() instanceof ROChapterActivity ? 3
                                                    : 2, owner.intent);
                        } else {
                            if (request.getPosition() == 2) {
                                message = owner.uiHandler.obtainMessage(3,
                                        owner.intent);
                            } else {
                                message = owner.uiHandler.obtainMessage(2,
                                        owner.intent);
                            }
                        }
                        owner.uiHandler.sendMessage(message);
                        downloaded = true;
                    }
                }

                // A failed download or an empty extraction result is reported through message 1.
                if (!downloaded) {
                    owner.uiHandler.sendEmptyMessage(1);
                }
                return;
            }

            // For chapters where isLicensed() is true, the owner's state is set before any branch,
            // so callbacks 2 and 4 both see it.
            owner.request = request;
            owner.book = this.book;
            owner.chapterIndex = chapterIndex;
            owner.favorite = favorite;

            String localPath = ChapterManager.resolveExistingFile(chapterPath);
            if (localPath != null) {
                owner.localPath = PathUtil.toAbsolutePath(localPath);
                owner.callbackHandler.sendEmptyMessage(2);
                return;
            }

            // 检查是否可以下载新的章节
            if (!DownloadManager2.canDownload()) {
                // Downloading is not allowed, so the owner is told through callback 1, and finally
                // sends 0.
                owner.callbackHandler.sendEmptyMessage(1);
                return;
            }

            sendHide = false;

            int resType = ResTypeParser.parseResType(url);

            // Set before message 4 is posted, so the handler reads the purchase result.
            owner.paid = PaymentHelper.isChapterPurchased(bookId,
                    resType, currentChapter);

            owner.callbackHandler.sendEmptyMessage(4);
        } catch (Exception e) {
            // Exceptions are only logged. Finally still sends 0 whenever sendHide remains true.
            Logger2.logError(e);
        } finally {
            if (sendHide) {
                owner.uiHandler.sendEmptyMessage(0);
            }
        }
    }
}
