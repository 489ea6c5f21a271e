/*
 * Measures each bitmap as row bytes times height divided by 1024, so entry sizes and the max size
 * are in KB; bitmaps under 1 KB count as 0.
 */
package com.baidu.shuchengreadersdk.shucheng.network.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapLruCache extends LruCache<String, Bitmap> {

	BitmapLruCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return sizeOfBitmap(key, value);
	}

	protected int sizeOfBitmap(String key, Bitmap value) {
		return (value.getRowBytes() * value.getHeight()) / 1024;
	}

}
