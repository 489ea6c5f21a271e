/*
 * Builds eight linear GradientDrawables for page fronts, backs and edge shadows in the colours of
 * the current day/night mode. The mode picks row 0 or row 1 of each colour table. PageLayout
 * caches one instance per mode and reads backGradient from it.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.graphics.drawable.GradientDrawable;

import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

class GradientSet{
        /**
         * Each row holds a start and an end colour for one day/night mode, so getDayNightMode must
         * return 0 or 1, or the lookup throws ArrayIndexOutOfBoundsException. Colours without an
         * alpha byte, such as 0x454545, are fully transparent.
         */
        private static final int[][] frontColors = {
                {0x454545, 0xB0454545},
                {0x151515, 0xB0151515}
        };

        private static final int[][] backColors = {
                {0x80454545, 0x454545},
                {0x80151515, 0x151515}
        };

        private static final int[][] shadowColors = {
                {0x80454545, 0x454545},
                {0x80151515, 0x151515}
        };


        GradientSet() {
            // The mode is read only once, here, so a later mode change needs a new instance;
            // PageLayout keeps one per mode.
            int pageMode = ReaderSettings.getInstance().getDayNightMode();

            // Each pair of drawables differs only in orientation, so the same colours fade in
            // opposite directions. For example, in mode 0 frontGradient runs from 0x454545 on the
            // left to 0xB0454545 on the right.
            reverseFrontGradient = new GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT, frontColors[pageMode]);
            reverseFrontGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            frontGradient = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, frontColors[pageMode]);
            frontGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            reverseBackGradient = new GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT, backColors[pageMode]);
            reverseBackGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            backGradient = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, backColors[pageMode]);
            backGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            leftShadowGradient = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, shadowColors[pageMode]);
            leftShadowGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            rightShadowGradient = new GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT, shadowColors[pageMode]);
            rightShadowGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            topShadowGradient = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, shadowColors[pageMode]);
            topShadowGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            bottomShadowGradient = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP, shadowColors[pageMode]);
            bottomShadowGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }

        private GradientDrawable reverseFrontGradient;
        private GradientDrawable frontGradient;
        private GradientDrawable reverseBackGradient;
        /**
         * Package-private because PageLayout.getShadowGradient returns this drawable.
         */
        GradientDrawable backGradient;
        private GradientDrawable leftShadowGradient;
        private GradientDrawable rightShadowGradient;
        private GradientDrawable topShadowGradient;
        private GradientDrawable bottomShadowGradient;
    }
