/*
 * Turns a chapter-push alarm broadcast into book notifications. onReceive starts a BookUpdateCache
 * update whose callback, ChapterPushWorker, uses pushChapter and getLastReadChapter to decide
 * which chapter to push for each pending record. The worker then posts each record to a
 * ChapterPushHandler, which calls showPushNotification on the handler's thread. Chapters are
 * addressed through 20-entry catalog pages fetched over the network.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.bookread.book.Book;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.PushRecord;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.baidu.shuchengreadersdk.shucheng91.zone.BookUpdateCache;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterCatalogLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;
import com.nd.android.pandareaderlib.util.Logger;

public class ChapterPushBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        // The handler is built on the thread running onReceive, so its no-argument Handler
        // constructor binds it to that thread's looper and notifications are shown there.
        final ChapterPushHandler handler = new ChapterPushHandler(this, context);
        new BookUpdateCache().loadUpdates(null, new ChapterPushWorker(this, handler));
    }

    /**
     * Returns true only when the catalog page holding chapterIndex is fetched, has an entry at
     * that offset and PaymentHelper reports that entry as purchased. A null book, a short or null
     * page, a null entry or an exception all give false.
     */
    public boolean pushChapter(Book book, int chapterIndex) {
        boolean result = false;
        if (book != null) {
            ChapterCatalogLoader catalogLoader = new ChapterCatalogLoader();
            String bookId = book.getBookId();
            String bookName = book.getName();
            String siteId = book.getSiteId();
            String localPath = book.getLocalPath();
            Book book1 = new Book();
            book1.setBookId(bookId);
            book1.setName(bookName);
            book1.setSiteId(siteId);
            book1.setLocalPath(localPath);
            book1.setLastChapterIndex(0);
            // Catalog pages are 1-based and hold 20 chapters, so chapterIndex 45 gives page 3 and
            // offset 5 within it.
            int catalogIndex = (chapterIndex / 20) + 1;
            int chapterIndex2 = chapterIndex % 20;
            String catalogUrl = NetParameters.getChapterListUrl(bookId, catalogIndex, 20, 0);
            try {
                ChapterInfo[] catalogInfos = catalogLoader.fetchChapters(catalogUrl, bookId, bookName, false);
                if ((catalogInfos != null) && (catalogInfos.length > chapterIndex2)) {
                    ChapterInfo catalogInfo = catalogInfos[chapterIndex2];
                    if (catalogInfo != null) {
                        result = PaymentHelper.isChapterPurchased(bookId, 5, catalogInfo);
                    }
                }
            } catch (Exception e) {
                Logger.e(e);
            }
        }
        return result;
    }

    /**
     * Reads column 9 of the first read-history row of type 0 for the book's id and site id.
     * Returns 0 for a null book, when no row is found or on an exception.
     */
    public int getLastReadChapter(Book book) {
        int result = 0;
        if (book != null) {
            Cursor cursor = null;
            ReadHistoryDao historyDao = null;
            try {
                historyDao = new ReadHistoryDao();
                historyDao.openDatabase();
                cursor = historyDao.queryHistoryByType(book.getBookId(), book.getSiteId(), 0);
                if ((cursor != null) && (cursor.getCount() > 0)) {
                    cursor.moveToFirst();
                    result = cursor.getInt(9);
                }
            } catch (Exception e) {
                Logger.e(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

                if (historyDao != null) {
                    historyDao.closeDatabase();
                }
            }
        }
        return result;
    }

    /**
     * The context only has to be non-null; the manager, strings and builder all use
     * ApplicationInit.appContext. Nothing is shown for a null record or an empty book name.
     */
    void showPushNotification(Context context, PushRecord record) {
        if (context != null && record != null && !TextUtils.isEmpty(record.bookName)) {
            NotificationManager notificationManager = (NotificationManager) ApplicationInit.appContext.getSystemService("notification");
            int i = 0;
            try {
                // A non-numeric or null bookId leaves i at 0, so all such books share one
                // notification id.
                i = Integer.valueOf(record.bookId);
            } catch (Exception e) {
                Logger.e("bookId to int error! bookid = " + record.bookId);
            }

            // Each numeric book gets its own id; bookId "1000" gives 6369. Cancelling first
            // removes that book's earlier notification.
            int j = i + 5369;
            notificationManager.cancel(j);
            String tickerText = ApplicationInit.appContext.getString(R.string.sc_lanel_notify_content, new Object[]{record.bookName, record.chapterName});
            String contentText = ApplicationInit.appContext.getString(R.string.sc_lanel_notify_content_2, new Object[]{record.chapterName});
            Notification notification = new Notification.Builder(ApplicationInit.appContext)
                    .setSmallIcon(R.drawable.sc_icon)
                    .setTicker(tickerText)
                    .setContentTitle(record.bookName)
                    .setContentText(contentText)
                    .build();
            // This assignment replaces the flags the builder set instead of adding to them.
            notification.flags = 20;
            notificationManager.notify(j, notification);
        }
    }
}
