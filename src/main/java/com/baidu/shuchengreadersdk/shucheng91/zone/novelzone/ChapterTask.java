/*
 * Base thread for chapter jobs, holding the owning ChapterManager and a volatile cancel flag that
 * the running thread polls.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

class ChapterTask extends Thread {

    final ChapterManager owner;
    public volatile boolean cancelled = false;

    ChapterTask(final ChapterManager owner) {
        this.owner = owner;
    }

    public void setCancelled(final boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean getCancelled() {
        return cancelled;
    }
}
