package com.baidu.shuchengreadersdk.shucheng91.common;

import android.view.View;

/**
 * RollingPanel and its exit listener call onShown and onHidden.
 */
public interface RollingPanelListener {
    void onHidden(View view, boolean animated);

    void onOpen();

    void onShown(View view, boolean doScrollAnim, boolean b);

    void onClose();

    void onProgress(int progress);

    /** The user started dragging the seek bar. */
    default void onStartTracking() {
    }

    /** The user let go of the seek bar. */
    default void onStopTracking() {
    }
}
