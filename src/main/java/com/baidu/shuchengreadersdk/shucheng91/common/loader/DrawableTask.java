/*
 * Base for image tasks holding the result callback; cancel clears it after cancelling, so a result
 * posted later carries none and ImageCache skips it.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.loader;

import android.graphics.drawable.Drawable;

import com.baidu.shuchengreadersdk.shucheng91.common.task.PriorityCallable;

public abstract class DrawableTask extends PriorityCallable<Drawable> {
    private DrawableCallback callback;

    public DrawableTask(int tag, int priority, DrawableCallback callback) {
        super(tag, priority);
        this.callback = callback;
    }

    public DrawableCallback getCallback() {
        return callback;
    }

    public void cancel() {
        super.cancel();
        callback = null;
    }
}
