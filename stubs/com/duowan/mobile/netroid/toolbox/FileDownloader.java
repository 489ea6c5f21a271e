// Stand-in for Netroid's FileDownloader: a queue for file downloads with a limit on how many
// run at once.
package com.duowan.mobile.netroid.toolbox;

import com.duowan.mobile.netroid.RequestQueue;

public class FileDownloader {
    private final RequestQueue queue;
    private final int parallelTaskCount;

    public FileDownloader(RequestQueue queue, int parallelTaskCount) {
        this.queue = queue;
        this.parallelTaskCount = parallelTaskCount;
    }

    public RequestQueue getQueue() {
        return queue;
    }

    public int getParallelTaskCount() {
        return parallelTaskCount;
    }
}
