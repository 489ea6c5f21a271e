/*
 * Dialog-style screen for adding a bookmark: it fills the summary field from the "defaultSummary"
 * extra, relabels the add and cancel buttons, and wires them to SaveSummaryClickListener and
 * CancelClickListener2. On start it asks AddDiaHandler to focus the add button shortly afterwards.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

public class BookMarkAddDiaActivity extends BaseActivity {

    /**
     * Bound to this activity; receives the delayed focus request posted in onStart.
     */
    private Handler handler6 = new AddDiaHandler(this);
    // when 'add' is clicked
    View.OnClickListener addClickListener = new SaveSummaryClickListener(this);

    // when 'cancel' is clicked
    View.OnClickListener cancelClickListener = new CancelClickListener2(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.sc_bookmark_add_dia);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();

        EditText summaryText = (EditText) this.findViewById(R.id.BM_Summary);
        this.setTitle(R.string.sc_add_book_mark);
        ((Button) this.findViewById(R.id.btnBM_Add)).setText(R.string.sc_common_btn_confirm);
        ((Button) this.findViewById(R.id.btnBM_Cancel)).setText(R.string.sc_cancel);

        // 添加按钮
        this.findViewById(R.id.btnBM_Add).setOnClickListener(addClickListener);
        // 取消按钮
        this.findViewById(R.id.btnBM_Cancel).setOnClickListener(cancelClickListener);

        // Expects the launching intent to carry extras; the summary comes from the
        // "defaultSummary" key.
        summaryText.setText(bundle.getString("defaultSummary"));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // AddDiaHandler handles message 1000 by focusing the add button, 200 ms after each start.
        handler6.sendEmptyMessageDelayed(1000, 200);
    }

}
