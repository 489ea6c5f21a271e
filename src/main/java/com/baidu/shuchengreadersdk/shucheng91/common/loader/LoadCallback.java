/*
 * Receives a load's outcome on ResourceLoader's looper: decoded data or a negative error code.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.loader;

public interface LoadCallback<T> {
    public void onError(int tag, int errorCode, LoadOptions options);

    public void onLoaded(int tag, T data, LoadOptions options);
}
