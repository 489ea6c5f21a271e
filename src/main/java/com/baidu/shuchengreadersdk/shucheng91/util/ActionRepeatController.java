/*
 * Throttles repeated actions by remembering, per target and action ID, when each last ran and how
 * long it must wait. checkAndRecord and recordAction create or refresh an entry, while isAllowed
 * only checks; all three work under a lock on KEY. The controller is a lazily created singleton,
 * and a DestroyThread watches its interval counter. Once calls stop, that thread clears the
 * singleton, so the next call starts with an empty entry list.
 */
package com.baidu.shuchengreadersdk.shucheng91.util;

import com.nd.android.pandareaderlib.util.Logger2;

import java.util.ArrayList;

public class ActionRepeatController {
    /**
     * Shared lock for all access, and also the target used by the public methods, so their entries
     * differ only by action ID.
     */
    static final Integer KEY = 0;
    private ArrayList<ActionEntry> actions;
    /**
     * Controller-wide interval, starting at 1000 ms; DestroyThread sleeps this long between checks
     * and reads any rise as activity.
     */
    private long interval;
    static ActionRepeatController instance;

    private ActionRepeatController() {
        actions = null;
        interval = 1000L;
        actions = new ArrayList<ActionEntry>();
        actions.clear();
        Logger2.debug("ViewActionRepeatControllor Create");
    }

    /**
     * Records the action without checking its inputs or reporting whether it was allowed; an
     * unexpired entry is left unchanged.
     */
    public static void recordAction(int actionId, int interval) {
        synchronized (KEY) {
        //更新最大时间值
        ActionRepeatController.getInstance().updateInterval(interval);
        //最大时间偏移量++
        ActionRepeatController.getInstance().bumpInterval();

        ActionEntry entry = ActionRepeatController.getInstance().findEntry(KEY, actionId);

        if (entry == null) {
            entry = ActionRepeatController.getInstance().createEntry(KEY, actionId, interval);
            ActionRepeatController.getInstance().addEntry(entry);
        } else if (entry.isExpired()) {
            entry.touch();
            entry.setInterval(interval);
        }
        }
    }

    public static boolean isActionEnable(int actionId, int interval) {
        return checkAndRecord(KEY, actionId, interval);
    }

    public static boolean isActionAllowed(int actionId) {
        return isAllowed(KEY, actionId);
    }

    private static boolean isAllowed(final Object obj, final int actionId) {
        boolean returnSuccess = false;
        synchronized (KEY) {
            ActionEntry entry = ActionRepeatController.getInstance().findEntry(obj, actionId);
            if (entry == null) {
                returnSuccess = true;
            } else if (entry.isExpired()) {
                returnSuccess = true;
            } else {
                returnSuccess = false;
            }
        }
        return returnSuccess;
    }

    /**
     * Returns false only when a matching entry has not expired. An interval outside 1 to 20000 ms,
     * or a null target, is logged and reported as allowed without recording anything. Otherwise
     * the entry is created, or refreshed with the new interval.
     */
    private static boolean checkAndRecord(final Object obj, final int actionId, final int interval) {
        synchronized (KEY) {
            boolean returnSuccess = true;
            if (interval <= 0 || obj == null || interval > 20000) {
                Logger2.error("isActionEnable error input");
            } else {
                ActionRepeatController.getInstance().updateInterval(interval);
                ActionRepeatController.getInstance().bumpInterval();

                ActionEntry entry = ActionRepeatController.getInstance().findEntry(obj, actionId);

                if (entry == null) {
                    entry = ActionRepeatController.getInstance().createEntry(obj, actionId, interval);
                    ActionRepeatController.getInstance().addEntry(entry);
                } else if (entry.isExpired()) {
                    entry.touch();
                    entry.setInterval(interval);
                } else {
                    Logger2.debug("obj.hashCode() : " + obj.hashCode() + " actionID: " + actionId + " check disable ");
                    returnSuccess = false;
                }
            }
            return returnSuccess;
        }
    }


    /**
     * Callers in this class invoke it while holding the KEY lock. Creating the instance also
     * starts its DestroyThread.
     */
    private static ActionRepeatController getInstance() {
        if (instance == null) {
            instance = new ActionRepeatController();
            instance.startDestroyThread();
        }
        return instance;
    }


    /**
     * Keeps the value unless time*5 exceeds it, and then sets it to twice time. From 1000, time
     * 300 gives 1500 > 1000, so the interval becomes 600; time 100 gives 500, so it stays 1000.
     */
    private void updateInterval(int time) {
        if ((time * 5) <= interval) return;
        interval = time * 2;
    }

    // True while the interval has grown past the given value since it was last read.
    final boolean isPending(long time) {
        return instance.getInterval() > time;
    }

    /**
     * Each recordAction call and each valid checkAndRecord call adds 1 here, which lets
     * DestroyThread see a change.
     */
    private void bumpInterval() {
        interval += 1L;
    }

    private void addEntry(final ActionEntry entry) {
        if (entry == null || this.actions == null) return;
        this.actions.add(entry);
    }

    private ActionEntry createEntry(Object target, int actionId, int interval) {
        return new ActionEntry(this, target, actionId, interval);
    }

    /**
     * Linear search that returns the first entry whose target and action ID both match.
     */
    private ActionEntry findEntry(Object target, int actionId) {
        int size = this.actions.size();
        for (int i = 0; i < size; i++) {
            ActionEntry entry = this.actions.get(i);
            if (entry.matches(target, actionId)) {
                return this.actions.get(i);
            }
        }
        return null;
    }

    final long getInterval() {
        return interval;
    }

    private void startDestroyThread() {
        new DestroyThread(this).start();
    }
}
