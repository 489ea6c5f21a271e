/*
 * Builds Universal Image Loader display options with these settings: memory and disk caching, EXIF
 * orientation honoured, images stretched to the exact target size, RGB_565 decoding, and the view
 * cleared before each load. Each call returns a new object.
 */
package com.news.sdk.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptions {
	/**
	 * 创建显示图片的配置
	 * @return 显示图片的配置
	 */
	public static DisplayImageOptions createDisplayOptions() {
		DisplayImageOptions options;
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.resetViewBeforeLoading(true)
		.build();
		return options;
	}
}
