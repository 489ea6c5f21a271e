package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

/**
 * Called by ChapterLauncher.waitAndNotify once an asynchronous open has been handled.
 */
public interface OpenCallback {

    public void onReady();
}
