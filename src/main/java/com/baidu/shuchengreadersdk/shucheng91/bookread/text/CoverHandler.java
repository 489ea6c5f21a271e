/*
 * Applies a bitmap decoded on the loader thread to its cover view on the thread that owns this
 * handler, which BookCoverPagerAdapter creates as a field.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;

class CoverHandler extends Handler {
	final BookCoverPagerAdapter owner;

	CoverHandler(BookCoverPagerAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		// After release() clears the flag, late messages are ignored.
		if (!owner.running.get()) {
			return;
		}
		if (msg.obj == null || !(msg.obj instanceof CoverMessage)) {
			return;
		}
		CoverMessage message = (CoverMessage) msg.obj;
		// An invalid bitmap or a missing view leaves the default cover in place.
		if (!BitmapUtils.isBitmapInvalid(message.bitmap)
				&& message.view != null) {
			message.view.setBookCover(BitmapUtils
					.toDrawable(message.bitmap));
		}
	}
}
