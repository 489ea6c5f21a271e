/*
 * Seek bar listener for a ReaderMenu. It ignores intermediate progress and passes the final value
 * to the owner's progressHandler only when the user lifts off the bar.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ReaderMenu owner;

    ProgressSeekListener(ReaderMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.owner.progressHandler.onProgressChanged(seekBar.getProgress());
    }
}
