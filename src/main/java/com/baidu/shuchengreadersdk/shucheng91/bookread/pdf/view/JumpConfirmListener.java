/*
 * Turns the 1-based number typed into the jump field into a 0-based page, shows that page while
 * recording the jump in the navigator, then closes the dialog.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.DialogInterface;

/**
 * Goes to the page typed into the jump dialog.
 */
class JumpConfirmListener implements DialogInterface.OnClickListener {
    final PdfViewActivity activity;

    JumpConfirmListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Typing 5 gives index 4. The reader view clamps an index past either end to the first
            // or last page.
            int page = Integer.parseInt(activity.jumpInput.getText().toString().trim()) - 1;
            // Calling begin before the move and commit after it adds the starting page to the back
            // history only when the page really changed.
            activity.navigator.begin(activity.getCurrentIndex());
            activity.sectOffset = page;
            activity.readerView.setDisplayedViewIndex(page);
            activity.navigator.commit(activity.getCurrentIndex());
            activity.updateNavButtons();
        } catch (NumberFormatException e) {
            // nothing typed: stay on the page
        }
        dialog.dismiss();
    }
}
