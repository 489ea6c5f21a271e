package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

/**
 * A menu of exclusive items: SelectionReceiver moves the highlight to the item chosen, then the
 * menu runs that item's action.
 */
interface SelectionMenu {
    void runAction(boolean fromUser);
}
