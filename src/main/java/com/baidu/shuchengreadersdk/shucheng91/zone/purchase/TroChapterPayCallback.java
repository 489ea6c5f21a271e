/*
 * Pay-dialog callback for a TROChapterActivity: confirming schedules a TroPurchaseTask on the main
 * looper 800 ms later to resume downloading, while cancelling finishes the activity the callback
 * was built with.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.os.Handler;
import android.os.Looper;

import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentCallback;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.TROChapterActivity;

final class TroChapterPayCallback extends PaymentCallback {
	final TROChapterActivity activity;
	TroChapterPayCallback(TROChapterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm() {
		Handler h = new Handler(Looper.getMainLooper());
		h.postDelayed(new TroPurchaseTask(this), 800);
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
}
