/*
 * Keeps bitmaps in a process-wide LRU cache keyed by a digest of their URL, created lazily on the
 * first put or get.
 */
package com.baidu.shuchengreadersdk.shucheng.network.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import app.channel.DeviceSdk;

public class BitmapCache {
	private static LruCache<String, Bitmap> bitmapCache;
	private static boolean cacheDisabled = false;

	private static void initCache() {
		// create the cache once; later calls reuse it
		if (!cacheDisabled && bitmapCache == null) {
			int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
			// One eighth of the max heap, in KB to match the sizing in BitmapLruCache; a 256 MB
			// heap gives 262144 KB and a 32768 KB cache.
			int cacheSize = maxMemory / 8;
			bitmapCache = new BitmapLruCache(cacheSize);
		}
	}

	public static void putBitmap(String url, Bitmap bitmap) {
		initCache();
		String key = keyOf(url);
		// An existing entry for the key is kept, not replaced.
		if (bitmapCache != null && bitmapCache.get(key) == null) {
			bitmapCache.put(key, bitmap);
		}
	}

	public static Bitmap getBitmap(String url) {
		initCache();
		Bitmap result = null;
		String key = keyOf(url);
		if (key != null) {
			result = bitmapCache.get(key);
		}
		return result;
	}

	private static String keyOf(String url) {
		return DeviceSdk.digest(url);
	}
}
