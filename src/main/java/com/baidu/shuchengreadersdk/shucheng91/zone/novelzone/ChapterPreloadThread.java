/*
 * Background task started by ChapterManager.startPreload. At the lowest thread priority it walks
 * forward from the start index over up to ChapterLockUtils.getDefaultType() following chapters.
 * Each chapter is looked up in the manager's loaded page, or, once past that page's last index, in
 * the next catalog page fetched through preloadLoader. A chapter is prepared through
 * ChapterPurchaser only if it is unlicensed, already bought, or reported locked for that step. The
 * cancel flag is checked before each step, the walk stops at the book's known total, and any
 * exception or error ends the thread after printing its stack trace.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.os.Process;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ImageCache;
import com.baidu.shuchengreadersdk.shucheng91.chapterbuy.ChapterPurchaser;
import com.baidu.shuchengreadersdk.shucheng91.zone.ChapterLockUtils;
import com.nd.android.pandareaderlib.util.Logger2;

class ChapterPreloadThread extends ChapterTask {
    final ChapterManager owner2;
    final int startIndex;
    final ChapterPurchaser chapterReader;
    final boolean refresh;
    final ImageCache callback;

    ChapterPreloadThread(final ChapterManager owner, final int index,
            final ChapterPurchaser chapterReader,
            final boolean refresh, ImageCache callback) {
        super(owner);
        this.owner2 = owner;
        this.startIndex = index;
        this.chapterReader = chapterReader;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        try {
            final int baseIndex = startIndex;
            // Local copy of the reference, so a later reload in the manager does not change the
            // array this thread walks.
            final ChapterInfo[] localChapters = owner2.chapters;
            ChapterInfo target = null;
            final int pageNum = localChapters.length;
            // The next-page fetch always uses currentPage + 1 as read at start, so at most one
            // page beyond the loaded one is reached.
            int targetPageIndex = owner2.currentPage + 1;
            final int defaultType = ChapterLockUtils.getDefaultType();
            for (int i = 0; i < defaultType && !getCancelled(); i++) {
                // Steps begin one past the start index: a start of 44 with a count of 3 tries 45,
                // 46 and 47.
                final int currentChapterIndex = baseIndex + i + 1;
                if (currentChapterIndex >= owner2.chapterTotal) {
                    return;
                }

                // chapters past the loaded page come from the next catalog page
                if (currentChapterIndex > localChapters[localChapters.length - 1]
                        .getChapterIndex()) {
                    final String url = NetParameters.getChapterListUrl(owner2.bookId,
                            targetPageIndex,
                            20,
                            0);
                    ChapterInfo[] catalog = null;
                    try {
                        catalog = owner2.preloadLoader.loadChapters(url, owner2.bookId,
                                owner2.userId);
                    } catch (final Exception e) {
                        Logger2.error(e);
                    }

                    if (catalog != null) {
                        for (int j = 0; j <= catalog.length - 1; j++) {
                            catalog[j].setBookId(owner2.bookId);
                            catalog[j].setBookKey(owner2.userId);
                            catalog[j].setPageIndex(targetPageIndex);
                            catalog[j].setChapterIndex(owner2.currentPage * 20 + j);
                        }
                        for (final ChapterInfo chptinfo : catalog) {
                            if (chptinfo.getChapterIndex() == currentChapterIndex) {
                                target = chptinfo;
                                break;
                            }
                        }
                    }

                    // A licensed chapter that is not bought is skipped unless ChapterLockUtils
                    // reports step i as locked.
                    if (target != null) {
                        if (!target.isLicensed() || owner2.isPurchased(target)
                                || ChapterLockUtils.isChapterLocked(i)) {
                            chapterReader.prepareChapter(null, null, owner2.preloadLoader, catalog,
                                    currentChapterIndex,
                                    refresh, callback);
                        }
                    }
                } else {
                    for (final ChapterInfo chptinfo : localChapters) {
                        if (chptinfo.getChapterIndex() == currentChapterIndex) {
                            target = chptinfo;
                            break;
                        }
                    }
                    if (target != null) {
                        if (!target.isLicensed() || owner2.isPurchased(target)
                                || ChapterLockUtils.isChapterLocked(i)) {
                            chapterReader.prepareChapter(null, null, owner2.chapterLoader,
                                    localChapters, currentChapterIndex,
                                    refresh, callback);
                        }
                    }
                }
                // Cleared so that a chapter found in one step is not prepared again in a step that
                // finds none.
                target = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
