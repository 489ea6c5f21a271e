/*
 * Binder side of the chapter-split service. Its calls act on one SmartSplitChapter and on the
 * static splitter and cancelled fields, which the split thread also reads. registerCallback stores
 * the client and points a running splitter's handler at the chapter. startIdentify stops any
 * running splitter, resets the stored split state to 0 and starts a new thread. exitSplitChapter
 * sets the chapter's splitting flag, which the thread treats as an exit, and stops the service.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.IBinder;
import android.os.RemoteException;

import com.nd.android.pandareaderlib.util.Logger2;

class SplitChapterBinder extends SplitServiceStub {

    final SmartSplitChapter chapter;

    SplitChapterBinder(SmartSplitChapter chapter) {
        this.chapter = chapter;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void registerCallback(SplitChapterClient client) throws RemoteException {
        chapter.callback = client;
        if (SmartSplitChapter.splitter != null) {
            SmartSplitChapter.splitter.setHandler(chapter.replyHandler);
            // Pushes the current progress at once, so a newly registered client sees where a
            // running split stands.
            chapter.setProgress(chapter.progress);
        }
    }

    @Override
    public void cancelSplit() throws RemoteException {
        SmartSplitChapter.cancelled = true;
        if (SmartSplitChapter.splitter != null) {
            SmartSplitChapter.splitter.setCancelled(SmartSplitChapter.cancelled);
            // Detaching the handler and dropping the splitter stop further progress messages from
            // the cancelled splitter.
            SmartSplitChapter.splitter.setHandler(null);
            SmartSplitChapter.splitter = null;
        }
    }

    @Override
    public void startIdentify() throws RemoteException {

        if (SmartSplitChapter.splitter != null) {
            SmartSplitChapter.cancelled = true;
            SmartSplitChapter.splitter.setCancelled(true);
            SmartSplitChapter.splitter.setHandler(null);
            SmartSplitChapter.splitter = null;
        }
        // Progress and the stored state go back to 0 before the new thread starts, so the client
        // does not see values from the previous run.
        chapter.progress = 0;
        try {
            chapter.splitStore.open(chapter);
            chapter.splitStore.updateSplitState(chapter.bookPath, chapter.chapterName, 0, 0);
        } catch (Exception e) {
            Logger2.debug(e);
        } finally {
            chapter.splitStore.close();
        }
        chapter.startSplitThread();
        Logger2.debug("$$ .... SmartSplitChapter startIdentify ....");
    }

    @Override
    public void exitSplitChapter() throws RemoteException {
        chapter.splitting = true;
        if (SmartSplitChapter.splitter != null) {
            SmartSplitChapter.splitter.setExited(chapter.splitting);
            SmartSplitChapter.splitter = null;
        }
        chapter.stopSelf();
        Logger2.debug("$$ .... SmartSplitChapter exitSplitChapter ....");
    }

}
