/*
 * Comparator that also offers reset between sorts and a boolean sort flag.
 */
package com.baidu.shuchengreadersdk.shucheng91.browser.comparator;

import java.util.Comparator;

/**
 * Comparator 需要重置缓存
 */
public interface ResettableComparator<T> extends Comparator<T> {
    public void reset();
    public void setSortFlag(Boolean checked);
}
