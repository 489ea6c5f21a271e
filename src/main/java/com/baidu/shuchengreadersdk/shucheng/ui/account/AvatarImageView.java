/*
 * ImageView that scales bitmap drawables to an avatarSize square and crops them to a circle before
 * display.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;

public class AvatarImageView extends ImageView {
    /**
     * Target edge length in pixels; 0 turns off the scaling and circle crop.
     */
    private int avatarSize;

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.sc_AvatarImageView, defStyle, 0);
        float size = typedArray.getDimension(R.styleable.sc_AvatarImageView_avatar_size, 0);
        float padding = typedArray.getDimension(R.styleable.sc_AvatarImageView_avatar_padding, 0);
        typedArray.recycle();

        // The inner size is avatar_size minus avatar_padding, e.g. 96 minus 8 gives 88; both
        // default to 0, so a view without these attributes shows drawables unchanged.
        avatarSize = (int) (size - padding);
    }

    public void setSize(int size) {
        avatarSize = size;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Only a BitmapDrawable can be rescaled here; any other drawable type passes through
        // untouched, even when a size is set.
        if (avatarSize != 0 && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = BitmapUtils.toCircleBitmap(Bitmap.createScaledBitmap(
                    ((BitmapDrawable) drawable).getBitmap(), avatarSize, avatarSize, true), avatarSize, avatarSize);

            super.setImageDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
        } else {
            super.setImageDrawable(drawable);
        }
    }
}
