/*
 * Login callback that resets RechargePandaCoinNdAction's static state and then has a new
 * dispatcher for the action's activity handle a null URL load.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginCallback;

class RechargeCallback extends LoginCallback {
    final RechargePandaCoinNdAction action;

    RechargeCallback(RechargePandaCoinNdAction rechargePandaCoinNdAction) {
        this.action = rechargePandaCoinNdAction;
    }

    @Override
    public void onLoggedIn() {
        RechargePandaCoinNdAction.reset();
        NdActionDispatcher.create(this.action.getActivity()).onUrlLoaded((String) null);
    }
}
