/*
 * Passes the owner's current book list to each registered listener; the delete handler posts it
 * once a deletion finishes.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import java.util.Iterator;

class RefreshRunnable implements Runnable {
    final DeleteHandler handler;

    RefreshRunnable(DeleteHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Iterator it = this.handler.owner.listeners.iterator();
        while (it.hasNext()) {
            ((BookInfosListener) it.next()).onBookInfosChanged(this.handler.owner.bookInfos);
        }
    }
}
