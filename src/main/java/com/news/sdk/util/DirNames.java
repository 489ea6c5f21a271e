/*
 * Folder names for storage paths; not final, so reassignable at runtime.
 */
package com.news.sdk.util;

public class DirNames {
	// 最外围文件夹名称
	public static String ROOT_DIR_NAME = "QdNews";
	public static String DOWNLOAD_DIR_NAME = "download";
	public static String UPGRADE_DIR_NAME = "upgrade";
}
