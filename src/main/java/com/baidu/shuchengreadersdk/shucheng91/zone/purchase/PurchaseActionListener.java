/*
 * Reacts to a byte-reading action by starting an asynchronous load of the request URL, with the
 * book id and resource type appended. The fields captured at construction are read back by
 * PurchaseResultCallback. It caches the returned status per book and resource type, then passes
 * that status to PurchaseViews.applyAutoBuyState together with the same layouts, rect, options and
 * loader.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadSource;
import android.app.Activity;
import android.widget.LinearLayout;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.ByteReadingListener;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.Rect2;

final class PurchaseActionListener implements ByteReadingListener {
    final Activity activity;
    final Rect2 rect;
    final LinearLayout parentLayout;
    final LinearLayout autoBuyLayout;
    final int resType;
    final ResourceLoader loader;
    final boolean firstOption;
    final boolean secondOption;
    final String bookId;
    
    PurchaseActionListener(final ResourceLoader loader, final String bookId, final int resType, final LinearLayout autoBuyLayout, final Activity activity, final LinearLayout parentLayout, final Rect2 rect, final boolean firstOption, final boolean secondOption) {
        this.loader = loader;
        this.bookId = bookId;
        this.resType = resType;
        this.autoBuyLayout = autoBuyLayout;
        this.activity = activity;
        this.parentLayout = parentLayout;
        this.rect = rect;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }
    
    @Override
    public boolean onByteReading(final int n, final NdActionRequest ndActionRequest) {
        // Without a request or a loader nothing is loaded, but true is still returned.
        if (ndActionRequest != null && this.loader != null) {
            // UrlUtils adds its common parameters first, then PurchaseViews appends the book id
            // and resource type.
            final String appendIdAndRestype = PurchaseViews.appendIdAndRestype(UrlUtils.appendParams(ndActionRequest.getUrl()), this.bookId, this.resType);
            final PurchaseResultCallback purchaseResultCallback = new PurchaseResultCallback(this);
            this.loader.loadAsync(LoadSource.ACT, n, appendIdAndRestype, BDWXResponse.class, null, null, purchaseResultCallback, false);
        }
        // The action is reported as handled in every case.
        return true;
    }
}
