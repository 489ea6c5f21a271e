/*
 * Once bound, stores the download service on the notifier as its callback, then resubmits every
 * pending task to it.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

class BindCallback extends DownloadServiceConnection {

    final DownloadNotifier owner;

    BindCallback(DownloadNotifier owner) {
        this.owner = owner;
    }

    @Override
    public void onConnected() {
        owner.callback = getService();
        owner.notifyAllTasks();
    }
}
