/*
 * Drives the recharge prompt for RechargePandaCoinNdAction. Message 4010 reads the prompt text
 * from the action's entity: empty text starts payment at once, otherwise a dialog shows it with a
 * confirm button that pays through RechargeConfirmListener and a cancel button using the action's
 * dialogListener. Message 4020 shows its obj as a toast when obj is a String; other obj values and
 * other message codes are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;

class RechargeHandler extends Handler {
    final RechargePandaCoinNdAction action;

    RechargeHandler(RechargePandaCoinNdAction rechargePandaCoinNdAction) {
        this.action = rechargePandaCoinNdAction;
    }

    @Override
    public void handleMessage(Message message) {
        // The base Handler.handleMessage does nothing, so this call adds no behaviour.
        super.handleMessage(message);
        DialogBuilder dialogBuilder;
        switch (message.what) {
            case 4010:
                // A null or empty value counts as no prompt.
                String param = this.action.entity.getParam("message_recharge_panda_coin");
                // Without a prompt text go straight to the recharge
                if (TextUtils.isEmpty(param)) {
                    this.action.pay();
                    return;
                }
                dialogBuilder = new DialogBuilder(this.action.getActivity());
                dialogBuilder.setTitle(R.string.sc_hite_humoral);
                dialogBuilder.setMessage(param);
                dialogBuilder.setPositiveButton(R.string.sc_recharge_now, new RechargeConfirmListener(this));
                dialogBuilder.setNegativeButton(R.string.sc_cancel, this.action.dialogListener);
                dialogBuilder.show();
                return;
            case 4020:
                if (message.obj != null && (message.obj instanceof String)) {
                    ToastUtil.showShort((String) message.obj);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
