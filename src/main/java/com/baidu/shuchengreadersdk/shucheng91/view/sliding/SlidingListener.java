package com.baidu.shuchengreadersdk.shucheng91.view.sliding;

public interface SlidingListener{
    /**
     * The content has slid fully open.
     */
    void onPanelOpened();

    /**
     * The content is back at its closed position.
     */
    void onPanelClosed();

    /**
     * Receives the offset, 0 closed to 1 fully open, on every drag position change.
     */
    void onSlide(float slideOffset);
}
