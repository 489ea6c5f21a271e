/*
 * Base for data-load tasks; the callback is stored raw and cast back on read. cancel drops it, so
 * a result built afterwards carries a null callback that ResourceLoader skips.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.loader;

import com.baidu.shuchengreadersdk.shucheng91.common.task.PriorityCallable;

public abstract class LoadTask<O> extends PriorityCallable<O> {
    @SuppressWarnings("rawtypes")
    private LoadCallback callback;

    @SuppressWarnings("unchecked")
    public LoadTask(int tag, int priority, LoadCallback<O> callback) {
        super(tag, priority);
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public LoadCallback<O> getCallback() {
        return (LoadCallback<O>) callback;
    }

    public void cancel() {
        super.cancel();
        callback = null;
    }
}
