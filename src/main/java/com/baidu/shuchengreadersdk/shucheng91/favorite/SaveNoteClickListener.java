/*
 * Saves edited note text for one ChapterItem. After the dialog closes, it copies fields of the
 * item into a ReadPosition and stores the EditText contents as that position's chapter name. It
 * then writes the position through ReadHistoryDao's updateNoteContent and reloads the owning
 * fragment.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;
import android.widget.EditText;

import com.nd.android.pandareaderlib.util.Logger2;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;

class SaveNoteClickListener implements DialogInterface.OnClickListener {

    final EditText textInput;

    final ChapterItem item;

    final FavoriteListFragment owner;

    SaveNoteClickListener(FavoriteListFragment a, ChapterItem b, EditText c) {
        owner = a;
        item = b;
        textInput = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ReadPosition rp = new ReadPosition();
        rp.setBookId(item.getChapterCount());
        rp.setOffset(item.getLastReadTime());
        rp.setTimestamp(item.getFileSize());
        rp.setPercent(item.getPageCount());
        rp.setChapterName(textInput.getText().toString());
        ReadHistoryDao hisDao = null;
        // Any exception while opening or updating is logged and swallowed; the finally block
        // closes the database whenever a DAO was created, and the fragment reloads in either case.
        try {
            hisDao = new ReadHistoryDao();
            hisDao.openDatabase();
            hisDao.updateNoteContent(rp);
        } catch (Exception e) {
            Logger2.e(e);
        } finally {
            if (hisDao != null) {
                hisDao.closeDatabase();
            }
        }
        owner.onReload();
    }

}
