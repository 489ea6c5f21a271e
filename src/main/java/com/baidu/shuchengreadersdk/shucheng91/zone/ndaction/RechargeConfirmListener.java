/*
 * Positive dialog button that closes the recharge prompt and then starts payment through the
 * handler's action.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.content.DialogInterface;

class RechargeConfirmListener implements DialogInterface.OnClickListener {
    final RechargeHandler handler;

    RechargeConfirmListener(RechargeHandler rechargeHandler) {
        this.handler = rechargeHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.handler.action.pay();
    }
}
