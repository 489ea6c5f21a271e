/*
 * Base viewer activity that owns an ImageCache for its lifetime and manages screen brightness and
 * power saving around resume and pause. With full brightness enabled it forces the brightness to
 * 0xff and saves nothing. Otherwise it saves the automatic brightness and applies the stored
 * screen mode. It then either resumes save-power mode with a screen receiver or starts a battery
 * listener at the configured level.
 */
package com.baidu.shuchengreadersdk.shucheng91;

import android.os.Bundle;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.BrightnessUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ImageCache;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.SavePower;

public abstract class NewSuperViewerActivity extends BaseActivity {

    protected ImageCache readerSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readerSession = new ImageCache();
    }

    @Override
    protected void onResume() {
        super.onResume();

        /**
         * 开启了该设置时把屏幕亮度设为最大
         */
        if (ReaderSettings.getInstance().isFullBrightness()) {
            BrightnessUtils.setReaderBrightness(this, 0xff);
        } else {
            BrightnessUtils.saveAutoBrightness();
            SavePower.getModeSet().setScreenMode(SavePower.getBrightnessMode(this));

            /*如果处于省电模式*/
            if (settings.getSavePowerMode() == SavePower.MODE_SAVE_POWER){

                SavePower.getInstance().resumeSavePower();
                SavePower.registerScreenReceiver(this);
            }else{
            SavePower.initBatteryListener(this , ReaderSettings.getInstance().getSavePowerLevel());
            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Restores only in the branch where onResume saved the automatic brightness.
        if (! ReaderSettings.getInstance().isFullBrightness()) {
            BrightnessUtils.restoreAutoBrightness();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending work is cancelled before the cache is cleared and released; nulling the field
        // makes a second call do nothing.
        if (readerSession != null) {
            readerSession.cancelAll();
            readerSession.clearCache();
            readerSession.destroy();
            readerSession = null;
        }
        super.onDestroy();
    }

}
