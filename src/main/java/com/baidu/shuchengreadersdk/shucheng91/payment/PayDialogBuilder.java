/*
 * Builds a CustomDialog.DialogBuilder for a payment result. The two setters store a button text
 * resource and listener in fields, which buildDialog reads, so set them before building. The
 * builder comes back without being shown, so the caller can adjust and show it.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;

public class PayDialogBuilder {
    private Activity activity;
    private int positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private int negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public PayDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * The message comes from the first source with content: the ResultMessage text, then its first
     * URL, then the defaultMessage resource. A null resultMessage goes straight to the default.
     */
    public DialogBuilder buildDialog(int title, ResultMessage resultMessage, int defaultMessage) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(title);
        if (resultMessage != null && !TextUtils.isEmpty(resultMessage.getMessage())) {
            builder.setMessage(resultMessage.getMessage());
        } else if (resultMessage != null && resultMessage.getUrls() != null && resultMessage.getUrls().size() > 0) {
            builder.setMessage((CharSequence) resultMessage.getUrls().get(0));
        } else {
            builder.setMessage(defaultMessage);
        }
        // A button is added only when its listener was set; a text set with a null listener is
        // ignored.
        if (positiveListener != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeListener != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder;
    }

    public void setPositiveListener(int text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    public void setNegativeListener(int text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
    }
}
