/*
 * Shows a download-finished message for a DownloadData passed as a Parcelable under the Intent
 * extra "code_download_data". onCreate runs initData before initView, because the message text
 * depends on the loaded record. Each onStart posts message 1000 to DialogHandler after 200 ms. The
 * yes and no buttons delegate to their click listeners.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;

public class DownloadDialogActivity extends BaseActivity {

    /**
     * Set to this activity itself in initData and used to create the FileOpener.
     */
    BaseActivity owner;

    FileOpener browserHelper;

    private Button noButton;

    Button yesButton;

    DownloadData downloadData;

    private TextView messageView;

    /**
     * The handler and both listeners are created at construction, each bound to this activity.
     */
    private Handler handler = new DialogHandler(this);

    private View.OnClickListener yesListener = new YesClickListener(this);

    private View.OnClickListener noListener = new NoClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_layout_download_message);
        initData();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The message is posted again every time the activity starts, including when it returns
        // from the background.
        this.handler.sendEmptyMessageDelayed(1000, 200L);
    }

    private void initView() {
        this.messageView = (TextView) findViewById(R.id.message_content);
        // Without the extra, downloadData stays null and only the generic "download end" text and
        // toast appear.
        if (this.downloadData != null) {
            this.messageView.setText(DownloadManager2.buildMessage(this.downloadData.getCoverUrl(), this.downloadData.getOffset()));
        } else {
            this.messageView.setText(R.string.sc_title_download_end);
            ToastUtil.showShortRes(R.string.sc_title_download_end);
        }
        this.yesButton = (Button) findViewById(R.id.btn_yes_download_end);
        this.yesButton.setOnClickListener(this.yesListener);
        this.noButton = (Button) findViewById(R.id.btn_no_download_end);
        this.noButton.setOnClickListener(this.noListener);
    }

    private void initData() {
        this.owner = this;
        this.downloadData = (DownloadData) getIntent().getParcelableExtra("code_download_data");
        this.browserHelper = FileOpener.create(this.owner);
    }
}
