/*
 * Handler bound to a RollingPanel that, for message 1635 posted by scheduleHide, makes the percent
 * label invisible while it keeps its layout space. Other messages go to the default handling.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PanelHideHandler extends Handler {
    final RollingPanel panel;

    PanelHideHandler(RollingPanel RollingPanel) {
        this.panel = RollingPanel;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1635:
                if (this.panel.percentText != null) {
                    this.panel.percentText.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                super.handleMessage(message);
                break;
        }
    }
}
