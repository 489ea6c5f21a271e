/*
 * Receives the buy choice from ChapterMenu's item list, as onBuy(0, null).
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

public interface MenuBuyListener {
    void onBuy(final int p0, final String p1);
}
