package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.app.Dialog;
import android.content.Context;

/** Base of the SDK's own full-frame dialogs, built on a dialog theme. */
public class BaseFrameDialog extends Dialog {

    public BaseFrameDialog(Context context, int theme) {
        super(context, theme);
    }
}
