/*
 * Describes one download task through get/set pairs for status, progress, url, path, naming, book
 * details, count, size, offset and error code. Extending IInterface lets an implementation travel
 * as a binder.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.os.IBinder;
import android.os.IInterface;

/** A download task handed to the download service as a binder (DownloadData is one). */
public interface DownloadInfo extends IInterface {

    int getStatus();

    void setStatus(int status);

    int getProgress();

    void setProgress(int progress);

    String getUrl();

    void setUrl(String url);

    int getSize();

    void setOffset(int offset);

    String getPath();

    void setPath(String path);

    String getName();

    void setName(String name);

    int getOffset();

    void setSize(int size);

    String getTitle();

    void setTitle(String title);

    String getAuthor();

    void setAuthor(String author);

    String getCoverUrl();

    void setCoverUrl(String coverUrl);

    String getMimeType();

    void setMimeType(String mimeType);

    String getSource();

    void setSource(String source);

    int getCount();

    void setCount(int count);

    String getFileName();

    void setFileName(String fileName);

    int getErrorCode();

    void setErrorCode(int errorCode);

    final class Stub {

        private Stub() {
        }

        /** The task behind a binder of this process, or null. */
        public static DownloadInfo asInterface(IBinder binder) {
            // Returns only a binder that itself implements DownloadInfo, that is, an object in
            // this process; a proxy from another process, or null, gives null.
            return binder instanceof DownloadInfo ? (DownloadInfo) binder : null;
        }
    }
}
