/*
 * Runs when a book-update check finishes and turns each pending push record into a notification
 * message. For each record it resolves the book from the record's url. It picks the chapter to
 * push by checking the reader's last-read chapter and that chapter's purchase state. It then
 * prefetches the catalog pages around that chapter, advances the stored last-pushed chapter and
 * hands the record to the handler.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.push;

import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.bookread.book.Book;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.PushRecord;
import com.baidu.shuchengreadersdk.shucheng91.common.BookUrlParser;
import com.baidu.shuchengreadersdk.shucheng91.zone.UpdateCallback;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterCatalogLoader;

import java.util.ArrayList;

class ChapterPushWorker implements UpdateCallback {
    final ChapterPushBroadcastReceiver receiver;
    final Handler handler;

    ChapterPushWorker(ChapterPushBroadcastReceiver receiver, Handler handler) {
        this.receiver = receiver;
        this.handler = handler;
    }

    @Override
    public void onUpdateFinished() {
        ArrayList<PushRecord> pending = ChapterPushScheduler.getPendingRecords(true);
        // When nothing is due, the alarm is cancelled only if the store holds no records at all;
        // otherwise it keeps firing.
        if (pending == null || pending.isEmpty()) {
            if (!ChapterPushScheduler.hasPendingPushes()) {
                ChapterPushScheduler.cancelPush();
            }
            return;
        }
        ChapterCatalogLoader catalogLoader = new ChapterCatalogLoader();
        for (PushRecord record : pending) {
            if (record != null && handler != null) {
                NdActionRequest request = NdActionRequest.parse(record.url);
                if (request != null) {
                    Book book = BookUrlParser.parseBookUrl(request.getUrl());
                    if (book != null) {
                        int lastReadChapter = receiver.getLastReadChapter(book);
                        // Example: chapterCount 50 and lastReadIndex 5 give chapter 44.
                        int chapterToPush = record.chapterCount - record.lastReadIndex - 1;
                        // If the reader has not reached that chapter, nothing is pushed and the
                        // purchase check is skipped.
                        if (lastReadChapter < chapterToPush) {
                            record.pushedIndex = -1;
                        } else if (receiver.pushChapter(book, chapterToPush)) {
                            record.pushedIndex = chapterToPush;
                        } else {
                            record.pushedIndex = -1;
                            record.pushFailed = true;
                        }

                        book.getLocalPath();
                        // Chapter 44 lies on page 3, since 44 / 20 + 1 is 3.
                        int catalogPage = (chapterToPush / 20) + 1;
                        String catalogUrl = NetParameters.getChapterListUrl(record.bookId, catalogPage, 20, 0);
                        catalogLoader.ensureCatalogFile(catalogUrl, record.bookId, record.bookName, true);
                        // With 50 chapters the last page is 3, so nothing more is fetched for
                        // chapter 44. For chapter 30, on page 2, page 3 would also be ensured.
                        int lastCatalogPage = ((record.chapterCount - 1) / 20) + 1;
                        if (lastCatalogPage > catalogPage) {
                            String nextCatalogUrl = NetParameters.getChapterListUrl(record.bookId, catalogPage + 1, 20, 0);
                            catalogLoader.ensureCatalogFile(nextCatalogUrl, record.bookId, record.bookName, true);
                        }
                    }

                    // This runs, and the message is sent, even when the book url cannot be parsed.
                    // Only records whose url fails NdActionRequest.parse are skipped.
                    ChapterPushScheduler.updateLastPushedChapter(record.bookId, record.chapterCount - 1);
                    Message msg = Message.obtain(handler, 5429, record);
                    msg.sendToTarget();
                }
            }
        }
    }
}
