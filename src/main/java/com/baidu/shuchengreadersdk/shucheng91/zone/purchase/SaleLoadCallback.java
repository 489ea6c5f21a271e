/*
 * Receives the sale list loaded for the purchase dialog and hands it to PurchaseViews. A code-0
 * response whose parsed SaleBean has a non-empty PandaMulityWMLInfoList goes to showSaleList with
 * every captured field. A list that is empty or could not be parsed hides the parent layout
 * through hideLayout. A failed load shows a network-error toast and hides the layout as well.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadOptions;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.SaleBean;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadCallback;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.Rect2;

final class SaleLoadCallback implements LoadCallback<BDWXResponse> {
    /**
     * This field and the ones below up to flag are passed unchanged to showSaleList. This class
     * never reads them itself.
     */
    final Rect2 firstRect;
    final Rect2 secondRect;
    final Activity activity;
    final LinearLayout container;
    final CustomDialog dialog;
    final int firstValue;
    final int secondValue;
    final boolean flag;
    final View.OnClickListener clickListener;
    /**
     * Used by both the success path and the failure path.
     */
    final LinearLayout parentLayout;

    SaleLoadCallback(final Activity activity, final CustomDialog dialog, final LinearLayout container, final Rect2 firstRect, final int firstValue, final Rect2 secondRect, final int secondValue, final boolean flag, final View.OnClickListener clickListener, final LinearLayout parentLayout) {
        this.firstRect = firstRect;
        this.secondRect = secondRect;
        this.activity = activity;
        this.container = container;
        this.dialog = dialog;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
        this.clickListener = clickListener;
        this.parentLayout = parentLayout;
    }

    @Override
    public void onLoaded(final int n, final BDWXResponse bdwxResponse, final LoadOptions loadOptions) {
        if (bdwxResponse != null) {
            // A null response, or one with a non-zero code, is ignored: the layout is neither
            // filled nor hidden.
            if (bdwxResponse.getCode() == 0) {
                final SaleBean instance = SaleBean.getIns(bdwxResponse.getResult());
                if (instance != null && instance.getPandaMulityWMLInfoList() != null && !instance.getPandaMulityWMLInfoList().isEmpty()) {
                    PurchaseViews.showSaleList(this.activity, this.dialog, instance, this.container, this.firstRect, this.firstValue, this.secondRect, this.secondValue, this.flag, this.clickListener, this.parentLayout);
                } else {
                    PurchaseViews.hideLayout(this.parentLayout, this.dialog);
                }
            }
        }
    }

    @Override
    public void onError(final int n, final int n2, final LoadOptions loadOptions) {
        ToastUtil.showShortRes(R.string.sc_network_error);
        PurchaseViews.hideLayout(this.parentLayout, this.dialog);
    }
}
