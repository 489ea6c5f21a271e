/*
 * Callback that turns a Bundle into a result for BundleCallbackRegistry.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.os.Bundle;

/**
 * 处理Bundle数据的回调接口。按id注册的回调返回Boolean.FALSE时保留，否则在调用后移除。
 */
public interface BundleHandler {
    Object handle(Bundle data);
}
