/*
 * Caller-supplied code and cached flag, passed through unchanged to the callback.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.loader;

/**
 * 数据加载操作
 *
 */
public class LoadOptions {
    public int code;
    public boolean cached = false;

    public LoadOptions(int code) {
        this.code = code;
    }
}
