/*
 * Posted by LoadThread when a reload was pending. On the handler thread it hides the waiting
 * dialog and pushes itemCount and entities into the adapter, leaving loading and the refresh
 * header untouched, unlike message 1100.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

class ReloadRunnable implements Runnable {
    final LoadThread thread;

    ReloadRunnable(final LoadThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.handler.activity.hideWaiting();
        if (thread.handler.activity.adapter != null) {
            thread.handler.activity.adapter.setLimit(thread.handler.activity.itemCount);
            thread.handler.activity.adapter.setItems(thread.handler.activity.entities);
            thread.handler.activity.adapter.notifyDataSetChanged();
        }
    }
}
