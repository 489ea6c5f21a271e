/*
 * Runs on CoverLoaderThread to decode one book's cover at the adapter's cover size, store it in
 * coverCache and hand it to CoverHandler for display.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.style.view.StyleBookCoverView;

import java.lang.ref.SoftReference;

class CoverLoadTask implements Runnable {
	final BookCoverPagerAdapter owner;
	final String path;
	final String name;
	final int position;
	final StyleBookCoverView view;

	CoverLoadTask(BookCoverPagerAdapter adapter,String path, String name,
			int position, StyleBookCoverView view) {
		this.owner = adapter;
		this.path = path;
		this.name = name;
		this.position = position;
		this.view = view;
	}

	@Override
	public void run() {
		Bitmap bitmap = BookShelfManager.getInstance()
				.getCoverBitmap(path, owner.coverWidth, owner.coverHeight);
		// An invalid bitmap, or an adapter already released, ends the task with nothing cached or
		// sent.
		if (!BitmapUtils.isBitmapInvalid(bitmap) && owner.running.get()) {
			// Uses the same key that createCoverView looks up, so pages built later show this
			// cover straight from the cache.
			owner.coverCache.put(owner.pickCoverKey(path, name),
					new SoftReference<Drawable>(BitmapUtils.toDrawable(bitmap)));
			if (owner.handler != null) {
				// Sent with what 0, which is the code that release() removes from the handler
				// queue.
				Message.obtain(owner.handler, 0,
						new CoverMessage(owner, position, view, bitmap))
						.sendToTarget();
			}
		}
	}
}
