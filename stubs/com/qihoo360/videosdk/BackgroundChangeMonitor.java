// Stand-in for a listener interface of the 360 video SDK (com.qihoo360.videosdk, vendor library,
// not served): told when the SDK's background changes for a scene.
package com.qihoo360.videosdk;

public interface BackgroundChangeMonitor {
    void onBackgroundChanged(int scene, int subscene, int backgroundType, String background);
}
