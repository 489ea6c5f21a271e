package com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog;

/** How wide a CustomDialog is: as wide as its content, or as the screen. */
public enum DialogSize {
    WRAP_CONTENT,
    MATCH_SCREEN_WIDTH
}
