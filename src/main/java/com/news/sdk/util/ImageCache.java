package com.news.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.news.NewsApp;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Splash ad images saved as files in the app's cache folder, one file per image URL.
 */
public class ImageCache {

	private static final String DIR = "splash";

	private static File dir() {
		File dir = new File(NewsApp.getApplication().getCacheDir(), DIR);
		dir.mkdirs();
		return dir;
	}

	/**
	 * The file an image URL is saved in.
	 */
	public static String getPath(String url) {
		String name = url == null ? "" : Integer.toHexString(url.hashCode());
		return new File(dir(), name + ".img").getAbsolutePath();
	}

	public static void checkFile(String path) throws FileNotFoundException {
		File file = new File(path);
		if (!file.isFile() || file.length() == 0) {
			throw new FileNotFoundException(path);
		}
	}

	/**
	 * The saved image of a URL, or null when it is not saved or not an image.
	 */
	public static Bitmap loadBitmap(String url) {
		return BitmapFactory.decodeFile(getPath(url));
	}

	public static void clear() {
		File[] files = dir().listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
