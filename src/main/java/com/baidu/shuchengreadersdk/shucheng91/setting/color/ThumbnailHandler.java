/*
 * Swaps a font row's text name for its downloaded name image once FontFileDownloadThread reports
 * success. It keeps the cache file and the two views captured when the download began. On any
 * message it redraws from that file, but only if the file is present and both views exist.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.ScreenSize;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

import java.io.File;

class ThumbnailHandler extends Handler {
    final TypefaceViewHelper viewHelper;
    final File file;
    final TextView textView;
    final ImageView imageView;

    ThumbnailHandler(TypefaceViewHelper viewHelper, File file, TextView textView, ImageView imageView) {
        this.viewHelper = viewHelper;
        this.file = file;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message contents are not inspected; the file check alone decides, so a missing or
        // deleted file leaves the text name in place.
        if (this.file != null && this.file.exists() && this.file.isFile() && this.textView != null
                && this.imageView != null) {
            this.textView.setVisibility(View.GONE);
            this.imageView.setVisibility(View.VISIBLE);
            // Follows the same steps as the cached-image branch of TypefaceViewHelper.bindName:
            // density comes from the app's display metrics, and the view is sized from the image
            // dimensions converted from dip to pixels.
            BitmapDrawable drawable = new BitmapDrawable(this.file.getAbsolutePath());
            drawable.setTargetDensity(ApplicationInit.appContext.getResources().getDisplayMetrics());
            ScreenSize scs = BitmapUtils.getImageSize(this.file.getAbsolutePath());
            this.imageView.getLayoutParams().width = AppUtils.dipToPx(scs.width);
            this.imageView.getLayoutParams().height = AppUtils.dipToPx(scs.height);
            this.imageView.setImageDrawable(drawable);
        }
    }
}
