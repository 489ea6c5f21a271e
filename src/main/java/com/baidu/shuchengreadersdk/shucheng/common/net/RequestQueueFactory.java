/*
 * Creates and starts a Netroid request queue with 4 worker threads, a UTF-8 BasicNetwork and the
 * given disk cache. The user agent is "package/versionCode", or "netroid/0" when the package
 * lookup fails. HurlStack is used from Gingerbread on, and HttpClientStack before it.
 */
package com.baidu.shuchengreadersdk.shucheng.common.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.duowan.mobile.netroid.RequestQueue;
import com.duowan.mobile.netroid.cache.DiskCache;
import com.duowan.mobile.netroid.stack.HttpClientStack;
import com.duowan.mobile.netroid.stack.HttpStack;
import com.duowan.mobile.netroid.stack.HurlStack;
import com.duowan.mobile.netroid.toolbox.BasicNetwork;

public class RequestQueueFactory {

	public static RequestQueue createQueue(Context context, DiskCache storageConfig) {
		String userAgent = "netroid/0";
		try {
			String packageName = context.getPackageName();
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			userAgent = packageName + "/" + info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// keep the default user agent
		}
		HttpStack stack;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			stack = new HurlStack(userAgent, null);
		} else {
			stack = new HttpClientStack(userAgent);
		}
		BasicNetwork network = new BasicNetwork(stack, "UTF-8");
		RequestQueue queue = new RequestQueue(network, 4, storageConfig);
		// The queue is started before it is returned, so requests added right away are processed.
		queue.start();
		return queue;
	}

}
