/*
 * Receives the download-finished message on the thread that created it, decodes the downloaded
 * file and sets it on the ImageView, scaled to the default icon's width and height.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;

import java.io.File;

final class PlugInIconHandler extends Handler {
	final File file;
	final Bitmap defaultBitmap;
	final ImageView iv;
	
	PlugInIconHandler(File file, Bitmap defaultBitmap, ImageView iv)
	{
		super();
		this.file = file;
		this.defaultBitmap = defaultBitmap;
		this.iv = iv;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The message content is ignored, so any message triggers this check; a missing file, an
		// invalid default bitmap or a null view leaves the image as it was.
		if (file != null && file.exists() && file.isFile() && !BitmapUtils.isBitmapInvalid(defaultBitmap) && iv != null) {
			BitmapDrawable net = new BitmapDrawable(ApplicationInit.appContext.getResources(), file.getAbsolutePath());
			if (net != null && net.getBitmap() != null) {
				if (!BitmapUtils.isBitmapInvalid(defaultBitmap)) {
					Bitmap icon = Bitmap.createScaledBitmap(net.getBitmap(), defaultBitmap.getWidth(), defaultBitmap.getHeight(), true);
					iv.setImageBitmap(icon);
				}
			}
		}
	}
}
