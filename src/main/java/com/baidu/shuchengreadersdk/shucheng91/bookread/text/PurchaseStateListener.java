/*
 * Mirrors the dialog's check box in the temporary purchase hint, inverted: checked stores false
 * and unchecked stores true. PurchaseRetryListener later saves that value.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.OnCheckChangeListener;

class PurchaseStateListener implements OnCheckChangeListener
{
    final ChapterPurchaseTask task;

    PurchaseStateListener(ChapterPurchaseTask chapterpurchasetask)
    {
        task = chapterpurchasetask;
    }

    @Override
    public void onCheckChanged(View view, boolean flag)
    {
        AppUtils.setTmpPurchaseHint(!flag);
    }
}
