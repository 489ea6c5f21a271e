/*
 * Action named "paypandacoin" that stores the request and reacts to its recharge pid parameter by
 * messaging its RechargeHandler. pay asks LoginGate to require login before continuing through a
 * RechargeCallback.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;

public class RechargePandaCoinNdAction extends NdAction {
	NdActionRequest entity;

	@Override
	public String getActionName() {
		return "paypandacoin";
	}

	@Override
	protected int handleWithView(WebView webview, NdActionRequest _entity, NdActionHandler callback) {
		super.handleWithView(webview, _entity, callback);
		// The view path passes no callback, so the view-less handling receives a null callback
		// here.
		handleWithoutView(_entity, null, false);
		return 0;
	}
	
	@Override
	protected int handleWithoutView(NdActionRequest _entity,
			NdActionHandler callback, boolean createNdl) {
		super.handleWithoutView(_entity, callback, createNdl);
		
		// The request is kept in the entity field before use, replacing any earlier one.
		this.entity = _entity;
		String pid = entity.getParam("rechargepandacoin_pid");
		// An empty pid and pid "1" both send message 4010.
		if (TextUtils.isEmpty(pid)) {
			if (handler != null) {
				handler.sendEmptyMessage(4010);
			}
		} else if ("1".equals(pid)) {
			if (handler != null) {
				handler.sendEmptyMessage(4010);
			}
		} else if ("2".equals(pid)) {
		}
		return 0;
	}
	
	private Handler handler = new RechargeHandler(this);
	
	final void pay() {
		LoginGate.getInstance().requireLogin(getActivity(), new RechargeCallback(this));
	}
	
	DialogInterface.OnClickListener dialogListener = new RechargeCancelListener(this);
	
	public static void reset() {
	}

}
