/*
 * Tints a FrameLayout by setting one colour as its foreground: a warm layer derived from a colour
 * temperature, under a black dimming layer. clearOverlay removes the tint.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.overlay;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.ColorUtils;
import android.widget.FrameLayout;

public class ForegroundOverlay {

    public static void showDefaultOverlay(FrameLayout frameLayout) {
        // The defaults give a warm alpha of round(0.6*25)=15 and green of round(500/3500*255)=36,
        // and a black alpha of round(5/100*255)=13.
        showOverlay(frameLayout, 1500, 25.0f, 5.0f);
    }

    public static void showOverlay(FrameLayout frameLayout, int colorTemperature, float warmFilterStrength, float darkModeStrength) {
        // a warm tint from the color temperature, composited under a black dimming layer
        int warmColor = Color.argb(
                Math.round(0.6f * warmFilterStrength),
                0xff,
                Math.round((colorTemperature - 1000) / 3500f * 0xff),
                0x00);

        // darkModeStrength works as a percentage, so 100 gives an opaque black layer.
        int blackFilterColor = Color.argb(
                Math.round(darkModeStrength / 100f * 0xff),
                0x00,
                0x00,
                0x00);

        // compositeColors lays the black layer over the warm one, giving a single blended colour.
        frameLayout.setForeground(new ColorDrawable(ColorUtils.compositeColors(blackFilterColor, warmColor)));
    }

    public static void clearOverlay(FrameLayout frameLayout) {
        frameLayout.setForeground(null);
    }

}
