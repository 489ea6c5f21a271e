/*
 * Mutable holder for one int whose public field can be changed in place.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

public class IntHolder {

    public IntHolder(int value) {
        this.value = value;
    }

    public int value;
}
