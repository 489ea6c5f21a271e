/*
 * Handles the send button of the share-note popup. It closes the popup and clears the reader
 * view's popup-showing and show-note flags, which TextViewerHandler sets when it opens that popup.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

class NoteSharePopupDismissListener implements View.OnClickListener {
    final TextViewerHandler handler;

    NoteSharePopupDismissListener(TextViewerHandler handler){
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.shareNotePopup.dismiss();
        handler.activity.readerView.setPopWndShowing(false);
        handler.activity.readerView.setShowNote(false);
    }
}
