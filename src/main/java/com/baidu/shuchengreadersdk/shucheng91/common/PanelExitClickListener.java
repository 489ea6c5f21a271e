/*
 * Click handler for a RollingPanel that reacts only to the exit button: it hides the panel, then
 * tells the listener with true as the second argument.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.view.View;

import com.baidu.shuchengreadersdk.R;

class PanelExitClickListener implements View.OnClickListener {
    final RollingPanel panel;

    PanelExitClickListener(RollingPanel RollingPanel) {
        this.panel = RollingPanel;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_rolling_exit) {
            panel.hideView();
            if (panel.listener != null) {
                panel.listener.onHidden(panel.panelView, true);
            }
        }
    }
}
