/*
 * Receives download events; only error and completion must be implemented, while connect, HTTP
 * success and progress default to doing nothing.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

public abstract class DownloadCallback<T>{
	public void onConnected(int requestId){}
	
	public void onHttpSuccess(int statusCode){}
	
	public void onProgress(int size){}
	
	public abstract void onError(int errorStatusCode, Exception e);
	
	public abstract void onComplete(T type,String updateurl);
}
