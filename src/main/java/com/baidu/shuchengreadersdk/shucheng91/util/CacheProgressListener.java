package com.baidu.shuchengreadersdk.shucheng91.util;

/** Told of a cache clean-up: its start, each file removed with its size, and its end. */
public interface CacheProgressListener {

    void onStart();

    void onProgress(String path, long size);

    void onFinish();
}
