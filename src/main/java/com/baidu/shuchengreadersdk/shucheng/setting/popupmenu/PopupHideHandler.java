/*
 * Handler that hides the menu's brightness tip when it receives message code 1635. It passes every
 * other message to the base Handler.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PopupHideHandler extends Handler
{
    final ReaderMenu popup;

    PopupHideHandler(ReaderMenu popup)
    {
        this.popup = popup;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        default:
            super.handleMessage(msg);
            return;
        // This case has no body and leaves the switch, so control reaches the hide call below; the
        // default branch returns before it.
        case 1635:
        }
        // Hide the brightness hint
        this.popup.brightnessTip.setVisibility(View.INVISIBLE);
     }
}
