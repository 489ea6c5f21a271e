/*
 * Video SDK monitor that only logs each background change with its scene, subscene, background
 * type and value under the "NewsSdkInit" tag.
 */
package com.news.yazhidao.manager;

import android.util.Log;

final class BackgroundChangeListener implements com.qihoo360.videosdk.BackgroundChangeMonitor {
    @Override
    public void onBackgroundChanged(int scene, int subscene, int backgroundType, String background) {
        Log.d("NewsSdkInit", "BackgroundChangeMonitor onBackgroundChanged " +
                "scene:" + scene + " subscene:" + subscene + " backgroundType:" + backgroundType + " background:" + background);
    }
}
