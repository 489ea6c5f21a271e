/*
 * Tracks one throttled action for ActionRepeatController: its target and action ID, the minimum
 * gap in milliseconds, and when it last ran.
 */
package com.baidu.shuchengreadersdk.shucheng91.util;

class ActionEntry {
    public Object target;   //执行操作的view
    public int actionId;    //执行的操作ID
    public int interval;    //操作的间隔
    public long timestamp;  //上次操作的时间
    final ActionRepeatController owner;

    public ActionEntry(ActionRepeatController controller, Object target, int actionId, int interval) {
        owner = controller;
        timestamp = 0;
        this.target = target;
        this.actionId = actionId;
        this.interval = interval;
        // Setting the timestamp at creation makes a new entry count as just run.
        touch();
    }

    public boolean isReleased() {
        return target == null;
    }

    /**
     * Targets compare by reference, not by equals.
     */
    public boolean matches(Object target, int actionId) {
        return this.target == target && this.actionId == actionId;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void touch() {
        timestamp = System.currentTimeMillis();
    }


    /**
     * With interval 500, an entry touched at time t is expired from t+501 on; a null target counts
     * as expired at once.
     */
    public boolean isExpired() {
        return isReleased() || (System.currentTimeMillis() - this.timestamp) > this.interval;
    }
}
