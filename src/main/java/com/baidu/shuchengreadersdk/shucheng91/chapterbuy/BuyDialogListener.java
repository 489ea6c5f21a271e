/*
 * Closes the dialog when a button is clicked, then picks a follow-up from the stored purchase
 * result. If the result succeeded and NdDataHelper reports that a share popup is needed, the share
 * callback fires. Otherwise a TextViewerActivity host is told to finish if not opened, and its
 * pending flag is cleared.
 */
package com.baidu.shuchengreadersdk.shucheng91.chapterbuy;

import android.app.Activity;
import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.netprotocol.NdDataHelper;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;

class BuyDialogListener implements DialogInterface.OnClickListener {

	final ChapterPurchaser owner;
	final ResultMessage message;
	final ShareCallback listener;
	final Activity activity;
	
	BuyDialogListener(ChapterPurchaser owner, ResultMessage message,
			ShareCallback listener, Activity activity) {
		this.owner = owner;
		this.message = message;
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		// A null message falls through to the else branch, so it is handled the same as a failed
		// result.
		if (null != message && message.isSuccess() && NdDataHelper.needPopShare()) {
			if (listener != null) {
				listener.onShareNeeded();
			}
		}else{
			if(activity != null && activity instanceof TextViewerActivity){
				((TextViewerActivity) activity).finishIfNotOpened();
				((TextViewerActivity) activity).setPendingFlag(false);
			}
		}
	}
}
