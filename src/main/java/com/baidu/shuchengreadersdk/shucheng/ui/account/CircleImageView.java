/*
 * Draws the avatar clipped to a circle centred in the view. On every draw the circle is rebuilt
 * from the current size, with a radius of half the smaller side.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The account avatar: an ImageView whose picture is clipped to the largest circle that fits.
 */
public class CircleImageView extends ImageView {

    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // For a 100×60 view, the centre is (50, 30) and the radius is 30, so the circle touches
        // the top and bottom edges.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving and restoring around the clip keeps it from affecting anything drawn on the
        // canvas after the image.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
