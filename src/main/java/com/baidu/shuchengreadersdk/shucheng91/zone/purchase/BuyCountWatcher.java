/*
 * Keeps the count typed into the chapter-count field within 1 and the number of remaining
 * chapters, by rewriting the field whenever it leaves that range.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class BuyCountWatcher implements TextWatcher {
    final EditText editText;
    final BuyClickListener buyClickListener;
    /**
     * Maximum number of chapters that may be bought. A value of -1 switches off clamping in both
     * callbacks.
     */
    final long surplusChpCount;

    BuyCountWatcher(BuyClickListener buyClickListener, long surplusChpCount, EditText editText) {
        this.buyClickListener = buyClickListener;
        this.surplusChpCount = surplusChpCount;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
        if (i <= 1) return;
        if (surplusChpCount == -1L) return;
        int number = Integer.parseInt(charSequence.toString());
        if (number > surplusChpCount) {
            this.editText.setText((CharSequence) String.valueOf(this.surplusChpCount));
        } else if (number < 1L) {
            String.valueOf(1L);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null) return;
        if (editable.equals((Object) "")) return;
        if (this.surplusChpCount == -1L) return;
        int number = 0;
        // Text that cannot be parsed leaves number at 0, so the field is reset to 1 below.
        try {
            number = Integer.parseInt(editable.toString());
        } catch (NumberFormatException ex) {
        }
        // Example with 12 chapters left: typing 30 resets the field to 12, and typing 0 resets it
        // to 1. setText re-enters this watcher with a value already in range, so no further
        // rewrite happens.
        if (number > this.surplusChpCount) {
            this.editText.setText((CharSequence) String.valueOf(this.surplusChpCount));
        } else if (number < 1L) {
            this.editText.setText((CharSequence) String.valueOf(1L));
        }
    }
}
