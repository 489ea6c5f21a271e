/*
 * Hosts the confirmation dialog shown before buying a chapter. It reads the payment entity, target
 * directory and description from the launching Intent, fixes the orientation and shows dialog 4000
 * at once. "Buy now" creates a LocalFilePaymentHandler and starts the purchase flow; Back cancels
 * and finishes. Activity results feed back into that flow: request 7040 with result 0 re-enters
 * the handler's prompt step, and request 6010 is forwarded to the reader activity on the stack
 * before this screen finishes.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import com.baidu.shuchengreadersdk.shucheng91.common.ActivityMatcher;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.zone.BaseStyleActivity;
import com.nd.android.pandareaderlib.util.Logger2;

import java.lang.reflect.Method;

/**
 * 购买提示界面：确认后发起购买流程，取消则关闭。
 */
public class PurchaseHintActivity extends BaseActivity {
    /**
     * Stays null until "Buy now" is pressed; the 7040 result dereferences it, so that result
     * assumes a purchase has started.
     */
    PaymentHandler paymentHandler;
    FileOpener paymentBrowser;
    PaymentEntity paymentEntity;
    /**
     * Passed to the handler as its source, which the purchase task receives.
     */
    String destineDirectory;
    private DialogInterface.OnClickListener positiveListener = new PurchaseHintClickListener(this);
    private DialogInterface.OnClickListener negativeListener = new CancelPurchaseClickListener(this);
    private String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.sc_layout_purchase);

        destineDirectory = getIntent().getStringExtra("code_destine_relative_directory");
        paymentEntity = getIntent().getParcelableExtra("code_payment_entity");
        // The Intent must carry the entity. Forcing pay mode 0 makes the handler take its
        // non-mode-6 branches: a text alert in 5200 and the success dialog in 5500.
        paymentEntity.setPayMode(0);
        description = getIntent().getStringExtra("code_des");
        String from = getIntent().getStringExtra("code_from");

        // Launched from the reader, the screen follows the reader setting (0 portrait, 1
        // landscape, any other value portrait) and sets orientationLocked. Other callers get
        // portrait without that flag.
        if (from != null && from.equals("TextViewerActivity")) {
            int readerOrientation = ReaderSettings.getInstance().getScreenOrientation();
            switch (readerOrientation) {
                case 0:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    orientationLocked = true;
                    break;
                case 1:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    orientationLocked = true;
                    break;
                default:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    orientationLocked = true;
                    break;
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        paymentBrowser = FileOpener.create(this);
        // As a managed dialog, it is built by onCreateDialog the first time this id is shown.
        showDialog(4000);
    }

    @Override
    public ActivityType getActivityType() {
        return ActivityType.purchase_hint;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        ActivityMatcher matcher = new BookshelfActivityFilter(this);
        BaseActivity shelf = ActivityStack.getInstance().find(matcher);
        if (shelf == null) {
            ActivityStack.getInstance().getTop();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        super.onCreateDialog(id);
        Dialog dialog = null;
        CustomDialog.DialogBuilder customDialog;
        switch (id) {
            // Only id 4000 is handled; any other id returns null.
            case 4000:
                TextView view = (TextView) View.inflate(this, R.layout.sc_layout_purchase_message, null);
                view.setText(description);
                customDialog = new CustomDialog.DialogBuilder(this);
                customDialog.setTitle(R.string.sc_purchase_tip).setView(view)
                        .setPositiveButton(R.string.sc_btn_buy_now, positiveListener)
                        .setNegativeButton(R.string.sc_btn_buy_later, negativeListener);
                customDialog.setOnKeyListener(new PurchaseHintKeyListener(this));
                dialog = customDialog.build();
                break;

        }

        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6010:
                // Forwards the result code to the reader activity; this screen then finishes.
                notifyActivityResult(resultCode);
                break;
            case 7040:
                if (resultCode == 0) {
                    paymentHandler.onPayResultReturned();
                }
                break;
        }
    }

    /**
     * 设置栈中位置2的BaseStyleActivity的刷新标志
     */
    final void initFragmentManager() {
        BaseActivity parent = ActivityStack.getInstance().getAt(2);
        if (parent != null && parent instanceof BaseStyleActivity) {
            ((BaseStyleActivity) parent).setRefreshFlags(true, true);
        }
    }


    /**
     * The reader activity is found with ReaderActivityFilter, and its onActivityResult receives
     * request code 4101, the given result code and an empty Intent. Reflection failures are
     * logged. The screen finishes in every case, including when no reader is on the stack.
     */
    private void notifyActivityResult(int result) {
        BaseActivity textViewer = ActivityStack.getInstance().find(new ReaderActivityFilter(this));
        if (textViewer != null) {
            try {
                // onActivityResult is protected, so it is looked up on Activity and made
                // accessible. invoke still dispatches to the reader's own override.
                Method methodOnActivityResult = Activity.class.getDeclaredMethod(
                        "onActivityResult", int.class, int.class, Intent.class);

                if (methodOnActivityResult != null) {
                    methodOnActivityResult.setAccessible(true);
                    methodOnActivityResult.invoke(textViewer,
                            4101, result, new Intent());
                }
            } catch (Exception e) {
                Logger2.e(e);
            }
        }

        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
