package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

/**
 * Body of the thread started by loadAsync. It runs dispatchOpen and then waitAndNotify on the same
 * worker, so the wait begins only after a route has been chosen. Any Throwable, such as a
 * non-numeric title, is printed, and the thread ends without calling the callback.
 */
class OpenTask implements Runnable {

    private final ChapterLauncher owner;

    private final OpenCallback callback;

    OpenTask(ChapterLauncher owner, OpenCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            owner.dispatchOpen();
            owner.waitAndNotify(callback);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
