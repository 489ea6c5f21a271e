/*
 * Turns purchase results into actions on the UI thread. Results arrive as what 4302 from
 * TextViewerCallback. Code 0 starts DownloadManager2 and -9 only ends the loading view. Every
 * other code, 5 included, is posted again as what 4301, which builds and shows the confirmation
 * dialog from the same ResultMessage. Code 5 gets a plain confirm button and hides the
 * not-enough-balance line. Any other code shows that line, uses a confirm listener that receives
 * the message, and makes the dialog not cancelable.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.DialogSize;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;

class SaleResultHandler extends Handler
{
    final TextViewerActivity activity;

    SaleResultHandler(TextViewerActivity textviewerActivity)
    {
        activity = textviewerActivity;
    }

    // 4301 shows the purchase confirmation dialog, 4302 carries a purchase result
    @Override
    public void handleMessage(Message message)
    {
        // A message of any other what, or one without a ResultMessage object, goes to the base
        // Handler.
        if(message.what != 4301 || message.obj == null || !(message.obj instanceof ResultMessage)) {
            if(message.what == 4302 && message.obj != null && (message.obj instanceof ResultMessage)) {
                ResultMessage resultmessage = (ResultMessage)message.obj;
                if(resultmessage.getResultCode() == 0)
                    DownloadManager2.startTask();
                else
                if(resultmessage.getResultCode() == 5)
                {
                    sendMessage(obtainMessage(4301, resultmessage));
                } else
                if(resultmessage.getResultCode() == -9)
                {
                    activity.dismissLoading();
                } else
                {
                    sendMessage(obtainMessage(4301, resultmessage));
                }
            } else
            {
                super.handleMessage(message);
            }
        } else
        {
            ResultMessage resultmessage = (ResultMessage)message.obj;
            View view = View.inflate(activity, R.layout.sc_dialog_hit_download, null);
            if(view != null)
            {
                ((TextView)view.findViewById(R.id.buy_chp_num)).setText((new StringBuilder()).append(resultmessage.getCreateTime()).append("\u7AE0").toString());
                // Prices are in cents, so 150 shows as 1.5. Equal start and end show one price and
                // hide the second view. Otherwise the first price is struck through (paint flag
                // 16) and the second view shows the other price.
                long l = resultmessage.getStartTime();
                long l1 = resultmessage.getEndTime();
                TextView textview2;
                if(l == l1)
                {
                    ((TextView)view.findViewById(R.id.chp_ori_price)).setText((new StringBuilder()).append(l / 100F).append(activity.getResources().getString(R.string.sc_yuan)).toString());
                    ((TextView)view.findViewById(R.id.chp_price)).setVisibility(8);
                } else
                {
                    textview2 = (TextView)view.findViewById(R.id.chp_ori_price);
                    textview2.setText((new StringBuilder()).append(l / 100F).append(activity.getResources().getString(R.string.sc_yuan)).toString());
                    textview2.getPaint().setFlags(16);
                    ((TextView)view.findViewById(R.id.chp_price)).setText((new StringBuilder()).append(l1 / 100F).append(activity.getResources().getString(R.string.sc_yuan)).toString());
                }
                // The balance shows last plus total as one sum, with a label chosen by which parts
                // are positive: both, only the first, or only the second. For example, 30 and 20
                // give 50 with the both label. When neither is positive it shows 0.
                l = resultmessage.getLastTime();
                l1 = resultmessage.getTotalTime();
                textview2 = (TextView)view.findViewById(R.id.user_balance);
                if(l > 0L && l1 > 0L)
                    textview2.setText((new StringBuilder()).append(l + l1).append(activity.getResources().getString(R.string.sc_book_coin_gift)).toString());
                else
                if(l > 0L)
                    textview2.setText((new StringBuilder()).append(l + l1).append(activity.getResources().getString(R.string.sc_book_coin)).toString());
                else
                if(l1 > 0L)
                    textview2.setText((new StringBuilder()).append(l + l1).append(activity.getResources().getString(R.string.sc_book_gift)).toString());
                else
                    textview2.setText((new StringBuilder()).append("0").append(activity.getResources().getString(R.string.sc_book_coin)).toString());
                // The negative button and screen-wide width are shared by all codes; the positive
                // button depends on the code below.
                DialogBuilder dialogbuilder = (new DialogBuilder(activity)).setTitle(R.string.sc_buy_confirm).setView(view).setNegativeButton(R.string.sc_cancel, new PurchaseDialogCancelListener(this)).setWidthMode(DialogSize.MATCH_SCREEN_WIDTH);
                if(resultmessage.getResultCode() == 5)
                {
                    ((TextView)view.findViewById(R.id.balance_not_enough)).setVisibility(8);
                    dialogbuilder.setPositiveButton(R.string.sc_common_btn_confirm, new ConfirmDialogClickListener(this));
                } else
                {
                    ((TextView)view.findViewById(R.id.balance_not_enough)).setVisibility(0);
                    dialogbuilder.setPositiveButton(R.string.sc_common_btn_confirm, new ResultDialogClickListener(this, resultmessage)).setCancelable(false);
                }
                CustomDialog customdialog = dialogbuilder.create();
                // Touches outside never close the dialog; codes other than 5 also made it not
                // cancelable through the builder.
                customdialog.setCanceledOnTouchOutside(false);
                customdialog.show();
                return;
            }
        }
    }
}
