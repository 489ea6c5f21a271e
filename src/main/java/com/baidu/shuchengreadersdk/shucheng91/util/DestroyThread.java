/*
 * Runs a polling loop that checks under the KEY lock. The first pass reads the interval, and later
 * passes keep sleeping while the interval has risen. The first pass that finds no rise clears
 * ActionRepeatController.instance and ends the thread.
 */
package com.baidu.shuchengreadersdk.shucheng91.util;

import com.nd.android.pandareaderlib.util.Logger2;

// Releases the shared controller once its interval stops growing between sleeps.
class DestroyThread extends Thread {
    final ActionRepeatController controller;

    DestroyThread(ActionRepeatController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void run() {
        if (ActionRepeatController.instance != null) {
            Logger2.debug("startDestoryThread begin");
            // -1 marks the first pass; the 0 set on release ends the loop.
            long time = -1L;
            do {
                synchronized (ActionRepeatController.KEY) {
                    if (time == -1L) {
                        time = ActionRepeatController.instance.getInterval();
                    } else if (ActionRepeatController.instance.isPending(time)) {
                        time = ActionRepeatController.instance.getInterval();
                    } else {
                        Logger2.debug("ViewActionRepeatControllor INSTANCE release !");
                        ActionRepeatController.instance = null;
                        time = 0L;
                    }
                }
                if (time > 0L) {
                    try {
                        Thread.sleep(time);
                    } catch (InterruptedException e) {
                        Logger2.error(e);
                    }
                }
            } while (time > 0L);
            Logger2.debug("startDestoryThread end");
        }
    }
}
