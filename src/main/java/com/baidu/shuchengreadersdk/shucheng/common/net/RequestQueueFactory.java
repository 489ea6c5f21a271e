package com.baidu.shuchengreadersdk.shucheng.common.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.nd.android.netroid.z;

public class RequestQueueFactory {

	public static z createQueue(Context context, com.nd.android.netroid.a.a_2 storageConfig) {
		// "netroid/0" is kept if the package lookup fails; otherwise the agent is
		// "package/versionCode", e.g. "pkg/12".
		String userAgent = "netroid/0";
		try {
			String packageName = context.getPackageName();
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			userAgent = packageName + "/" + info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// keep the default user agent
		}
		com.nd.android.netroid.c.b_2 stack;
		if (Build.VERSION.SDK_INT >= 9) {
			stack = new com.nd.android.netroid.c.c(userAgent, null);
		} else {
			stack = new com.nd.android.netroid.c.a_2(userAgent);
		}
		com.nd.android.netroid.d.a_2 network = new com.nd.android.netroid.d.a_2(stack, "UTF-8");
		z queue = new z(network, 4, storageConfig);
		queue.a();
		return queue;
	}

}
