/*
 * Service connection that, once bound, wraps the binder with SplitServiceStub.asInterface, keeps
 * it on the activity, registers the split callback and starts identification; on disconnect it
 * registers null and drops the interface.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ReaderServiceConnection implements ServiceConnection {
	final TextViewerActivity activity;

	ReaderServiceConnection(TextViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.smartSplitConnection = SplitServiceStub.asInterface(service);
		// Failures are only printed, and the interface stays stored even when these calls throw.
		try {
			activity.smartSplitConnection.registerCallback(activity.splitCallback);
			activity.smartSplitConnection.startIdentify();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		try {
			activity.smartSplitConnection.registerCallback(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.smartSplitConnection = null;
	}
}
