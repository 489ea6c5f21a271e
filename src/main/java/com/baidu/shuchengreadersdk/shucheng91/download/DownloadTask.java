/*
 * Downloads one URL into dir/fileName with a blocking copy loop fed by DownloadManager2, writing
 * first to a .temp file and renaming it on success. cancel clears the running flag, which the loop
 * checks before each read of up to 1024 bytes. A cancelled download then returns false and leaves
 * its temp file until deleteTempFiles removes it. With autounzip, an archive with exactly one
 * entry is extracted under that entry's extension instead of being renamed, and fileName changes
 * to match.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.content.Context;

import com.baidu.shuchengreadersdk.shucheng91.browser.archive.ZipArchive;
import com.nd.archive.zip.entry.ZipItem;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathInfo;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;

public class DownloadTask {
	private Context context;
	private String url;
	private String dir;
	private String fileName;
	/**
	 * Starts true; download also sets it false after an autounzip attempt, so a later copy loop on
	 * the same object reads nothing and returns false.
	 */
	private boolean running = true;

	public DownloadTask(Context context, String url, String dir, String fileName) {
		this.context = context;
		this.url = url;
		this.dir = dir;
		this.fileName = fileName;
		this.running = true;
	}

	public void cancel() {
		if (running) {
			this.running = false;
		}
	}

	public void deleteTempFiles() {
		// findFullPath reports the external and internal roots separately, so a copy found on
		// either root is deleted.
		PathInfo findFullpath = PathUtil.findFullPath(dir + "/" + fileName + ".temp", 0L);
		if (findFullpath.existsOnExternal() || findFullpath.existsOnInternal()) {
			if (findFullpath.existsOnExternal()) {
				new File(findFullpath.getExternalPath()).delete();
			}
			if (findFullpath.existsOnInternal()) {
				new File(findFullpath.getInternalPath()).delete();
			}
		}
	}

	/**
	 * Reflects fileName after download, which may have switched it to the .txt name or the
	 * extracted name.
	 */
	public String getFilePath() {
		return dir + "/" + fileName;
	}

	/**
	 * Downloads the file into the target directory; with autounzip, an archive
	 * holding a single entry is extracted in place of it.
	 */
	public boolean download(boolean autounzip) {
		PathInfo findFullpath = PathUtil.findFullPath(dir, 0L);
		// The directory is created on both roots only when it exists on neither.
		if (!findFullpath.existsOnExternal() && !findFullpath.existsOnInternal()) {
			File externalPath = new File(PathUtil.getExternalRoot() + "/" + dir);
			externalPath.mkdir();
			File intrenalPath = new File(PathUtil.getInternalRoot() + "/" + dir);
			intrenalPath.mkdir();
		}

		// An existing .txt under the .zip name counts as done, so fileName switches to it and no
		// stream is opened; for example, book.zip is skipped when book.txt exists.
		String fileNameCopy = fileName.replace(".zip", ".txt");
		PathInfo filePath = PathUtil.findFullPath(dir + "/" + fileNameCopy, 0L);
		if (filePath.existsOnExternal() || filePath.existsOnInternal()) {
			Logger2.info("exit");
			fileName = fileNameCopy;
			return true;
		}

		boolean ret = true;
		File tempFile = null;
		File destFile = null;

		try {
			InputStream stream = DownloadManager2.getInstance().openStream(url, -1);
			if (stream == null) {
				return false;
			}
			// Both paths are allocated with stream.available() as the size hint, so the storage
			// choice rests on what the stream reports at that moment.
			String tempPath = PathUtil.allocatePath(dir + "/" + fileName + ".temp", stream.available());
			tempFile = new File(tempPath);
			if (!tempFile.exists()) {
				tempFile.getParentFile().mkdirs();
			}
			String dest = PathUtil.allocatePath(dir + "/" + fileName, stream.available());
			destFile = new File(dest);
			FileOutputStream fos = new FileOutputStream(tempFile);
			byte[] buffer = new byte[1024];
			int len = 0;
			// The loop exits early when cancel clears running; the partial temp file is still
			// flushed and closed.
			while (running && (len = stream.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
			}
			fos.flush();
			stream.close();
			fos.close();

			if (running) {
				ret = true;
			} else {
				ret = false;
			}
		} catch (Exception e) {
			Logger2.error(e);
			ret = false;
		}

		if (ret) {
			if (tempFile != null && tempFile.exists()) {
				if (!autounzip) {
					tempFile.renameTo(destFile);
				} else {
					try {
						ZipArchive zipArchive = new ZipArchive(tempFile.getAbsolutePath());
						Enumeration entryList = zipArchive.entries();
						int cnt = 0;
						ZipItem zipItem = null;
						while (entryList.hasMoreElements()) {
							zipItem = (ZipItem) entryList.nextElement();
							cnt++;
						}
						// With zero entries or more than one, the downloaded archive itself
						// becomes the destination file.
						if (cnt == 0 || cnt > 1) {
							tempFile.renameTo(destFile);
							return true;
						} else {
							// Keeps the base of fileName up to and including the last dot and
							// appends the entry's extension; for example, book.zip with entry
							// a/b.txt becomes book.txt.
							String unzipName = new File(zipItem.getName()).getName();
							fileName = fileName.substring(0, fileName.lastIndexOf('.') + 1)
									+ unzipName.substring(unzipName.lastIndexOf('.') + 1);
							InputStream zipStream = zipArchive.getInputStream(zipItem);
							String unzipTempPath = PathUtil.allocatePath(dir + "/" + fileName, zipStream.available());
							File unzipTempFile = new File(unzipTempPath);
							if (!unzipTempFile.exists()) {
								unzipTempFile.getParentFile().mkdirs();
							}
							FileOutputStream fos = new FileOutputStream(unzipTempFile);
							fos.write(0xef); // write BOM
							fos.write(0xbb); // write BOM
							fos.write(0xbf); // write BOM
							byte[] buffer = new byte[512];
							int len = 0;
							while ((len = zipStream.read(buffer)) != -1) {
								fos.write(buffer, 0, len);
							}
							zipStream.close();
							fos.close();
							zipStream.close();
							zipArchive.close();
							// The archive temp file is removed only after the extraction has
							// finished.
							tempFile.delete();
						}
					} catch (Exception e) {
						// A failed extraction returns false and leaves the temp file in place.
						running = false;
						return false;
					}
					running = false;
				}
			} else {
				ret = false;
			}
		}

		return ret;
	}
}
