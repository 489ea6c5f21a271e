/*
 * Background thread that opens the action's downloaded temp file as an NDB book. It resets
 * NdbFile's shared state, opens the file, records it with BookRecorder and, for type 1, builds a
 * TextViewerActivity intent that resumes from read history or starts at the chapter named by the
 * request title. The intent goes to the action's handler as message 2, and message 0 always
 * follows when a handler exists. An unreadable file only shows a toast.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.bookread.loader.BookRecorder;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.parser.ndb.element.ChapterIndex;
import com.nd.android.pandareaderlib.parser.ndb.NdbFile;

class NdbOpenThread extends Thread {
    final ReadMetaNdAction action;
    final NdActionRequest chapter;

    NdbOpenThread(ReadMetaNdAction readMetaNdAction, NdActionRequest ndActionRequest) {
        this.action = readMetaNdAction;
        this.chapter = ndActionRequest;
    }

    @Override
    public void run() {
        String absolutePath = this.action.tempFile.getAbsolutePath();
        String title = this.chapter.getTitle();
        // Reset comes before open so the new file is not mixed with state from an earlier open.
        NdbFile.reset();
        NdbFile ndbFile = NdbFile.open(absolutePath);
        if (ndbFile == null || !ndbFile.isValid()) {
            ToastUtil.showShortRes(R.string.sc_can_not_open_ndb);
        } else {
            BookRecorder.record(this.chapter, this.action.tempFile.getAbsolutePath(), ndbFile.getChapterIndex(), true, true, true);
            ChapterIndex index = ndbFile.getChapterIndex();
            int type = ndbFile.getType();
            ReadHistoryDao readHistoryDao = null;
            try {
                readHistoryDao = new ReadHistoryDao();
                // The database is closed in finally, so it is released even when parsing or lookup
                // throws.
                readHistoryDao.openDatabase();
                FavoriteItem findHistoryByFile = readHistoryDao.findHistoryByFile(absolutePath);
                Intent intent;
                // Only type 1 files build an intent; other types open nothing but still get
                // message 0.
                if (type == 1) {
                    // The title is a chapter number only when it is made of digits: "12" gives 12,
                    // while "" or "abc" gives 0. A digit string too long for an int throws, is
                    // logged by the catch, and no intent is sent.
                    int parseInt = !(TextUtils.isEmpty(title) || !TextUtils.isDigitsOnly(title)) ? Integer.parseInt(title) : 0;
                    // Clamped into 0..chapter count: with 10 chapters a title of 15 becomes 10,
                    // and 3 stays 3.
                    parseInt = parseInt > index.getChapters().size() ? index.getChapters().size() : parseInt < 0 ? 0 : parseInt;
                    long location = index.getOffsets()[parseInt];
                    int sectOffset;
                    int actualOffset;
                    // Resume from the saved reading position when there is one
                    if (findHistoryByFile != null) {
                        location = findHistoryByFile.getLocation();
                        sectOffset = findHistoryByFile.getSectOffset();
                        actualOffset = findHistoryByFile.getActualOffset();
                    } else {
                        actualOffset = 0;
                        sectOffset = 0;
                    }
                    intent = new Intent(this.action.getActivity(), TextViewerActivity.class);
                    intent.putExtra("absolutePath", absolutePath);
                    intent.putExtra("location", location);
                    intent.putExtra("sectOffset", sectOffset);
                    intent.putExtra("actualOffset", actualOffset);
                    // Without a handler the intent is built but never delivered.
                    if (this.action.handler != null) {
                        this.action.handler.sendMessage(this.action.handler.obtainMessage(2, intent));
                    }
                }
            } catch (Exception e) {
                Logger2.error(e);
            } finally {
                if (readHistoryDao != null) {
                    readHistoryDao.closeDatabase();
                }
            }
        }
        // Sent on every path when a handler exists, whether or not the file opened, so the
        // progress indicator is always hidden.
        if (this.action.handler != null) {
            this.action.handler.sendEmptyMessage(0);
        }
    }
}
