/*
 * Answers install questions for three plug-in kinds keyed by type: 1 is a native library under
 * LIB_DIR, 2 a font matched against the reader setting, 3 a separate app package. installPlugIn
 * copies or installs from the resolved "/download/" paths, and getPlugInState returns 2, 1 or 0 by
 * checking the installed location first and the download second. Icons are cached under "/temp/"
 * and refetched in the background.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.ImageView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.PlugInBean;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

public class PlugInUtil {
	
	/**
	 * Computed once when the class loads; System.mapLibraryName adds the platform prefix and
	 * suffix, so "pdfparser" becomes "libpdfparser.so" on Android.
	 */
	public static final String LIB_DIR = PathUtil.basePath + PathUtil.getAppDir() +"/lib/";

	/**判断插件是否已安装*/
	public static boolean isPlugInInstalled(PlugInBean.PlugInData data)
	{
		// Type 1 uses the package name as the library base name; any other type number returns
		// false.
		switch (data.getType())
		{
		case 1:
			//解析库
			File file = new File(LIB_DIR + System.mapLibraryName(data.getPackageName()));
			return file.exists() && file.isFile();
		case 2:
			//字体
			return data.getName().equals(ReaderSettings.getInstance().getFontName());
		case 3:
			//有声
			return AppUtils.isPackageInstalled(ApplicationInit.appContext, data.getPackageName());
		}
		return false;
	}
	
	public static String getPdfParserPath()
	{
		return PathUtil.resolvePath("/download/" + System.mapLibraryName("pdfparser"), (20L << 20));
	}
	
	public static String getPlugInApkPath()
	{
		return PathUtil.resolvePath("/download/" + "听书插件.apk", (20L << 20));
	}
	
	/**安装*/
	public static void installPlugIn(int type, PlugInInstallCallback callback)
	{
		switch (type)
		{
		// Copies the downloaded pdfparser library into LIB_DIR, the folder that the installed
		// checks and loadNativeLib read.
		case 1:
			//解析库
			String filePath = LIB_DIR + System.mapLibraryName("pdfparser");
			CacheFileUtil.copyFile(getPdfParserPath(), filePath);
			break;
		case 2:
			//字体
			break;
		case 3:
			//有声
			AppUtils.installApk(ApplicationInit.appContext, getPlugInApkPath());
			break;
		}
	}
	
	/**
	 * 返回插件状态
	 * @param type 插件类型
	 * @param name 插件
	 * @return 0: 未安装 , 1：已下载但未安装， 2：已安装
	 */
	public static int getPlugInState(int type, String name)
	{
		switch (type)
		{
		case 1:
			//解析库
			File file = new File(LIB_DIR + System.mapLibraryName(name));
			if (file.exists() && file.isFile()) {
				return 2;
			}
			// The downloaded check always looks for the pdfparser file, whatever name was passed.
			File f = new File(getPdfParserPath());
			if (f.exists() && f.isFile()) {
				return 1;
			}
			break;
		case 2:
			//字体
			break;
		case 3:
			//有声
			if (!AppUtils.isPackageInstalled(ApplicationInit.appContext, name)) {
				f = new File(getPlugInApkPath());
				if (f.exists() && f.isFile()) {
					return 1;
				}
			}
			else
			{
				return 2;
			}
			break;
		}
		return 0;
	}

	public static String getTempImagePath(int type, String name)
	{
		StringBuffer path = new StringBuffer();
		path.append("/temp");
		
		switch (type)
		{
		case 1:
			path.append("/pdf");
			break;
		case 2:
			path.append("/font");
			break;
		case 3:
			path.append("/listen");
			break;
		}
		
		// An unknown type adds no sub-folder: type 2 with name "serif" gives
		// "/temp/font/serif.png", type 7 gives "/temp/serif.png".
		path.append("/" + name + ".png");
		return PathUtil.resolvePath(path.toString(), (20L << 20));
	}
	
	public static void loadPlugInIcon(PlugInBean.PlugInData data, ImageView iv)
	{
		String filePath = getTempImagePath(data.getType(), data.getName());
		File file = new File(filePath);
		Resources res = ApplicationInit.appContext.getResources();
		BitmapDrawable defaultDrawable = (BitmapDrawable) res.getDrawable(R.drawable.sc_plugin_icon);
		// A mutable RGB_565 copy of the default icon serves both as the placeholder and as the
		// target size for scaling a downloaded icon.
		Bitmap defaultBitmap = defaultDrawable.getBitmap().copy(Bitmap.Config.RGB_565, true);
		// A cached icon is used only if it is a non-empty regular file modified within three days,
		// 259,200,000 ms.
		if (file.exists() && file.isFile() && file.length() > 0L && System.currentTimeMillis() - file.lastModified() <= DateUtils.DAY_IN_MILLIS * 3) {
			//文件存在
			BitmapDrawable net = new BitmapDrawable(ApplicationInit.appContext.getResources(), file.getAbsolutePath());
			if (net != null && net.getBitmap() != null) {
				if (!BitmapUtils.isBitmapInvalid(defaultBitmap)) {
					Bitmap icon = Bitmap.createScaledBitmap(net.getBitmap(), defaultBitmap.getWidth(), defaultBitmap.getHeight(), true);
					iv.setImageBitmap(icon);
				}
			}
		}
		else
		{
			iv.setImageBitmap(defaultBitmap);
			// Whatever occupies the icon path is removed first, a directory one level deep and
			// then itself, so the download can write a fresh file.
			if (file.isDirectory())
			{
				File[] subFiles = file.listFiles();
				for (int i = 0; i < subFiles.length; i++) {
					subFiles[i].delete();
				}
				file.delete();
			}
			else if (file.isFile())
			{
				file.delete();
			}
			//不存在，则去下载
			PlugInIconHandler pih = new PlugInIconHandler(file, defaultBitmap, iv);
			PlugInIconDownloadThread picdt = new PlugInIconDownloadThread(data, filePath, pih, file);
			picdt.start();
		}
	}
	
	/**加载插件*/
	public static boolean loadNativeLib(String packageName)
	{
		boolean succeed = false;
		if (!TextUtils.isEmpty(packageName)) {
			// System.load needs the absolute path; Throwable is caught because a failed load
			// raises UnsatisfiedLinkError, an Error, and the method then returns false.
			try {
				System.load(LIB_DIR + System.mapLibraryName(packageName));
				succeed = true;
			} catch (Throwable e) {
				Logger2.e(e);
			}
		}
		return succeed;
	}
}
