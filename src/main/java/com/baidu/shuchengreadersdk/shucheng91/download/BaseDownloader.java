/*
 * Holds the request settings that subclasses read (headers, POST body, timeouts, sleep time) and
 * one static HandlerThread looper, which every instance returns from both getLooper and
 * getHandlerMode. Subclasses supply the abstract transfer methods; the download and getStream
 * methods only forward to them. A blocking caller calls waitForResult, which waits under lock
 * until finishRequest or onRequestFinished marks the request finished, or until the result code
 * leaves its pending value. waitForResult then clears the mark so the same instance can wait
 * again.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Base of the blocking downloaders built on the shared transfer engine. Transfers report on a
 * looper of their own, so a caller can block in waitForResult until finishRequest is called.
 */
public abstract class BaseDownloader {

    /**
     * Created once when the class loads; every instance returns this same looper.
     */
    private static final Looper looper;

    static {
        HandlerThread thread = new HandlerThread("downloader");
        thread.start();
        looper = thread.getLooper();
    }

    /**
     * Fixed at these defaults; this class only exposes getters for them.
     */
    private int readTimeout = 30000;
    private int connectTimeout = 30000;
    private int sleepTime = 0;
    private HashMap<String, Object> headers;
    private byte[] postData;
    /**
     * Written by setStatus; volatile so a write on one thread is visible to others.
     */
    private volatile int status;
    /**
     * Guarded by lock; set by finishRequest and cleared by waitForResult.
     */
    private boolean finished;
    private final Object lock = new Object();

    /**
     * The context is not kept.
     */
    public BaseDownloader(Context context) {
    }

    public abstract ResultMessage downloadFile(String url, String filePath, int timeout);

    public abstract ResultMessage downloadFile(String url, String filePath, boolean override, int timeout);

    public abstract void downloadFileAsync(String url, String filePath, DownloadCallback<Integer> callback, int timeout);

    public abstract void downloadFileAsync(String url, String filePath, boolean override,
                                           DownloadCallback<Integer> callback, int timeout);

    public abstract byte[] downloadData(String url, int timeout);

    public abstract InputStream openStream(String url, int timeout);

    public byte[] download(String url, int timeout) {
        return downloadData(url, timeout);
    }

    public ResultMessage download(String url, String filePath, int timeout) {
        return downloadFile(url, filePath, timeout);
    }

    public ResultMessage download(String url, String filePath, boolean override, int timeout) {
        return downloadFile(url, filePath, override, timeout);
    }

    public InputStream getStream(String url, int timeout) {
        return openStream(url, timeout);
    }

    public void setHeaders(HashMap<String, Object> headers) {
        this.headers = headers;
    }

    public HashMap<String, Object> getHeaders() {
        return headers;
    }

    /** Options of a POST transfer: the request headers. */
    public HashMap<String, Object> getTransferOption() {
        return headers;
    }

    public void setPostData(byte[] postData) {
        this.postData = postData;
    }

    public void setBody(byte[] body) {
        setPostData(body);
    }

    public byte[] getPostData() {
        return postData;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public Looper getLooper() {
        return looper;
    }

    public Looper getHandlerMode() {
        return looper;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Blocks until the transfer has finished or the result has left its pending code. */
    public void waitForResult(ResultMessage result, int pendingCode) {
        synchronized (lock) {
            while (!finished && result.getResultCode() == pendingCode) {
                try {
                    // The timed wait polls every 100 ms, so a change of result code is noticed
                    // even when finishRequest is never called.
                    lock.wait(100);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and stops waiting, without changing the result.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            // Consumes the finish mark; a finishRequest that came before this wait also makes it
            // return at once and is used up by it.
            finished = false;
        }
    }

    public void finishRequest() {
        synchronized (lock) {
            // Set under lock before notifyAll, so a woken waiter sees it on its next check.
            finished = true;
            lock.notifyAll();
        }
    }

    public void onRequestFinished() {
        finishRequest();
    }
}
