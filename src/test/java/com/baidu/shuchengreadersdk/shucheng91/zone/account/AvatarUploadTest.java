/*
 * Feeds a crop result to the photo picker for a signed-in user and waits for its upload callback.
 * The callback writes into two one-element arrays, and the test polls them while running the main
 * looper until a result code arrives or time runs out.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 9: a cropped photo is uploaded as the signed-in user's avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AvatarUploadTest {

    /**
     * MIN_VALUE means no result yet. The wait loop keeps spinning until the callback replaces it.
     */
    private final int[] result = {Integer.MIN_VALUE};
    private final String[] url = {null};

    @Before
    public void setUp() {
        BookTestSupport.setUp();
    }

    @Test
    public void croppedPhotoBecomesTheAvatar() throws Exception {
        BookTestSupport.signIn("painter");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoPicker picker = PhotoPicker.createInstance(activity, new PhotoCallback() {
            @Override
            public void onPhotoResult(int code, String photoUrl) {
                result[0] = code;
                url[0] = photoUrl;
            }

            @Override
            public void onBitmapPicked(Bitmap bitmap) {
            }
        });
        // The crop result carries an 8x8 ARGB bitmap under the data extra, which is what the
        // picker receives as the cropped image.
        Intent crop = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        picker.onActivityResult(PhotoPicker.CODE_CROP_PHOTO, Activity.RESULT_OK, crop);

        // Waits up to 15 seconds, idling the main looper every 20 ms so that callbacks posted to
        // it can run.
        long end = System.currentTimeMillis() + 15000;
        while (result[0] == Integer.MIN_VALUE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, result[0]);
        // The returned address must end with the signed-in name, which shows the upload went out
        // for painter.
        assertTrue(url[0], url[0].endsWith("/avatar/painter"));
    }
}
