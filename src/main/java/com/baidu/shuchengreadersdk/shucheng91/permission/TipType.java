/*
 * Kinds of tip that TipBuilder can create, each with a numeric code; NONE produces no tip.
 */
package com.baidu.shuchengreadersdk.shucheng91.permission;

/**
 * Tip Type
 */
public enum TipType {

    NONE(0),

    NECESSARY(1),
    SMS(2),
    LOCATION(3),
    POWER(4);

    public final int code;

    TipType(int code) {
        this.code = code;
    }

}
