/*
 * Binder interface of the download service. Stub implements the serving side and Proxy the client
 * side, and each call can fail with RemoteException.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDownloadService extends IInterface{

void registerCallback(IDownloadCallback cb) throws RemoteException;

void startDownload(DownloadInfo task) throws RemoteException;

void addTask(int taskId, String url, String filePath, String cookie) throws RemoteException;

void cancelTask(int taskId, String url) throws RemoteException;

void pauseTask(int taskId, String url) throws RemoteException;

void resumeTask(int taskId, String url) throws RemoteException;

boolean isTaskRunning(String url) throws RemoteException;

}//Class End.
