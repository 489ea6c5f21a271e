/*
 * Base for search popups over a TextPanel. It picks the full-screen or normal popup theme at
 * construction and redraws the panel whenever the popup is dismissed.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.popup;

import android.app.Activity;
import android.content.Context;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextPanel;
import com.baidu.shuchengreadersdk.shucheng91.menu.AbsPopupMenu;
import com.baidu.shuchengreadersdk.shucheng91.menu.PopupMenuMarker;

public abstract class BaseSearchPopupMenu extends AbsPopupMenu {

    protected TextPanel textPanel;
    /**
     * Null until setActivity is called; this class only stores it and returns it.
     */
    private Activity activity;

    public BaseSearchPopupMenu(Context context, boolean fullScreen, TextPanel textPanel) {
        super(context, fullScreen ? R.style.Theme_PopupMenu_Fullscreen : R.style.Theme_PopupMenu, false);
        this.textPanel = textPanel;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final Activity getActivity() {
        return activity;
    }

    @Override
    public void onDismiss(PopupMenuMarker marker) {
        // A null textPanel is allowed, and then no refresh happens.
        if (textPanel != null) {
            textPanel.refresh();
        }
    }

}
