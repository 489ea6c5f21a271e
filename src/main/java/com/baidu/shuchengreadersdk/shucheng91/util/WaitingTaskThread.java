package com.baidu.shuchengreadersdk.shucheng91.util;

/**
 * Runs a task off the UI thread, then asks the overlay's handler to hide the waiting view, also
 * when the task throws.
 */
class WaitingTaskThread extends Thread {
    final WaitingOverlay overlay;
    final Runnable task;

    WaitingTaskThread(WaitingOverlay overlay, Runnable task) {
        this.overlay = overlay;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            overlay.handler.sendEmptyMessage(0);
        }
    }
}
