/*
 * Handles the two source rows of the picker dialog. Each click dismisses the dialog and starts the
 * matching activity with a request code that PhotoPicker.onActivityResult later matches. Clicks on
 * any other view are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.File;

class PhotoSourceClickListener implements View.OnClickListener {

    final PhotoPicker picker;

    PhotoSourceClickListener(PhotoPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.ly_from_camera) {                         // Pick from Camera
            if (picker.dialog != null) {
                picker.dialog.dismiss();
            }
            try {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The millisecond timestamp gives each capture a fresh file name. It is stored on
                // the picker because the camera writes the photo to this file, and the capture
                // result can only find it by rebuilding the same path from this name.
                picker.imagePath = "" + System.currentTimeMillis();
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
                        Environment.getExternalStorageDirectory(), picker.imagePath + ".jpg")));
                picker.activity.startActivityForResult(cameraIntent, PhotoPicker.CODE_CAPTURE_PHOTO);
            } catch (Exception e) {
                Logger2.debug("$$$ No Camera.");
                ToastUtil.showResAt(R.string.sc_tip_no_camera, Gravity.CENTER, Toast.LENGTH_SHORT);
            }
        } else if (id == R.id.ly_from_gallery) {                  // Pick from Gallery
            if (picker.dialog != null) {
                picker.dialog.dismiss();
            }
            try {
                // Pick from Album
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                // The image MIME type on the media store URI limits the chooser to images.
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                picker.activity.startActivityForResult(pickIntent, PhotoPicker.CODE_PICK_PHOTO);
            } catch (Exception e) {
                Logger2.debug("$$$ No Gallery.");
                ToastUtil.showResAt(R.string.sc_tip_no_gallery, Gravity.CENTER, Toast.LENGTH_SHORT);
            }
        }
    }
}
