/*
 * Receives a cropped avatar bitmap from PhotoPicker, then the upload result.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.account;

import android.graphics.Bitmap;

public interface PhotoCallback {

    void onPhotoResult(int result, String url);

    /**
     * 裁剪得到图片后回调
     */
    void onBitmapPicked(Bitmap bitmap);
}
