/*
 * Helpers for the update cache: they build paths and names for downloaded APKs, check a file's MD5
 * against an expected checksum, and start the system installer. A verified download is stored as
 * checksum.apk, so isVerifiedApk, apkExists and verifyAndRename all find it by that name. A failed
 * check deletes the file, so a corrupt download is not kept.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;

import java.io.File;
import java.io.IOException;

public class FileUtils {

	public static String getClientVersion(Context cxt) {
		// This text is returned unchanged if the package lookup throws.
		String version = "get clientVersion failed";
		try {
			PackageInfo pi = cxt.getPackageManager().getPackageInfo(
					cxt.getPackageName(), 0);
			version = pi.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version;
	}

    public static String getCachePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + CacheConfig.cacheDir
                + File.separator;
    }

    public static String apkFileName(String key) {
    	return key+".apk";
    }
    
    public static String fileNameFromUrl(String key) {
    	// Takes the text after the last slash: a/b/pkg.apk gives pkg.apk, and with no slash
    	// lastIndexOf is -1, so the whole string is returned.
    	return key.substring(key.lastIndexOf("/")+1);
    }
    
    /**
     * cacheDir must end with a separator, because names are appended to it directly. Returns true
     * only when the downloaded file matches the checksum and the rename to checksum.apk succeeds;
     * any Throwable yields false.
     */
    public static boolean verifyAndRename(String cacheDir,String url, String checksum){
    	boolean result = false;
    	try {
			String filePath = cacheDir+fileNameFromUrl(url);
			File file = new File(filePath);
			if(file.exists()){
				if(verifyChecksum(file, checksum)){
					result = file.renameTo(new File(cacheDir + apkFileName(checksum)));
				}else{
					file.delete();
				}
			}
			
		} catch (Throwable e) {}
    	
    	return result;
    }
    
    public static void installApk(Context context , File apkFile){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Lets the installer activity start from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(apkFile),
			    "application/vnd.android.package-archive");
		context.startActivity(intent);
    }

	public static boolean isApkFile(File file){
		String filename = file.getName();
		// Compares the text after the last dot without regard to case, so x.APK counts; a name
		// with no dot is compared whole.
		String fileType = filename.substring(filename.lastIndexOf(".") + 1);
		return "apk".equalsIgnoreCase(fileType);
	}
	
	public static boolean fileExists(File file){
		return file.exists();
	}
	
	public static boolean isVerifiedApk(String filePath,String checksum){
		boolean result = false;
		String fileName = apkFileName(checksum);
		File file = new File(filePath + File.separator + fileName);
		if(file.exists()){
			if(verifyChecksum(file, checksum)){
				result = true;
			}else{
				file.delete();
			}
		}
		return result;
	}
	
	public static boolean apkExists(String filePath,String checksum){
		String fileName = apkFileName(checksum);
		File file = new File(filePath + File.separator + fileName);
		return file.exists();
	}
	
	private static boolean verifyChecksum(File file, String checksum) {
		boolean result = false;
		// A missing file or a blank checksum counts as a mismatch.
		if (file.exists() && isNotBlank(checksum)) {
			String md5;
			try {
				md5 = Md5Util.getFileMd5(file);
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			} 
			// Case-insensitive, so digests that differ only in letter case compare equal.
			result = checksum.equalsIgnoreCase(md5);
		}
		return result;
	}
	
	public static boolean isNotBlank(String str){
		if(str == null || "".equals(str.trim())){
			return false;
		}
		return true;
	}
	
	public static boolean isDirectUpdate(Patch patch) {
		return patch.getUpdateMethod() == 100;
	}
}
