/*
 * Callback that receives a status bar height in pixels once the height is known.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

public interface HeightCallback {
    
    void onHeightReady(int statusBarHeight);
}
