package com.nd.android.pandareaderlib.parser.ndb;

import android.graphics.Rect;

public final class RectMapper {

    private RectMapper() {
    }

    /** {@code src} scaled to fit inside {@code target} with its aspect kept, centred there. */
    public static Rect map(Rect src, Rect target) {
        float scale = Math.min(target.width() / (float) src.width(), target.height() / (float) src.height());
        int w = Math.round(src.width() * scale);
        int h = Math.round(src.height() * scale);
        int left = target.left + (target.width() - w) / 2;
        int top = target.top + (target.height() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }
}
