/*
 * Turns network requests into either a saved file or an in-memory byte array, in blocking and
 * callback-driven forms. The async methods wire a new MessageHandler with per-request listeners
 * that share a StringBuilder for redirect text and, for data, a BufferData. They then hand the
 * request to CNetHttpTransfer with this downloader's sleep time, timeouts and headers. The
 * blocking methods start a ResultMessage at -90, run the async path with an adapter that
 * overwrites it, and call waitForResult before returning.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.netprotocol.netengine.BufferData;
import com.baidu.shuchengreadersdk.netprotocol.netengine.CNetHttpTransfer;
import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

//负责网络层数据的请求与数据返回
public final class HttpDownloader extends BaseDownloader {

    /**
     * Read by the file listeners when they send Reporter events.
     */
    Context context;

    protected HttpDownloader(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 下载文件
     */
    @Override
    public ResultMessage downloadFile(String url, String filePath, int timeout) {
        // Delegates with cover false; the async path takes its timeouts from getConnectTimeout and
        // getReadTimeout.
        return downloadFile(url, filePath, false, -1);
    }

    /**
     * 下载文件
     */
    @Override
    public ResultMessage downloadFile(String url, String filePath, boolean cover, int timeout) {
        return downloadFileWithCallback(url, filePath, cover, timeout, null);
    }

    /**
     * 下载文件
     */
    public ResultMessage downloadFileWithCallback(String url, String filePath, boolean cover, int timeout, final ProgressListener callback) {
        // -90 is the unfinished value; FileDownloadCallback replaces it with 0 on success or -9 on
        // failure, and waitForResult is given the same -90.
        final ResultMessage result = new ResultMessage(-90);
        setStatus(0);
        downloadFileAsync(url, filePath, cover, new FileDownloadCallback(this, callback, result), -1);

        waitForResult(result, -90);

        // As before the request, status is set back to 0 once the wait returns.
        setStatus(0);

        return result;
    }

    /**
     * 下载文件（异步）
     */
    @Override
    public void downloadFileAsync(String url, String filePath, DownloadCallback<Integer> callback, int timeout) {
        downloadFileAsync(url, filePath, false, callback, -1);
    }

    /**
     * 下载文件（异步）
     */
    @Override
    public void downloadFileAsync(String url, String filePath, boolean cover, DownloadCallback<Integer> callback, int timeout) {
        final StringBuilder defaultUrl = new StringBuilder();

        // An empty or null URL only shows a toast, and no callback is invoked, so a blocking
        // caller's result stays at -90.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShort("URL is null");
            return;
        }

        // The save location is resolved through AppUtils.toPattern and PathUtil; filePath itself
        // is only logged.
        String savePath = PathUtil.resolvePath(AppUtils.toPattern(filePath)
                , 20971520L);

        File _file = new File(savePath);
        // Creates the missing parent directories before the transfer writes the file.
        if (_file != null && !_file.exists()) {
            _file.getParentFile().mkdirs();
        }

        com.baidu.shuchengreadersdk.shucheng91.util.Logger2.logWarn("url: " + url);
        com.baidu.shuchengreadersdk.shucheng91.util.Logger2.logWarn("FilePath: " + filePath);
        com.baidu.shuchengreadersdk.shucheng91.util.Logger2.logWarn("isOverWrite " + cover);

        UrlValidator.validate(url);

        // The redirect and completion listeners share defaultUrl, so completion sees every
        // redirect appended before it.
        MessageHandler handler = new MessageHandler(getHandlerMode());
        handler.setOnBuildConnectListener(new FileBuildConnectListener(this, callback, url));
        handler.setOnHTTPStatusListener(new FileHttpStatusListener(this, context, url, callback, url));
        handler.setOnReDirectListener(new FileRedirectListener(this, defaultUrl));
        handler.setOnProcessCompleteListener(new FileProcessCompleteListener(this, callback, defaultUrl, url));
        handler.setOnProcessErrorListener(new FileProcessErrorListener(this, callback, url));
        handler.setOnProcessUpdateListener(new FileProcessUpdateListener(this, callback));

        CNetHttpTransfer netHttpTransfer = CNetHttpTransfer.getInstance();
        // These settings are applied to the getInstance object again before every request.
        netHttpTransfer.setSleepTime(getSleepTime());
        netHttpTransfer.setConnectTimeout(getConnectTimeout());
        netHttpTransfer.setReadTimeout(getReadTimeout());
        netHttpTransfer.netGetFile(url, savePath, cover, getHeaders(), handler, context);
    }

    /**
     * 下载数据
     */
    @Override
    public byte[] downloadData(final String url, int timeout) {
        return downloadDataWithCallback(url, timeout, null);
    }

    /**
     * 下载数据 (带有回调接口)
     */
    public byte[] downloadDataWithCallback(final String url, int timeout, final ProgressListener callback) {
        // Caller-side buffer that BufferDownloadCallback fills on success; on failure nothing is
        // copied into it.
        final BufferData buffData = new BufferData();
        final ResultMessage result = new ResultMessage(-90);
        downloadDataAsync(url, new BufferDownloadCallback(this, callback, buffData, result), -1);
        waitForResult(result, -90);
        return buffData.getByteBuffer();
    }

    /**
     * 下载数据(异步)
     */
    public void downloadDataAsync(final String url, final DownloadCallback<BufferData> callback, int timeout) {
        if (TextUtils.isEmpty(url)) {
            // Unlike the file path, an empty URL throws here instead of showing a toast.
            throw new NullPointerException("URL is null");
        }

        com.nd.android.pandareaderlib.util.Logger2.info("url: " + url);

        UrlValidator.validate(url);

        // The buffer the transfer fills; BufferProcessCompleteListener hands it to the callback's
        // onComplete.
        final BufferData buffData = new BufferData();

        final StringBuilder defaultUrl = new StringBuilder();
        MessageHandler handler = new MessageHandler(getHandlerMode());

        handler.setOnBuildConnectListener(new BufferBuildConnectListener(this, callback));
        handler.setOnHTTPStatusListener(new BufferHttpStatusListener(this, context, url, callback));
        handler.setOnReDirectListener(new BufferRedirectListener(this, defaultUrl));
        handler.setOnProcessCompleteListener(new BufferProcessCompleteListener(this, callback, buffData, defaultUrl));
        // No update listener is registered, so data downloads report no progress.
        handler.setOnProcessErrorListener(new BufferProcessErrorListener(this, callback));

        CNetHttpTransfer netHttpTransfer = CNetHttpTransfer.getInstance();
        netHttpTransfer.setSleepTime(getSleepTime());
        netHttpTransfer.setConnectTimeout(getConnectTimeout());
        netHttpTransfer.setReadTimeout(getReadTimeout());
        netHttpTransfer.netGetData(url, buffData, getHeaders(), handler, context);
    }

    /**
     * 下载数据，并以InputStream返回
     */
    @Override
    public InputStream openStream(String url, int timeout) {
        return openStreamWithCallback(url, timeout, null);
    }

    /**
     * 下载数据 (带有回调接口)，并以InputStream返回
     */
    public InputStream openStreamWithCallback(String url, int timeout, final ProgressListener callback) {
        // The whole body is read into memory first; a null array gives null instead of a stream.
        byte[] bs = downloadDataWithCallback(url, -1, callback);
        if (bs != null) {
            return new BufferedInputStream(new ByteArrayInputStream(bs));
        }
        return null;
    }

}//Class End.
