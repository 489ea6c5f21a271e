/*
 * Drives avatar selection: a dialog offers gallery or camera, and the chosen source's result comes
 * back through onActivityResult as a square crop request. The cropped bitmap goes to the callback
 * and to BookCoverCache, whose outcome reaches the callback through PhotoUploadCallback. The host
 * activity must forward its onActivityResult calls here, because the request codes below tie each
 * step to the next. The click listeners share this object's dialog, imagePath and activity fields,
 * and a single static instance is kept for lookup.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.cover.BookCoverCache;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.cover.CoverCallback;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.File;

/**
 * Picker for select photo as avatar.
 */
public class PhotoPicker {

    /**
     * Set only by createInstance and cleared by releaseInstance, so getInstance returns null
     * before the first createInstance or after a release.
     */
    private static PhotoPicker instance;

    /**
     * Return code for the request to pick photo from Album.
     */
    static final int CODE_PICK_PHOTO = 11;

    /**
     * Return code for the request to capture photo from Camera.
     */
    static final int CODE_CAPTURE_PHOTO = 12;

    /**
     * Return code for the request to crop seleced photo.
     */
    static final int CODE_CROP_PHOTO = 13;

    Activity activity;
    PhotoCallback callback;

    CustomDialog dialog;
    /**
     * Timestamp base name set when the camera is launched; the capture result looks for this name
     * plus .jpg in external storage.
     */
    String imagePath = null;

    private View.OnClickListener sourceClickListener = new PhotoSourceClickListener(this);
    private CoverCallback<String> cropResultListener = new PhotoUploadCallback(this);

    public PhotoPicker(Activity activity, PhotoCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static PhotoPicker createInstance(Activity activity, PhotoCallback callback) {
        instance = new PhotoPicker(activity, callback);
        return instance;
    }

    public static PhotoPicker getInstance() {
        return instance;
    }

    public static void releaseInstance(){
        instance = null;
    }

    public void showPickerDialog() {
        LayoutInflater inflater = activity.getLayoutInflater();
        View content = inflater.inflate(R.layout.sc_dialog_pick_photo, null);

        content.findViewById(R.id.ly_from_gallery).setOnClickListener(sourceClickListener);
        content.findViewById(R.id.ly_from_camera).setOnClickListener(sourceClickListener);

        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity).setTitle(activity.getString(R.string.sc_usergrade_photo))
                .setView(content).setNegativeButton(activity.getString(R.string.sc_cancel), new PickerDismissListener(this));

        dialog = builder.create();
        // Outside touches are ignored, so the dialog closes through a source choice or the cancel
        // button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Returns true for each of the three request codes even when nothing was done, and false for
     * any other code. resultCode is never checked, so a cancelled pick with null data simply does
     * nothing.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CODE_PICK_PHOTO: {
                if (data != null) {
                    startCrop(data.getData());
                }
                return true;
            }
            case CODE_CAPTURE_PHOTO: {
                // The capture step returns no data here; the photo is found through the path
                // stored when the camera was started, and a missing file silently ends the flow.
                if (!TextUtils.isEmpty(imagePath)) {
                    File picFile = new File(Environment.getExternalStorageDirectory(), imagePath + ".jpg");
                    if (picFile.isFile()) {
                        Uri uri = Uri.fromFile(picFile);
                        startCrop(uri);
                    }
                }
                return true;
            }
            case CODE_CROP_PHOTO:{
                if(data!=null){
                    if(activity!=null && activity instanceof BaseActivity){
                        ((BaseActivity)activity).setWaitingCancelable(true);
                    }
                    handleCropResult(data);
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    private void startCrop(Uri uri) {
        try {
            // Requests a 1:1 crop scaled to 200 by 200 pixels, with the bitmap returned in the
            // result extras, which handleCropResult reads back under the key data. If no app can
            // handle the crop, the exception is reported as no gallery.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("return-data", true);
            activity.startActivityForResult(intent, CODE_CROP_PHOTO);
        } catch (Exception e) {
            Logger2.debug("$$$ No Gallery.");
            ToastUtil.showResAt(R.string.sc_tip_no_gallery, Gravity.CENTER, Toast.LENGTH_SHORT);
        }
    }

    private void handleCropResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            // The callback sees the bitmap first; the upload through BookCoverCache then reports
            // separately through cropResultListener as onPhotoResult.
            Bitmap bitmap = extras.getParcelable("data");
            if (bitmap != null) {
                if (callback != null)
                    callback.onBitmapPicked(bitmap);

                BookCoverCache bookImageCache = new BookCoverCache(activity, new Intent(),
                        bitmap);
                bookImageCache.setCallback(cropResultListener);
                bookImageCache.execute();
            }
        }
    }
}
