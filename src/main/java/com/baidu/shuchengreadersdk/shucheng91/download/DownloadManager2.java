package com.baidu.shuchengreadersdk.shucheng91.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Entry to the downloaders: GET requests go through HttpDownloader, POST requests through
 * DownloadFetcher. Each manager holds a downloader of its own, so blocking calls on different
 * managers do not wait on each other.
 */
public class DownloadManager2 {

    private final BaseDownloader downloader;

    private DownloadManager2(DownloadType type) {
        downloader = create(type);
    }

    public static DownloadManager2 getInstance() {
        return getInstance(DownloadType.get);
    }

    public static DownloadManager2 getInstance(DownloadType type) {
        return new DownloadManager2(type);
    }

    public static BaseDownloader create(DownloadType type) {
        Context context = ApplicationInit.appContext;
        return type == DownloadType.post ? new DownloadFetcher(context) : new HttpDownloader(context);
    }

    public static BaseDownloader getDownloader(DownloadType type) {
        return create(type);
    }

    // ---- network state ----

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationInit.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isAvailable() {
        return isNetworkAvailable();
    }

    public static boolean isReady() {
        return isNetworkAvailable();
    }

    public static boolean canDownload() {
        return isNetworkAvailable();
    }

    // ---- blocking downloads ----

    public ResultMessage download(String url, String filePath, int timeout) {
        return downloader.download(url, filePath, timeout);
    }

    public ResultMessage download(String url, String filePath, boolean override, int timeout) {
        return downloader.download(url, filePath, override, timeout);
    }

    /** Downloads to a file and tells listener the progress on the way. */
    public ResultMessage download(String url, String filePath, boolean override, int timeout,
                                  ProgressListener listener) {
        if (downloader instanceof HttpDownloader) {
            return ((HttpDownloader) downloader).downloadFileWithCallback(url, filePath, override,
                    timeout, listener);
        }
        return downloader.download(url, filePath, override, timeout);
    }

    public ResultMessage downloadToFile(String url, String filePath, int timeout) {
        return download(url, filePath, timeout);
    }

    public byte[] downloadBytes(String url, int timeout, ProgressListener listener) {
        if (downloader instanceof HttpDownloader) {
            return ((HttpDownloader) downloader).downloadDataWithCallback(url, timeout, listener);
        }
        return downloader.download(url, timeout);
    }

    public InputStream openStream(String url, int timeout) {
        return downloader.openStream(url, timeout);
    }

    public InputStream getStream(String url, int timeout) {
        return openStream(url, timeout);
    }

    // ---- asynchronous downloads ----

    public void download(String url, String filePath, DownloadCallback<Integer> callback, int timeout) {
        downloader.downloadFileAsync(url, filePath, callback, timeout);
    }

    public void download(String url, String filePath, boolean override,
                         DownloadCallback<Integer> callback, int timeout) {
        downloader.downloadFileAsync(url, filePath, override, callback, timeout);
    }

    /** Opens the download panel, which runs the download of data. */
    public static void startMagazineDownload(Activity activity, DownloadData data) {
        Intent intent = new Intent(activity, DownloadPanel.class);
        intent.putExtra("download_data", (Parcelable) data);
        activity.startActivity(intent);
    }

    // ---- names and messages ----

    /** The text shown when a download has ended: what was downloaded and where it is. */
    public static String getEndMessage(String name, String path) {
        return ApplicationInit.appContext.getString(R.string.sc_content_download_end, name)
                + "\n" + path;
    }

    /** The end text for a download of the given type (1 software, 17 a shelf book). */
    public static String buildMessage(String name, int type) {
        int text = type == 1 ? R.string.sc_software_download_end
                : type == 17 ? R.string.sc_shelf_content_download_end : R.string.sc_content_download_end;
        return ApplicationInit.appContext.getString(text, name);
    }

    /** ".ext" of the URL's last path segment, or ".apk" for software (type 1), or "". */
    public static String guessExtension(String url, int type) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (!TextUtils.isEmpty(extension)) {
            return "." + extension;
        }
        return type == 1 ? ".apk" : "";
    }

    /** Where a finished download of the given source is kept: the download folder. */
    public static String getFilePath(String source, int type) {
        return PathUtil.getRootPath() + "/download/" + new File(source).getName();
    }

    /**
     * The download's path with the extension its response names: a file name in
     * Content-Disposition, else the Content-Type's usual extension; the file is renamed to it.
     */
    public static String getFilePathByHeaders(DownloadData data, Map<String, List<String>> headers) {
        String path = data.getPath();
        if (headers == null) {
            return path;
        }
        String extension = null;
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey() == null || header.getValue() == null || header.getValue().isEmpty()) {
                continue;
            }
            String value = header.getValue().get(0);
            if ("content-disposition".equalsIgnoreCase(header.getKey())) {
                int at = value.indexOf("filename=");
                if (at >= 0) {
                    String file = value.substring(at + 9).replace("\"", "").trim();
                    int dot = file.lastIndexOf('.');
                    if (dot >= 0) {
                        return renamed(path, path + file.substring(dot));
                    }
                }
            } else if ("content-type".equalsIgnoreCase(header.getKey())) {
                String mime = value.split(";")[0].trim();
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            }
        }
        return extension != null ? renamed(path, path + "." + extension) : path;
    }

    /** The downloaded file moves to the named path; returns where it is. */
    private static String renamed(String path, String named) {
        return new File(path).renameTo(new File(named)) ? named : path;
    }
}
