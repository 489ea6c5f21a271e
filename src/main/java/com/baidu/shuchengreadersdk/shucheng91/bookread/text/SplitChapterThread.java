/*
 * Performs one chapter split on a background thread. It extracts the book to outputPath when the
 * book is a zip and that file is missing, runs a ChapterSplitter over the file, and rewrites the
 * book's chapter rows in one transaction. Progress moves from 78 to 96 while rows are written,
 * then to 98 and 100. The static cancelled flag and the chapter's splitting flag stop work between
 * rows. At the end it calls triggerWork after a cancel, or notifyRequest after a normal finish.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.browser.archive.ZipArchive;
import com.nd.android.pandareaderlib.io.BookRandomFile;
import com.nd.android.pandareaderlib.parser.chapter.ChapterSplitter;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 拆分线程
 */
class SplitChapterThread extends Thread {
    final SmartSplitChapter chapter;

    SplitChapterThread(SmartSplitChapter chapter) {
        this.chapter = chapter;
    }

    @Override
    public void run() {
        try {
            // Cleared at the start so that a cancel left over from an earlier run does not stop
            // this one.
            SmartSplitChapter.cancelled = false;
            if (!TextUtils.isEmpty(chapter.bookPath)) {
                if (!StringUtil.isEmpty(chapter.outputPath)) {
                    if (!new File(chapter.outputPath).exists()) {
                        if (chapter.bookPath.toLowerCase(Locale.getDefault()).endsWith(".zip")) {
                            ZipArchive zipFile = new ZipArchive(chapter.bookPath);
                            try {
                                zipFile.extractEntry(chapter.outputPath, false);
                            } catch (Exception e) {
                                Logger2.e(e);
                            }
                        }
                    }
                }
            }
            // With no output path there is no file to parse, so the thread ends without reporting
            // a finish.
            if (StringUtil.isEmpty(chapter.outputPath)) {
                return;
            }
            chapter.parser = new BookRandomFile(chapter.outputPath, "r");
            // Taken before the rows are rewritten, and passed to onSplitFinished.
            final int chapterSum = chapter.queryChapterCount();
            SmartSplitChapter.splitter = new ChapterSplitter(chapter.parser, chapter.code);
            int count = 0;
            SmartSplitChapter.splitter.setHandler(chapter.replyHandler);
            final ArrayList<ChapterSplitter.Entry> chapterList = SmartSplitChapter.splitter.split();
            boolean interrupt;
            interrupt = SmartSplitChapter.cancelled || chapter.splitting || chapterList == null;
            if (!interrupt && chapterList != null && chapterList.size() > 0) {
                try {
                    chapter.splitStore.open(chapter);
                    chapter.splitStore.beginTransaction();
                    chapter.splitStore.deleteChapters(chapter.bookPath);
                    int chapterCount = chapterList.size();
                    // Each row stores its offset as a percentage of the file length, so an entry
                    // at 250000 in a 1000000-byte file stores 25. Progress is 78 + i/count*18, so
                    // with 10 chapters row 5 reports 87.
                    for (int i = 0; i < chapterCount && !interrupt; i++) {
                        count = (int) (chapterList.get(i).offset / (double) chapter.parser
                                .length() * 100);
                        chapter.splitStore.insertChapter(chapter.bookPath, chapterList.get(i).title,
                                chapterList.get(i).offset, 0, chapter.chapterName, count);
                        interrupt = SmartSplitChapter.cancelled || chapter.splitting;
                        chapter.setProgress((int) (78 + ((float) i / (float) chapterCount) * 18));
                    }
                    chapter.setProgress(96);
                    // The transaction is marked successful only if no cancel or exit arrived
                    // during the loop.
                    if (!interrupt) {
                        chapter.splitStore.setTransactionSuccessful();
                    }
                } catch (Exception e) {
                    Logger2.e(e);
                    interrupt = true;
                } finally {
                    chapter.splitStore.endTransaction();
                    chapter.splitStore.close();
                }
            }
            SmartSplitChapter.splitter = null;
            if (!SmartSplitChapter.cancelled && !chapter.splitting) {
                chapter.setProgress(98);
            }
            chapter.onSplitFinished(interrupt, chapterSum);
        } catch (Exception e) {
            Logger2.e(e);
            return;
        }

        // After an exit with no cancel, neither branch runs.
        if (SmartSplitChapter.cancelled) {
            chapter.triggerWork();
        } else if (!chapter.splitting) {
            chapter.setProgress(100);
            chapter.notifyRequest();
        }
    }
}
