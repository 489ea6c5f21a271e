/*
 * Mutable int cell that LoginManager moves from 3 to 1 or 2.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.user;

public class StateHolder {
    private int value; // 3 执行中, 1 成功, 2 失败

    public final int getValue() {
        return value;
    }

    public final void setValue(int state) {
        this.value = state;
    }
}
