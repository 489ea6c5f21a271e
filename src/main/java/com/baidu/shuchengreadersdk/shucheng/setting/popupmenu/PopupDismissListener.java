package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

/**
 * Click handler that only dismisses the given ReaderMenu popup.
 */
class PopupDismissListener implements View.OnClickListener
{
    final ReaderMenu popup;

    PopupDismissListener(ReaderMenu paramPageMath)
    {
        this.popup = paramPageMath;
    }

    @Override
    public void onClick(View paramView)
    {
        this.popup.dismiss();
    }
}
