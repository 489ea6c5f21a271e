/*
 * Hands Runnable message payloads from ThreadPool.postDelayed to the pool; other messages are
 * ignored.
 */
package com.news.sdk.util;

import android.os.Handler;
import android.os.Message;

final class MainThreadHandler extends Handler {
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.obj instanceof Runnable) {
			ThreadPool.execute2((Runnable) msg.obj);
		}
	}
}
