/*
 * Data-pool job that runs one ResourceLoader.loadData call. If a latch is given, the worker first
 * blocks until it reaches zero, so a batch of loads can be held back.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.loader;

import java.util.concurrent.CountDownLatch;

class FutureLoadTask extends LoadTask {
    final ResourceLoader owner;
    final String dataFilePath;
    final LoadOptions options;
    final String url;
    final LoadSource source;
    final CountDownLatch latch;
    final int tag;
    final Class type;

    FutureLoadTask(ResourceLoader loader, int taskTag, int priority,
                   LoadCallback callback, CountDownLatch latch,
                   LoadSource source, int requestId, String url, Class type,
                   LoadOptions options, String dataFilePath) {
        super(taskTag, priority, callback);
        this.owner = loader;
        this.latch = latch;
        this.source = source;
        // The requestId is what loadData and the callback see as tag; taskTag goes to the
        // superclass.
        this.tag = requestId;
        this.url = url;
        this.type = type;
        this.options = options;
        this.dataFilePath = dataFilePath;
    }

    @Override
    public Object call() throws Exception {
        if (latch != null) {
            latch.await();
        }

        // Passing this lets loadData read the callback, which is null once cancelled.
        return owner.loadData(source, tag, url, type, options,
                dataFilePath, this);
    }

}
