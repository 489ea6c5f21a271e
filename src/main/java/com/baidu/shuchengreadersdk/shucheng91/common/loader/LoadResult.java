/*
 * Payload posted by loadData to ResourceLoader.handleMessage; on errors the code travels
 * separately in the message's arg1.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.loader;

public class LoadResult<O> {
    public LoadSource source;
    public O data;
    public int requestId;
    public LoadOptions options;
    public LoadCallback<O> callback;
    public int tag;

    public LoadResult(LoadSource source, int tag, O data, LoadOptions options, LoadCallback<O> callback) {
        this.tag = tag;
        this.source = source;
        this.data = data;
        this.options = options;
        this.callback = callback;
    }
}
