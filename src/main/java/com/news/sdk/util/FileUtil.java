package com.news.sdk.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files under the external storage root.
 */
public class FileUtil {

	public boolean exists(String path) {
		return new File(path).exists();
	}

	public boolean delete(File file) {
		return file.delete();
	}

	/**
	 * Writes the stream to {external storage}/dir/name; null when there is no stream or the write
	 * fails.
	 */
	public File saveStream(String dir, String name, InputStream in) {
		if (in == null) {
			return null;
		}
		File folder = new File(Environment.getExternalStorageDirectory(), dir);
		folder.mkdirs();
		File file = new File(folder, name);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
