package com.news.sdk.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.f;

public class ImageOptions {
	/**
	 * 创建显示图片的配置
	 * @return 显示图片的配置
	 */
	public static d_2 createDisplayOptions() {
		// Builds a new options object on each call: exact stretched scaling and RGB_565 decoding.
		d_2 options;
		options = new f()
		.b(true)
		.c(true)
		.e(true)
		.a(ImageScaleType.EXACTLY_STRETCHED)
		.a(Bitmap.Config.RGB_565)
		.e(true)
		.a(true)
		.d();
		return options;
	}
}
