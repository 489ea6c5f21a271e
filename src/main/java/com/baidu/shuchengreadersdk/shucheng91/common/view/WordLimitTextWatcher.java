/*
 * Limits an EditText to a maximum number of characters, showing a toast and undoing the newest
 * insertion when the limit is passed. beforeTextChanged and onTextChanged save the text around
 * each edit, and afterTextChanged compares the two lengths to find how much was added.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;

public class WordLimitTextWatcher implements TextWatcher {

    private String textBefore;
    private String textAfter;
    private EditText editText;
    private int maxWords;

    public WordLimitTextWatcher(EditText editText, int maxWords) {
        this.editText = editText;
        this.maxWords = maxWords;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        textBefore = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        textAfter = charSequence.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editText != null)
            if (countChars(textAfter) > maxWords) {
                ToastUtil.showShortFormatted(R.string.sc_note_word_exceed, maxWords);
                // Deletes the characters just added, ending at the cursor. For example, with 4
                // characters before, pasting 3 at the end gives 7 with the cursor at 7, so the
                // range 4 to 7 is removed.
                int deleteStart = editText.getSelectionStart() - charDelta(textAfter, textBefore);
                int deleteEnd = editText.getSelectionEnd();
                editable.delete(deleteStart, deleteEnd);
                // setText fires this watcher again, but by then the text is within the limit.
                editText.setText(editable);
                ViewUtils.moveCursorToEnd(editText);
            }
    }

    /**
     * 求字符数量，空时为0
     */
    private int countChars(String str) {
        // Counts UTF-16 chars, so a character outside the BMP counts as 2.
        return TextUtils.isEmpty(str) ? 0 : str.length();
    }

    /**
     * 前后两段文本的字符数量之差
     */
    private int charDelta(String after, String before) {
        return countChars(after) - countChars(before);
    }

}
