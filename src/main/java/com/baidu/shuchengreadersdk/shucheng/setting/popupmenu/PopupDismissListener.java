package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

/**
 * Click handler that only dismisses the given ReaderMenu popup.
 */
class PopupDismissListener implements View.OnClickListener
{
    final ReaderMenu popup;

    PopupDismissListener(ReaderMenu popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View view)
    {
        this.popup.dismiss();
    }
}
