/*
 * Runs ScrollTextView's delayed work: code 2 rechecks whether the text overflows, 3 sets the
 * arrows from the scroll position, 1 restarts both arrow animations, and other codes are ignored.
 * It reads the arrow fields directly, which is why they are package-private.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
	final ScrollTextView scrollTextView;

	ScrollHandler(ScrollTextView scrollTextView) {
		this.scrollTextView = scrollTextView;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;

		case 2:
			scrollTextView.updateArrowsForContent();
			break;

		case 3:
			scrollTextView.updateArrowVisibility();
			break;

		// Both arrow drawables must be AnimationDrawable or the cast fails; stopping first lets
		// start begin again even while running.
		case 1:
			// Restart the arrow animations
			((AnimationDrawable) scrollTextView.upButton.getDrawable()).stop();
			((AnimationDrawable) scrollTextView.downButton.getDrawable()).stop();
			((AnimationDrawable) scrollTextView.upButton.getDrawable()).start();
			((AnimationDrawable) scrollTextView.downButton.getDrawable()).start();
			break;
		}
	}
}
