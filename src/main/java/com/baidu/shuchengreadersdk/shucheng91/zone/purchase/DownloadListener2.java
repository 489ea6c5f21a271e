/*
 * Declares no methods; DownloadManager2.dispatchMessage takes one as a parameter type.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

public interface DownloadListener2 {
}
