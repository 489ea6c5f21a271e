/*
 * Downloads a plug-in's poster image to a local path on its own thread, then sends message 0 to
 * the handler so the icon can be swapped in. A failed download deletes the target file so it is
 * not later read as a cached icon.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import android.os.Handler;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.netprotocol.PlugInBean;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;

import java.io.File;

final class PlugInIconDownloadThread extends Thread {
	final PlugInBean.PlugInData plugInData;
	final String localPath;
	final Handler handler;
	final File file;
	
	PlugInIconDownloadThread(PlugInBean.PlugInData data, String localPath, Handler handler, File file)
	{
		super();
		this.plugInData = data;
		this.localPath = localPath;
		this.handler = handler;
		this.file = file;
	}
	
	@Override
	public void run()
	{
		super.run();
		// Missing data or an empty poster URL ends the thread with no message, which leaves the
		// default icon in place.
		if (plugInData != null && !TextUtils.isEmpty(plugInData.getPosterUrl())) {
			ResultMessage rm = DownloadManager2.getInstance(DownloadType.get).download(plugInData.getPosterUrl(), localPath, -1);
			if (rm != null && rm.getResultCode() == 0) {
				if (handler != null) {
					handler.sendEmptyMessage(0);
				}
			}
			else
			{
				if (file != null && file.exists() && file.isFile()) {
					file.delete();
				}
			}
		} 
	}
}
