/*
 * Touch listener that forces a seek bar to redraw its progress when a touch lands near either end.
 * It never consumes the event.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;

final class SeekBarTouchListener implements View.OnTouchListener {

    final SeekBar seekBar;


    SeekBarTouchListener(SeekBar seekBar) {
        this.seekBar = seekBar;
        // Half the width of the thumb drawable, computed with >>1. It sets how far from each edge
        // a touch counts as being at the end.
        this.thumbRadius = BitmapUtils.getDrawableSize(R.drawable.sc_thumb).width >> 1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int lowX = this.thumbRadius;
        int highX = this.seekBar.getWidth() - this.thumbRadius;
        // For example, with a width of 300 and a radius of 15, only x below 15 or above 285 forces
        // the refresh.
        if (x < lowX || x > highX) {
            ViewUtils.forceRefreshProgress(this.seekBar);
        }

        // Returning false lets the SeekBar handle the touch as usual.
        return false;
    }

    private int thumbRadius;
}
