/*
 * Runnable that deletes the file at the given path and logs the outcome; exceptions are caught and
 * logged so the executor thread keeps running.
 */
package com.news.sdk.upgrade;

import com.news.sdk.util.Logger2;

import java.io.File;

final class DeleteApkTask implements Runnable{
	final String path;
	
	DeleteApkTask(String path) {
		this.path = path;
	}

	@Override
	public void run() {
		try {
			new File(path).delete();
			Logger2.debug("GN_UPGRADE", "delete apk Success " + path);
		} catch (Exception e) {
			Logger2.debug("GN_UPGRADE", "delete apk exception " + e.toString());
		}
	}

}
