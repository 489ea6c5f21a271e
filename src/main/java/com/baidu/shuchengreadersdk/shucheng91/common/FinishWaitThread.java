/*
 * Background thread that sleeps Wait.intervalMs between checks until Wait.enabled is false or the
 * activity's oneTime flag is set. It then finishes that activity with the result code from its
 * intent extra "transferResultCode", or -1 if that extra is absent.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import com.nd.android.pandareaderlib.util.Logger2;

class FinishWaitThread extends Thread {
	final Wait waitActivity;

	FinishWaitThread(final Wait wait) {
		this.waitActivity = wait;
	}

	@Override
	public void run() {
		try {
			while (Wait.enabled) {
				Thread.sleep(Wait.intervalMs);
				if (waitActivity.oneTime) {
					break;
				}
			}
			int resultCode = waitActivity.getIntent().getIntExtra(
					"transferResultCode", -1);
			waitActivity.setResult(resultCode, waitActivity.getIntent());
			waitActivity.finish();
		} catch (final Exception e) {
			Logger2.error(e);
		}
	}
}
