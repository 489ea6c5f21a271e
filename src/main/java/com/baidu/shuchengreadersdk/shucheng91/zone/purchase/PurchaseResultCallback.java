/*
 * Handles the response of the load that PurchaseActionListener starts, updating the auto-buy state
 * on success and hiding its row on failure.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadOptions;
import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.SaleBean;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadCallback;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;

class PurchaseResultCallback implements LoadCallback<BDWXResponse> {
    final PurchaseActionListener actionListener;

    PurchaseResultCallback(PurchaseActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onLoaded(int level, BDWXResponse bdwxResponse, LoadOptions loadOptions) {
        SaleBean instance;
        // All checks must pass. The response must be non-null with code 0, a SaleBean must be
        // parsed from its result, and its PandaMulityWMLInfoList must be non-empty. If any check
        // fails, the cache and views stay as they were.
        if (bdwxResponse != null && bdwxResponse.getCode() == 0 && (instance = SaleBean.getIns(bdwxResponse.getResult())) != null && instance.getPandaMulityWMLInfoList() != null && !instance.getPandaMulityWMLInfoList().isEmpty()) {
            // The status is cached, keyed by book id and resource type, before the views are
            // updated from it.
            PurchaseStateCache.getInstance().putValue(this.actionListener.bookId, this.actionListener.resType, instance.getStatus());
            PurchaseViews.applyAutoBuyState(instance.getStatus(), this.actionListener.autoBuyLayout, this.actionListener.activity, this.actionListener.parentLayout, this.actionListener.rect, this.actionListener.firstOption, this.actionListener.secondOption, this.actionListener.bookId, this.actionListener.resType, this.actionListener.loader);
        }
    }

    @Override
    public void onError(int level, int retry, LoadOptions loadOptions) {
        // A failed load shows a network-error toast and hides the auto-buy row, if that row
        // exists.
        ToastUtil.showShortRes(R.string.sc_network_error);
        if (this.actionListener.autoBuyLayout != null) {
            this.actionListener.autoBuyLayout.setVisibility(View.GONE);
        }
    }
}
