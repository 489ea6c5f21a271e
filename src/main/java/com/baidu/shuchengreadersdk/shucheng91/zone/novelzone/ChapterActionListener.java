package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.view.View;

/**
 * ChapterActionListener.java
 * used to ROChapterItem's Click Listener
 */
public interface ChapterActionListener {
    /**
     * Receives the view that was acted on and an action id string.
     */
    void onItemAction(View v,String actionId);
}
