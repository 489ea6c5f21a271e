/*
 * Video SDK monitor that only logs each theme change with its scene, subscene and theme id.
 */
package com.news.yazhidao.manager;

import android.util.Log;

final class ThemeChangeListener implements com.qihoo360.videosdk.ThemeChangeMonitor {
    @Override
    public void onSceneThemeChanged(int scene, int subscene, int themeId) {
        Log.d("NewsSdkInit", "ThemeChangeMonitor onSceneThemeChanged scene:" + scene + " subscene:" + subscene + " themeId:" + themeId);
    }
}
