/*
 * Runs one blocking chapter load on a worker thread and turns its result into messages for the
 * activity's two handlers. Before the load it posts what 4 to messageHandler, but only while a
 * chapter switch is in progress. After the load it removes any pending what 4 and posts what 5.
 * The outcome then goes to chapterHandler as one message, chosen by the state code the load
 * returns. The showLoading, chapterIndex and skipCheck values given at construction travel in the
 * TextState objects, and PurchaseRetryListener reads them back to load the same chapter again.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextDraw;
import com.baidu.shuchengreadersdk.shucheng91.chapterbuy.ChapterBuyState;

/**
 * Loads a chapter off the UI thread and reports the outcome to chapterHandler by message code.
 * The buy prompt (state 1) and the login (13) step currentChapterIndex back by one, below the
 * chapter asked for, which their confirm and login load again; the other outcomes but state 6 set
 * it to the chapter shown, also after a step back or a jump.
 */
class ChapterLoadThread extends Thread
{
    /**
     * Activity whose handlers and fields this thread uses off the UI thread; currentChapterIndex
     * is written here directly.
     */
    final TextViewerActivity activity;
    final boolean clearCache;
    /**
     * Only passed as the last argument of loadZoneChapter; no message carries it.
     */
    final boolean keepPosition;
    final boolean showLoading;
    /**
     * The load call does not take this value; it is only forwarded in TextState messages and
     * reused by PurchaseRetryListener.
     */
    final int chapterIndex;
    final boolean skipCheck;

    ChapterLoadThread(TextViewerActivity textviewerActivity, boolean clearcache, boolean updatePosition,
            boolean showloading, int position, boolean skipcheck)
    {
        activity = textviewerActivity;
        clearCache = clearcache;
        keepPosition = updatePosition;
        showLoading = showloading;
        chapterIndex = position;
        skipCheck = skipcheck;
    }

    @Override
    public void run()
    {
        ChapterBuyState chapter;
        try
        {
            // The what 4 message with obj 1 is posted at once, and only for a reader view that is
            // mid-switch; an idle view gets nothing before the load.
            if(activity.readerView != null && activity.readerView.getChapterSwiterState() != TextDraw.SWITCH_IDLE)
                activity.messageHandler.sendMessageDelayed(Message.obtain(activity.messageHandler, 4, Integer.valueOf(1)), 0L);
            // Blocks this thread until the chapter state comes back; a null result or any
            // Throwable leads to the what 3 path below.
            chapter = activity.loadZoneChapter(0, true, clearCache, false, activity.getChapterLoadOption(), keepPosition);
            if(activity.messageHandler != null)
            {
                // A what 4 not yet handled is dropped here, so a fast load may never show it; what
                // 5 then follows after 100 ms.
                activity.messageHandler.removeMessages(4);
                activity.messageHandler.sendMessageDelayed(Message.obtain(activity.messageHandler, 5, Integer.valueOf(1)), 100L);
            }
            // Checked before the result is looked at. An index past the last chapter steps back
            // one, refreshes the view and sends what 5, whatever the load returned. For example,
            // index 10 in a book of 10 chapters (last index 9) becomes 9.
            if(activity.novelZoneSession != null && activity.currentChapterIndex > activity.novelZoneSession.getChapterTotal() - 1)
            {
                TextViewerActivity textviewerActivity = activity;
                textviewerActivity.currentChapterIndex = textviewerActivity.currentChapterIndex - 1;
                activity.readerView.refresh();
                activity.chapterHandler.sendEmptyMessage(5);
                return;
            }
            if (chapter != null) {
                // The retry count field carries the load's state code, and each case below maps it
                // to one chapterHandler message.
                switch (chapter.getRetryCount())
                {
                    case 1: // '\001'
                        // The dialog is built later on the UI thread, while this thread goes on to
                        // lower the index and end.
                        activity.runOnUiThread(new ChapterPurchaseTask(this, chapter));
                        TextViewerActivity textviewerActivity1 = activity;
                        textviewerActivity1.currentChapterIndex = textviewerActivity1.currentChapterIndex - 1;
                        return;

                    case 6: // '\006'
                        // State 6 keeps the chapter url and leaves currentChapterIndex as is. A
                        // positive progress sends the whole chapter state as what 8; otherwise
                        // only its buy url goes, as what 1.
                        activity.primevalUrl = chapter.getChapterUrl();
                        if(chapter.getProgress() > 0)
                        {
                            TextState textstate = new TextState();
                            textstate.markSucceeded();
                            textstate.setPayload(chapter);
                            textstate.setFlag(showLoading);
                            textstate.setPosition(chapterIndex);
                            textstate.setReady(skipCheck);
                            activity.chapterHandler.sendMessage(activity.chapterHandler.obtainMessage(8, textstate));
                        } else
                        {
                            TextState textstate1 = new TextState();
                            textstate1.markSucceeded();
                            textstate1.setLabel(chapter.getBuyUrl());
                            textstate1.setFlag(showLoading);
                            textstate1.setPosition(chapterIndex);
                            textstate1.setReady(skipCheck);
                            activity.chapterHandler.sendMessage(activity.chapterHandler.obtainMessage(1, textstate1));
                        }
                        return;

                    case 13: // '\r'
                        TextViewerActivity textviewerActivity2 = activity;
                        textviewerActivity2.currentChapterIndex = textviewerActivity2.currentChapterIndex - 1;
                        // Carries the same three construction values as state 6, plus the text
                        // "1", and is sent as what 4.
                        TextState textstate2 = new TextState();
                        textstate2.markSucceeded();
                        textstate2.setFlag(showLoading);
                        textstate2.setPosition(chapterIndex);
                        textstate2.setReady(skipCheck);
                        textstate2.setText("1");
                        activity.chapterHandler.sendMessage(activity.chapterHandler.obtainMessage(4, textstate2));
                        return;

                    case 14: // '\016'
                        TextViewerActivity textviewerActivity3 = activity;
                        textviewerActivity3.currentChapterIndex = textviewerActivity3.bookmarkChapterIndex;
                        activity.chapterHandler.sendEmptyMessage(6);
                        return;

                    // These states pass the chapter state itself as the object of what 2, unlike
                    // state 14 and the default, which send empty messages.
                    case 2: // '\002'
                    case 3: // '\003'
                    case 4: // '\004'
                    case 15: // '\017'
                        TextViewerActivity textviewerActivity4 = activity;
                        textviewerActivity4.currentChapterIndex = textviewerActivity4.bookmarkChapterIndex;
                        activity.chapterHandler.sendMessage(activity.chapterHandler.obtainMessage(2, chapter));
                        return;

                    default:
                        TextViewerActivity textviewerActivity5 = activity;
                        textviewerActivity5.currentChapterIndex = textviewerActivity5.bookmarkChapterIndex;
                        activity.chapterHandler.sendEmptyMessage(3);
                        return;
                }
            } else
            {
                TextViewerActivity textviewerActivity6 = activity;
                textviewerActivity6.currentChapterIndex = textviewerActivity6.bookmarkChapterIndex;
                activity.chapterHandler.sendEmptyMessage(3);

            }
        }
        catch(Throwable throwable)
        {
            // Any Throwable is printed, the loading message is ended, and it is then handled the
            // same way as an unknown state, with what 3.
            throwable.printStackTrace();
            if(activity.messageHandler != null)
            {
                activity.messageHandler.removeMessages(4);
                // Unlike the normal path, what 5 is sent at once rather than after 100 ms.
                activity.messageHandler.sendMessage(Message.obtain(activity.messageHandler, 5, Integer.valueOf(1)));
            }
            activity.currentChapterIndex = activity.bookmarkChapterIndex;
            activity.chapterHandler.sendEmptyMessage(3);
        }
    }
}
