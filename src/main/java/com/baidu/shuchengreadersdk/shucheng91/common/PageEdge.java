/*
 * Names page edges and shadow positions as enum constants.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

public enum PageEdge{
        left,top,right,bottom,shadow_middle,shadow_lefe;
    }
