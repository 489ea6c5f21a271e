/*
 * Fetches a URL either into a file or into memory over the network engine's HTTP transfer, in
 * blocking or callback form. Each async method validates the URL, builds a MessageHandler on
 * getLooper() whose listeners share the caller's callback and one redirect builder, writes sleep
 * and timeout settings onto the CNetHttpTransfer.getInstance() object, and starts the transfer.
 * The blocking methods create a ResultMessage at -90, wrap it in a callback that sets the final
 * code, start the async path, and call waitForResult with -90. openStream is downloadData with the
 * bytes wrapped in a stream.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.netprotocol.netengine.BufferData;
import com.baidu.shuchengreadersdk.netprotocol.netengine.CNetHttpTransfer;
import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class DownloadFetcher extends BaseDownloader {
    /**
     * Context handed to each HTTP status listener and to the transfer call.
     */
    private Context appContext;

    protected DownloadFetcher(Context context) {
        super(context);
        appContext = context;
    }

    @Override
    public ResultMessage downloadFile(String urlString,
                                      String outputFile, int readTimeoutMillis) {
        // override defaults to false.
        return downloadFile(urlString, outputFile, false, readTimeoutMillis);
    }

    @Override
    public ResultMessage downloadFile(String urlString,
                                      String outputFile, boolean override, int readTimeoutMillis) {
        return downloadFile(urlString, outputFile, override, readTimeoutMillis, null);
    }

    public ResultMessage downloadFile(String urlString,
                                      String outputFile, boolean override, int readTimeoutMillis, ProgressListener listener) {
        // -90 marks no outcome yet; FileDownloadCallback2 replaces it with 0 on success or -9 on
        // error, and waitForResult is given the same -90.
        final ResultMessage result = new ResultMessage(-90);
        DownloadCallback<Integer> callback =
                new FileDownloadCallback2(this, listener, result);
        // The async call must come before waitForResult, since the callback it registers is what
        // changes result.
        downloadFileAsync(urlString, outputFile, override, callback, readTimeoutMillis);
        waitForResult(result, -90);
        return result;
    }

    @Override
    public void downloadFileAsync(String urlString,
                                  String outputFile, DownloadCallback<Integer> callback, int readTimeoutMillis) {
        downloadFileAsync(urlString, outputFile, false, callback, readTimeoutMillis);
    }

    @Override
    public void downloadFileAsync(String urlString, String outputFile,
                                  boolean override, DownloadCallback<Integer> callback, int readTimeoutMillis) {
        // Filled by FileRedirectListener2 and read by FileProcessCompleteListener2, which hands
        // its text to the callback as the default URL.
        final StringBuilder defaultUrlBuilder = new StringBuilder();
        // Null and empty URLs both throw NullPointerException before any handler or transfer
        // setup.
        if (TextUtils.isEmpty(urlString)) {
            throw new NullPointerException("URL is null");
        }

        UrlValidator.checkUrl(urlString);

        // The output path goes through AppUtils.toPattern and then PathUtil.resolvePath before
        // being passed to netPostGetFile.
        final String outputFileLrc = PathUtil
                .resolvePath(AppUtils.toPattern(outputFile));


        // Built on getLooper(); it carries every listener set below into netPostGetFile.
        MessageHandler handler = new MessageHandler(getLooper());
        //开始
        handler.setOnBuildConnectListener(new FileBuildConnectListener2(this, callback));
        handler.setOnHTTPStatusListener(new FileHttpStatusListener2(this, appContext, urlString, callback));

        handler.setOnReDirectListener(new FileRedirectListener2(this, defaultUrlBuilder));
        handler.setOnProcessCompleteListener(new FileProcessCompleteListener2(this, callback, defaultUrlBuilder));

        handler.setOnProcessErrorListener(new FileProcessErrorListener2(this, callback));
        handler.setOnProcessUpdateListener(new FileProcessUpdateListener2(this));

        CNetHttpTransfer.getInstance().setSleepTime(getSleepTime());
        CNetHttpTransfer.getInstance().setConnectTimeout(getConnectTimeout());
        // A non-positive timeout falls back to getReadTimeout(): 0 or -1 uses the default, 5000 is
        // used as given. These values stay on the shared instance for later calls.
        CNetHttpTransfer.getInstance().setReadTimeout(
                readTimeoutMillis > 0 ? readTimeoutMillis : getReadTimeout());
        CNetHttpTransfer.getInstance().netPostGetFile(
                urlString, getPostData(), outputFileLrc, getTransferOption(), handler, appContext);

    }

    @Override
    public byte[] downloadData(String urlString, int readTimeoutMillis) {
        return downloadData(urlString, readTimeoutMillis, null);
    }

    /**
     * Blocks until DataDownloadCallback sets result, then returns the bytes it copied into data.
     */
    public byte[] downloadData(String urlString, int readTimeoutMillis, ProgressListener listener) {
        final BufferData data = new BufferData();
        final ResultMessage result = new ResultMessage(-90);
        DownloadCallback<BufferData> callback = new DataDownloadCallback(this, listener, data, result);
        downloadDataAsync(urlString, callback, readTimeoutMillis);
        waitForResult(result, -90);
        // On error the callback never sets data's buffer, so the result is whatever a fresh
        // BufferData holds.
        return data.getByteBuffer();
    }

    public void downloadDataAsync(String urlString,
                                  DownloadCallback<BufferData> callback, int readTimeoutMillis) {
        if (TextUtils.isEmpty(urlString)) {
            throw new NullPointerException("URL is null");
        }
        Logger2.info("url: " + urlString);

        UrlValidator.checkUrl(urlString);

        // Separate from the caller's BufferData: this one goes to netPostGetData and
        // DataProcessCompleteListener, and DataDownloadCallback copies its byte buffer across on
        // completion.
        BufferData bufferData = new BufferData();
        final StringBuilder defaultUrlBuilder = new StringBuilder();

        MessageHandler handler = new MessageHandler(getLooper());
        handler.setOnBuildConnectListener(new DataBuildConnectListener(this, callback));
        handler.setOnHTTPStatusListener(new DataHttpStatusListener(this, appContext, urlString, callback));
        handler.setOnReDirectListener(new DataRedirectListener(this, defaultUrlBuilder));
        handler.setOnProcessCompleteListener(new DataProcessCompleteListener(this, callback, bufferData, defaultUrlBuilder));

        handler.setOnProcessErrorListener(new DataProcessErrorListener(this, callback));
        handler.setOnProcessUpdateListener(new DataProcessUpdateListener(this));

        CNetHttpTransfer.getInstance().setSleepTime(getSleepTime());
        CNetHttpTransfer.getInstance().setConnectTimeout(getConnectTimeout());
        CNetHttpTransfer.getInstance().setReadTimeout(
                readTimeoutMillis > 0 ? readTimeoutMillis : getReadTimeout());
        CNetHttpTransfer.getInstance().netPostGetData(urlString,
                getPostData(), bufferData, getTransferOption(), handler, appContext);

    }

    @Override
    public InputStream openStream(String urlString, int readTimeoutMillis) {
        return openStream(urlString, readTimeoutMillis, null);
    }

    public InputStream openStream(String urlString, int readTimeoutMillis, ProgressListener listener) {
        byte[] data = downloadData(urlString, readTimeoutMillis, listener);
        // A null byte array gives a null stream rather than an empty one.
        return data != null ? new BufferedInputStream(new ByteArrayInputStream(data)) : null;
    }

}
