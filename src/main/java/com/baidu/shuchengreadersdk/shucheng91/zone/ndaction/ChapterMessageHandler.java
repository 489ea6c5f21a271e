/*
 * Turns a ChapterLauncher's resolved chapter file into a reader launch. For message 0 or 2 it
 * reads localPath, book, request and favorite from the launcher, builds a TextViewerActivity
 * intent, stores it in the launcher's intent field and forwards it to the launcher's uiHandler as
 * message 2 or 3. Message 4 wraps the chapter in a ChapterPaymentCallback, which reports back by
 * writing the launcher's fields. All state lives on the shared ChapterLauncher, so localPath,
 * book, request and uiHandler must be set before a launch message arrives.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHandler;
import com.baidu.shuchengreadersdk.shucheng91.zone.ResTypeParser;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity;
import com.nd.android.pandareaderlib.util.Logger2;

/**
 * Runs chapter-launch messages on the given looper. Messages 0 and 2 build the reader intent, 3
 * (the payment ended unpaid) hides the waiting indicator or closes the reader waiting, and 4
 * starts payment.
 */
class ChapterMessageHandler extends Handler {
    /**
     * Shared launcher whose fields are both the input to each message and the target of the built
     * intent.
     */
    final ChapterLauncher action;

    /**
     * The looper decides which thread handleMessage runs on, so UI calls such as hideWaiting
     * happen there.
     */
    ChapterMessageHandler(ChapterLauncher chapterLauncher, Looper looper) {
        super(looper);
        this.action = chapterLauncher;
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity;
        Message obtainMessage;
        switch (msg.what) {
            case 0:
            case 2:
                if (msg.what == 0) {
                    activity = action.getActivity();
                    // Only message 0 hides the waiting indicator, and only for a BaseActivity host
                    // while suppressUi is false; message 2 builds the same intent without touching
                    // the UI.
                    if (!(activity == null || !(activity instanceof BaseActivity) || ChapterLauncher.suppressUi)) {
                        ((BaseActivity) activity).hideWaiting();
                    }
                }
                String localPath = action.localPath;
                Logger2.debug("..............path = " + localPath);
                // A null localPath ends the message silently, with no intent and nothing sent to
                // uiHandler.
                if (localPath != null) {
                    String bookId = action.book.getBookId();
                    String siteId = action.book.getSiteId();
                    String chapterUrl = action.book.getUrl();
                    // Only paths ending in .txt are launched; any other extension falls through
                    // and nothing is sent.
                    if (localPath.endsWith(".txt")) {
                        action.intent = new Intent(action.getActivity(), TextViewerActivity.class);
                        action.intent.putExtra("absolutePath", localPath);
                        action.intent.putExtra("ro", true);
                        action.intent.putExtra("from", "chapteractivity");
                        action.intent.putExtra("chapterIndex", action.chapterIndex);
                        action.intent.putExtra("siteID", siteId);
                        action.intent.putExtra("bookID", bookId);
                        action.intent.putExtra("siteFlag", 1);
                        // ChapterPaymentCallback sets loading on result code 5 for an unpaid
                        // chapter, and its finishSuccess puts the payment signature in the obj of
                        // the message 0 it sends; returnMsg carries that obj's text.
                        if (action.loading && msg.obj != null) {
                            action.intent.putExtra("returnMsg", msg.obj.toString());
                        }
                        action.intent.putExtra("chapterURL", chapterUrl);
                        // Without a favorite the reader gets the request URL and starts at offset
                        // 0; with one it gets the saved URL, location and offsets.
                        if (action.favorite == null) {
                            action.intent.putExtra("key_primeval_url", action.request.toString());
                            action.intent.putExtra("actualOffset", 0);
                        } else {
                            // The saved record type depends on where the request came from
                            if (action.request.getPosition() == 1) {
                                BookRecord bookRecord = (BookRecord) action.favorite;
                                action.intent.putExtra("key_primeval_url", bookRecord.getPrimevalUrl());
                                action.intent.putExtra("location", bookRecord.getLocation());
                                action.intent.putExtra("sectOffset", bookRecord.getSectOffset());
                                action.intent.putExtra("actualOffset", bookRecord.getActualOffset());
                            } else if (action.request.getPosition() == 2) {
                                ChapterItem chapterItem = (ChapterItem) action.favorite;
                                action.intent.putExtra("key_primeval_url", chapterItem.getPrimevalUrl());
                                action.intent.putExtra("location", chapterItem.getLocation());
                                action.intent.putExtra("sectOffset", chapterItem.getSectOffset());
                                action.intent.putExtra("actualOffset", chapterItem.getActualPosition());
                            } else {
                                FavoriteItem favoriteItem = (FavoriteItem) action.favorite;
                                action.intent.putExtra("key_primeval_url", favoriteItem.getPrimevalUrl());
                                action.intent.putExtra("location", favoriteItem.getLocation());
                                action.intent.putExtra("sectOffset", favoriteItem.getSectOffset());
                                action.intent.putExtra("actualOffset", favoriteItem.getActualOffset());
                            }
                        }
                        // When autoScroll is set the extra is written as false, not true.
                        if (action.autoScroll) {
                            action.intent.putExtra("key_auto_scroll", false);
                        }
                        // Example: position 1 from an ROChapterActivity host gives what 3,
                        // position 1 from any other host gives 2, position 2 always gives 3, and
                        // every other position gives 2.
                        if (action.request.getPosition() == 1) {
                            if (action.getActivity() instanceof ROChapterActivity) {
                                obtainMessage = action.uiHandler.obtainMessage(3, action.intent);
                            } else {
                                obtainMessage = action.uiHandler.obtainMessage(2, action.intent);
                            }
                        } else if (action.request.getPosition() == 2) {
                            obtainMessage = action.uiHandler.obtainMessage(3, action.intent);
                        } else {
                            obtainMessage = action.uiHandler.obtainMessage(2, action.intent);
                        }
                        action.uiHandler.sendMessage(obtainMessage);
                    }
                }
                return;
            case 3:
                activity = action.getActivity();
                // The indicator is hidden and the message ends only for a BaseActivity host with
                // suppressUi false; only in the other cases is a TextViewerActivity host finished.
                if (activity != null && (activity instanceof BaseActivity) && !ChapterLauncher.suppressUi) {
                    ((BaseActivity) activity).hideWaiting();
                    return;
                }
                // the payment ended unpaid: the reader that waits for this chapter has none to show
                if (activity instanceof TextViewerActivity) {
                    activity.finish();
                }
                return;
            case 4:
                // Build the payment for the chapter and start it
                PaymentHandler chapterPaymentCallback = new ChapterPaymentCallback(this, (BaseActivity) action.getActivity(), action.chapterList.buildPaymentEntity(action.chapter, action.chapterPath, ResTypeParser.parseResType(action.request.toString()), action.paid));
                chapterPaymentCallback.setSource(action.chapterDir);
                chapterPaymentCallback.startPayment();
                return;
            default:
                return;
        }
    }
}
