package com.baidu.shuchengreadersdk.shucheng91.download;

/** How a downloader sends its request. */
public enum DownloadType {
    get,
    post
}
