/*
 * Callback given to an image loader for a cover view. When a drawable arrives, it is applied to
 * the held view unless BitmapUtils reports it invalid. The token and url are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.style.view;

import android.graphics.drawable.Drawable;

import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.DrawableCallback;

class CoverImageLoadListener implements DrawableCallback{
        final StyleBookCoverView view;
        CoverImageLoadListener(StyleBookCoverView view){
            this.view = view;
        }

    @Override
    public void onDrawableLoaded(int token, Drawable drawable, String url) {
        if (!BitmapUtils.isDrawableInvalid(drawable)) {
            view.setBookCover(drawable);
        }
    }
}
