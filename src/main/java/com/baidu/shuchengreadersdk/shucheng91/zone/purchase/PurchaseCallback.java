/*
 * On payment confirmation, schedules a PurchaseTask on the main looper after an 800 ms delay to
 * resume the current download task.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.os.Handler;
import android.os.Looper;

import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentCallback;

final class PurchaseCallback extends PaymentCallback {
	
	@Override
	public void onConfirm() {
		Handler h = new Handler(Looper.getMainLooper());
		h.postDelayed(new PurchaseTask(this), 800);
	}
}
