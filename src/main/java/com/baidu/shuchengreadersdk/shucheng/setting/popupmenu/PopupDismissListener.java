package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

/**
 * Click handler that only dismisses the given PageMath popup.
 */
class PopupDismissListener implements View.OnClickListener
{
    final PageMath popup;

    PopupDismissListener(PageMath paramPageMath)
    {
        this.popup = paramPageMath;
    }

    @Override
    public void onClick(View paramView)
    {
        this.popup.dismiss();
    }
}
