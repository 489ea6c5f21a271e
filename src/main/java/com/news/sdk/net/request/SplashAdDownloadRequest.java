/*
 * Volley GET request that downloads raw bytes from the picture URL and passes them to a
 * FileDownloadListener built with this request. Results reach the caller's DownloadCallback, if
 * any, through onFileSaved or onDownloadFailed, which also log. The file URL is only stored, in
 * the package-visible url field. Volley errors go to a static SplashAdErrorListener shared by
 * every instance, not to the callback.
 */
package com.news.sdk.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.news.sdk.util.Logger2;

import java.io.File;

public class SplashAdDownloadRequest extends Request<byte[]> {
    private static final String TAG = "SplashADDownloadRequest";
    private static Response.ErrorListener DEFAULT_ERROR_LISTENER = new SplashAdErrorListener();
    private DownloadCallback callback;
    /**
     * Created per instance and given this request, so it can report back through the
     * package-visible methods below.
     */
    private Response.Listener<byte[]> listener = new FileDownloadListener(this);
    String url;

    @Override
    protected void deliverResponse(byte[] data) {
        onDataReceived(data);
    }

    public SplashAdDownloadRequest(String picUrl, String fileUrl, DownloadCallback callback) {
        super(Request.Method.GET, picUrl, DEFAULT_ERROR_LISTENER);
        // url holds the file URL, not the picture URL passed to Volley; getUrl() returns the
        // picture URL.
        this.url = fileUrl;
        this.callback = callback;
    }

    void onFileSaved(File file) {
        // With a null callback, the result is only logged.
        if (callback != null) {
            callback.onFileDownloaded(file);
        }
        Logger2.debug("SplashADDownloadRequest", "save file: " + (file == null ? "null" : file.toString()));
    }

    void onDownloadFailed(String message) {
        if (callback != null) {
            callback.onDownloadFailed(message);
        }
        Logger2.debug("SplashADDownloadRequest", "deliverFailed: " + message);
    }

    protected void onDataReceived(byte[] data) {
        this.listener.onResponse(data);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The whole body is passed through unchanged, with cache headers parsed from the response.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
