package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.content.Context;
import android.content.res.Resources;

/**
 * Overscroll past either end of the text in scroll mode: the distance pulled and the tool
 * action it triggers once the distance passes the threshold (-1001: none).
 */
public class TextPanelTask {
    private int action = -1001;
    private int distance;
    private final int threshold;
    /** A chapter result held back while a page turn runs, replayed after it. */
    private android.os.Message message;

    public TextPanelTask(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        threshold = (int) (60.0f * res.getDisplayMetrics().density);
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public android.os.Message getMessage() {
        return message;
    }

    public void setMessage(android.os.Message message) {
        this.message = message;
    }

    public int getThreshold() {
        return threshold;
    }
}
