/*
 * Screen for writing or editing a note on a passage. It reads the passage, the note, the book name
 * and the orientation from the launching intent, then shows the passage in a two-line AutoTextView
 * and the note in an editable field. Confirming puts the note, plus share strings for the enabled
 * targets, into the result. Both confirming and leaving hide the keyboard, then send message 10000
 * to the handler after 150 ms, and call finish() directly only when there is no handler. Clicks,
 * handler messages and text changes go to separate listener objects constructed with this
 * activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.common.StatusBarHelper;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;

public class NoteShareActivity extends BaseActivity {
    /**
     * Set to false in initFragmentManager. While false, the Sina button is hidden and confirmNote
     * adds no Sina share text.
     */
    private boolean shareToSina;

    /**
     * Read from the "is_landspace" extra. When true, onCreate sends message 10001 to the handler
     * after 300 ms.
     */
    private boolean landscape;

    private String noteSign;
    private String noteContent;
    private String bookName;

    // 点击事件接口
    private View.OnClickListener clickListener = new NoteShareClickListener2(this);
    // 异步消息接口
    private Handler handler4 = new NoteShareHandler(this);

    // 输入文本变化监听器
    private TextWatcher textWatcher = new NoteTextWatcher(this);

    @Override
    public ActivityType getActivityType() {
        return ActivityType.note_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_layout_note);
        // The intent extras must be read before initViews, which uses noteSign, noteContent and
        // shareToSina.
        initFragmentManager();
        initViews();

        if (landscape) {
            handler4.sendEmptyMessageDelayed(10001, 300);
        }
    }

    private void initFragmentManager() {
        shareToSina = false;

        landscape = getIntent().getBooleanExtra("is_landspace", false);
        noteSign = getIntent().getStringExtra("note_sign");

        noteContent = getIntent().getStringExtra("note_content");
        bookName = getIntent().getStringExtra("book_name");
    }

    private void initViews() {
        ((TextView) findViewById(R.id.title)).setText(R.string.sc_label_noteshare);
        findViewById(R.id.btn_back).setOnClickListener(clickListener);
        View view = findViewById(R.id.btn_search);
        view.setVisibility(View.INVISIBLE);
        view.setOnClickListener(clickListener);

        View sina = findViewById(R.id.sina);
        // The button is selected only when both the local flag and the Sina share setting are on.
        sina.setSelected(shareToSina && ShareSettings.isShareSinaEnabled());
        sina.setOnClickListener(clickListener);
        sina.setVisibility(shareToSina ? View.VISIBLE : View.INVISIBLE);

        TextView sendtoText = (TextView) findViewById(R.id.sendto);
        sendtoText.setVisibility(View.VISIBLE);
        sendtoText.setText(getResources().getString(R.string.sc_common_btn_confirm));
        sendtoText.setOnClickListener(clickListener);

        AutoTextView signView = (AutoTextView) findViewById(R.id.sign);
        // A limit of 2 is neither 0 nor 1, so AutoTextView uses it on its first draw instead of
        // counting lines from its height.
        signView.setMaxLines(2);
        signView.setText(noteSign);

        EditText contentText = (EditText) findViewById(R.id.content);
        // The watcher is attached before setText, so loading the initial note already fires it.
        contentText.addTextChangedListener(textWatcher);
        contentText.setText(noteContent);
    }

    /**
     * 隐藏输入法，结束当前Activity
     */
    final void hideKeyboardAndExit() {
        // The keyboard is hidden only when the content view is an EditText. The exit below happens
        // either way.
        View temp = findViewById(R.id.content);
        if (null != temp && temp instanceof EditText) {
            EditText contentText = (EditText) temp;
            AppUtils.hideSoftInputForView(contentText);
        }

        if (null != handler4) {
            handler4.sendEmptyMessageDelayed(10000, 150);
        } else {
            finish();
        }
    }

    /**
     * 检查内容并将结果返回
     */
    final void confirmNote() {
        View temp = findViewById(R.id.content);
        if (null != temp && temp instanceof EditText) {
            EditText contentText = (EditText) temp;
            String contentStr = contentText.getText().toString();
            // Empty content shows a toast and keeps the screen open with no result set.
            // Whitespace-only content is not empty and passes this check.
            if (TextUtils.isEmpty(contentStr)) {
                showToast(getString(R.string.sc_note_isEmpty));
            } else {
                // 一切正常
                Intent intent = new Intent();
                // Sina text is the formatted book name followed by the passage, cut to 38
                // characters, and then the note.
                if (ShareSettings.isShareSinaEnabled() && shareToSina) {
                    intent.putExtra("share_sina", getString(R.string.sc_note_bookname_format, bookName)
                            + getString(R.string.sc_note_share_to_sina_format, ellipsize(noteSign, 38), contentStr));
                }
                // Bookshop text is the passage cut to 38 characters, then "\r", then the note. It
                // is added only when the setting is on and a user is logged in.
                if (ShareSettings.isShareBookshopEnabled() && UserSession.isLoggedIn()) {
                    intent.putExtra("share_bookshop", ellipsize(noteSign, 38) + "\r" + contentStr);
                }

                // The note text is always returned, whether or not any share extras were added.
                intent.putExtra("note_createorupdata", contentStr);

                AppUtils.hideSoftInputForView(contentText);
                // The result is set before the delayed exit, so it is already in place when the
                // activity finishes.
                setResult(RESULT_OK, intent);
                if (null != handler4) {
                    handler4.sendEmptyMessageDelayed(10000, 150);
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * 将光标移动至输入文本末尾
     */
    final void moveCursorToEnd() {
        View temp = findViewById(R.id.content);
        if (null != temp && temp instanceof EditText) {
            EditText contentText = (EditText) temp;
            Editable text = contentText.getText();
            // The cursor is placed after the last character only when the Editable is Spannable.
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, contentText.getText().length());
            }
        }
    }

    // 统计字符数目
    int countChars(String text) {
        int number = 0;
        // Null or empty text counts as 0 instead of throwing.
        if (!TextUtils.isEmpty(text)) {
            number = text.length();
        }
        return number;
    }

    // 计算字符差额
    int countDifference(String left, String right) {
        // The result is negative when right is longer than left.
        return countChars(left) - countChars(right);
    }

    // 显示提示信息
    void showToast(String message) {
        // The message is not shown here; it goes to a position listener passed along with the
        // status bar height request.
        StatusBarHelper.requestStatusBarHeight(this, new NoteSharePositionListener(this, message));
    }

    /**
     * 统计并显示剩余可输入的字符数目（上限140）
     */
    final void showRemaining(String content) {
        View temp = findViewById(R.id.tips);
        if (null != temp && temp instanceof TextView) {
            TextView tipsText = (TextView) temp;
            // The count is 140 minus the length of the text that would be shared. For example, a
            // 50-character passage becomes 36 characters, plus "\r" makes 37, and with a
            // 20-character note the count is 140-57=83. Without bookshop sharing it would be
            // 140-20=120. The count goes negative once the limit is passed.
            if (ShareSettings.isShareBookshopEnabled() && UserSession.isLoggedIn()) {
                tipsText.setText(String.valueOf(140 - countChars(ellipsize(noteSign, 38) + "\r" + content)));
            } else {
                tipsText.setText(String.valueOf(140 - countChars(content)));
            }
        }
    }

    // 若过长，缩小到limit之内
    private String ellipsize(String text, int limit) {
        if (!TextUtils.isEmpty(text)) {
            if (countChars(text) > limit) {
                // This keeps limit-3 characters plus a single "…", giving limit-2 characters in
                // total. For example, 50 characters with a limit of 38 become 36. Text of exactly
                // limit characters is kept whole.
                text = text.substring(0, limit - 3) + "…";
            }
        } else {
            // Null or empty input returns an empty string.
            text = "";
        }
        return text;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
