/*
 * Text watcher on the jump field that rewrites out-of-range input after each edit. Its other two
 * callbacks do nothing.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the page typed into the jump dialog within 1 and the page count.
 */
class JumpTextWatcher implements TextWatcher {
    final PdfViewActivity activity;

    JumpTextWatcher(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field is left empty, because parsing it would fail and fill in the page count.
        if (s.length() == 0) {
            return;
        }
        int page;
        try {
            page = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // Text that does not parse, such as a number too large for an int, becomes the page
            // count.
            page = activity.getPageCount();
        }
        int clamped = Math.max(1, Math.min(page, activity.getPageCount()));
        // Replacing the text runs this watcher again, but the new text then parses to itself and
        // stops. With 120 pages, typing 300 becomes 120 and 0 becomes 1.
        if (clamped != page) {
            s.replace(0, s.length(), Integer.toString(clamped));
        }
    }
}
