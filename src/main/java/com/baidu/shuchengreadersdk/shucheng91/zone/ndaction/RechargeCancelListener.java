/*
 * Negative dialog button that just closes the recharge prompt.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.content.DialogInterface;

class RechargeCancelListener implements DialogInterface.OnClickListener {
    final RechargePandaCoinNdAction action;

    RechargeCancelListener(RechargePandaCoinNdAction rechargePandaCoinNdAction) {
        this.action = rechargePandaCoinNdAction;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // cancel, unlike dismiss, also fires the dialog's cancel listener if one is set.
        dialogInterface.cancel();
    }
}
