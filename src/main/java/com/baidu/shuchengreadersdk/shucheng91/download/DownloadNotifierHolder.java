/*
 * Holds the single DownloadNotifier, created when this holder class is first initialised.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

class DownloadNotifierHolder {
    static final DownloadNotifier instance = new DownloadNotifier();
}
