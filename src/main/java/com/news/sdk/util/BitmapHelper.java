/*
 * Decodes image bytes or files into Bitmaps, mostly as RGB_565, and saves or recycles bitmaps. The
 * thumbnail methods first build options with computeScaleOptions, which measures the image and
 * scales a pixel box to the real screen. They then decode through decodeBitmap, which falls back
 * to unscaled RGB_565 options when sizing threw. Decode failures are printed and give null.
 */
package com.news.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.news.sdk.util.device.DeviceInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapHelper {
	
	/**
	 * Box sizes on the 1280x1920 reference screen; THUMB and SMALL are equal, so the two 78-pixel
	 * decoders behave the same.
	 */
	private static final int THUMB_ICON_SIZE = 78;
	private static final int LARGE_ICON_SIZE = 168;
	private static final int SMALL_ICON_SIZE = 78;
	//1280*1920基准屏幕大小，最大尺寸按实际屏幕等比换算
	private static final int BASE_WIDTH = 1280;
	private static final int BASE_HEIGHT = 1920;
	
	private static final String TAG = "LYBitmapHelper";
	
	private static BitmapHelper instance;
	
	public static BitmapHelper getInstance(){
		if(instance == null){
			instance = new BitmapHelper();
		}
		return instance;
	}
	
	public Bitmap decodeThumbnail(byte[] data){
		BitmapFactory.Options opts = null;
		try {
			// Sizing errors, such as null data, leave opts null.
			opts = computeScaleOptions(data,THUMB_ICON_SIZE,THUMB_ICON_SIZE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decodeBitmap(data,opts);
	}
	
	public Bitmap decodeThumbnailFast(byte[] data){
		BitmapFactory.Options opts = null;
		try {
			opts = computeScaleOptions(data,SMALL_ICON_SIZE,SMALL_ICON_SIZE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decodeBitmap(data,opts);
	}
	
	public Bitmap decodeLargeThumbnail(byte[] data){
		BitmapFactory.Options opts = null;
		try {
			opts = computeScaleOptions(data,LARGE_ICON_SIZE,LARGE_ICON_SIZE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decodeBitmap(data,opts);
	}
	
	/**
	 * Decodes bounds only, scales the limits to the screen, and sets inSampleSize to the rounded
	 * reciprocal of the tighter ratio. Example with a 1080x1920 screen and limit 78: the width
	 * limit is 78*1080/1280 = 65 (integer division) and the height limit is 78. A 640x480 image
	 * gives 65/640 = 0.102 and 78/480 = 0.163, so the smaller ratio wins and 1/0.102 rounds to 10.
	 * Images inside both limits get 1.
	 */
	private BitmapFactory.Options computeScaleOptions(byte[] data, int maxWidth, int maxHeight) throws Exception{
		BitmapFactory.Options	opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.RGB_565; 
		opts.inJustDecodeBounds = true;
		
		DisplayMetrics metrics = DeviceInfo.getDisplayMetrics();
		int screenWidth = metrics.widthPixels;
		int screenHeidth = metrics.heightPixels;
		
		BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		
		int outWidth = opts.outWidth;
		int outHeight = opts.outHeight;
		int maxLength = maxWidth * screenWidth / BASE_WIDTH ;
		int maxHeight2 = maxHeight * screenHeidth / BASE_HEIGHT ;
		float scale;
		if(outWidth > maxLength || outHeight > maxHeight2){
			float scaleWidth = (float) maxLength / outWidth;
			float scaleHeight = (float) maxHeight2 / outHeight;
			scale = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
		} else {
			scale = 1;
		}
		
		opts.inSampleSize = Math.round(1/scale); 
		// Reset so the second decode returns pixels, not just bounds.
		opts.inJustDecodeBounds = false;
		
		Logger2.debug(TAG, "getScaleOptions outWidth = " + outWidth + " , outHeight = " + outHeight 
				+ " , maxWidth = " + maxLength + " , maxHeight = " + maxHeight2 
				+ " , scale = " + scale 
				+ " , screenWidth = " + screenWidth
				+ " , screenHeidth = " + screenHeidth
				+ " ,opts.inSampleSize = " + opts.inSampleSize);
		return opts;
	}

	public Bitmap decodeWithDefaultOptions(byte[] data){
		return decodeBitmap(data,createRgb565Options());
	}
	
	/**
	 * Empty data returns null without decoding; null data throws inside the try and also returns
	 * null.
	 */
	public Bitmap decodeBitmap(byte[] data,BitmapFactory.Options opts) {
		if(opts == null){
			opts = createRgb565Options();
		}
		
		Bitmap bitmap = null;
		try {
			if(data.length != 0){
				bitmap = BitmapFactory.decodeByteArray(
						data, 
						0, 
						data.length,
						opts);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public Bitmap decodeFileScaled(String pathName){
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, opts);
		int outWidth = opts.outWidth;
		int outHeight = opts.outHeight;
		// Larger images only switch to RGB_565 at full size, as no sample size is set; the rest
		// use the default config.
		boolean needScaled = outWidth > 720 || outHeight > 60;
		Bitmap decodeFile;
		if(needScaled){
			decodeFile = BitmapFactory.decodeFile(pathName,createRgb565Options());
			return decodeFile;
		}else {
			 decodeFile = BitmapFactory.decodeFile(pathName);
		}
		return decodeFile;
	}

	private BitmapFactory.Options createRgb565Options(){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		return options;
	}

	/**
	 * Ignores null and already recycled bitmaps.
	 */
	public static void recycleBitmap(Bitmap bitmap){
		if(null != bitmap && !bitmap.isRecycled()){
			bitmap.recycle();
		}
	}
	
	/**
	 * Replaces any existing file with a PNG; quality 90 has no effect on lossless PNG. Write
	 * errors are printed and the File is returned anyway, possibly missing or partial.
	 */
	public static File saveBitmapToFile(Bitmap bitmap, String filepath) {
		File file = new File(filepath);
		if (file.exists()) {
			file.delete();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return file;
	}

}
