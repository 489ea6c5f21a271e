/*
 * Translates BookCoverCache's outcome into PhotoCallback.onPhotoResult: 0 with the photo URL on
 * success, and -1 with a null URL on failure. Both are skipped when the picker has no callback.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.account;

import com.baidu.shuchengreadersdk.shucheng91.bookshelf.cover.CoverCallback;

class PhotoUploadCallback implements CoverCallback<String> {

    final PhotoPicker picker;

    PhotoUploadCallback(PhotoPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSuccess(String photoUrl) {
        if (picker.callback != null) {
            picker.callback.onPhotoResult(0, photoUrl);
        }
    }

    @Override
    public void onFailure() {
        if (picker.callback != null) {
            picker.callback.onPhotoResult(-1, null);
        }
    }
}
