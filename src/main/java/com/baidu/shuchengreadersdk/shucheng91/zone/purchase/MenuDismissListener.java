/*
 * Called when the second item of ChapterMenu's item list is chosen.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

public interface MenuDismissListener {
    void onDismiss();
}
