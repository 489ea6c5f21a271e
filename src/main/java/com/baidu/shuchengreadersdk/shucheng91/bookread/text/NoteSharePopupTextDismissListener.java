/*
 * Handles taps on the note text inside the share-note popup. It closes the popup and clears the
 * same two reader flags that the send button clears.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

class NoteSharePopupTextDismissListener implements View.OnClickListener {
    final TextViewerHandler handler;

    NoteSharePopupTextDismissListener(TextViewerHandler handler){
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.shareNotePopup.dismiss();
        handler.activity.readerView.setPopWndShowing(false);
        handler.activity.readerView.setShowNote(false);
    }
}
