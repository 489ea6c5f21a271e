/*
 * Runs one book-packing request off the calling thread. The constructor captures the arguments.
 * run waits about a second while holding BookPacker.LOCK and then calls BookPacker.packBook, so
 * packing threads started close together run one after another.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pack;

import com.nd.android.pandareaderlib.util.Logger2;

final class BookPackThread extends Thread {
    final boolean force;
    final String fileName;
    final String bookId;
    final int resType;
    final String readUrl;
    final boolean offline;

    BookPackThread(boolean force, String fileName, String bookId, int resType, String readUrl,boolean offline) {
        this.force = force;
        this.fileName = fileName;
        this.bookId = bookId;
        this.resType = resType;
        this.readUrl = readUrl;
        this.offline = offline;
    }

    @Override
    public void run() {
        synchronized (BookPacker.LOCK) {
            try {
                sleep(1000);
            } catch (InterruptedException e) {
                Logger2.debug(e);
            }

            BookPacker.packBook(force, fileName, bookId, resType, readUrl,offline);
        }
    }
}
