/*
 * Carries one entry name to ImageQueue; run calls extractNow on whichever thread runs it, the
 * worker or the caller.
 */
package com.baidu.shuchengreadersdk.shucheng91.browser.archive;

/** One image to unpack. */
class ImageExtractTask implements Runnable {
    final ImageQueue queue;
    final String entryName;

    ImageExtractTask(ImageQueue queue, String entryName) {
        this.queue = queue;
        this.entryName = entryName;
    }

    @Override
    public void run() {
        queue.extractNow(entryName);
    }
}
