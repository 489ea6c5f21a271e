/*
 * DownloadListener2 given to DownloadManager2.dispatchMessage by BuyClickListener; it declares no
 * methods and only keeps that listener.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadListener2;

class PurchaseCallbackImpl implements DownloadListener2 {

    final BuyClickListener parent;

    PurchaseCallbackImpl(final BuyClickListener parent) {
        this.parent = parent;
    }

}
