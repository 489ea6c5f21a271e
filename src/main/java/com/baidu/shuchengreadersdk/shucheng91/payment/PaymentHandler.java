/*
 * Drives one chapter purchase as a state machine on an Android Handler. Each step posts an integer
 * code, and handleMessage dispatches on it to check for a local copy, require login, prompt, run
 * the buy task, or show retry and error dialogs. Buy results come back through handleResult. It
 * stores the ResultMessage in resultBundle under "code_result_message" and maps its code to the
 * next state, and later states read that same entry. Subclasses supply the four abstract hooks for
 * local files, verified results, failure and success. Two counters let each of two recoverable
 * server sub-codes be retried once.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterPayParams;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.ZoneSettings;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.ChapterMenu;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.PurchaseViews;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterCatalogLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity;
import com.nd.android.pandareaderlib.util.Logger2;

/**
 * 支付处理者
 */
public abstract class PaymentHandler extends Handler {

    /**
     * The shared record for this purchase; states read its status, pay mode and count and write
     * its status.
     */
    PaymentEntity paymentEntity;
    /**
     * Snapshot of the entity status taken in bindActivity and set to 4 by verifyPayment; state
     * 6700 branches on this, not on the entity's current status.
     */
    int paymentStatus;
    /**
     * The code most recently sent; retryPayment adds 100 to it, so it must hold the state
     * currently being handled.
     */
    public int messageState = Integer.MIN_VALUE;
    /**
     * Carries the last "code_result_message" and the "IS_HINT_SHOWED" flag between states, since
     * each state runs in a separate message.
     */
    Bundle resultBundle = new Bundle();
    Activity activity;
    /**
     * Required by showPaymentDialog, which shows nothing while this is null; state 5200 creates it
     * on demand for pay mode 6.
     */
    ChapterMenu dialogHelper;
    /**
     * The purchase dialog currently shown, kept so a new one can replace it instead of stacking.
     */
    CustomDialog progressDialog;
    ChapterPayParams chapterListener;
    String source;
    /**
     * Each counter allows one retry of its server sub-code in state 6300; states 4800, 4900 and
     * 5000 reset both to 0.
     */
    private int sessionRetryCount, rechargeRetryCount;

    public PaymentHandler(Activity context, PaymentEntity payEntity) {
        bindActivity(context, payEntity);
    }

    public void setDialogHelper(ChapterMenu helper) {
        dialogHelper = helper;
    }

    public void setChapterListener(ChapterPayParams listener) {
        chapterListener = listener;
    }

    /**
     * Every case handles one state code, and most end by posting another code, so a purchase is a
     * chain of messages processed on this handler's looper.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 4800:
                // Success: status becomes 4, both retry counters are cleared, and the subclass is
                // notified.
                paymentEntity.setStatus(4);
                resetRetryCounts();
                finishSuccess(paymentEntity);
                break;
            case 4900:
                ResultMessage result = resultBundle.getParcelable("code_result_message");
                // Failure always reaches handleFailure with a result, falling back to code -90
                // when none was stored.
                if (result == null)
                    result = new ResultMessage(-90);
                resetRetryCounts();
                handleFailure(result, paymentEntity);
                break;
            case 5000:
                resetRetryCounts();
                // If the subclass finds the content already on disk, the purchase is skipped.
                // Otherwise retryPayment turns 5000 into 5100, the login step.
                if (checkLocalFile(paymentEntity)) {
                    messageState = 4800;
                    finishSuccess(paymentEntity);
                } else {
                    retryPayment();
                }
                break;
            case 5100:
                int payStatus = paymentEntity.getStatus();
                // Status 1 or 4 skips the login gate and goes straight to buying (5300); any other
                // status asks LoginResultHandler to continue after login.
                if (payStatus != 1 && payStatus != 4) {
                    LoginGate.getInstance().requireLogin(activity, new LoginResultHandler(this));
                } else {
                    sendStatus(5300);
                }
                break;
            case 5200:
                // A prompt is shown only when count is 0 and status is 8; any other combination
                // buys without asking.
                if (paymentEntity.getCount() == 0 && paymentEntity.getStatus() == 8) {
                    // Pay mode 6 uses the purchase dialog and honors the user's "show purchase
                    // hint" setting; with the hint turned off it buys directly.
                    if (paymentEntity.getPayMode() == 6) {
                        if (AppUtils.shouldShowPurchaseHint()) {
                            // Created here so that showPaymentDialog has a helper; if it were
                            // still null no dialog would appear and the flow would stall.
                            if (dialogHelper == null)
                                dialogHelper = new ChapterMenu(activity, paymentEntity.getBookName(),
                                        paymentEntity.getPayMode(), paymentEntity.getPrice(), new ChapterCatalogLoader());

                            if (activity instanceof TextViewerActivity) {
                                ((TextViewerActivity) activity).dismissReaderPanels();
                            }
                            showPaymentDialog(paymentEntity.getPrice(),
                                    paymentEntity.getChapterName(), true);
                            // State 6400 reads this flag to choose between the pay dialog and
                            // showing the purchase dialog again.
                            resultBundle.putBoolean("IS_HINT_SHOWED", true);
                        } else {
                            sendStatus(5300);
                        }
                    } else {
                        // Other pay modes show a text alert. When the callback info is "true" the
                        // pay message template is filled from extra info; otherwise the default
                        // "pay needed" string is used.
                        String alert = buildPayMessage(
                                activity,
                                paymentEntity.getCallbackInfo(),
                                paymentEntity.getChapterName(),
                                paymentEntity.getPayMessage(),
                                paymentEntity.getExtraInfo());

                        // Non-empty extra data replaces the built alert entirely.
                        if (!TextUtils.isEmpty(paymentEntity.getExtraData()))
                            alert = paymentEntity.getExtraData();

                        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity);
                        builder.setTitle(R.string.sc_hite_humoral).setMessage(alert)
                                .setPositiveButton(R.string.sc_button_pay, payListener)
                                .setNegativeButton(R.string.sc_cancel, cancelListener);
                        builder.setOnKeyListener(keyListener);

                        builder.show();
                        resultBundle.putBoolean("IS_HINT_SHOWED", true);
                    }
                } else {
                    sendStatus(5300);
                }

                break;
            case 5300:
                // The waiting text is shown on every host except PurchaseHintActivity; this cast
                // requires that other hosts extend BaseActivity.
                if (!(activity instanceof PurchaseHintActivity))
                    ((BaseActivity) activity).showWaitingText(0);

                // The buy task's result is delivered to a PaymentResultCallback that holds this
                // handler.
                PaymentHelper.createChapterBuyTask(new PaymentResultCallback(this))
                        .execute(paymentEntity);
                break;
            case 5400:
                CustomDialog.DialogBuilder customDialog;
                // Retry dialog built from the stored result; "try again" goes to
                // PaymentCancelListener and cancel to cancelListener.
                PayDialogBuilder builder = new PayDialogBuilder(activity);
                ResultMessage tip = resultBundle.getParcelable("code_result_message");

                builder.setPositiveListener(R.string.sc_try_again, new PaymentCancelListener(this));
                builder.setNegativeListener(R.string.sc_common_button_cancel_2, cancelListener);
                customDialog = builder.buildDialog(R.string.sc_hite_humoral, tip, R.string.sc_payment_again);

                customDialog.show();
                break;
            case 5500:
                // Reached on result code 5. For status 8 outside pay mode 6, purchased chapter ids
                // are refreshed and the entity cache is deleted before the success dialog.
                // Otherwise verifyPayment runs, verifying only for mode 6.
                if (paymentEntity.getStatus() == 8
                        && paymentEntity.getPayMode() != 6) {
                    PaymentHelper.getPurchasedChapterIds(paymentEntity);
                    PaymentHelper.deleteEntityCache(paymentEntity);

                    PayDialogBuilder builder2 = new PayDialogBuilder(activity);
                    ResultMessage tip2 = resultBundle.getParcelable("code_result_message");
                    builder2.setPositiveListener(R.string.sc_common_btn_confirm, new BookshopRedirectListener(this));
                    builder2.setNegativeListener(R.string.sc_common_button_cancel_2, closeListener);

                    CustomDialog.DialogBuilder product = builder2.buildDialog(R.string.sc_hite_humoral, tip2, R.string.sc_payment_seccuss);
                    // Showing a dialog can throw when the host window is no longer valid, so the
                    // exception is logged instead of propagating.
                    try {
                        product.show();
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                } else {
                    verifyPayment(paymentEntity.getPayMode() == 6);
                }
                break;
            case 6100:
                // Shows the server's tag text when present, else a generic download-failure toast,
                // then moves to the failure state.
                ResultMessage downloadTip = resultBundle.getParcelable("code_result_message");
                String feedback = downloadTip.getTag();
                if (!TextUtils.isEmpty(feedback)) {
                    ToastUtil.showShort(feedback);
                } else {
                    ToastUtil.showShortRes(R.string.sc_download_fail);
                }
                sendStatus(4900);
                break;
            case 6300:
                ResultMessage rechargeError = resultBundle.getParcelable("code_result_message");
                // Reached on result code -12, where the title holds a numeric sub-code. A missing
                // result or another code goes to failure (4900); a non-numeric title goes to 6500.
                if (rechargeError != null && rechargeError.getResultCode() == -12) {
                    String subCode = rechargeError.getTitle();
                    // Checked first so that parseInt cannot throw on a non-numeric title.
                    if (NumberUtils.isNumeric(subCode)) {
                        switch (Integer.parseInt(subCode)) {
                            // Recharge error: the first occurrence goes to 6400; a second one
                            // before a reset goes to the error state 6500.
                            case 10001:
                                if (rechargeRetryCount < 1) {
                                    sendStatus(6400);
                                    ++rechargeRetryCount;
                                } else {
                                    Logger2.e("-- sever recharg error! --");
                                    sendStatus(6500);
                                }
                                break;
                            case 10002:
                                // Session error: one retry through login (5100). For example, the
                                // first 10002 sets sessionRetryCount to 1, and the next 10002 goes
                                // to 6500.
                                if (sessionRetryCount < 1) {
                                    sendStatus(5100);
                                    ++sessionRetryCount;
                                } else {
                                    Logger2.e("-- sever sessionId estimate error! --");
                                    sendStatus(6500);
                                }
                                break;
                            default:
                                sendStatus(6500);
                                break;
                        }
                    } else {
                        sendStatus(6500);
                    }
                } else {
                    sendStatus(4900);
                }
                break;
            case 6400:
                ResultMessage retryResult = resultBundle.getParcelable("code_result_message");
                // Acts only when the result has a non-null first item; otherwise no message is
                // posted and the flow stops here.
                if (retryResult.getItems() != null && !retryResult.getItems().isEmpty()
                        && retryResult.getItems().get(0) != null) {
                    // Alternates between the two dialogs: after a hint the pay dialog is shown
                    // with the result's end time, otherwise the purchase dialog is shown again and
                    // the recharge counter is cleared.
                    if (resultBundle.getBoolean("IS_HINT_SHOWED", false)) {
                        resultBundle.putBoolean("IS_HINT_SHOWED", false);
                        PaymentHelper.showPayDialog(activity, retryResult.getEndTime(),
                                paymentEntity.getBookName(), paymentEntity.getChapterId(), "1", new RetryPaymentCallback(this));
                    } else {
                        if (activity instanceof TextViewerActivity) {
                            ((TextViewerActivity) activity).dismissReaderPanels();
                        }
                        showPaymentDialog(paymentEntity.getPrice(),
                                paymentEntity.getChapterName(), true);
                        resultBundle.putBoolean("IS_HINT_SHOWED", true);
                        rechargeRetryCount = 0;
                    }
                }
                break;
            case 6500:
                // Shows the stored error message, then ends in failure.
                ResultMessage buyError = resultBundle.getParcelable("code_result_message");
                PaymentHelper.showResultMessage(buyError);
                sendStatus(4900);
                break;
            case 6600:
                // Reached on result code -14; the warning offers a single confirm button that goes
                // to DismissPaymentListener.
                ResultMessage error = resultBundle.getParcelable("code_result_message");

                PayDialogBuilder sessionBuilder = new PayDialogBuilder(activity);
                sessionBuilder.setPositiveListener(R.string.sc_common_btn_confirm, new DismissPaymentListener(this));

                CustomDialog.DialogBuilder sessionWarn = sessionBuilder.buildDialog(R.string.sc_hite_humoral, error, R.string.sc_recharge_session_fail);
                sessionWarn.show();
                break;
            case 6700:
                // Status 8 at bind time gets a pay-failed dialog whose "try again" goes to
                // RetryDismissListener; any other status simply buys again.
                if (paymentStatus == 8) {
                    PayDialogBuilder payBuilder = new PayDialogBuilder(activity);
                    ResultMessage buyResult = resultBundle.getParcelable("code_result_message");

                    payBuilder.setPositiveListener(R.string.sc_try_again, new RetryDismissListener(this));
                    payBuilder.setNegativeListener(R.string.sc_common_button_cancel_2, cancelListener);
                    CustomDialog.DialogBuilder payWarn = payBuilder.buildDialog(R.string.sc_hite_humoral, buyResult, R.string.sc_pay_fail);
                    payWarn.show();
                } else {
                    sendStatus(5300);
                }
                break;
            case 6800:
                // Success is reported only when the entity status is 4, before any download
                // handling.
                if (paymentEntity.getStatus() == 4)
                    finishSuccess(paymentEntity);
                if (msg.obj != null && msg.obj instanceof DownloadData) {
                    // When the zone setting is enabled, the download is stored there and the
                    // setting is switched off, so only one download is kept; otherwise the
                    // download starts at once.
                    if (ZoneSettings.getInstance().isEnabled()) {
                        ZoneSettings.getInstance().setEnabled(false);
                        ZoneSettings.getInstance().setDownloadData((DownloadData) msg.obj);
                    } else {
                        NdActionDispatcher.startDownload(activity, (DownloadData) msg.obj);
                    }
                }
                break;
        }
    }

    /**
     * These listeners are created once per handler and reused by every dialog it builds.
     */
    private DialogInterface.OnClickListener payListener = new CancelOrderClickListener(this);

    private DialogInterface.OnClickListener cancelListener = new CancelDialogListener(this);

    public DialogInterface.OnKeyListener keyListener = new BackKeyListener(this);

    private DialogInterface.OnClickListener closeListener = new PaymentFailureListener(this);


    /**
     * The hint preferences are written even when dialogHelper is null and no dialog appears. Any
     * dialog still showing is dismissed before the new one replaces it.
     */
    private void showPaymentDialog(final String price, String chapter, boolean showTitle) {

        com.baidu.shuchengreadersdk.shucheng91.zone.purchase.OnCheckChangeListener toggleListener = new ToggleSwitchListener(this);
        com.baidu.shuchengreadersdk.shucheng91.zone.purchase.OnCancelListener retryListener = new TextViewerRetryListener(this);
        com.baidu.shuchengreadersdk.shucheng91.zone.purchase.OnTapListener disListener = new TextViewerDismissListener(this);
        View.OnClickListener payListener = new PurchaseConfirmClickListener(this);

        AppUtils.setTmpPurchaseHint(false);
        AppUtils.setShowPurchaseHint(true);

        if (dialogHelper != null) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }


            progressDialog = PurchaseViews.showPurchaseDialog(activity, price, chapter, toggleListener, retryListener, disListener, payListener, dialogHelper.getBookId(), dialogHelper.getChapterIndex(), showTitle, dialogHelper.canBuyChapters());

        }

    }


    public void setSource(String directory) {
        source = directory;
    }


    /**
     * Entry point: state 5000 first checks for a local copy.
     */
    public void startPayment() {
        messageState = 5000;
        this.sendEmptyMessage(messageState);
    }

    /**
     * Relies on messageState holding the current code; for example, 5000 becomes 5100.
     */
    public void retryPayment() {
        messageState = messageState + 100;
        this.sendEmptyMessage(messageState);
    }

    /**
     * Only posts the code; the state runs later on the looper, not inside this call.
     */
    public void sendStatus(int status) {
        messageState = status;
        this.sendEmptyMessage(messageState);
    }

    public void resumePayment() {
        messageState = 4800;
        this.sendEmptyMessage(messageState);
    }

    /**
     * Re-enters the flow at the prompt step; PurchaseHintActivity calls this when request 7040
     * returns result code 0.
     */
    public void onPayResultReturned() {
        this.sendStatus(5200);
    }

    void handleResult(ResultMessage result) {
        // Stored before dispatching so that the next state can read it; result must be non-null.
        // Codes map as 0 to 4800, -12 to 6300, -90 to 4900, 5 to 5500 and -14 to 6600; anything
        // else goes to 6500.
        resultBundle.putParcelable("code_result_message", result);
        switch (result.getResultCode()) {
            case 0:
                resumePayment();
                break;
            case -12:
                sendStatus(6300);
                break;
            case -90:
                sendStatus(4900);
                break;
            case 5:
                sendStatus(5500);
                break;
            case -14:
                sendStatus(6600);
                break;
            default:
                sendStatus(6500);
                break;
        }
    }

    private void bindActivity(Activity context, PaymentEntity payEntity) {
        activity = context;
        paymentEntity = payEntity;
        // Status is copied once here; later changes to the entity do not update paymentStatus
        // except in verifyPayment.
        paymentStatus = payEntity.getStatus();
    }

    /**
     * When needVerify is set, status 4 is written to both fields and the stored result (or -90)
     * goes to the abstract two-argument handleResult, not to the dispatcher. In both cases the
     * purchase task then runs with the stored result and reports to DownloadCallback.
     */
    void verifyPayment(boolean needVerify) {
        if (needVerify) {
            paymentStatus = 4;
            paymentEntity.setStatus(paymentStatus);
            ResultMessage result = resultBundle.getParcelable("code_result_message");
            if (result == null)
                result = new ResultMessage(-90);
            handleResult(result, paymentEntity);
        }

        ResultMessage result = resultBundle.getParcelable("code_result_message");
        PaymentHelper.createPurchaseTask(activity, paymentEntity, source, new DownloadCallback(this))
                .execute(result);
    }

    private void resetRetryCounts() {
        sessionRetryCount = rechargeRetryCount = 0;
    }

    public PaymentEntity getPaymentEntity() {
        return paymentEntity;
    }

    public static String buildPayMessage(Activity host, String flag, String chapterName,
                                         String payMessage, String extraInfo) {
        // Defaults to the localized "pay needed" text with the chapter name; only the exact flag
        // "true" switches to the formatted template.
        String defaultMessage = host.getString(R.string.sc_pay_need, chapterName);
        if ("true".equals(flag)) {
            defaultMessage = formatMessage(payMessage, extraInfo);
        }

        return defaultMessage;
    }

    /**
     * Replaces "{i}" with the i-th "_" segment of extraInfo. For example, "Pay {0} for {1}" with
     * "5_Ch2" gives "Pay 5 for Ch2". Returns payMessage unchanged when either argument is empty.
     * Segments are inserted literally, so "$" and "\" in them are kept as they are.
     */
    public static String formatMessage(String payMessage, String extraInfo) {
        String finally_message = payMessage;

        if (!TextUtils.isEmpty(payMessage) && !TextUtils.isEmpty(extraInfo)) {
            // split drops trailing empty segments, so "5_" yields one segment and "{1}" stays in
            // the text.
            String[] extra = extraInfo.split("_");

            if (extra != null && extra.length > 0)
                for (int i = 0; i < extra.length; ++i) {
                    finally_message = finally_message.replace("{" + i + "}", extra[i]);
                }
        }

        return finally_message;
    }

    /**
     * Called from verifyPayment for pay mode 6 with the stored or fallback result.
     */
    public abstract void handleResult(ResultMessage result, PaymentEntity paymentEntity);

    /**
     * Returning true in state 5000 skips the purchase and reports success directly.
     */
    public abstract boolean checkLocalFile(PaymentEntity paymentEntity);

    /**
     * Called from state 4900 with a non-null result; the retry counters are already cleared.
     */
    public abstract void handleFailure(ResultMessage result, PaymentEntity paymentEntity);

    /**
     * Reached from state 4800, from 5000 when a local file exists, and from 6800 when the status
     * is 4.
     */
    public abstract void finishSuccess(PaymentEntity paymentEntity);


}
