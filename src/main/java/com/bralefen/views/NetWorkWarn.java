/*
 * Gates a network-using action on the connection type: with no network it shows a toast, on mobile
 * data with the SDK warning enabled it shows a confirm dialog, and otherwise it calls the
 * listener's onContinue at once. All of this runs from the constructor, so creating an instance is
 * the trigger.
 */
package com.bralefen.views;

import android.content.Context;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.NetworkUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.qihoo.livecloud.plugin.KeepProguard;

public class NetWorkWarn implements KeepProguard {

	public interface ContinueListener extends KeepProguard {
	        public void onContinue();

	        public void onCancel();

	}

	private Context mContext;
	ContinueListener mListener;

	/**
	 * Builds the dialog strings from resource ids, inserting the warning text into the prompt;
	 * with a null context nothing happens and the listener is never called.
	 */
	public NetWorkWarn(Context ctx, int networkWarnResId, int continueResId, ContinueListener onContinueListener) {
		if(ctx != null){
			String title = ctx.getString(R.string.hj_ui_traffic_warning);
			String networkWarn = ctx.getString(networkWarnResId);
			String content = ctx.getString(R.string.hj_ui_traffic_prompt, networkWarn);
			String continueWatch = ctx.getString(continueResId);
			String cancle = ctx.getString(R.string.hj_ui_traffic_cancel);
			init(ctx, title, content, continueWatch, cancle, onContinueListener);
		}
	}
	/**
	 * Takes ready-made strings and runs the same check directly.
	 */
	public NetWorkWarn(Context ctx, String title, String content, String continueWatch, String cancle, ContinueListener onContinueListener){
		init(ctx, title, content, continueWatch, cancle, onContinueListener);
	}

	private void init(Context ctx, String title, String content, String continueWatch, String cancle, ContinueListener onContinueListener){
		this.mContext = ctx;
		this.mListener = onContinueListener;
		// With no connection neither listener method is called.
		if (!NetworkUtils.isNetworkConnected(mContext)) {
			ToastUtils.showShort(ctx, R.string.hj_ui_network_disabled);
		} else if (NetworkUtils.isNetworkConnected(mContext) && NetworkUtils.isMobileConnected(mContext) && SDKCore.getInstance().isShowNetworkWarn) {
			showDialog(title, content, continueWatch, cancle);
		} else {
			if (mListener != null) {
				mListener.onContinue();
			}
		}
	}

	private void showDialog(String title, String content, String continueWatch, String cancle){
		CustomDialog dialog = new CustomDialog(mContext);
		dialog.setTitle(title);
		dialog.setContent(content);
		dialog.setCancelText(cancle);
		dialog.setOkText(continueWatch);
		dialog.setOnClickListener(new CustomDialog.OnClickListener() {
			@Override
			public void onClick(CustomDialog dialog, int which) {
				// The OK button only calls onContinue; any other button dismisses the dialog
				// before calling onCancel.
				if (which == CustomDialog.BUTTON_OK) {
					if (mListener != null) {
						mListener.onContinue();
					}
				} else {
					dialog.dismiss();
					if(mListener != null) {
						mListener.onCancel();
					}
				}
			}
		});
		dialog.show();
	}
}
